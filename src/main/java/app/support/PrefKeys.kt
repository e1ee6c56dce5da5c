/*
 * Names the shared-preferences file and the keys used to read and write entries in it. These cover
 * cart, passport modal, token, subscription legal, rating, rate-limit and promo-code state.
 * SHARED_PREFS_NAME is the file name, while the other entries are keys inside that file. Most keys
 * are compile-time literals, and the rest are resolved through StringLookup.
 */
package app.support

import app.strings.StringLookup

object PrefKeys {
    /**
     * Each string is the name a value is stored under, so changing one leaves anything already
     * saved under the old name unread. Two entries with equal strings would share one stored
     * value.
     */
    const val PREF_ZIPCODE = "zipcode"

    /**
     * Lookup-backed keys are plain vals evaluated when PrefKeys is first initialized, so they
     * cannot be used where a compile-time constant is required, such as annotation arguments.
     */
    val PREF_CART_ID = StringLookup.lookupStringFlagged("11842")

    // Shared Prefs
    const val SHARED_PREFS_NAME = "com.example.passport.app"
    const val PREF_FTUE = "isFtue"
    const val PREF_SEARCH_HISTORY = "searchHistory"

    // Installation UID
    const val PREF_INSTALLATION_UID = "installationUid"

    // Passport Constants
    const val PREF_PASSPORT_MODAL_LAST_OPENED = "passportModalLastOpened"
    const val PREF_PASSPORT_MODAL_DO_NOT_SHOW = "passportModalDoNotShow"
    const val PREF_PASSPORT_NON_SUB_MODAL_LAST_OPENED = "passportNonSubModalLastOpened"
    val PREF_PASSPORT_NON_SUB_MODAL_DO_NOT_SHOW = StringLookup.lookupStringFlagged("11845")
    const val PREF_PASSPORT_TIER_MODAL_DO_NOT_SHOW = "passportTierModalDoNotShow"
    const val PREF_CUSTOMER_CURRENT_TIER_ACHIEVEMENT = "customerCurrentTierAchievement"

    // Cart Caching Components
    const val PREF_CART_CACHE = "cartCache"

    const val PREF_BUTTON_TIME_STAMP = "button_url_time_stamp"

    const val PREF_PERMISSION_DENIED_STATUS = "permission_denied_status"

    // Notification Permissions
    val PREF_IS_NOTIFICATION_PERMISSION_ASKED = StringLookup.lookupStringFlagged("11844")

    const val PREF_DATADOG_UNIQUE_USER_LOGIN = "datadogUniqueUserLogin"
    const val PREF_LOGGED_IN_AS_GUEST = "loggedInAsGuest"

    // Auth0 tokens
    const val PREF_AUTH0_ACCESS_TOKEN = "auth0AccessToken"
    /**
     * Access and refresh tokens have separate keys, so either can be replaced or cleared without
     * touching the other.
     */
    const val PREF_AUTH0_REFRESH_TOKEN = "auth0RefreshToken"

    // First Open App
    const val PREF_FIRST_OPEN_APP = "firstOpenApp"

    // Is Leave a review clicked
    const val PREF_IS_LEAVE_A_REVIEW_CLICKED = "pref_leave_a_review_clicked"

    // subscription checkout legal
    val PREF_SUBSCRIPTION_CONFIRMATION_COPY = StringLookup.lookupStringFlagged("11847")
    const val PREF_SUBSCRIPTION_TERMS_CONDITION = "subscriptionTermsCondition"
    const val PREF_SUBSCRIPTION_CHECKOUT_LEGAL_CONFIRMATION_COPY = "subscriptionCheckoutLegalConfirmationCopy"
    const val PREF_SUBSCRIPTION_CHECKOUT_LEGAL_TERMS_CONDITION = "subscriptionCheckoutLegalTermsCondition"

    // AutoPopulate PromoCodes
    val AUTO_POPULATE_PROMO_CODE = StringLookup.lookupStringFlagged("11841")

    // Rate the App
    const val PREF_RATE_APP_DIALOG_SHOWN_COUNT = "pref_rate_app_dialog_shown_count"

    const val PREF_CART_ITEM_ID = "pref_cart_item_id"

    const val PREF_CART_INCLUDE_PASSPORT = "cartIncludePassport"

    val UNIQUE_CLIENT_ID = StringLookup.lookupStringFlagged("11848")

    // Enterprise ID
    val PREF_ENTERPRISE_ID = StringLookup.lookupStringFlagged("11843")

    // Occasion Type
    const val PREF_OCCASION_TYPE = "occasion_type"

    // Rate Limit
    const val PREF_RATE_LIMIT_RESET = "pref_ratelimit_reset"
    val PREF_RATE_LIMIT_REMAINING = StringLookup.lookupStringFlagged("11846")

    // PROMO CODE DATA
    const val PROMO_CODE_VALUE = "promo_code_value"
}
