package app.content.adapters

import app.content.graphql.resources.FindContentByUidQuery
import app.strings.StringLookup
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * Write-only. fromJson always throws because the type is valid only as input.
 */
object BrandEnvironmentLocaleContentTypeUidInputAdapter : b_2<FindContentByUidQuery> {
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindContentByUidQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindContentByUidQuery) {
        // Taken once and shared by all five fields. The order is brand, environment, locale,
        // contentType, then the uid value.
        val a = d_2.a
        writer.t0("brand")
        a.toJson(writer, customScalarAdapters, value.brand)
        writer.t0("environment")
        a.toJson(writer, customScalarAdapters, value.environment)
        writer.t0("locale")
        a.toJson(writer, customScalarAdapters, value.locale)
        writer.t0("contentType")
        a.toJson(writer, customScalarAdapters, value.contentType)
        writer.t0(StringLookup.lookupStringFlagged("9412"))
        a.toJson(writer, customScalarAdapters, value.uid)
    }
}
