package app.content.adapters

import app.resources.FindDeepLinkUrlQuery
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

// Write-only adapter for an input object; reading it back is not supported.
object ConfigInputAdapter2 : b_2<FindDeepLinkUrlQuery> {

    /**
     * Always throws, so this adapter can never read a response.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindDeepLinkUrlQuery {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * All three keys are always written, in the fixed order brand, environment, path, each
     * followed by its value.
     */
    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindDeepLinkUrlQuery) {
        writer.t0("brand")
        d_2.a.toJson(writer, customScalarAdapters, value.brand)
        writer.t0("environment")
        d_2.a.toJson(writer, customScalarAdapters, value.environment)
        writer.t0("path")
        d_2.a.toJson(writer, customScalarAdapters, value.path)
    }
}
