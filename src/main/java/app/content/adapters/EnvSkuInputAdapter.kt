package app.content.adapters

import app.resources.FindProductUrlFromSkuQuery
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * Write-only, so fromJson always throws. The keys are env and sku rather than brand and
 * environment.
 */
object EnvSkuInputAdapter : b_2<FindProductUrlFromSkuQuery> {
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindProductUrlFromSkuQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: s_2,
        value: FindProductUrlFromSkuQuery,
    ) {
        writer.t0("env")
        d_2.a.toJson(writer, customScalarAdapters, value.env)

        writer.t0("sku")
        d_2.a.toJson(writer, customScalarAdapters, value.sku)
    }
}
