/*
 * Holds event string constants. Two of them are fetched through StringLookup when the object
 * initializes, so they use @JvmField instead of const.
 */
package app.support

import app.strings.StringLookup

object EventConstants {
    const val VALUE_SKIP = "Skip"
    @JvmField
    val VALUE_YES: String = StringLookup.lookup("11835")
    const val VALUE_NO = "No"
    @JvmField
    val USER_CART_UPDATED_DATE: String = StringLookup.lookup("11834")
    const val USER_LAST_PRODUCT_PURCHASED_DATE = "Product_Purchased_Last"
    const val VALUE_HOME_PAGE_VIEWED = "Home page viewed"
    const val TRUE = "true"
    const val FALSE = "false"
}
