package app.content.adapters

import app.resources.GetInternationalCollectionQuery
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

// Write-only adapter for an input object; reading it back is not supported.
object EnvInputAdapter : b_2<GetInternationalCollectionQuery> {

    /**
     * Always throws, so this adapter can only write.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): GetInternationalCollectionQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: GetInternationalCollectionQuery) {
        // The one field is always written under "env", whatever value.env holds.
        writer.t0("env")
        d_2.a.toJson(writer, customScalarAdapters, value.env)
    }
}
