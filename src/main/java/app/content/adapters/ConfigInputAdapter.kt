package app.content.adapters

import app.content.GetBasicConfigDescriptionQuery
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

object ConfigInputAdapter: b_2<GetBasicConfigDescriptionQuery> {
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): GetBasicConfigDescriptionQuery {
        // Only serialisation is supported; any attempt to read this type back always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: GetBasicConfigDescriptionQuery) {
        // Writes the four fields in a fixed order: brand, env, contentType, query.
        writer.t0("brand")
        d_2.a.toJson(writer, customScalarAdapters, value.brand)
        writer.t0("env")
        d_2.a.toJson(writer, customScalarAdapters, value.env)
        writer.t0("contentType")
        d_2.a.toJson(writer, customScalarAdapters, value.contentType)
        writer.t0("query")
        d_2.a.toJson(writer, customScalarAdapters, value.query)
    }
}
