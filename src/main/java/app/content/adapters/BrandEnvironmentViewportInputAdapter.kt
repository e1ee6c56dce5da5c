package app.content.adapters

import app.resources.GetHomepageContentFlowersQuery
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * Write-only adapter; it always emits brand, environment and viewport in that order.
 */
object BrandEnvironmentViewportInputAdapter : b_2<GetHomepageContentFlowersQuery> {
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): GetHomepageContentFlowersQuery {
        // Always throws IllegalStateException; only toJson is usable here.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: GetHomepageContentFlowersQuery) {
        writer.t0("brand")
        d_2.a.toJson(writer, customScalarAdapters, value.brand)
        writer.t0("environment")
        d_2.a.toJson(writer, customScalarAdapters, value.environment)
        writer.t0("viewport")
        d_2.a.toJson(writer, customScalarAdapters, value.viewport)

    }
}
