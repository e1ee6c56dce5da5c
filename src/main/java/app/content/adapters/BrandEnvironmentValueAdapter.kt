package app.content.adapters

import app.resources.FindWrapUpsByKeyQuery
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * Write-only, so fromJson always throws. Only brand and environment are written, in that order.
 */
object BrandEnvironmentValueAdapter : b_2<FindWrapUpsByKeyQuery> {
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindWrapUpsByKeyQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindWrapUpsByKeyQuery) {
        writer.t0("brand")
        d_2.a.toJson(writer, customScalarAdapters, value.brand)

        writer.t0("environment")
        d_2.a.toJson(writer, customScalarAdapters, value.environment)
    }
}
