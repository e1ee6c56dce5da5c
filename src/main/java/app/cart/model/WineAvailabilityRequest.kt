/*
 * Builds a request that pairs a birth date with items, each holding product info, a zip code and a
 * component list.
 */
package app.cart.model

import androidx.annotation.Keep

@Keep
data class WineAvailabilityRequest(
    val wineVerify: BirthDate,
    val items: List<Item>
) {
    @Keep
    data class BirthDate(
        val birthDay: Int,
        val birthMonth: Int,
        val birthYear: Int
    )

    @Keep
    data class Item(
        val itemInfo: ItemInfo,
        val locationInfo: LocationInfo,
        val components: List<ItemComponent>
    )

    /**
     * Quantity here is a String defaulting to "1", unlike the Int quantity in components.
     */
    @Keep
    data class ItemInfo(
        val productSku: String,
        val brandCode: String,
        val quantity: String = "1"
    )

    @Keep
    data class LocationInfo(
        val zipCode: String
    )

    /**
     * componentInfo is nullable but has no default, so callers must pass it, even as null.
     */
    @Keep
    data class ItemComponent(
        val componentType: String? = null,
        val componentInfo: CYOComponentInfo?
    )

    @Keep
    data class CYOComponentInfo(
        val productSku: String,
        val brandCode: String,
        val quantity: Int = 1
    )
}
