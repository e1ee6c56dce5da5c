/*
 * Gives each analytics parameter constant its key string, which is always the constant's name in
 * lowercase. The constants are kept in alphabetical order and no two share a key.
 */
package app.cart.model

/**
 * Keys of analytics event parameters.
 */
enum class AnalyticsParam(val value: String) {
    /**
     * A key that changes here changes the key that every event using the constant carries, so
     * edits must keep each value distinct and in step with its name.
     */
    ACCOUNT("account"),
    ADDON_NAME("addon_name"),
    BRAND("brand"),
    CAROUSEL("carousel"),
    CATEGORY("category"),
    COLLECTION("collection"),
    CONTACT("contact"),
    CONTACTUS("contactus"),
    CURRENT_PRODUCT_URL("current_product_url"),
    HERO_COLLECTION_ID("hero_collection_id"),
    HERO_IMAGE_URL("hero_image_url"),
    HERO_TITLE("hero_title"),
    HP_GF_OCCASION_CLICK("hp_gf_occasion_click"),
    ITEM_NAME("item_name"),
    MESSAGE_TITLE("message_title"),
    MESSAGE_TYPE_CATEGORY("message_type_category"),
    NAME("name"),
    NAVIGATION("navigation"),
    OCCASION("occasion"),
    PARAM("param"),
    PARAM_VALUE("param_value"),
    PDP_PRODUCT_NAME("pdp_product_name"),
    PRODUCT("product"),
    RECIRC("recirc"),
    SEARCH("search"),
    SEARCH_KEYWORD("search_keyword"),
    SOURCE("source"),
    TYPE("type"),
    URL("url"),
    USER_TYPE("user_type"),
    WEB_URL("web_url"),
    ZIP_CODE("zip_code")
}
