/*
 * Defines the parcelable cart snapshot that carries totals, recipients, promotions, gift cards and
 * customer data, plus nested per-item and delivery types. PopupHost and DeliveryInfo both declare
 * a CREATOR field that Android's parcel machinery uses to rebuild them. DeliveryInfo parcels
 * itself by hand: writeToParcel writes fields in a fixed order, and the Parcel constructor must
 * read them back in exactly that order. Nullable nested values are each preceded by an int flag,
 * with 0 meaning null. Any field added or reordered must be changed in the writer, the reader,
 * equals and hashCode together.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.analytics.tracking.FeatureFlags
import app.cart.model.DeliveryWindows.DeliveryTimeWindow
import app.strings.ResourceStrings
import app.support.RemoteCallSupport
import com.fasterxml.jackson.annotation.JsonIgnore
import java.time.LocalDateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Money totals are plain Doubles, and promotions, gift cards, shipping, tax details and context
 * may be null, so callers must handle missing breakdowns.
 */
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

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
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

    /**
     * deliveryRangeStartDate and deliverRangeStartDate are separate fields, and each is parceled,
     * compared and hashed on its own.
     */
    @Keep
    class DeliveryInfo(
        val zipCode: String?, val locationType: String?, val countryCode: String?,
        val deliveryDate: LocalDateTime?, val displayDate: String?, val deliverySLA: String?,
        val deliveryDateType: String?, val deliveryRangeStartDate: LocalDateTime?, val attributes: List<ShippingMethodAttribute>?,
        val deliverRangeStartDate: LocalDateTime?, val deliveryTimeWindow: DeliveryTimeWindow?
    ) :
        Parcelable {

        /**
         * Reads zipCode, locationType, countryCode, deliveryDate, displayDate, deliverySLA,
         * deliveryDateType, deliveryRangeStartDate, attributes, deliverRangeStartDate and
         * deliveryTimeWindow, the same sequence writeToParcel uses; dates come back through
         * readSerializable, so a null date written as null reads back as null.
         */
        constructor(source: Parcel) : this(
            source.readString(), source.readString(), source.readString(), source.readSerializable() as LocalDateTime?,
            source.readString(), source.readString(), source.readString(), source.readSerializable(
            ) as LocalDateTime?, when (source.readInt()) {
                // A 0 flag means the list was null; any other value means a count and its elements
                // follow.
                0 -> null
                else -> {
                    // Element count, then the elements without per-element null markers
                    val size = source.readInt()
                    // The list is presized to the count, so for flag 1 and size 2 exactly two
                    // attribute records are read next.
                    val list = ArrayList<ShippingMethodAttribute>(size)
                    for (i in 0 until size) {
                        // Each element is rebuilt by ShippingMethodAttribute's CREATOR and
                        // consumes only the bytes its own writeToParcel produced.
                        list.add(ShippingMethodAttribute.CREATOR.createFromParcel(source))
                    }
                    list
                }
            }, source.readSerializable() as LocalDateTime?, when (source.readInt()) {
                // A 0 flag restores a null time window; otherwise the window's record follows
                // immediately.
                0 -> null
                else -> DeliveryTimeWindow.CREATOR.createFromParcel(source)
            })

        override fun describeContents() = 0

        /**
         * Inside with(dest), this and dest are the same Parcel, so the mixed receivers below write
         * to one stream.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            this.writeString(zipCode)
            this.writeString(locationType)
            this.writeString(countryCode)
            this.writeSerializable(deliveryDate)
            this.writeString(displayDate)
            this.writeString(deliverySLA)
            this.writeString(deliveryDateType)
            this.writeSerializable(deliveryRangeStartDate)
            // An empty list writes flag 1 and size 0, so it reads back as an empty list and not as
            // null.
            when (attributes) {
                null -> this.writeInt(0)
                else -> {
                    this.writeInt(1)
                    this.writeInt(attributes.size)
                    attributes.forEach { it.writeToParcel(this, flags) }
                }
            }
            // Written after the attributes block, which matches the position where the constructor
            // reads it.
            this.writeSerializable(deliverRangeStartDate)
            // Uses the same 0/1 presence flag as the attributes list, written before the window's
            // own fields.
            when (deliveryTimeWindow) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    deliveryTimeWindow.writeToParcel(dest, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DeliveryInfo> = DeliveryInfoCreator()
        }

        class DeliveryInfoCreator : Parcelable.Creator<DeliveryInfo> {
            override fun createFromParcel(parcel: Parcel): DeliveryInfo {
                return DeliveryInfo(parcel)
            }

            override fun newArray(size: Int): Array<DeliveryInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Compares all eleven fields; attributes uses List equality, which compares elements in
         * order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeliveryInfo) return false

            if (zipCode != other.zipCode) return false
            if (locationType != other.locationType) return false
            if (countryCode != other.countryCode) return false
            if (deliveryDate != other.deliveryDate) return false
            if (displayDate != other.displayDate) return false
            if (deliverySLA != other.deliverySLA) return false
            if (deliveryDateType != other.deliveryDateType) return false
            if (deliveryRangeStartDate != other.deliveryRangeStartDate) return false
            if (attributes != other.attributes) return false
            if (deliverRangeStartDate != other.deliverRangeStartDate) return false
            if (deliveryTimeWindow != other.deliveryTimeWindow) return false

            return true
        }

        /**
         * Folds the same eleven fields with multiplier 31 and uses 0 for nulls, so objects that
         * are equal get equal hashes.
         */
        override fun hashCode(): Int {
            var result = zipCode?.hashCode() ?: 0
            result = 31 * result + (locationType?.hashCode() ?: 0)
            result = 31 * result + (countryCode?.hashCode() ?: 0)
            result = 31 * result + (deliveryDate?.hashCode() ?: 0)
            result = 31 * result + (displayDate?.hashCode() ?: 0)
            result = 31 * result + (deliverySLA?.hashCode() ?: 0)
            result = 31 * result + (deliveryDateType?.hashCode() ?: 0)
            result = 31 * result + (deliveryRangeStartDate?.hashCode() ?: 0)
            result = 31 * result + (attributes?.hashCode() ?: 0)
            result = 31 * result + (deliverRangeStartDate?.hashCode() ?: 0)
            result = 31 * result + (deliveryTimeWindow?.hashCode() ?: 0)
            return result
        }

        /**
         * Two of the separators come from ResourceStrings.lookup keys, so the exact output text
         * depends on that lookup.
         */
        override fun toString(): String {
            return "DeliveryInfo(zipCode=$zipCode, locationType=$locationType, countryCode=$countryCode${ResourceStrings.lookup("8279")}$deliveryDate, displayDate=$displayDate, deliverySLA=$deliverySLA, deliveryDateType=$deliveryDateType, deliveryRangeStartDate=$deliveryRangeStartDate${ResourceStrings.lookup("8280")}$attributes, deliverRangeStartDate=$deliverRangeStartDate, deliveryTimeWindow=$deliveryTimeWindow)"
        }
    }
}
