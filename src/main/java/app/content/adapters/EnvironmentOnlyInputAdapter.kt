package app.content.adapters

import app.resources.GetCheckoutChargesDisclaimerContentQuery
import app.strings.StringLookup
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * Write-only adapter for the checkout disclaimer query's environment value.
 */
object EnvironmentOnlyInputAdapter : b_2<GetCheckoutChargesDisclaimerContentQuery> {
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): GetCheckoutChargesDisclaimerContentQuery {
        // Always throws, so any attempt to read this type from a response fails here.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: GetCheckoutChargesDisclaimerContentQuery) {
        // The key comes from StringLookup rather than a literal.
        writer.t0(StringLookup.lookupStringFlagged("9369"))
        d_2.a.toJson(writer, customScalarAdapters, value.environment)
    }
}
