package app.content.adapters

import app.resources.FindContentCAProductMessagingQuery
import s3.Adapter
import s3.Adapters
import s3.CustomScalarAdapters
import app.strings.StringLookup
import w3.JsonReader
import w3.JsonWriter

/**
 * Input adapter for [FindContentCAProductMessagingQuery]; it can only be written.
 */
    object ContentTypeInputAdapter : Adapter<app.resources.FindContentCAProductMessagingQuery> {
        /**
         * Always throws IllegalStateException; this type is only written, never parsed.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindContentCAProductMessagingQuery {
            throw IllegalStateException("Input type used in output position")
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindContentCAProductMessagingQuery) {
            // Three fields are written, each key followed by its value, all through the same
            // string adapter.
            writer.t0(StringLookup.lookupStringFlagged("9404"))
            Adapters.a.toJson(writer, customScalarAdapters, value.brand)
            writer.t0("env")
            Adapters.a.toJson(writer, customScalarAdapters, value.env)
            writer.t0("contentType")
            Adapters.a.toJson(writer, customScalarAdapters, value.contentType)
        }
    }
