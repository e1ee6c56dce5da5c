/*
 * Holds one cart entry's product, price, SEO, recipient and page values as an immutable data
 * class, with a hand-written text form.
 */
package app.campaign.models

import app.campaign.models.ClickstreamEventRequest.Recipient
import app.strings.jbf6758ac

data class CartItem(
        val cartId: String,
        val parentProductCode: String,
        val productCode: String,
        val productName: String,
        val salePrice: String,
        val seoPageTitle: String?,
        val canonicalUrl: String,
        val recipient: Recipient?,
        val page: String
) {
    override fun toString(): String {
        // The opening text and the text before seoPageTitle come from string-table lookups, and
        // all nine fields are printed, a null seoPageTitle or recipient showing as "null".
        return "${jbf6758ac.k304859ae("8487")}$cartId, parentProductCode=$parentProductCode, productCode=$productCode, productName=$productName, salePrice=$salePrice${jbf6758ac.k304859ae("8488")}$seoPageTitle, canonicalUrl=$canonicalUrl, recipient=$recipient, page=$page)"
    }
}
