package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.LocalDateTime

/**
 * Parcel form of a cart. The reader in CREATOR must read fields in exactly the order writeToParcel
 * writes them, because the parcel carries no field names.
 */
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

    @Keep
    data class Subscription(
        val duration: Int,
        val interval: Int,
        val type: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(duration)
            parcel.writeInt(interval)
            parcel.writeString(type)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Subscription> = object : Parcelable.Creator<Subscription> {
                // Kotlin evaluates named arguments in the order they are written, so this order is
                // the read order. Moving interval before duration would swap the two values.
                override fun createFromParcel(parcel: Parcel) = Subscription(duration = parcel.readInt(), interval = parcel.readInt(), type = parcel.readString()!!)
                override fun newArray(size: Int): Array<Subscription?> = arrayOfNulls(size)
            }
        }
    }


    /**
     * Surcharges are written inline between shippingDiscount and regulatoryFee, so inserting a
     * field has to be done at the same spot on both sides.
     */
    @Keep
    data class ShippingCharge(
        val baseCharges: Double,
        val upCharges: Double,
        val dtwCharges: Double,
        val shippingDiscount: Double,
        val surcharges: List<Surcharge> = emptyList(),
        val regulatoryFee: Double,
        val shippingChargesWithoutRegulatoryFee: Double
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(baseCharges)
            parcel.writeDouble(upCharges)
            parcel.writeDouble(dtwCharges)
            parcel.writeDouble(shippingDiscount)
            // Count first, then each surcharge's own fields with no class name. The reader calls
            // Surcharge.CREATOR directly, so the list is always read back as Surcharge.
            parcel.writeInt(surcharges.size)
            for (surcharge in surcharges) {
                surcharge.writeToParcel(parcel, flags)
            }
            parcel.writeDouble(regulatoryFee)
            parcel.writeDouble(shippingChargesWithoutRegulatoryFee)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShippingCharge> = object : Parcelable.Creator<ShippingCharge> {
                override fun createFromParcel(parcel: Parcel): ShippingCharge {
                    return ShippingCharge(
                        baseCharges = parcel.readDouble(),
                        upCharges = parcel.readDouble(),
                        dtwCharges = parcel.readDouble(),
                        shippingDiscount = parcel.readDouble(),
                        surcharges = List(parcel.readInt()) { Surcharge.CREATOR.createFromParcel(parcel) },
                        regulatoryFee = parcel.readDouble(),
                        shippingChargesWithoutRegulatoryFee = parcel.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<ShippingCharge?> = arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class Surcharge(
        val surchargeId: String,
        val amount: Double,
        val description: String,
        val display: Boolean
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(surchargeId)
            parcel.writeDouble(amount)
            parcel.writeString(description)
            // A boolean is stored as an int. The reader treats any non-zero value as true.
            parcel.writeInt(if (display) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Surcharge> = object : Parcelable.Creator<Surcharge> {
                override fun createFromParcel(parcel: Parcel): Surcharge {
                    return Surcharge(
                        surchargeId = parcel.readString()!!,
                        amount = parcel.readDouble(),
                        description = parcel.readString()!!,
                        display = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Surcharge?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * A nullable field is written as an int flag followed by the value only when the flag is 1. A
     * list is written as its size followed by its elements.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cartId)
        parcel.writeString(cartStatus)
        parcel.writeString(type)
        parcel.writeString(orderId)
        parcel.writeInt(recipients.size)
        recipients.forEach { it.writeToParcel(parcel, flags) }

        // The flag keeps null apart from an empty list. Null writes just 0; an empty list writes 1
        // then 0; two promotions write 1, 2, then both entries.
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
        // Only the flag goes out when this is null, so the reader must not read a double in that
        // case.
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
        // LocalDateTime is Serializable, so it goes through Java serialization. The reader casts
        // the result back to LocalDateTime.
        parcel.writeSerializable(orderCommittedDateTime)
        parcel.writeSerializable(cartCreateDate)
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

            // The non-null string fields are written from non-null values, so the !! only fails if
            // the parcel was produced by a different writer or read at the wrong position.
            override fun createFromParcel(parcel: Parcel) = CartModels(cartId = parcel.readString()!!,
                cartStatus = parcel.readString()!!,
                type = parcel.readString()!!,
                orderId = parcel.readString()!!,
                recipients = List(parcel.readInt()) { CartRecipient.CREATOR.createFromParcel(parcel) },
                promotionsApplied = when (parcel.readInt()) {
                    // Any flag other than 0 is treated as present, and the list size is read next.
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

            override fun newArray(size: Int): Array<CartModels?> = arrayOfNulls(size)
        }
    }
}
