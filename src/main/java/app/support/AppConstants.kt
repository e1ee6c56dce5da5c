/*
 * Holds the app's shared strings, numbers and date patterns, grouped into nested objects by area
 * such as addresses, push payloads, screens and user types. Two kinds of member sit side by side.
 * A const val is a compile-time constant that Kotlin inlines into each call site, so changing one
 * means recompiling the code that reads it. A @JvmField val gets its value from
 * StringLookup.lookupStringFlagged with a numeric id when its enclosing object is initialized.
 * Every member is read-only, and each nested object is a separate singleton whose lookups run only
 * when that object is first used.
 */
package app.support

import app.strings.StringLookup

object AppConstants {
    /**
     * A complete Content-Type value: the standard JSON media type plus a charset parameter, usable
     * as one string.
     */
    const val APPLICATION_JSON_UTF8 = "application/json; charset=utf-8"
    const val USER_INFO_AUTH0 = "/userinfo"
    const val PLATFORM = "app"
    const val DEFAULT_MINIMUM_WINE_AGE = 21
    const val LOGIN_TYPE_REGULAR = "regular"
    /**
     * HTTP status codes, 200 for success and 500 for a server error, held as Ints for comparison
     * with numeric response codes.
     */
    const val RESP_SUCC_CODE = 200
    const val RESP_SERVER_ERROR_CODE = 500
    const val CHROME_PACKAGE = "com.android.chrome"
    const val CLICKSTREAM_ADD_TO_CART_URL = "/checkout/cart/"
    const val MAX_WRAP_UPS_TO_SHOW = 7
    const val GIFT_MESSAGE_EVENT_VALUE_YES = "YES"
    @JvmField val GIFT_MESSAGE_EVENT_VALUE_NO = StringLookup.lookupStringFlagged("12962")
    const val NEW_LINE = "\n"
    const val FLOWERS_DOMAIN = "shop.example"
    const val KEY_BRAND = "Brand"
    const val BTN_MOBILE_URL = "btn_mobile_url"
    const val SCREEN_NAME = "screen_name"
    const val BEARER = "Bearer"
    const val MIN_REQUEST_THRESHOLD_AUTH0 = 3
    /**
     * Header names are written in lowercase. HTTP header names are case-insensitive by standard,
     * so matching them with plain string equality would miss other casings.
     */
    const val X_RATE_LIMIT_RESET = "x-ratelimit-reset"
    const val X_RATE_LIMIT_REMAINING = "x-ratelimit-remaining"
    /**
     * A binary kilobyte. Dividing a byte count by it twice gives megabytes, for example 3145728 /
     * 1024 / 1024 = 3.
     */
    const val KB_CONST = 1024
    const val DD_LONGTASK_THRESHOLD_MS = 200
    /**
     * US limits: 5 characters for a basic ZIP, and 9 for five digits plus four more with no
     * separator. MAX_ZIPCODE_LENGTH further down is 10, one more than the US maximum.
     */
    const val USA_ZIPCODE_LENGTH = 5
    const val MAX_US_ZIPCODE_LENGTH = 9
    const val CANADA_ZIPCODE_LENGTH = 7
    /**
     * Derived as 10 days × 24 h × 60 min × 60 s × 1000 ms = 864,000,000. That fits in an Int,
     * whose maximum is 2,147,483,647, but 25 days (2,160,000,000) would not, so longer spans need
     * a Long.
     */
    const val TEN_DAYS_IN_MS = 864000000
    const val SPACE = " "
    const val COMMA = ","
    /**
     * DECODED_COMMA is the same "," as COMMA, and ENCODED_COMMA is its percent-encoded form.
     * Swapping one for the other converts comma-separated text to and from URL-encoded text.
     */
    const val DECODED_COMMA = COMMA
    const val ENCODED_COMMA = "%2C"
    const val IS_FROM_START_UP_SCREEN = "isFromStartUpScreen"
    /**
     * These schema strings include "://", so they can be prefixed directly to a host. SCHEME_HTTPS
     * below is the bare scheme name.
     */
    const val HTTPS_SCHEMA = "https://"
    const val HTTP_SCHEMA = "http://"
    @JvmField val NOT_FOUND = StringLookup.lookupStringFlagged("12968")
    @JvmField val GRANDMOTHER = StringLookup.lookupStringFlagged("12963")
    const val GRANDFATHER = "Grandfather"
    const val MOTHER = "Mother"
    const val FATHER = "FATHER"
    const val MAX_LENGTH_FOR_CANCEL_ORDER_MESSAGE = 256
    const val CUSTOMER_TYPE = "CUSTOMER_TYPE"
    @JvmField val JSON_ARRAY_CATEGORY = StringLookup.lookupStringFlagged("12965")
    const val CUSTOMER_IDENTIFICATION = "customer-identification"
    const val TITLE_CUSTOMER_IDENTIFICATION = "Customer Identification"
    const val MONTH_ONLY_HD = "month-only-hd"
    const val SCHEME_HTTPS = "https"
    @JvmField val OCCASION_VALUE_IDENTIFIER = StringLookup.lookupStringFlagged("12969")
    const val KEY_IS_ORDER_MODIFIED = "key_is_order_modified"
    const val CYO_BANDS = "cyoBands"
    const val CYO = "CYO"
    /**
     * A raw string, so the value is exactly two characters: a backslash and a question mark. Used
     * as a regular expression, it matches one literal question mark, for example when splitting a
     * URL from its query.
     */
    const val BACK_DOUBLE_SLASH_WITH_QUESTION = """\?"""
    const val DOUBLE_FORWARD_SLASH = "//"
    const val UP_ARROW_IMAGE = "up"
    const val DOWN_ARROW_IMAGE = "down"
    /**
     * Five zeros, the same length as USA_ZIPCODE_LENGTH, so it has the shape of a basic US ZIP.
     */
    const val MAX_ZIPCODE_LENGTH = 10
    const val INTERNATIONAL_COUNTRY_ZIP_CODE = "00000"
    @JvmField val QUICK_LINK_HREF_FILTER = StringLookup.lookupStringFlagged("12972")
    const val NEED_TO_UPDATE_PRODUCT_PRICE = "needToUpdateProductPrice"
    @JvmField val TRUE = StringLookup.lookupStringFlagged("12975")
    const val KEY_BASE_TIER = "BaseTier"
    const val KEY_RETAIL = "retail"
    const val PACKAGE = "package"
    const val DEEP_LINK_HOST_ORDER_DETAILS = "notificationMyOrder"
    const val DEEP_LINK_HOST_CHECKOUT = "notificationCheckoutPage"
    const val SELECTED_PAYMENT_METHOD_REPLACE_PLACEHOLDER = "method_payment"
    const val UNDERSCORE = "_"
    /**
     * Both patterns are 24-hour because of "HH". The first has no separators and yields six
     * digits; the second puts colons between hours, minutes and seconds.
     */
    const val TIME_FORMAT_HH_MM_SS_WITHOUT_PERIOD = "HHmmss"
    const val TIME_FORMAT_HH_MM_SS = "HH:mm:ss"
    const val IS_HANDLED_DEEP_LINK = "is_handled_deep_link"
    const val IS_RUNTIME_PERMISSION_ASKED = "is_runtime_permission_asked"
    const val AND_OPERATOR = "&"
    /**
     * These delays are Long literals, so they can be passed where a Long is expected without
     * conversion.
     */
    const val SCROLL_AND_GIFT_MESSAGE_DELAY = 500L
    const val SCREEN_LOAD_DELAY = 100L
    const val HOME = "home"
    const val CART = "cart"
    const val PASSPORT_ANNUAL_MEMBERSHIP = "passport annual membership"
    const val PASSPORT_FOR = "passport for"
    const val PASSPORT_AT = "passport at"
    const val PRODUCT_DONATION = "donation"
    const val PRODUCT = "product"
    const val LOGIN_REDIRECTION = "login_redirection"
    /**
     * Stored as a Double, so 19.99 is only a binary approximation. Rounding to two decimals prints
     * it exactly, but summing many such values can drift in the far decimal places.
     */
    const val PASSPORT_DEFAULT_PRICE = 19.99
    const val CUSTOM_ASSORTMENT = "CUSTOM_ASSORTMENT"
    const val PRODUCT_PERSONALIZATION = "PRODUCT_PERSONALIZATION"
    const val SUBSCRIPTION_TYPE = "SUBSCRIPTION_TYPE"
    const val SUBSCRIPTION_TYPE_BASIC = "Basic"
    const val SUBSCRIPTION_TYPE_DISCOVERY = "Discovery"
    const val SUBSCRIPTION_DURATION_END_DATE_INDEFINITE = "Indefinite"
    const val ASTERISK = "*"
    const val BULLET_POINT = "•"
    const val PIPE_SYMBOL = "|"
    const val HYPHEN = "-"
    const val DEFAULT_PASSPORT_ADDRESS = "Default Passport Address"
    /**
     * A day count kept as a Long, so it combines with Long time values without widening.
     */
    const val PASSPORT_RENEW_EARLY_BOX_DAYS = 60L
    @JvmField val TEXT_SLASH_PLAIN = StringLookup.lookupStringFlagged("12974")
    const val PASSPORT_DEFAULT_RENEW_PRICE = 29.99
    /**
     * The single letter "Y", matched as text.
     */
    const val CANCEL_ORDER_FLAG_TRUE = "Y"
    const val ANDROID_USER_ID = "30016"
    const val THINGS_REMEMBERED_PARTNER_ID_VALUE = "16"
    const val PYO_FOOD = "pyo food"
    @JvmField val MOBILE = StringLookup.lookupStringFlagged("12967")
    const val KEY_SUCCESS = "SUCCESS"
    const val UTF_8 = "UTF-8"

    /**
     * A width-to-height ratio written as "W:H". Here the height is 115/375, about 0.31 of the
     * width; the flowers variant below uses 160/375, about 0.43.
     */
    const val PLP_HEADER_IMAGE_RATIO_FOR_CP = "375:115"

    @JvmField val X_JPG = StringLookup.lookupStringFlagged("12976")

    @JvmField val PLP_LEGACY_IMAGE_RATIO = StringLookup.lookupStringFlagged("12971")

    const val PLP_HEADER_IMAGE_RATIO_FOR_FLOWERS = "375:160"
    @JvmField val DEVICE_TYPE = StringLookup.lookupStringFlagged("12960")
    const val DTW = "dtw"
    const val FPT = "FPT"
    const val GPT = "GPT"

    @JvmField val BRAINTREE = StringLookup.lookupStringFlagged("12951")
    @JvmField val CART_FLEX_MESSAGE_KEY = StringLookup.lookupStringFlagged("12952")
    @JvmField val EXPERIENCE_NAME_STATIC_RECS = StringLookup.lookupStringFlagged("12961")
    const val METHOD_GET = "GET"
    const val FEATURE_PRODUCT_NAME_MAX_LINES = 3
    @JvmField val PHONE_TYPE_HP = StringLookup.lookupStringFlagged("12970")
    @JvmField val CUSTOMER_SERVICE_PREFIX = StringLookup.lookupStringFlagged("12953")
    /**
     * Date patterns in the style of the Java date formatters: "MM" is the month, "mm" would be
     * minutes, "dd" is the day with a leading zero, and "yyyy" is a four-digit year.
     */
    const val DATE_FORMAT_MMDDYYYY = "MM/dd/yyyy"
    @JvmField val DATE_FORMAT_MMDDYY = StringLookup.lookupStringFlagged("12955")
    const val DATE_FORMAT_DDMMYYYY = "ddMMyyyy"
    @JvmField val DATE_FORMAT_YYYYMMDD = StringLookup.lookupStringFlagged("12958")
    const val DATE_FORMAT_YMD = "yyyyMMdd"
    /**
     * The pattern uses "yy", a two-digit year, separated by hyphens. DATE_FORMAT_DD_MM_YYYY below
     * is the same pattern with the day first.
     */
    const val DATE_FORMAT_MM_DD_YYYY = "MM-dd-yy"
    const val DATE_FORMAT_DD_MM_YYYY = "dd-MM-yy"
    const val DATE_FORMAT_MMMDD = "MMM dd"
    const val DATE_FORMAT_MONTHDD = "MMMM dd"
    const val DATE_FORMAT_MMMDDYYYY = "MMM dd, yyyy"
    const val DATE_FORMAT_MONTHDDYYYY = "MMMM dd, yyyy"
    const val DATE_FORMAT_DDMMMYYYY = "dd-MMM-yyyy"
    @JvmField val DATE_FORMAT_DDMMMYY = StringLookup.lookupStringFlagged("12954")
    const val DATE_FORMAT_YYYY_MM_DD_HH_MM_SS_S = "yyyy-MM-dd HH:mm:ss.S"
    /**
     * "d" prints the day without a leading zero, so the output width varies between days 1–9 and
     * 10–31.
     */
    const val DATE_FORMAT_MM_D = "MM-d"
    /**
     * 'T' is a quoted literal. These patterns carry no zone or offset, so the formatter's own time
     * zone decides which instant a parsed value refers to.
     */
    const val DATE_FORMAT_YYYY_MM_DD_T_HH_MM = "yyyy-MM-dd'T'HH:mm"
    const val DATE_FORMAT_YYYY_MM_DD_T_HH_MM_SS = "yyyy-MM-dd'T'HH:mm:ss"

    const val DATE_FORMAT_YYYY_MM_DD_T_HH_MM_SS_SSS = "yyyy-MM-dd'T'HH:mm:ss.SSS"

    @JvmField val DATE_FORMAT_YYYY_MM_DD_T_HH_MM_SS_SSS_Z = StringLookup.lookupStringFlagged("12959")

    const val DATE_FORMAT_MMM_YYYY = "MMM-yyyy"
    @JvmField val DATE_FORMAT_MMMMYYYY = StringLookup.lookupStringFlagged("12956")
    /**
     * The month is always two digits, the day one or two, and the year two.
     */
    const val DATE_FORMAT_MM_D_YY = "MM/d/yy"
    const val DATE_FORMAT_D_MMM_YY = "d-MMM-yy"
    const val DATE_FORMAT_MMM = "MMM"
    const val DATE_FORMAT_MONTH_D_YYYY = "MMMM d, yyyy"
    @JvmField val KEY_SALE = StringLookup.lookupStringFlagged("12966")
    @JvmField val ARRIVES_IN = StringLookup.lookupStringFlagged("12950")
    /**
     * Ends with a space so a date can be appended with no separator.
     */
    const val ARRIVES_IN_WEEK_OF = "Arrives in week of "

    @JvmField val INTERNATIONAL_COUNTRY_STATE = StringLookup.lookupStringFlagged("12964")
    /**
     * Kept as an Int; compare it against counts or lengths.
     */
    const val STREET_ADDRESS_THRESHOLD = 3
    const val ARRIVAL_MESSAGE = "ArrivalMessage"
    @JvmField val DATE_FORMAT_MM_D_YYYY = StringLookup.lookupStringFlagged("12957")
    const val FORWARD_SLASH = "/"
    @JvmField val STANDARD_DELIVERY = StringLookup.lookupStringFlagged("12973")
    const val GIFT_MESSAGE_SENDER_NAME_PREFIX = "From:"
    const val NO_GIFT_MESSAGE = "No Gift Message"
    const val NO_CARD_MESSAGE = "No Card Message"
    const val NO_CARD_MESSAGE_REQUESTED = "Sender did not request a card message"
    const val NO_CARD_MESSAGE_PROVIDED = "No card message was provided"

    /**
     * Address keys are the text "1" for the default entry and "0" for an undefined one. They
     * compare as Strings, not numbers.
     */
    object AddressBook {
        const val ADDRESS_BOOK_RESPONSE = "addressBookResponse"
        const val DEFAULT_ADDRESS_KEY = "1"
        const val UNDEFINED_ADDRESS_KEY = "0"
    }

    object LocationType {
        const val CHURCH = "Church"
        const val FUNERAL_HOME = "Funeral Home"
        const val HOSPITAL = "Hospital"
        const val SCHOOL = "School"
        const val WORK = "Work"
        /**
         * This HOME comes from a lookup, while AddressLabel.HOME below is the literal "Home", so
         * the two are not guaranteed to be equal.
         */
        @JvmField val HOME = StringLookup.lookupStringFlagged("12046")
    }

    object AddressLabel {
        const val CUSTOM = "Custom"
        const val HOME = "Home"
        const val NO_LABEL = "No label"
        const val OTHER = "Other"
        @JvmField val WORK = StringLookup.lookupStringFlagged("12102")
    }

    /**
     * One-letter status codes. Comparison is case-sensitive, so "v" would not match VERIFIED.
     */
    object AddressVerificationStatus {
        const val OVERRIDDEN = "O"
        const val UNVERIFIED = "U"
        const val VERIFIED = "V"
    }

    object AssetFiles {
        const val CA_PRODUCT_MESSAGING_JSON_FILE = "ca_product_messaging.json"
        const val COUNTRIES_JSON_FILE = "countries.json"
        const val SERVICE_CHARGE_DISCLAIMER_JSON_FILE = "service_charge_disclaimer.json"
        const val SHIPPING_CHARGE_DISCLAIMER_JSON_FILE = "shipping_charge_disclaimer.json"
        const val SUBSCRIPTION_DISCLAIMER_JSON_FILE = "subscription_disclaimer.json"
        @JvmField val ASSET_FILE_FOLDER_NAME = StringLookup.lookupStringFlagged("12166")
        @JvmField val SUBSCRIPTION_CHECKOUT_LEGAL_JSON_FILE = StringLookup.lookupStringFlagged("12167")
    }

    /**
     * Parameter names and values for the Auth0 login request. SCREEN_HINT with the signup value
     * selects the sign-up screen, and PROMPT pairs with the looked-up login value.
     */
    object Auth0Params {
        const val CALLBACK_URL = "callbackURL"
        const val EXT_BRAND = "ext-brand"
        const val PROMPT = "prompt"
        const val SCREEN_HINT = "screen_hint"
        const val SCREEN_HINT_VALUE_SIGNUP = "signup"
        @JvmField val PROMPT_VALUE_LOGIN = StringLookup.lookupStringFlagged("12200")
    }

    object AddressFormFields {
        const val ADDRESS_1 = "address1"
        const val CITY = "city"
        const val COUNTRY = "country"
        const val EMAIL = "email"
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val LOCATION_TYPE = "locationType"
        const val ORGANIZATION = "organization"
        const val PHONE_NUMBER = "phoneNumber"
        const val ZIPCODE = "zipCode"
        @JvmField val ADDRESS_2 = StringLookup.lookupStringFlagged("12237")
        @JvmField val INVALID_BILLING_ADDRESS = StringLookup.lookupStringFlagged("12238")
        @JvmField val STATE = StringLookup.lookupStringFlagged("12239")
    }

    /**
     * Push type values are numeric strings such as "11" and "1". They must be compared as text,
     * and "11" does not start a match for "1" under equality.
     */
    object PushNotification {
        const val PUSH_KEY_OCCASION_CODE = "occasion_code"
        const val PUSH_KEY_ORDER_ID = "orderId"
        const val PUSH_KEY_PRODUCT_BASE = "productBase"
        const val PUSH_KEY_TYPE = "type"
        const val PUSH_KEY_URL = "key_url"
        const val PUSH_KEY_ZIP_CODE = "zipcode"
        const val PUSH_SOURCE_VALUE = "Appboy"
        const val PUSH_TYPE_ORDER_VALUE = "11"
        const val PUSH_TYPE_PDP_VALUE = "4"
        const val PUSH_TYPE_PLP_REMINDER_VALUE = "5"
        const val PUSH_TYPE_PLP_VALUE = "1"
        @JvmField val PUSH_KEY_SOURCE = StringLookup.lookupStringFlagged("12315")
        @JvmField val PUSH_TYPE_CHECKOUT_VALUE = StringLookup.lookupStringFlagged("12316")
    }

    object CheckoutArguments {
        @JvmField val ARG_IS_QUICK_PAY_CHECKOUT = StringLookup.lookupStringFlagged("12367")
    }

    /**
     * Two province codes are kept side by side. PQ is a literal; QC comes from a lookup.
     */
    object ProvinceCode {
        const val PQ = "PQ"
        @JvmField val QC = StringLookup.lookupStringFlagged("12404")
    }

    object PageType {
        const val CART = "cart"
        const val PRODUCT = "product"
        @JvmField val HOMEPAGE = StringLookup.lookupStringFlagged("12450")
    }

    object ContactType {
        const val EMAIL = "email"
        const val PHONE_NUMBER = "phoneNumber"
    }

    /**
     * ISO 3166-1 country codes: two-letter and three-letter forms for the US and Canada. Only the
     * Canadian three-letter form is looked up.
     */
    object CountryIsoCode {
        const val CANADA_ISO_CODE_2 = "CA"
        const val US_ISO_CODE_2 = "US"
        const val US_ISO_CODE_3 = "USA"
        @JvmField val CANADA_ISO_CODE_3 = StringLookup.lookupStringFlagged("12513")
    }

    object CreditCardFields {
        const val ACCOUNT_NUMBER = "accountNumber"
        const val CVV = "cvv"
        const val EXPIRATION_YEAR = "expirationYear"
        const val NAME_ON_CREDIT_CARD = "nameOnCreditCard"
        @JvmField val EXPIRATION_MONTH = StringLookup.lookupStringFlagged("12549")
    }

    object Direction {
        const val LEFT = "left"
        const val RIGHT = "right"
    }

    object AddressLookupFields {
        const val ADDRESS_LINE_1 = "addressLine1"
        const val COUNTRY_ISO_1 = "countryISO1"
        const val LOCALITY_1 = "locality1"
        const val POSTAL_CODE = "postalCode"
        const val PROVINCE = "province"
        const val SUB_BUILDING_1 = "subBuilding1"
        @JvmField val LOCALITY = StringLookup.lookupStringFlagged("12596")
    }

    object ImageSource {
        const val IMOC = "imoc_image"
        const val LEGACY = "legacy_image"
    }

    object Personalization {
        const val BRAND_PERSONALIZATION_MALL = "1030"
        const val EXTERNAL = "EXTERNAL"
        const val IMAGE_URL = "imageURL"
        const val PARTNER_ID_KEY = "partnerId"
        const val PARTNER_ID_VALUE = "8"
        /**
         * A JSON fragment that includes its quotes and exactly one space after the colon. Any text
         * compared against it by substring must have the same spacing and key order.
         */
        const val P_MALL_CUSTOMIZATION_COMPLETE = "\"customization_status\": \"saved_complete\""
        const val P_MALL_GIFT_IMAGE_URL = "gifts.example/previewimage"
        const val REF_NUM = "refnum"
        const val REGION_KEY = "region"
        const val SKU_KEY = "sku"
        @JvmField val DESCRIPTION = StringLookup.lookupStringFlagged("12653")
        @JvmField val PREVIEW_URL = StringLookup.lookupStringFlagged("12654")
        @JvmField val REGION_VALUE = StringLookup.lookupStringFlagged("12655")
    }

    /**
     * VALUE_TRUE is the literal "true", while the top-level TRUE is a lookup value, so the two can
     * differ.
     */
    object EventTriggers {
        const val DELAY_FOR_ORDER_CONFIRMATION = 5000L
        const val KEY_FOR_ORDER_CONFIRMATION = "Order_Confirmation"
        const val KEY_FOR_PLP = "PLP_ViewMore_Tap"
        const val VALUE_TRUE = "true"
    }

    /**
     * The only request code here. It is an Int, so it can serve as a request code in Android
     * result callbacks.
     */
    object RequestCode {
        const val REQUEST_CODE_SETTINGS = 1
    }

    object ScreenName {
        const val CHECKOUT = "checkout"
        const val HOME_18F = "18f_home_screen"
        const val LOGIN_SIGN_UP = "login_sign_up"
        const val MANAGE_SUBSCRIPTION_DETAILS = "manageSubscriptionDetails"
        const val PDP = "pdp"
        const val PLP = "plp"
        const val RECIPIENT_ADDRESS = "recipientAddress"
        @JvmField val MY_ADDRESS_BOOK = StringLookup.lookupStringFlagged("12737")
    }

    object SubscriptionAction {
        const val PAUSE = "Pause"
        const val RESUME = "Resume"
        const val SKIP = "Skip"
    }

    object PriceKeys {
        @JvmField val MERCHANDISE_ITEM_PRICE = StringLookup.lookupStringFlagged("12790")
    }

    /**
     * Guest and registered users are single letters; the passport type is looked up, so its length
     * is not fixed here.
     */
    object UserType {
        const val USER_TYPE_GUEST = "G"
        const val USER_TYPE_REGISTERED = "R"
        @JvmField val USER_TYPE_PASSPORT = StringLookup.lookupStringFlagged("12853")
    }
}
