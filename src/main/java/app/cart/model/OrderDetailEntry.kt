/*
 * Holds the data for one placed order's details: a top-level entry with its sub-orders and
 * optional billing summary. Each Order derives its product name, brand and type from its first
 * item details, and uses these with its flags and recipient zip code to decide whether it may be
 * modified or cancelled. Order is Parcelable: writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order. BillingDetails is a plain value holder.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import app.delivery.model.RecipientDetails
import app.order.item.OrderItemDetails
import app.support.EditTextUtils
import app.support.isDonation
import app.support.isPassportProduct
import app.support.orFalse

/**
 * cancelFlag is the entry-level cancel permission that isCompleteOrderCancelable checks alongside
 * each order's own flag.
 */
data class OrderDetailEntry(val orderId: String, val orders: List<Order>,
                            val billingDetails: BillingDetails?,
                            val isModifyOrder: Boolean = false,
                            val orderPlacedDate: String,
                            val cancelFlag:Boolean) {
    data class Order(
            val orderNumber: String,
            val intOrderNumber: String,
            val bcsOrderNumber: String? = null,
            val brandCode: String?,
            val statusDescription: String?,
            val trackingNumber: String?,
            val deliveryLink: String?,
            val orderItemDetails: MutableList<OrderItemDetails>? = null,
            val isRecipientEnable: Boolean = false,
            val recipientDetails: RecipientDetails, val cancelFlagOrderLevel: Boolean,
            val isModifyOrder: Boolean,
            val promotionCode: String? = null,
            val isPendingUpdate: Boolean,
            var isOrderMarkedForCancel: Boolean = false
    ) : Parcelable {
        /**
         * The first item stands for the whole order. This is null when the list is null or empty,
         * so every getter below returns null in that case.
         */
        val primaryOrderItemDetails: OrderItemDetails?
            get() = orderItemDetails?.firstOrNull()

        private val orderItemName: String?
            get() = primaryOrderItemDetails?.name

        val productBrandCode: String?
            get() = primaryOrderItemDetails?.brandCode

        val productType: String?
            get() = primaryOrderItemDetails?.itemType

        /**
         * All four parts must hold: the modify flag is set, at least one of recipient, delivery
         * date or card message is editable, the zip code passes validation and is not "00000", and
         * the item is neither a passport product nor a donation. For example, isModifyOrder true,
         * recipient disabled, delivery date enabled, zip "12345" and an ordinary item name give
         * true. A null item name counts as not passport and not donation.
         */
        fun isOrderCanBeModified(): Boolean {
            return isModifyOrder && (isRecipientEnable || (primaryOrderItemDetails?.isDeliveryDateEnable.orFalse()
                    || primaryOrderItemDetails?.isCardMessageEnable.orFalse()))
                    && (EditTextUtils.isValidUSZipCode(recipientDetails.zipCode) && recipientDetails.zipCode != "00000")
                    && !orderItemName?.isPassportProduct().orFalse() && !orderItemName?.isDonation().orFalse()
        }

        /**
         * True if the item is a passport product, the order-level cancel flag is off, or the item
         * is a donation. With no item name, only cancelFlagOrderLevel decides.
         */
        fun isOrderCannotBeCanceled() = orderItemName?.isPassportProduct().orFalse()
                || (!cancelFlagOrderLevel || orderItemName?.isDonation().orFalse())


        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields are written by position, so any added or reordered field must change
         * createFromParcel in the same way.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(orderNumber)
            out.writeString(intOrderNumber)
            out.writeString(bcsOrderNumber)
            out.writeString(brandCode)
            out.writeString(statusDescription)
            out.writeString(trackingNumber)
            out.writeString(deliveryLink)

            // A leading 0 or 1 marks a null list, so null and empty lists survive the round trip
            // as different values.
            if (orderItemDetails == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(orderItemDetails.size)
                for (i in orderItemDetails.indices) {
                    orderItemDetails[i].writeToParcel(out, flags)
                }
            }
            out.writeInt(if (isRecipientEnable) 1 else 0)
            // Written inline rather than as a tagged parcelable, so the reader calls
            // RecipientDetails.CREATOR directly at this same position.
            recipientDetails.writeToParcel(out, flags)
            out.writeInt(if (cancelFlagOrderLevel) 1 else 0)
            out.writeInt(if (isModifyOrder) 1 else 0)
            out.writeString(promotionCode)
            out.writeInt(if (isPendingUpdate) 1 else 0)
            out.writeInt(if (isOrderMarkedForCancel) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Order> {
            override fun createFromParcel(parcel: Parcel): Order {
                // Arguments are positional and follow the constructor order. The first two strings
                // are asserted non-null and throw if the parcel holds null there.
                return Order(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else {
                            val siz = parcel.readInt()
                            // The size read just above presizes the list, and the items are read
                            // one by one in the order they were written.
                            val tmpOIDetails = ArrayList<OrderItemDetails>(siz)
                            for (i in 0 until siz) {
                                tmpOIDetails.add(OrderItemDetails.CREATOR.createFromParcel(parcel))
                            }
                            tmpOIDetails
                        },
                        parcel.readInt() != 0,
                        RecipientDetails.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                )
            }

            /**
             * Part of the Parcelable.Creator contract; this returns an array of nulls for the
             * framework to fill.
             */
            override fun newArray(size: Int): Array<Order?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The whole order is cancelable if the entry-level flag is set or any order allows cancelling.
     * With an empty orders list, only cancelFlag decides.
     */
    fun isCompleteOrderCancelable() = cancelFlag || orders.any { it.cancelFlagOrderLevel }

    /**
     * Not Parcelable, unlike Order. The gift card fields default to an empty string and 0.0 rather
     * than null.
     */
    data class BillingDetails(
            val name: String,
            val address: String,
            val email: String,
            val cardType: CardType = CardType.NONE, val thirdPartyType: String? = "",
            val paymentMethod: String,
            val cardNumber: String? = null,
            val subTotal: Double,
            val shippingAndServiceCost: Double,
            val tax: Double,
            val deliveryFee: Double,
            val bottleFee: Double,
            val orderTotal: Double,
            val promotionDiscountAmount: Double,
            val isCompletePaymentDoneUsingGiftCard: Boolean = false,
            val isGiftCardApplied: Boolean = false,
            val giftCardNumber: String? = "",
            val giftCardAmount: Double? = 0.0
    )
}
