/*
 * Describes a delivery-calendar query and lets it pass between Android components as a Parcelable.
 * writeToParcel writes the ten properties as strings in constructor order. RequestCreator, reached
 * through the CREATOR field, reads them back in that same order to rebuild the object. equals and
 * hashCode cover every property, and toString splices two looked-up strings into its text.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.strings.ResourceStrings

/**
 * Keeps the class from being removed or renamed when the app's code is shrunk.
 */
@Keep
data class GetDeliveryCalendarRequest constructor(
    val state: String?,
    val zipCode: String,
    val country: String,
    val startDate: String,
    val brandCode: String,
    val productCode: String,
    val customerType: String,
    val locationType: String,
    val brandServerName: String,
    val entryBrand: String = "examplebrand"
) : Parcelable {

    /**
     * Returning 0 declares that the flattened form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Checks all ten properties. state is the only one that can be null, and a null matches only
     * another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetDeliveryCalendarRequest) {
            return false
        }
        if (state != other.state) {
            return false
        }
        if (zipCode != other.zipCode) {
            return false
        }
        if (country != other.country) {
            return false
        }
        if (startDate != other.startDate) {
            return false
        }
        if (brandCode != other.brandCode) {
            return false
        }
        if (productCode != other.productCode) {
            return false
        }
        if (customerType != other.customerType) {
            return false
        }
        if (locationType != other.locationType) {
            return false
        }
        if (brandServerName != other.brandServerName) {
            return false
        }
        return entryBrand == other.entryBrand
    }

    /**
     * Counts a null state as 0, then folds in each remaining property with multiplier 31, in
     * constructor order.
     */
    override fun hashCode(): Int {
        var result = state?.hashCode() ?: 0
        result = 31 * result + zipCode.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + brandCode.hashCode()
        result = 31 * result + productCode.hashCode()
        result = 31 * result + customerType.hashCode()
        result = 31 * result + locationType.hashCode()
        result = 31 * result + brandServerName.hashCode()
        result = 31 * result + entryBrand.hashCode()
        return result
    }

    /**
     * Two fragments come from ResourceStrings lookups: one between startDate and brandCode, and
     * one between brandServerName and entryBrand.
     */
    override fun toString(): String {
        return "GetDeliveryCalendarRequest(state=$state, zipCode=$zipCode, country=$country, " +
                "startDate=$startDate" + ResourceStrings.lookupStringFlagged("8199") +
                "$brandCode, productCode=$productCode, customerType=$customerType, locationType=$locationType, " +
                "brandServerName=$brandServerName" + ResourceStrings.lookupStringFlagged("8200") +
                "$entryBrand)"
    }

    /**
     * The write order must match the read order in createFromParcel, because the values are read
     * back by position. flags is ignored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state)
        parcel.writeString(zipCode)
        parcel.writeString(country)
        parcel.writeString(startDate)
        parcel.writeString(brandCode)
        parcel.writeString(productCode)
        parcel.writeString(customerType)
        parcel.writeString(locationType)
        parcel.writeString(brandServerName)
        parcel.writeString(entryBrand)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is where Parcelable unmarshalling looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetDeliveryCalendarRequest> = RequestCreator()
    }

    class RequestCreator : Parcelable.Creator<GetDeliveryCalendarRequest> {

        /**
         * Reads the values positionally. Only the first one, state, may be null. The other reads
         * use !!, so a null in any of those slots throws a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): GetDeliveryCalendarRequest {
            return GetDeliveryCalendarRequest(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the given size in which every slot is null until filled.
         */
        override fun newArray(size: Int): Array<GetDeliveryCalendarRequest?> {
            return arrayOfNulls(size)
        }
    }

}
