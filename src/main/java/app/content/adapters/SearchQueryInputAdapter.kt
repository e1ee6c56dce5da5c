package app.content.adapters

import app.resources.FindContentForSubscriptionCopyQuery
import s3.Adapter
import s3.Adapters
import s3.CustomScalarAdapters
import w3.JsonReader
import w3.JsonWriter

object SearchQueryInputAdapter : Adapter<app.resources.FindContentForSubscriptionCopyQuery> {
    /**
     * Always throws; only the write direction is supported for these query variables.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindContentForSubscriptionCopyQuery {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * All four fields are always written, in the order brand, env, contentType, query; none is
     * skipped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindContentForSubscriptionCopyQuery) {
        writer.t0("brand")
        Adapters.a.toJson(writer, customScalarAdapters, value.brand)
        writer.t0("env")
        Adapters.a.toJson(writer, customScalarAdapters, value.env)
        writer.t0("contentType")
        Adapters.a.toJson(writer, customScalarAdapters, value.contentType)
        writer.t0("query")
        Adapters.a.toJson(writer, customScalarAdapters, value.query)
    }
}
