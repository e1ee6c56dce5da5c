/*
 * Holds query names, charge query bodies and content type identifiers used to request content. The
 * lookup-backed vals are computed when their nested object is first accessed.
 */
package app.support

import app.strings.StringLookup

object ContentConstants {
    object QueryNames {
        const val GET_CA_PRODUCT_MESSAGING_QUERY = "GetGAProductMessagingDetailsQuery"
        const val GET_SUBSCRIPTION_DISCLAIMER_DETAIL_QUERY = "GetSubscriptionDisclaimerDetailsQuery"
    }

    object ChargeQueries {
        /**
         * Escaped JSON object that selects content by its title field.
         */
        const val SERVICE_CHARGE_QUERY = "{\"title\":\"Service charges - Dynamic\"}"
        val SHIPPING_CHARGE_QUERY = StringLookup.lookupStringFlagged("13190")
    }

    object ContentTypes {
        const val CONTENT_TYPE_CA_PRODUCT_MESSAGING = "ca_product_messaging"
        const val CONTENT_TYPE_CHECKOUT_LEGAL = "checkout_legal"
        const val BRAND_GLOBAL = "global"
        const val BRAND_CONFIGURATION_CONTENT_TYPE = "brand_configuration"
        val LOCALE = StringLookup.lookupStringFlagged("13099")
    }
}
