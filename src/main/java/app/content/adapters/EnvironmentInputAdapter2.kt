package app.content.adapters

import app.resources.GetDeleteAccountContentQuery
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * Write-only adapter that sends just the query's environment value.
 */
object EnvironmentInputAdapter2 : b_2<GetDeleteAccountContentQuery> {
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): GetDeleteAccountContentQuery {
        // Always throws, so this type can never be read from a response.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: GetDeleteAccountContentQuery) {
        writer.t0("environment")
        d_2.a.toJson(writer, customScalarAdapters, value.environment)
    }
}
