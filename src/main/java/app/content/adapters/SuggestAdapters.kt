/*
 * Reads and writes the AutoSuggestQuery response, whose payload is a nullable list of suggestion
 * phrases under autoSuggest. AutoSuggestAdapter handles the outer field and passes the nested
 * object to PhrasesAdapter. That call is wrapped by obj() for the object boundaries and by
 * nullable() for a JSON null. Both adapters scan fields in a loop that ends once selectName
 * returns an index that is not in their list.
 */
package app.content.adapters

import app.resources.AutoSuggestQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object SuggestAdapters {

    object AutoSuggestAdapter : Adapter<AutoSuggestQuery.AutoSuggestData> {
        val RESPONSE_NAMES = listOf("autoSuggest")

        override fun  fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutoSuggestQuery.AutoSuggestData {
            var autoSuggest: AutoSuggestQuery.AutoSuggest? = null
            reader@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // If the autoSuggest key is absent, the result wraps null. A repeated key
                    // keeps the last value read.
                    0 -> autoSuggest = PhrasesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@reader
                }
            }
            return AutoSuggestQuery.AutoSuggestData(autoSuggest)
        }

        override fun  toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AutoSuggestQuery.AutoSuggestData,
        ) {
            writer.name("autoSuggest")
            PhrasesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.autoSuggest)
        }
    }

    object PhrasesAdapter : Adapter<AutoSuggestQuery.AutoSuggest> {
        val RESPONSE_NAMES = listOf("phrases")

        override fun  fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutoSuggestQuery.AutoSuggest {
            var phrases: List<String?>? = null
            reader@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() sits outside list(), so the whole array may be null, and each
                    // element is itself a nullable string. For example, ["shoe", null] becomes
                    // listOf("shoe", null).
                    0 -> phrases = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@reader
                }
            }
            return AutoSuggestQuery.AutoSuggest(
                phrases
            )
        }

        override fun  toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AutoSuggestQuery.AutoSuggest,
        ) {
            writer.name("phrases")
            // Writes null when phrases is null. Otherwise it writes an array with a JSON null for
            // each null entry.
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.phrases)
        }
    }
}
