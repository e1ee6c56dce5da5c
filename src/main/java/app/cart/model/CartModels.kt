package app.cart.model

import android.os.Parcelable
import androidx.annotation.Keep
import java.time.LocalDateTime

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class CartModels(
    val cartId: String,
    val orderIdWithSourceId: String,
    val primaryBrand: String,
    val cartStatus: String,
    val recipients: List<CartRecipient> = emptyList(),
    val appliedPromotions: List<PromotionApplied>? = null,
    val appliedGiftCards: List<GiftCardApplied>? = null,
    val totalProduct: Double,
    val totalShipping: Double,
    val totalServiceCharge: Double,
    val totalShippingDiscount: Double,
    val totalServiceChargeDiscount: Double,
    val totalNetShipping: Double,
    val totalNetShippingDiscount: Double?,
    val totalDiscount: Double,
    val totalTax: Double,
    val totalBeforeTaxes: Double,
    val totalGiftCardAmount: Double,
    val cartTotal: Double,
    val giftCardPayment: String? = null,
    val locale: String?,
    val discountPoints: Long? = null,
    val dateCreated: LocalDateTime,
    val lastUpdated: LocalDateTime,
    val customer: CartCustomer,
    val detailedShipping: GiftOption?,
    val detailedTaxes: PaymentOption?,
    val context: CartContext?
) : Parcelable{

    override fun describeContents(): Int {
        // Zero means the parcelled contents carry no file descriptors.
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by reflection when
         * reading this class from a Parcel; without it unparcelling fails.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CartModels> = CheckoutSummaryCreator()
    }


}
