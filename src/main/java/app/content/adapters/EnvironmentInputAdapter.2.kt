package app.content.adapters

import app.resources.GetProductListingPageContentQuery
import app.strings.StringLookup
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * Write-only adapter: fromJson always throws, because this type appears only as request input.
 */
object EnvironmentInputAdapter : b_2<GetProductListingPageContentQuery> {
    override fun fromJson(
        reader: f_2,
        customScalarAdapters: s_2,
    ): GetProductListingPageContentQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: s_2,
        value: GetProductListingPageContentQuery,
    ) {
        // Only the environment field is written for this query.
        writer.t0(StringLookup.lookupStringFlagged("9239"))
        d_2.a.toJson(writer, customScalarAdapters, value.environment)
    }
}
