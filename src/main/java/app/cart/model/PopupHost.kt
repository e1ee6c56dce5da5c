package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.analytics.tracking.FeatureFlags
import app.support.RemoteCallSupport
import com.fasterxml.jackson.annotation.JsonIgnore
import java.time.LocalDateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Keep
data class PopupHost(
    val cartId: String,
    val orderIdWithSourceId: String,
    val primaryBrand: String,
    val cartStatus: String,
    val recipients: List<Recipient>,
    val appliedPromotions: List<AppliedPromotion>?,
    val appliedGiftCards: List<AppliedGiftCard>?,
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
    val giftCardPayment: String,
    val locale: String,
    val discountPoints: Long?,
    val dateCreated: LocalDateTime,
    val lastUpdated: LocalDateTime,
    val customer: Customer,
    val detailedShipping: DetailedShipping?,
    val detailedTaxes: DetailedTaxes?,
    val context: CartContext?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = PopupHostCreator()
    }

    override fun describeContents() = 0

    @Keep
    data class CartItem2(
        val selectedFlexOption: FlexOption?,
        val deliveryInfo: DeliveryInfo?,
        val attributes: List<Attribute>,
        val greetingMessage: CartGreeting?,
        val addons: List<Addon>?,
        val cartItemId: String,
        val itemInfo: CartItemInfo,
        val product: CartProduct,
        val itemShipping: ItemShipping?,
        val itemTaxes: TaxBreakdown?,
        val cartItemStatus: String?,
        val itemDiscounts: ItemDiscount?,
        val dateCreated: LocalDateTime?,
        val lastUpdated: LocalDateTime?,
        val subscription: Subscription?,
        val personalization: Personalization?,
        val greetingCards: List<GreetingCard>?,
        val components: List<CartItem>?,
        val logicalOrderNumber: String?,
        var checkIfAddressNotAdded: Boolean,
        @JsonIgnore
        var productExtraChargeLabel: String?,
        @JsonIgnore
        var pricingBreakDown: SkuPricing?
    ) : Parcelable, KoinComponent {

    }
}
