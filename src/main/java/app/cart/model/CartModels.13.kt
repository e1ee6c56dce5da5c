/*
 * Holds a snapshot of a cart (recipients, applied promotions and gift cards, money totals, dates,
 * customer and optional gift, payment and context details) and lets Android pass it between
 * components as a Parcelable. writeToParcel flattens the fields into a Parcel and
 * CREATOR.createFromParcel reads them back. Both sides must handle the fields in exactly the same
 * order. Each nullable field is preceded by an int flag (0 for null, 1 for present), and each list
 * is preceded by its size. Nested types are written by their own writeToParcel and read by their
 * own CREATOR.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.LocalDateTime

@Keep
data class CartModels(
    val cartId: String,
    val cartStatus: String,
    val type: String,
    val orderId: String,
    val recipients: List<CartRecipient>,
    val promotionsApplied: List<PromotionApplied>?,
    val giftCardsApplied: List<GiftCardApplied>?,
    val promotionTotal: Double,
    val giftCardsTotal: Double,
    val totalDiscount: Double,
    val subTotal: Double,
    val itemFee: Double,
    val shipping: Double,
    val shippingCharges: Double?,
    val transactionCharges: Double,
    val estimatedAdditionalCharges: Double,
    val tax: Double,
    val grandTotal: Double,
    val amountDue: Double,
    val currency: String,
    val currencySymbol: String,
    val orderCommittedDate: Long?,
    val orderCommittedDateTime: LocalDateTime,
    val cartCreateDate: LocalDateTime,
    val customer: CartCustomer,
    val giftOption: GiftOption?,
    val paymentOption: PaymentOption?,
    val context: CartContext?
) : Parcelable {

    /**
     * Returning 0 reports that the parcel contents include no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The sequence of writes below is the parcel format, so adding, removing or reordering a field
     * here needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cartId)
        parcel.writeString(cartStatus)
        parcel.writeString(type)
        parcel.writeString(orderId)
        // The reader uses this count to know how many recipients to rebuild. An empty list writes
        // only 0.
        parcel.writeInt(recipients.size)
        recipients.forEach { it.writeToParcel(parcel, flags) }

        // A null list writes only the flag 0. A non-null list writes 1, then its size, then its
        // items. An empty list (1, 0) therefore comes back as an empty list, not as null.
        promotionsApplied?.run {
            parcel.writeInt(1)
            parcel.writeInt(size)
            forEach { it.writeToParcel(parcel, flags) }
        } ?: run { parcel.writeInt(0) }

        giftCardsApplied?.run {
            parcel.writeInt(1)
            parcel.writeInt(size)
            forEach { it.writeToParcel(parcel, flags) }
        } ?: run { parcel.writeInt(0) }

        parcel.writeDouble(promotionTotal)
        parcel.writeDouble(giftCardsTotal)
        parcel.writeDouble(totalDiscount)
        parcel.writeDouble(subTotal)
        parcel.writeDouble(itemFee)
        parcel.writeDouble(shipping)
        // For example, 4.99 is written as 1 followed by 4.99, while null is written as just 0.
        if (shippingCharges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(shippingCharges)
        }
        parcel.writeDouble(transactionCharges)
        parcel.writeDouble(estimatedAdditionalCharges)
        parcel.writeDouble(tax)
        parcel.writeDouble(grandTotal)
        parcel.writeDouble(amountDue)
        parcel.writeString(currency)
        parcel.writeString(currencySymbol)
        if (orderCommittedDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(orderCommittedDate)
        }
        // Both LocalDateTime values go through Java serialization and are cast back on read.
        parcel.writeSerializable(orderCommittedDateTime)
        parcel.writeSerializable(cartCreateDate)
        // customer is non-null, so it is written with no presence flag.
        customer.writeToParcel(parcel, flags)
        if (giftOption == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            giftOption.writeToParcel(parcel, flags)
        }
        if (paymentOption == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentOption.writeToParcel(parcel, flags)
        }
        if (context == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            context.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartModels> = object : Parcelable.Creator<CartModels> {

            // Kotlin evaluates named arguments in the order they appear at the call site, so these
            // reads consume the parcel in the same sequence as writeToParcel. The !! calls throw
            // if a string in the parcel is null.
            override fun createFromParcel(parcel: Parcel) = CartModels(cartId = parcel.readString()!!,
                cartStatus = parcel.readString()!!,
                type = parcel.readString()!!,
                orderId = parcel.readString()!!,
                recipients = List(parcel.readInt()) { CartRecipient.CREATOR.createFromParcel(parcel) },
                promotionsApplied = when (parcel.readInt()) {
                    // Only 0 means null. Any other flag value is treated as present, and a size is
                    // read next.
                    0 -> null
                    else -> List(parcel.readInt()) { PromotionApplied.CREATOR.createFromParcel(parcel) }
                },
                giftCardsApplied = when (parcel.readInt()) {
                    0 -> null
                    else -> List(parcel.readInt()) { GiftCardApplied.CREATOR.createFromParcel(parcel) }
                },
                promotionTotal = parcel.readDouble(),
                giftCardsTotal = parcel.readDouble(),
                totalDiscount = parcel.readDouble(),
                subTotal = parcel.readDouble(),
                itemFee = parcel.readDouble(),
                shipping = parcel.readDouble(),
                shippingCharges = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readDouble()
                },
                transactionCharges = parcel.readDouble(),
                estimatedAdditionalCharges = parcel.readDouble(),
                tax = parcel.readDouble(),
                grandTotal = parcel.readDouble(),
                amountDue = parcel.readDouble(),
                currency = parcel.readString()!!,
                currencySymbol = parcel.readString()!!,
                orderCommittedDate = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readLong()
                },
                orderCommittedDateTime = parcel.readSerializable() as LocalDateTime,
                cartCreateDate = parcel.readSerializable() as LocalDateTime,
                customer = CartCustomer.CREATOR.createFromParcel(parcel),
                giftOption = when (parcel.readInt()) {
                    0 -> null
                    else -> GiftOption.CREATOR.createFromParcel(parcel)
                },
                paymentOption = when (parcel.readInt()) {
                    0 -> null
                    else -> PaymentOption.CREATOR.createFromParcel(parcel)
                },
                context = when (parcel.readInt()) {
                    0 -> null
                    else -> CartContext.CREATOR.createFromParcel(parcel)
                })

            // Lets Android create typed arrays when it unparcels arrays of this class.
            override fun newArray(size: Int): Array<CartModels?> = arrayOfNulls(size)
        }
    }
}
