package app.content.adapters

import app.strings.StringLookup
import app.resources.ProductDetailPageContentQuery
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * Write-only adapter: fromJson always throws IllegalStateException.
 */
object EnvironmentVariablesAdapter : b_2<ProductDetailPageContentQuery> {
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductDetailPageContentQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductDetailPageContentQuery) {
        // The key comes first, then the environment value.
        writer.t0(StringLookup.lookupStringFlagged("9209"))
        d_2.a.toJson(writer, customScalarAdapters, value.environment)
    }
}
