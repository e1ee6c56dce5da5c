package app.content.adapters

import app.resources.GetIdeasPageContentQuery
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

object EnvironmentInputAdapter4: b_2<GetIdeasPageContentQuery> {
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): GetIdeasPageContentQuery {
        // This type is write-only; reading it back always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: GetIdeasPageContentQuery) {
        // Only the environment field is written.
        writer.t0("environment")
        d_2.a.toJson(writer, customScalarAdapters, value.environment)
    }
}
