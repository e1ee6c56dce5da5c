/*
 * Models one clickstream analytics event as a tree of immutable data classes. The top-level
 * request holds identity fields, the event type and subtype, and a device time string. It also
 * nests optional records for page, category, products, order, device, user, recipients,
 * experiments, a custom action and product filters. Every property is nullable, and most nested
 * parts default to null, so a caller sets only what its event needs.
 */
package app.campaign.models

import androidx.annotation.Keep
import app.cart.model.Price2
import app.support.getDeviceHeightInPixel
import app.support.getDeviceWidthInPixel

@Keep
data class ClickstreamEventRequest(
    val brand: String?,
    val enterpriseId: String?,
    val browserUUID: String?,
    val eventType: String?,
    val eventSubType: String?,
    val deviceTimeCreated: String?,
    val page: Page?,
    val category: Category? = null,
    val products: List<Product>? = null,
    val order: Order? = null,
    val device: Device?,
    val user: User?,
    val recipients: List<Recipient>? = null,
    val experiments: List<Experiment>? = null,
    val customEvent: CustomEvent? = null,
    val productFilters: ProductFilters? = null
) {
    /**
     * Height and width default to null here, while Device requires its size fields to be passed.
     */
    @Keep
    data class Page(
        val type: String?,
        val title: String? = null,
        val url: String?,
        val height: Int? = null,
        val width: Int? = null
    )

    @Keep
    data class Category(
        val id: String?,
        val name: String?
    )

    @Keep
    data class SkuPriceRange(
        val sale: List<CurrencyValue>?,
        val retail: List<CurrencyValue>?
    ) {
        /**
         * Null entries are dropped from each list, but a missing list stays null; for example,
         * retail values 20.0 and null become [20.0]. Retail is passed first and sale second, and
         * the result may be null.
         */
        fun toPriceRange(): Price2? {
            val retailValues = retail?.mapNotNull { it.value }
            val saleValues = sale?.mapNotNull { it.value }
            return Price2.fromSkuPrices(retailValues, saleValues)
        }
    }

    /**
     * A null value is skipped by toPriceRange instead of failing it.
     */
    @Keep
    data class CurrencyValue(
        val currency: String?,
        val type: String? = null,
        val value: Double?
    )

    /**
     * Price is kept as a string, while the numeric sale and retail prices go in skuPriceRange.
     */
    @Keep
    data class Product(
        val baseCode: String?,
        val partNumber: String? = null,
        val name: String? = null,
        val price: String? = null,
        val quantity: Int? = null,
        val skuPriceRange: SkuPriceRange? = null,
        val pageNumber: Int? = null,
        val position: Int? = null
    )

    @Keep
    data class Order(
        val cartId: String?,
        val orderTotal: String? = null,
        val shipping: String? = null,
        val tax: String? = null,
        val promoCode: String? = null,
        val paymentMethod: String? = null
    )

    @Keep
    data class Device(
        val appName: String?,
        val platform: String?,
        val deviceType: String?,
        val userAgent: String?,
        val height: Int?,
        val width: Int?
    ) {
        companion object {
            /**
             * Both platform and deviceType are set to "app", and height and width are read from
             * the pixel helpers each time this runs.
             */
            fun generateDeviceDetails(
                appName: String?,
                userAgent: String?
            ): Device {
                return (Device(
                    appName = appName,
                    platform = "app",
                    deviceType = "app",
                    userAgent = userAgent,
                    height = getDeviceHeightInPixel(),
                    width = getDeviceWidthInPixel()
                ))
            }
        }
    }

    @Keep
    data class User(
        val customerType: String?,
        val emailId: String?,
        val gaClientId: String?,
        val gaSessionId: String?
    )

    @Keep
    data class Recipient(
        val firstName: String?,
        val lastName: String?,
        val relationship: String?,
        val zipCode: String?
    )

    @Keep
    data class Experiment(
        val id: String?,
        val name: String?,
        val campaignName: String?,
        val campaignId: String?,
        val variant: String?,
        val source: String?
    )

    @Keep
    data class CustomEvent(
        val action: String?
    )

    /**
     * All three filter fields default to null, so a search event can set only searchTerm.
     */
    @Keep
    data class ProductFilters(
        val searchTerm: String? = null,
        val guidedNavLocation: String? = null,
        val guidedNavLocationType: String? = null
    )
}
