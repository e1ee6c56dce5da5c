/*
 * Maps Product4 to ProductContent using its name, brand, first upsell image and first SKU price.
 */
package app.product.repository

import app.cart.model.Price2
import app.cart.model.Product4
import app.cart.model.ProductContent

fun Product4.toContent(): ProductContent {
    val imagePath: String? = this.upsells.firstOrNull()?.image?.path
    // A missing SKU, price list or price value gives a price of 0.0.
    val price: Double = (this.productSkus.firstOrNull()?.prices?.firstOrNull()?.value) ?: 0.0
    return ProductContent(
        title = this.name,
        subtitle = this.brand,
        pricing = Price2.Single(price),
        imageUrl = imagePath
    )
}
