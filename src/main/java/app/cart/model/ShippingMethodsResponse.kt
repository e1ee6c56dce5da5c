/*
 * Models a list of shipping methods from a JSON response, and lets the list and each method be
 * passed as Parcelables. The outer response writes a count followed by each method, and its
 * creator reads that count and rebuilds the methods one at a time, so both sides rely on the
 * method's field order matching exactly. Each method also derives a delivery date from its raw
 * string and carries a UI selection flag that is kept outside the parcel.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.ObservableBoolean
import app.strings.StringLookup
import app.support.formatMonthDay
import app.support.parseLocalDateFlexible
import com.fasterxml.jackson.annotation.JsonProperty
import java.time.LocalDate
import java.time.format.DateTimeParseException

@Keep
data class ShippingMethodsResponse(
    @JsonProperty("shippingMethods") val shippingMethodList: List<ShippingMethod>
) : Parcelable {
    @Keep
    data class ShippingMethod(
        @JsonProperty("shippingMethodCode")
        val shippingMethodCode: String,
        @JsonProperty("shippingMethodName")
        val shippingMethodName: String,
        @JsonProperty("shippingMessage")
        val shippingMessage: String,
        @JsonProperty("rangeStartDate")
        val rangeStartDate: String,
        @JsonProperty("deliveryDate")
        val deliveryDate: String?,
        @JsonProperty("legaceyShippingMethod")
        val legacyShippingMethod: String,
        @JsonProperty("displayDeliveryDate")
        val displayDeliveryDate: Boolean,
        @JsonProperty("shippingCharges")
        val shippingCharges: Double?,
        @JsonProperty("tooltip")
        val tooltip: String,
    ) : Parcelable {
        /**
         * Parses again on every read with no catch, so unlike localDate a parse failure
         * propagates, and a null from formatMonthDay throws because of the !!.
         */
        val formattedDeliveryDate: String
            get() = parseLocalDateFlexible(deliveryDate).formatMonthDay()!!

        /**
         * Computed once on first access; a DateTimeParseException becomes null, so callers can
         * test for an unparseable date instead of catching.
         */
        val localDate: LocalDate? by lazy {
            @Suppress("SwallowedException")
            try {
                parseLocalDateFlexible(deliveryDate)
            } catch (ex: DateTimeParseException) {
                null
            }
        }
        /**
         * Not a constructor property, so the data class's equals, hashCode and copy ignore it, and
         * it is not parceled, so a recreated method starts unselected.
         */
        val selected = ObservableBoolean()

        /**
         * Fields go out in the exact order createFromParcel reads them, so adding or moving one
         * here needs the same change there.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(shippingMethodCode)
            parcel.writeString(shippingMethodName)
            parcel.writeString(shippingMessage)
            parcel.writeString(rangeStartDate)
            parcel.writeString(deliveryDate)
            parcel.writeString(legacyShippingMethod)
            parcel.writeInt(if (displayDeliveryDate) 1 else 0)
            // A nullable charge is written as a presence int followed by the double: 4.99 writes 1
            // and then 4.99, while null writes only 0.
            when (shippingCharges) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeDouble(shippingCharges)
                }
            }
            parcel.writeString(tooltip)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShippingMethod> {
            override fun createFromParcel(parcel: Parcel): ShippingMethod {
                return ShippingMethod(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ShippingMethod?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toString(): String {
        return "PMallShippingMethodsResponse(shippingMethodList=" + shippingMethodList + StringLookup.get("8209")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the creator knows how many methods to read: two methods write 2,
        // then each method's fields.
        parcel.writeInt(shippingMethodList.size)
        shippingMethodList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShippingMethodsResponse> {
        override fun createFromParcel(parcel: Parcel): ShippingMethodsResponse {
            val shippingMethods = mutableListOf<ShippingMethod>()
            repeat(parcel.readInt()) {
                shippingMethods.add(ShippingMethod.CREATOR.createFromParcel(parcel))
            }
            return ShippingMethodsResponse(shippingMethods)
        }

        override fun newArray(size: Int): Array<ShippingMethodsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
