/*
 * Groups link values, query-parameter keys and route names in nested objects. Most are
 * compile-time constants. The rest are looked up through StringLookup when their object
 * initializes, and these are exposed as static fields.
 */
package app.support

import app.strings.StringLookup

object UrlConstants {
    object SpecialLinks {
        const val GRANDMA_COLLECTION = "/p/celebrations/birthday/for-grandma"
        const val IDEAS_SPLASH_SCREEN_BUTTON_LINK = "interactive_galvevia"
        /**
         * This is a String, not a Boolean, so it compares only against text values.
         */
        const val IS_ENABLED = "true"

        /**
         * JvmField exposes these non-const looked-up values as plain static fields for Java
         * callers. const cannot be used here because the values are computed at runtime.
         */
        @JvmField
        val URL_TOP_TEN_MOST_POPULAR_HOUSE_PLANTS = StringLookup.lookupStringFlagged("12251")
    }

    // query params contains content that follows after the "?" mark
    object QueryParams {
        const val BY_BRAND = "byBrand"
        const val CATEGORY_URL = "categoryUrl"
        const val CATEGORY_NAME = "categoryName"
        const val NO_OF_PRODUCTS_TO_SHOW = "noOfProductsToShow"

        const val TITLE = "title"
        @JvmField
        val URL = StringLookup.lookupStringFlagged("12219")
        @JvmField
        val BRAND = StringLookup.lookupStringFlagged("12216")
        @JvmField
        val HREF = StringLookup.lookupStringFlagged("12217")
        @JvmField
        val JS = StringLookup.lookupStringFlagged("12218")

        const val CONTACT_RCP_ID = "rcpId"
        const val INITIAL_ZIP_CODE = "initialZipCode"
        const val LOCATION_TYPE = "locationType"
        const val IS_REDIRECT_TO_EXTERNAL_BROWSER = "isRedirectToExternalBrowser"
        const val IS_SHOP_INTERNATIONAL = "isShopInternational"

        const val IS_SUBSCRIPTION = "isSubscription"

        /**
         * This is a key name only. It does not refer to java.util.UUID, which is not imported
         * here.
         */
        const val UUID = "uuid"

        const val OCCASION_CODE = "occasionCode"
    }

    object RouteNames {
        const val WEBVIEW = "webview"
        const val SUBSCRIPTION_TERMS_CONDITION = "terms-and-conditions-modal"
        const val PRODUCTS = "products"
    }
}
