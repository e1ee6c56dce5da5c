/*
 * Holds the fixed string values of analytics event parameters. Each constant's value is its own
 * name in lowercase, and that string is what gets sent.
 */
package app.cart.model

/**
 * Fixed values of analytics event parameters.
 */
enum class AnalyticsValue(val value: String) {
    ADDON_WRAPUP("addon_wrapup"),
    CATEGORY("category"),
    CLICK("click"),
    CONTINUE_AS_GUEST_CTA("continue_as_guest_cta"),
    CREATE_ACCOUNT("create_account"),
    CREATE_AN_ACCOUNT_CTA("create_an_account_cta"),
    MMO("mmo"),
    SEARCH("search"),
    SHOP("shop"),
    SHOP_BY("shop_by"),
    SIGN_IN("sign_in"),
    SIGN_IN_HERE_CTA("sign_in_here_cta"),
    SWIPE("swipe")
}
