package com.shop.mobile.app.data.model

import androidx.annotation.Keep

/**
 * The body of the wine availability check: the buyer's date of birth and, per item, the product, the
 * delivery zip code and the product lines of a build-your-own selection.
 */
@Keep
data class AgeVerificationRequest(
    val dob: Dob,
    val items: List<Item>,
) {
    @Keep
    data class Dob(val day: Int, val month: Int, val year: Int)

    @Keep
    data class Item(
        val lineItemInfo: LineItemInfo,
        val zipCode: ZipCode,
        val productLines: List<ProductLine>,
    )

    @Keep
    data class LineItemInfo(val productCode: String, val industryCode: String)

    @Keep
    data class ZipCode(val zip: String)

    @Keep
    data class ProductLine(val type: String, val lineItemInfo: ProductLineItemInfo)

    @Keep
    data class ProductLineItemInfo(val productCode: String, val industryCode: String, val qtyOrdered: Int)
}
