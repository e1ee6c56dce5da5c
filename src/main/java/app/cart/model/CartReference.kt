/*
 * Carries a cart's name, cart id and order id between Android components as a Parcel. It also
 * nests CartProduct, a product line that Jackson fills from JSON and that travels as a Parcel too.
 * Each type pairs writeToParcel with a reader: the Parcel constructor, reached through
 * CartSummaryCreator, or CartProduct.CREATOR. Each reader must take the same values in the same
 * order the writer put them, because a Parcel is read back strictly in sequence.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.ResourceStrings
import com.fasterxml.jackson.annotation.JsonProperty
import java.time.LocalDateTime

@Keep
class CartReference : Parcelable {

    /**
     * These three fields are mutable and nullable. They are either assigned after the no-argument
     * constructor or restored from a parcel.
     */
    var name: String? = null
    var cartID: String? = null
    var orderID: String? = null

    /**
     * Reached through CREATOR. Reads the three strings in the order writeToParcel wrote them, and
     * a null that was written comes back as null.
     */
    constructor(parcel: Parcel) {
        name = parcel.readString()
        cartID = parcel.readString()
        orderID = parcel.readString()
    }

    /**
     * Leaves name, cartID and orderID all null.
     */
    constructor() {
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    /**
     * The write order name, cartID, orderID must match the read order in the Parcel constructor,
     * because a Parcel has no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(cartID)
        parcel.writeString(orderID)
    }

    /**
     * Android builds instances through this creator. createFromParcel hands the parcel to the
     * Parcel constructor, and newArray returns an array of size null slots.
     */
    class CartSummaryCreator : Parcelable.Creator<CartReference> {
        override fun createFromParcel(parcel: Parcel): CartReference {
           return CartReference(parcel)
        }

        override fun newArray(size: Int): Array<CartReference?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CartReference> = CartSummaryCreator()
    }

    /**
     * Jackson maps the JSON key lastestShipDate onto latestShipDate; every other property keeps
     * its own name.
     */
    @Keep
    data class CartProduct(
            val productCode: String,
            val productName: String,
            val productType: String,
            val imageName: String?,
            val imagePath: String?,
            val seoUrl: String?,
            val brandCode: String?,
            val isCodified: Boolean,
            val parentProductCode: String?,
            val parentProductName: String?,
            val earliestShipDate: LocalDateTime?,
            @JsonProperty("lastestShipDate") val latestShipDate: LocalDateTime?,
            val availabilityStartDate: LocalDateTime?,
            val availabilityEndDate: LocalDateTime?,
            val isDefaultSku: Boolean,
            val shipAlone: String? = null,
            val listPrice: Double,
            val salePrice: Double,
            val isPassport: Boolean,
            val isPassportEligible: Boolean,
            val isShoprunnerEligible: Boolean,
            val paymentMethod: String?,
            val defaultDeliveryMethod: String?,
            val deliveryIndicator: String? = null,
            val tryMe: Boolean) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        // Dates and isDefaultSku are not parcelled; they come back as null / false.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The write order is seven strings, isCodified, the two parent strings, shipAlone,
            // both prices, three flags, three strings and tryMe. createFromParcel depends on this
            // exact sequence.
            dest?.writeString(productCode)
            dest?.writeString(productName)
            dest?.writeString(productType)
            dest?.writeString(imageName)
            dest?.writeString(imagePath)
            dest?.writeString(seoUrl)
            dest?.writeString(brandCode)
            // Each Boolean is written as the Int 1 or 0.
            dest?.writeInt(if (isCodified) 1 else 0)
            dest?.writeString(parentProductCode)
            dest?.writeString(parentProductName)
            dest?.writeString(shipAlone)
            // listPrice is written before salePrice, and the reader takes the two doubles in that
            // same order.
            dest?.writeDouble(listPrice)
            dest?.writeDouble(salePrice)
            // These three flags are read back with readInt() == 1, so any value other than 1
            // restores as false.
            dest?.writeInt(if (isPassport) 1 else 0)
            dest?.writeInt(if (isPassportEligible) 1 else 0)
            dest?.writeInt(if (isShoprunnerEligible) 1 else 0)
            dest?.writeString(paymentMethod)
            dest?.writeString(defaultDeliveryMethod)
            dest?.writeString(deliveryIndicator)
            dest?.writeInt(if (tryMe) 1 else 0)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<CartProduct> = object : Parcelable.Creator<CartProduct> {
                // The first three strings are unwrapped with !!, so a parcel holding null in any
                // of them throws NullPointerException.
                override fun createFromParcel(parcel: Parcel): CartProduct {
                    // Arguments follow the constructor's parameter order. The four nulls and false
                    // fill the fields that were never written, so shipAlone is the next value read
                    // after parentProductName.
                    return CartProduct(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readByte() != (0).toByte(),
                            parcel.readString(),
                            parcel.readString(),
                            null,
                            null,
                            null,
                            null,
                            false,
                            parcel.readString(),
                            parcel.readDouble(),
                            parcel.readDouble(),
                            parcel.readInt() == 1,
                            parcel.readInt() == 1,
                            parcel.readInt() == 1,
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readInt() == 1
                    )
                }

                // Returns size null slots for the framework to fill.
                override fun newArray(size: Int): Array<CartProduct?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
