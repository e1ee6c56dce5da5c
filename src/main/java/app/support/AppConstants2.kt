/*
 * Groups string keys and values shared by cart and response handling, with nested objects for
 * error-response field keys, response status values and cart error codes.
 */
package app.support

import app.strings.StringLookup

object AppConstants2 {

    const val CLICKSTREAM_EXPERIMENT_SOURCE_SALESFORCE = "salesforce"

    const val COLLECTION_SUBSCRIPTION_FLOWERS = "/subscriptions-flowers"

    const val TITLE_ORDER_CONFIRMATION = "Order Confirmation"

    object ErrorResponseKeys {
        @JvmField
        val ERROR_KEY = StringLookup.lookupStringFlagged("11823")
        const val ERROR_MESSAGE = "errorMessage"
        const val ERROR_CODE = "errorCode"
        const val RESULT = "result"
    }

    object ResponseStatus {
        @JvmField
        val AGE = StringLookup.lookupStringFlagged("11726")
        const val SUCCESS = "SUCCESS"
    }

    object CartErrors{
        const val ERROR_CART_NOT_FOUND = "ERROR_CART_NOT_FOUND"
        const val ERROR_INVALID_CART_STATE = "ERROR_INVALID_CART_STATE"
        const val ERROR_INVALID_ZIPCODE = "Invalid ZipCode"
    }

}
