/*
 * Carries a cart item's availability details and moves them through Android Parcels. writeToParcel
 * writes the seven fields in a fixed order, and ParcelCreator reads them back in that same order,
 * so the two lists must change together. Six fields are untyped and go through
 * writeValue/readValue, while productDeliveryType goes through writeString/readString. CREATOR is
 * the static entry point Android uses to rebuild an instance.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.strings.ResourceStrings

@Keep
data class Availability(
    val deliveryMessage: Any?,
    val earliestShipDate: Any?,
    val earliestDefaultShipDate: Any?,
    val latestShipDate: Any?,
    val published: Any?,
    val availabilityIndicator: Any?,
    val productDeliveryType: String?
) : Parcelable {
    /**
     * Builds output in the data class toString shape by hand, but the label before published is
     * taken from ResourceStrings rather than written as a literal.
     */
    override fun toString(): String = buildString {
        append("Availability(")
        append("deliveryMessage=")
        append(deliveryMessage)
        append(", earliestShipDate=")
        append(earliestShipDate)
        append(", earliestDefaultShipDate=")
        append(earliestDefaultShipDate)
        append(", latestShipDate=")
        append(latestShipDate)
        append(ResourceStrings.lookup("7421"))
        append(published)
        append(", availabilityIndicator=")
        append(availabilityIndicator)
        append(", productDeliveryType=")
        append(productDeliveryType)
        append(')')
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here is the wire format that createFromParcel depends on. writeValue tags
     * each value with its type, so the Any? fields can hold any type Parcel.writeValue supports,
     * including null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(deliveryMessage)
        parcel.writeValue(earliestShipDate)
        parcel.writeValue(earliestDefaultShipDate)
        parcel.writeValue(latestShipDate)
        parcel.writeValue(published)
        parcel.writeValue(availabilityIndicator)
        // This field is a typed String, so it is written untagged and read back with readString,
        // where null round-trips as null.
        parcel.writeString(productDeliveryType)
    }

    class ParcelCreator : Parcelable.Creator<Availability> {
        /**
         * readValue uses Availability's class loader to resolve any Parcelable or Serializable
         * values that writeValue tagged on the way out.
         */
        override fun createFromParcel(parcel: Parcel): Availability =
            Availability(
                deliveryMessage = parcel.readValue(Availability::class.java.classLoader),
                earliestShipDate = parcel.readValue(Availability::class.java.classLoader),
                earliestDefaultShipDate = parcel.readValue(Availability::class.java.classLoader),
                latestShipDate = parcel.readValue(Availability::class.java.classLoader),
                published = parcel.readValue(Availability::class.java.classLoader),
                availabilityIndicator = parcel.readValue(Availability::class.java.classLoader),
                productDeliveryType = parcel.readString()
            )

        /**
         * The framework uses this to size arrays of parcelled instances, and each slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<Availability?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Availability> = ParcelCreator()
    }
}
