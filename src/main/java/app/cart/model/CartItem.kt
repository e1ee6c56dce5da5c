/*
 * Turns a cart line held on the device into the `ProductCart` object the rest of the cart uses. It
 * picks the SKU, the lowest price and the brand, and it builds the image URL, all from the stored
 * product and its URL. No state is kept between calls.
 */
package app.cart.model

import androidx.annotation.Keep
import app.strings.StringLookup
import app.support.getContentStackImageUrl
import java.time.LocalDate
import java.util.UUID
import app.cart.model.Brand as Brand2

/**
 * Each instance gets a fresh random `cacheId` by default, so two items with otherwise equal fields
 * are not equal as data-class values.
 */
@Keep
data class CartItem(
    val product: Product4,
    val quantity: Int = 1,
    val skuId: String? = null,
    val zipCode: String? = null,
    val productUrl: String,
    val deliveryDateStart: LocalDate,
    val deliveryDateEnd: LocalDate? = null,
    val flexOptionId: String? = null,
    val cacheId: UUID = UUID.randomUUID(),
) {
    fun toProductCart(): ProductCart {
        // `sku` is null when `skuId` is null or matches no SKU; then `skuId` and
        // `productOptionName` become empty strings.
        val sku = product.productSkus.find { it.id == skuId }
        // minOrNull() yields null when no price has a value
        val skusMinPrice = sku?.prices?.asSequence()?.mapNotNull { it.value }?.minOrNull()
        val productMinPrice = product.prices?.asSequence()?.mapNotNull { it.value }?.minOrNull()
        val image = getContentStackImageUrl(product.image.path, product.image.name)
        val brand =
            when {
                // These are plain substring tests, so "h/" matches anywhere in the URL, including
                // inside a longer path segment.
                productUrl.contains(
                    "h/",
                ) || productUrl.contains(StringLookup.lookupStringFlagged("7991")) || productUrl.contains("celebrations/") -> {
                    Brand2.HARRY_AND_DAVID
                }
                else -> Brand2.FLOWERS
            }
        // `productCode` keeps the text before the first dash, so "1234-ab" gives "1234". The price
        // comes from the SKU's lowest price, then the product's lowest price, then 0.0.
        return ProductCart(
            skuId = sku?.id ?: "",
            cacheId = cacheId.toString(),
            cartItemId = "",
            productCode = (skuId ?: "").split("-").first(),
            name = product.name,
            productOptionName = if (sku?.name != product.name) sku?.name ?: "" else "",
            quantity = quantity,
            price =
                (
                    skusMinPrice
                        ?: productMinPrice ?: 0.0
                ),
            imageUrl = image ?: "",
            brand = brand.serverName,
            deliveryDate = this.deliveryDateStart,
            outOfStock = false,
        )
    }

    /**
     * Two parts of this text come from lookup keys; the rest joins every field in declaration
     * order.
     */
    override fun toString(): String {
        return StringLookup.lookupStringFlagged("7992") +
            "$product, " +
            "quantity=$quantity, " +
            "skuId=$skuId, " +
            "zipCode=$zipCode, " +
            "productUrl=$productUrl" +
            StringLookup.lookupStringFlagged("7993") +
            "${this.deliveryDateStart}, " +
            "deliveryDateEnd=$deliveryDateEnd, " +
            "flexOptionId=$flexOptionId, " +
            "cacheId=$cacheId" +
            ")"
    }
}
