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

    class PopupHostCreator : Parcelable.Creator<PopupHost> {
        /**
         * Reads must follow writeToParcel's order exactly: a moved or added field shifts every
         * later read. Non-null strings use !!, so a null string on the wire throws
         * NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel) =
            PopupHost(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<Recipient>().apply {
                    // The count comes first, so an empty recipients list reads back as an empty
                    // list, never null.
                    repeat(parcel.readInt()) {
                        this.add(Recipient.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    mutableListOf<AppliedPromotion>().apply {
                        repeat(parcel.readInt()) {
                            this.add(AppliedPromotion.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    mutableListOf<AppliedGiftCard>().apply {
                        repeat(parcel.readInt()) {
                            this.add(AppliedGiftCard.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readSerializable() as LocalDateTime,
                parcel.readSerializable() as LocalDateTime,
                Customer.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DetailedShipping.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DetailedTaxes.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CartContext.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int) = arrayOfNulls<PopupHost>(size)
    }

    override fun describeContents() = 0

    /**
     * The layout here is the contract for createFromParcel. Each nullable field gets an int flag
     * (0 absent, 1 present) and is followed by its value only when present.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cartId)
        parcel.writeString(orderIdWithSourceId)
        parcel.writeString(primaryBrand)
        parcel.writeString(cartStatus)
        parcel.writeInt(recipients.size)
        recipients.forEach { it.writeToParcel(parcel, flags) }
        if (appliedPromotions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(appliedPromotions.size)
            appliedPromotions.forEach { it.writeToParcel(parcel, flags) }
        }
        if (appliedGiftCards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(appliedGiftCards.size)
            appliedGiftCards.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeDouble(totalProduct)
        parcel.writeDouble(totalShipping)
        parcel.writeDouble(totalServiceCharge)
        parcel.writeDouble(totalShippingDiscount)
        parcel.writeDouble(totalServiceChargeDiscount)
        parcel.writeDouble(totalNetShipping)

        // A nullable Double can't be written as a bare double, so a presence int goes first and
        // the double is skipped when the field is null.
        if (totalNetShippingDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalNetShippingDiscount)
        }
        parcel.writeDouble(totalDiscount)
        parcel.writeDouble(totalTax)
        parcel.writeDouble(totalBeforeTaxes)
        parcel.writeDouble(totalGiftCardAmount)
        parcel.writeDouble(cartTotal)
        parcel.writeString(giftCardPayment)
        parcel.writeString(locale)
        if (discountPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(discountPoints)
        }
        // LocalDateTime goes through Java serialization, and the reader casts it back, so both
        // timestamps must stay non-null and Serializable.
        parcel.writeSerializable(dateCreated)
        parcel.writeSerializable(lastUpdated)
        // Customer is non-null and so has no presence flag. Its own writeToParcel must mirror
        // Customer.CREATOR.
        customer.writeToParcel(parcel, flags)
        if (detailedShipping == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            detailedShipping.writeToParcel(parcel, flags)
        }
        if (detailedTaxes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            detailedTaxes.writeToParcel(parcel, flags)
        }
        if (context == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            context.writeToParcel(parcel, flags)
        }
    }

    @Keep
    data class Addon(
        val cartItemId: String,
        val itemInfo: CartItemInfo,
        val product: CartProduct,
        val cartItemStatus: String
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = CartAddonCreator()
        }

        class CartAddonCreator : Parcelable.Creator<Addon> {
            /**
             * The read order is id, itemInfo, product, status, matching writeToParcel below.
             */
            override fun createFromParcel(parcel: Parcel) =
            Addon(
                parcel.readString()!!,
                CartItemInfo.CREATOR.createFromParcel(parcel),
                CartProduct.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Addon>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cartItemId)
            itemInfo.writeToParcel(parcel, flags)
            product.writeToParcel(parcel, flags)
            parcel.writeString(cartItemStatus)
        }

        /**
         * brand and brandServerName are recomputed on every access and are never parcelled. A null
         * brandCode is passed as an empty code.
         */
        val brand: String
            get() = Brand.getBrandByCode(product.brandCode ?: "").displayName

        val brandServerName: String
            get() = Brand.getBrandByCode(product.brandCode ?: "").serverName

        /**
         * The image URL is built on each access from product.imagePath and product.imageName.
         */
        val image: String
            get() =
                RemoteCallSupport.getContentStackImageUrl(
                    product.imagePath, product.imageName
                )
    }

    @Keep
    data class Attribute(
        val attributeName: String?,
        val attributeValue: String?
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = ProductAttributeCreator()
        }

        class ProductAttributeCreator : Parcelable.Creator<Attribute> {
            /**
             * writeString and readString carry null themselves, so these nullable fields need no
             * presence flag.
             */
            override fun createFromParcel(parcel: Parcel) =
                Attribute(parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<Attribute>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(attributeName)
            parcel.writeString(attributeValue)
        }
    }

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

        // Read once, on first access, from the injected feature flags.
        private val isShowPersonalizeProductEditFlag by lazy {
            val featureFlags: FeatureFlags by inject()
            featureFlags.isShowEditPersonalizedProductButtonInCheckOut
        }

    }
}
