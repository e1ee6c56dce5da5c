package bg

/**
 * The types of event that the events module's copy names (its callers call it bg.c_2); each type is
 * sent under its event name. [l] is the type of an opened push message.
 */
enum class c_2(val eventName: String) {
    ADD_TO_CART("Add to Cart"),
    DEEPLINK("Deeplink"),
    PURCHASE("Purchase"),
    l("Push Opened")
}
