package app.content.adapters

import app.strings.StringLookup
import app.resources.GetProductPopupContentQuery
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * Write-only adapter that writes three fields: brand, environment, then query.
 */
object ConfigVariablesAdapter : b_2<GetProductPopupContentQuery> {
    /**
     * Always throws IllegalStateException, so only toJson can be used.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): GetProductPopupContentQuery {
        throw IllegalStateException(StringLookup.lookupStringFlagged("9271"))
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: GetProductPopupContentQuery) {
        // Each key is written before its value, in this fixed order.
        writer.t0("brand")
        d_2.a.toJson(writer, customScalarAdapters, value.brand)
        writer.t0(StringLookup.lookupStringFlagged("9272"))
        d_2.a.toJson(writer, customScalarAdapters, value.environment)
        writer.t0("query")
        d_2.a.toJson(writer, customScalarAdapters, value.query)
    }
}
