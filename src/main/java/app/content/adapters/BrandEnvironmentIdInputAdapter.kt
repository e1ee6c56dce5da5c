package app.content.adapters

import app.resources.FindSkuByIdQuery
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * Write-only, so fromJson always throws. Writes brand, environment and id in that order, all
 * through d_2.a.
 */
object BrandEnvironmentIdInputAdapter : b_2<FindSkuByIdQuery> {
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindSkuByIdQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindSkuByIdQuery) {
        writer.t0("brand")
        d_2.a.toJson(writer, customScalarAdapters, value.brand)

        writer.t0("environment")
        d_2.a.toJson(writer, customScalarAdapters, value.environment)

        writer.t0("id")
        d_2.a.toJson(writer, customScalarAdapters, value.id)
    }
}
