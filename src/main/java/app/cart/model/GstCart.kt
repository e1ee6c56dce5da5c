/*
 * Holds a cart's product total. The nested Cart groups one cart's order response, item count,
 * prices, promotional discount, tax, GST amounts and dates, reward, shipping charge and
 * price-label flag.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.pricing.dynamic.SkuDynamicCharge
import app.strings.StringLookup

@Keep
data class GstCart(val totalProduct: Double) {

    companion object {
        /**
         * CREATOR is lateinit, so reading it before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var CREATOR: Parcelable.Creator<GstCart>
    }

    data class Cart(
        val orderResponse: OrderResponse?,
        val totalItems: Int,
        val itemPrice: Double,
        val nonSKUPrice: Double,
        val totalPromoDiscount: Double,
        val totalTax: Double,
        val totalToPay: Double,
        val totalSavings: Double,
        val gst: Double,
        val startDate: String?,
        val endDate: String?,
        val isGstApplied: Boolean,
        val pharmaGst: TaxVO?,
        val gstExempted: Boolean,
        val reward: Reward?,
        val shippingCharge: Double,
        val showPriceLabels: Boolean
    )

}
