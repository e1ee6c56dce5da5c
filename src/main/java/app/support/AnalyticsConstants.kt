/*
 * Holds the string names and keys used for analytics events, custom action attributes, timer
 * actions, GraphQL query and field names, and error attributes, grouped into nested objects.
 * Literal values are compile-time constants inlined at each call site. The others come from
 * StringLookup, once, when their nested object is first initialized.
 */
package app.support

import app.strings.StringLookup

object AnalyticsConstants {
    const val RUM_RESOURCE_IMAGE_EVENT = "Image Source"

    const val RUM_CUSTOM_ACTION_PRODUCT_LIST = "Product List"
    const val RUM_CUSTOM_ACTION_PRODUCT_DETAIL = "Product Detail"
    const val RUM_CUSTOM_ACTION_UNIQUE_USER_PER_DAY_EVENT = "Unique Users Per Day"

    object CustomActionKeys {
        @JvmField
        val CUSTOM_ACTION_PAGENO = StringLookup.lookup("12058")
        const val CUSTOM_ACTION_PRODUCT_URL = "Product Category"
        const val CUSTOM_ACTION_ZIPCODE = "Zip Code"
        const val CUSTOM_ACTION_USERNAME = "Username"
        const val CUSTOM_ACTION_USERID = "UserID"
        const val CUSTOM_ACTION_CATEGORY_URL = "Category Url"

    }

    /**
     * Values that mark a timer action as starting or stopping.
     */
    object TimerActions {
        const val START = "start"
        const val STOP = "stop"
    }

    /**
     * Names of GraphQL queries and response fields, plus literal empty-value markers such as
     * BLANK_BRACKET, the text of an empty JSON array.
     */
    object GraphQlNames {
        const val  PRODUCTS = "products"
        @JvmField
        val  ENTRIES = StringLookup.lookup("12139")
        const val  FIND_CONTENT = "findContent"
        const val  CONTENT  = "content"
        @JvmField
        val FIND_CATEGORY_BY_ID = StringLookup.lookup("12140")
        const val FIND_PRODUCT_PAGE_BY_URL = "findProductPageByUrl"
        @JvmField
        val FIND_PRODUCT_BY_ID = StringLookup.lookup("12141")
        const val FIND_PRODUCT_BY_SEARCH_TERM = "findProductsBySearchTerm"
        const val FIND_CATEGORY_PAGE_BY_URL = "findCategoryPageByUrl"
        const val    FIND_URL  = "findURL"
        const val FIND_HOMEPAGE = "findHomePage"
        const val FIND_WRAP_UPS_BY_KEY = "findWrapUpsByKey"
        const val ERROR = "error"
        const val  ERROR_MESSAGE = "errorMessage"
        const val PRODUCT = "product";
        const val FIND_CONTENT_BY_UID = "findContentByUID"
        const val FIND_ADD_ONS_LEGACY = "findAddonsLegacy"
        @JvmField
        val TYPE = StringLookup.lookup("12143")
        @JvmField
        val  IMAGE = StringLookup.lookup("12142");
        const val  ENTRY = "entry";
        const val CATEGORIES = "categories"
        const val CATEGORY_FIELDS = "categoryFields"
        const val PRODUCT_FACETS = "productFacets"
        const val PRICES = "prices"
        @JvmField
        val BLANK_BRACES = StringLookup.lookup("12138")

        const val  BLANK_BRACKET = "[]";
    }

    /**
     * Keys for error attributes; most are dot-separated paths, while IMAGE_SIZE is a plain label.
     */
    object ErrorKeys {
        const val ERROR_MESSAGE = "error.error_message"
        const val URL = "error.resource.url"
        @JvmField
        val RESPONSE = StringLookup.lookup("12179")
        const val QUERY = "error.resource.url_query.query"
        const val CODE = "error.resource.status_code"
        const val IMAGE_SIZE = "Image Size"
    }


}
