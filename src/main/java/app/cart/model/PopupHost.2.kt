package app.cart.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.support.formatMediumDate
import com.fasterxml.jackson.annotation.JsonIgnore
import java.time.LocalDateTime
import app.strings.StringLookup
import org.koin.core.component.KoinComponent

@Keep
class Cart(
    private val dateCreated: LocalDateTime?,
    private val lastUpdated: LocalDateTime?
) : Parcelable {

    @Keep
    data class PopupHost(
        private val selectedFlexOption: FlexOption?,
        private val deliveryInfo: DeliveryInfo?,
        val attributes: List<ShippingMethodAttribute> = emptyList(),
        private val greetingMessage: CartGreeting? = null,
        val addons: List<Addon>? = null,
        val cartItemId: String,
        private val itemInfo: CartItemInfo,
        private val product: CartProduct,
        private val itemShipping: ItemShipping?,
        private val itemTaxes: TaxBreakdown?,
        val cartItemStatus: String?,
        private val itemDiscounts: ItemDiscount? = null,
        val dateCreated: LocalDateTime?,
        private val lastUpdated: LocalDateTime?,
        private val subscription: Subscription? = null,
        private val personalization: Personalization? = null,
        private val greetingCards: List<GreetingCard>? = null,
        val components: List<CartItem>? = null,
        private  val logicalOrderNumber: String?,
        var checkIfAddressNotAdded: Boolean = false,
        @JsonIgnore
        private var productExtraChargeLabel: String? = null,
        @JsonIgnore
        private var pricingBreakDown: SkuPricing? = null
    ) : Parcelable, KoinComponent {
        /**
         * Either branch returns "" when its date is missing.
         */
        fun getAccessibilityDeliveryDate(): String {
            return if (isFlexDateSelected())
                selectedFlexOption?.calendarLocaleDate?.formatMediumDate() ?: ""
            else
                deliveryInfo?.accessibilityDeliveryDate ?: ""
        }

        fun getDeliveryDate(): String {
            return if (isFlexDateSelected())
                (selectedFlexOption?.calendarLocaleDate?.formatMediumDate() ?: "")
            else
                deliveryInfo?.deliveryDateFormat ?: ""
        }

        /**
         * A plain getAccessibilityDeliveryDate() call resolves to the no-argument overload, so
         * this version runs only when at least one argument is passed.
         */
        fun getAccessibilityDeliveryDate(calenderType: String = "", deliveryDateMessage: String? = null): String {
            return if (isFlexDateSelected())
                (selectedFlexOption?.calendarLocaleDate?.formatMediumDate() ?: "")
            else
                (deliveryInfo?.getAccessibilityDeliveryDate(calenderType, deliveryDateMessage) ?: "")
        }

        /**
         * A plain getDeliveryDate() call resolves to the no-argument overload, so this version
         * runs only when an argument is passed. Unlike that overload, a missing date here yields
         * the looked-up fallback text instead of "".
         */
        fun getDeliveryDate(calenderType: String = "", deliveryDateMessage: String? = null): String {
            val fallback = StringLookup.lookupStringFlagged("7960")
            return if (isFlexDateSelected())
                (selectedFlexOption?.calendarLocaleDate?.formatMediumDate() ?: fallback)
            else
                (deliveryInfo?.getDeliveryDateFormat(calenderType, deliveryDateMessage) ?: fallback)
        }

        val brandCode: String?
            get() = brand.brandCode

        val brandName: String
            get() = brand.displayName

        // Only a single matching attribute counts; several matches give null.
        val deliveryDateMessage: String?
            get() = attributes.singleOrNull { it.attributeName?.equals("ArrivalMessage", true) == true }?.attributeValue

        private fun getAttributeValue(index: Int): String {
            // getOrNull makes an out-of-range index or missing attributes return the fallback text
            // instead of throwing.
            return deliveryInfo?.attributes?.getOrNull(index)?.attributeValue ?: StringLookup.lookupStringFlagged("7958")
        }

        val deliveryDateTime: LocalDateTime?
            get() = if (isFlexDateSelected())
                /**
                 * A flex choice carries only a date, so it becomes midnight of that day.
                 */
                selectedFlexOption?.calendarLocaleDate?.atStartOfDay()
            else
                deliveryInfo?.deliveryDate

        private val brand: Brand2
            get() = Brand2.getBrandByCode(product.brandCode ?: "")

        /**
         * A flex option counts only if its optionCode is non-empty. A null option or an empty code
         * falls back to deliveryInfo everywhere below.
         */
        private fun isFlexDateSelected(): Boolean {
            return selectedFlexOption?.optionCode?.isNotEmpty() ?: false
        }

        /**
         * Null or empty addons give 0.0. For example, totals of 5.0 and 7.5 give 12.5.
         */
        fun getAddonsTotalPrice(): Double {
            return addons?.sumOf { addon ->
                addon.itemInfo.totalProduct
            } ?: 0.0
        }


        /**
         * Returns 0 because no file descriptors are written to the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is PopupHost) return false

            val otherObject = other as PopupHost
            if (selectedFlexOption != otherObject.selectedFlexOption)
                return false

            if (deliveryInfo != otherObject.deliveryInfo)
                return false

            if (attributes != otherObject.attributes)
                return false

            if (greetingMessage != otherObject.greetingMessage)
                return false

            if (addons != otherObject.addons)
                return false

            if (cartItemId != otherObject.cartItemId)
                return false

            if (itemInfo != otherObject.itemInfo)
                return false

            if (product != otherObject.product)
                return false

            if (itemShipping != otherObject.itemShipping)
                return false

            if (itemTaxes != otherObject.itemTaxes)
                return false

            if (cartItemStatus != otherObject.cartItemStatus)
                return false

            if (itemDiscounts != otherObject.itemDiscounts)
                return false

            if (dateCreated != otherObject.dateCreated)
                return false

            if (lastUpdated != otherObject.lastUpdated)
                return false

            if (subscription != otherObject.subscription)
                return false

            if (personalization != otherObject.personalization)
                return false

            if (greetingCards != otherObject.greetingCards)
                return false

            if (components != otherObject.components)
                return false

            if (logicalOrderNumber != otherObject.logicalOrderNumber)
                return false

            if (checkIfAddressNotAdded != otherObject.checkIfAddressNotAdded)
                return false

            if (productExtraChargeLabel != otherObject.productExtraChargeLabel)
                return false

            if (pricingBreakDown != otherObject.pricingBreakDown) {
                return false
            }
            return true
        }

    }
}
