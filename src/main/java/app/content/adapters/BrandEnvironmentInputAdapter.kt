package app.content.adapters

import app.resources.FindSubscriptionSettingNoteQuery
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * Only serializes query variables. Reading this type back is rejected, so fromJson always throws.
 */
object BrandEnvironmentInputAdapter : b_2<FindSubscriptionSettingNoteQuery> {
    override fun fromJson(
        reader: f_2,
        customScalarAdapters: s_2,
    ): FindSubscriptionSettingNoteQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: s_2,
        value: FindSubscriptionSettingNoteQuery,
    ) {
        // Keys are written in a fixed order: brand, then environment.
        writer.t0("brand")
        d_2.a.toJson(writer, customScalarAdapters, value.brand)

        writer.t0("environment")
        d_2.a.toJson(writer, customScalarAdapters, value.environment)
    }
}
