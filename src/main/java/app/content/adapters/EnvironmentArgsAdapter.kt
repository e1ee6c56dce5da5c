package app.content.adapters

import app.resources.ShopLandingContentQuery
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * Write-only: fromJson always throws, and toJson writes the environment key, then its value.
 */
object EnvironmentArgsAdapter : b_2<ShopLandingContentQuery> {
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): ShopLandingContentQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ShopLandingContentQuery) {
        writer.t0("environment")
        d_2.a.toJson(writer, customScalarAdapters, value.environment)
    }
}
