/*
 * Converts the response data of a LegalDetailsQuery. TypenameFindContentDataAdapter reads
 * findContent and delegates through obj().nullable() to TypenameContentResultAdapter. That adapter
 * reads an untyped content value plus a required type-name string. Unlike the other find-content
 * adapters, a result object lacking that second field cannot be built.
 */
package app.content.adapters

import app.resources.LegalDetailsQuery
import app.strings.StringLookup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TypenameFindContentAdapters {
    object TypenameContentResultAdapter : Adapter<LegalDetailsQuery.LegalDetailsFindContent> {
        /**
         * Index 0 is content and index 1 is the name from StringLookup. The when branches in
         * fromJson test these exact indices, so reordering the list means swapping the branches
         * too.
         */
        val RESPONSE_NAMES = listOf("content", StringLookup.lookupStringFlagged("9332"))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LegalDetailsQuery.LegalDetailsFindContent {
            var content: Any? = null
            // Remains null until branch 1 matches.
            var typename: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    // StringAdapter expects a JSON string at this key.
                    1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // typename!! throws NullPointerException when the key at index 1 never appeared, while
            // content may stay null. For example, a nested object holding only content fails here.
            return LegalDetailsQuery.LegalDetailsFindContent(content = content, __typename = typename!!)
        }

        /**
         * Writes content first and then the literal key __typename, inside an object already
         * opened by the obj() wrapper.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LegalDetailsQuery.LegalDetailsFindContent) {
            writer.name("content")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    object TypenameFindContentDataAdapter : Adapter<LegalDetailsQuery.LegalDetailsData> {
        /**
         * The one top-level key read from the response data object.
         */
        val RESPONSE_NAMES = listOf("findContent")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LegalDetailsQuery.LegalDetailsData {
            var findContent: LegalDetailsQuery.LegalDetailsFindContent? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() consumes the braces of the nested object, and nullable() yields null
                    // for a JSON null without invoking the result adapter.
                    0 -> findContent = TypenameContentResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return LegalDetailsQuery.LegalDetailsData(findContent = findContent)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LegalDetailsQuery.LegalDetailsData) {
            writer.name("findContent")
            // A null findContent is written as JSON null.
            TypenameContentResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.findContent)
        }
    }

}
