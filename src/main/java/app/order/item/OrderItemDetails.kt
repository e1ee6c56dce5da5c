/*
 * Holds one order line item's display data and passes it between Android components as a
 * Parcelable. The gift-message helpers read the free-text giftMessage: isNoGiftMessageEntered
 * first rejects blank or placeholder texts, then getMessage splits the text into message and
 * sender parts. Parceling depends on writeToParcel and ItemDetailsCreator handling the fields in
 * exactly the same order, with each nullable nested object preceded by an int presence flag.
 */
package app.order.item

import android.os.Parcel
import android.os.Parcelable
import app.cart.model.Brand
import app.cart.model.OrderStatus
import app.support.AppConstants
import app.support.GiftMessageParser
import app.support.InputPatterns
import app.support.getEmptyString
import app.strings.jbf6758ac

data class OrderItemDetails(
    val name: String,
    val imageUrl: String?,
    val brand: String?,
    val brandCode: String,
    val itemNumber: String,
    val price: Double,
    val quantity: Int,
    val sequenceNumber: String? = null,
    val recipientSeqNumber: String? = null,
    val orderStatus: OrderStatus,
    val arrivesOnDate: String?,
    val deliveryDateDetails: DeliveryDateDetails? = null,
    val flexDetails: FlexDetails? = null,
    val isDeliveryDateEnable: Boolean = false,
    val giftMessage: String?,
    val isCardMessageEnable: Boolean = false,
    val sourceId: String? = null,
    val isModifyOrder: Boolean,
    val itemType: String,
    val isDisplayItem: Boolean = false
) : Parcelable {

    /**
     * Returns the first segment only when the whole text is not a placeholder and that segment
     * does not match, ignoring case, one of the three AppConstants no-message texts; otherwise it
     * returns the empty string.
     */
    fun getEnteredGiftMessage(): String {
        if (isNoGiftMessageEntered) {
            return getEmptyString()
        }
        val envelopGift = getMessage(0)
        val noMessageGiftTexts = listOf(
            AppConstants.NO_GIFT_MESSAGE,
            AppConstants.NO_CARD_MESSAGE,
            AppConstants.NO_CARD_MESSAGE_REQUESTED
        )
        return if (noMessageGiftTexts.any { it.equals(envelopGift, ignoreCase = true) }) getEmptyString() else envelopGift
    }

    /**
     * The sender name is the second non-blank segment, so text with no separator match gets
     * getMessage's fallback value.
     */
    fun getEnteredGiftMessageSenderName(): String {
        if (isNoGiftMessageEntered) {
            return getEmptyString()
        }
        return getMessage(1)
    }

    /**
     * The lookup uses brandCode, not the brand field.
     */
    fun getProductBrand(): String {
        return Brand.getBrandByCode(brandCode).displayName
    }

    /**
     * Checks only for null or empty, so a whitespace-only message still goes to the parser.
     */
    fun getOrderDetailGiftMessage(): String {
        return if (giftMessage.isNullOrEmpty())
            "No Gift Message" else GiftMessageParser.parseGiftMsg(giftMessage)

    }

    val isItemFPT: Boolean
        get() = itemType == "FPT"

    val isNoGiftMessageEntered: Boolean
        get() {
            // Trimming comes before the comparison, so "  no gift message " with case ignored
            // counts as no message.
            val msg = giftMessage?.trim()
            if (msg.isNullOrBlank()) return true
            val noMessageGiftTexts = listOf(
                "No Gift Message",
                "No Card Message",
                "Sender did not request a card message",
                jbf6758ac.k304859ae("8687")
            )
            // The first match returns true from the getter itself, so the final false is reached
            // only when nothing matches.
            noMessageGiftTexts.forEach { giftText ->
                if (giftText.equals(msg, ignoreCase = true)) {
                    return true
                }
            }
            return false
        }

    // Splits the gift message into its non-blank parts: index 0 is the message, index 1 the sender name.
    private fun getMessage(retrieveIndex: Int): String {
        // Dropping blank pieces removes empty segments left by a leading or repeated separator, so
        // index 1 is always the second real piece.
        val giftMessagePattern = giftMessage?.let { InputPatterns.GIFT_MESSAGE_SENDER_NAME_REGEX.split(it) }
        val giftWithSenderName = giftMessagePattern?.filterNot { it.isBlank() }
        // A null message or a missing index falls back to the fixed string value.
        return giftWithSenderName?.getOrNull(retrieveIndex)?.trim() ?: jbf6758ac.k304859ae("8685")
    }

    class ItemDetailsCreator : Parcelable.Creator<OrderItemDetails> {
        /**
         * Each read must follow the order in writeToParcel, because one reordered field shifts
         * every later read. The !! reads assume the writer stored non-null strings.
         */
        override fun createFromParcel(parcel: Parcel) = OrderItemDetails(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            OrderStatus.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else DeliveryDateDetails.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) FlexDetails.CREATOR.createFromParcel(parcel) else null,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<OrderItemDetails?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(brand)
        parcel.writeString(brandCode)
        parcel.writeString(itemNumber)
        parcel.writeDouble(price)
        parcel.writeInt(quantity)
        parcel.writeString(sequenceNumber)
        parcel.writeString(recipientSeqNumber)
        orderStatus.writeToParcel(parcel, flags)
        parcel.writeString(arrivesOnDate)
        // The presence flag tells createFromParcel whether the nested object's fields follow.
        if (deliveryDateDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryDateDetails.writeToParcel(parcel, flags)
        }
        if (flexDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            flexDetails.writeToParcel(parcel, flags)
        }
        // Booleans are stored as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (isDeliveryDateEnable) 1 else 0)
        parcel.writeString(giftMessage)
        parcel.writeInt(if (isCardMessageEnable) 1 else 0)
        parcel.writeString(sourceId)
        parcel.writeInt(if (isModifyOrder) 1 else 0)
        parcel.writeString(itemType)
        parcel.writeInt(if (isDisplayItem) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderItemDetails> = OrderItemDetails.ItemDetailsCreator()
    }
}
