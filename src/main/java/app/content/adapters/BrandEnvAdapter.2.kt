package app.content.adapters

import app.resources.GetUpcomingCalendarQuery
import s3.Adapter
import s3.CustomScalarAdapters
import s3.StringAdapter
import w3.JsonReader
import w3.JsonWriter

public object BrandEnvAdapter : Adapter<GetUpcomingCalendarQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUpcomingCalendarQuery {
        // These variables are only ever written out; reading one back always fails.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUpcomingCalendarQuery) {
        // The caller must have opened the object already; nothing here begins or ends it.
        writer.name("brand")
        StringAdapter.toJson(writer, customScalarAdapters, value.brand)
        writer.name("env")
        StringAdapter.toJson(writer, customScalarAdapters, value.env)
    }
}
