package app.content.adapters

import app.resources.GetWineDisclaimerDetailsQuery
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * Supports writing only: fromJson always throws "Input type used in output position", and toJson
 * writes brand, then env.
 */
object BrandEnvAdapter : b_2<GetWineDisclaimerDetailsQuery> {

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): GetWineDisclaimerDetailsQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: GetWineDisclaimerDetailsQuery) {
        writer.t0("brand")
        d_2.a.toJson(writer, customScalarAdapters, value.brand)
        writer.t0("env")
        d_2.a.toJson(writer, customScalarAdapters, value.env)
    }
}
