/*
 * Writes the variables of FindContentCAProductMessagingQuery as three string fields, with the
 * first field name taken from StringLookup, and refuses to read them back.
 */
package app.content.adapters

import app.resources.FindContentCAProductMessagingQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import app.strings.StringLookup

/**
 * Input adapter for [FindContentCAProductMessagingQuery]; it can only be written.
 */
    object ContentTypeInputAdapter : Adapter<app.resources.FindContentCAProductMessagingQuery> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindContentCAProductMessagingQuery {
            // Reading is not supported, so any attempt to parse this type throws
            // IllegalStateException.
            throw IllegalStateException("Input type used in output position")
        }

        /**
         * Writes only name and value pairs, so the caller must open and close the enclosing
         * object. StringAdapter writes every value as a string.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindContentCAProductMessagingQuery) {
            writer.name(StringLookup.lookupStringFlagged("9404"))
            StringAdapter.toJson(writer, customScalarAdapters, value.brand)
            writer.name("env")
            StringAdapter.toJson(writer, customScalarAdapters, value.env)
            writer.name("contentType")
            StringAdapter.toJson(writer, customScalarAdapters, value.contentType)
        }
    }
