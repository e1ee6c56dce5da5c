package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.StringLookup
import app.support.appendLocalizedCommaSpace
import app.support.getFullName

/**
 * The delivery data for the cart, made Parcelable so it can be passed between Android components.
 */
@Keep
data class CartModels(
    val deliveryOptions: List<DeliveryOption>,
    val storeAddress: AddressBookEntry,
    val addressBook: List<AddressBookEntry>,
    val deliveryRestrictionMsg: String?,
    val isCoachingDeliveryAvailable: Boolean,
    val isExpressDeliveryOption: Boolean,
    val isBossOrderDelivery: Boolean
) : Parcelable {

    @Keep
    data class AddressBookEntry(
        val addressBookEntryId: String?,
        val addressId: String?,
        val firstName: String?,
        val lastName: String?,
        val relationship: Relationship?,
        val organizationName: String?,
        val address1: String?,
        val address2: String?,
        val address3: String?,
        val city: String?,
        val state: String?,
        val zipCode: String?,
        val country: String?,
        val phoneNumber: String?,
        val mobileNumber: String?,
        val email: String?,
        val locationType: String?,
        val dpvIndicator: String?,
        val isAddressVerified: Boolean,
        val addressStatus: String?
    ) : Parcelable {

        val fullName: String
            get() = getFullName(firstName, lastName)

        /**
         * True only when both first and last name are non-null and non-empty. The
         * isAddressVerified field plays no part.
         */
        val isVerified: Boolean
            get() = !firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()


        /**
         * Builds a two-line address. Line one is address1 plus either address2 or, only when
         * address2 is null or empty, address3. Line two is the city, then state, country and zip,
         * each preceded by a localized comma separator.
         */
        fun getFullAddress(): String {
            // Resources are resolved lazily, on the first separator append.
            val resources by lazy { ResourcesProvider.getResources() }
            var addressString = "$address1"
            val address2Length = address2?.length
            val req = address2Length != null && address2Length > 0
            val separator = StringLookup.lookupStringFlagged("7733")
            if (req) {
                addressString += separator + address2
            } else {
                val address3Length = address3?.length
                val req1 = address3Length != null && address3Length > 0
                if (req1) {
                    addressString += separator + address3
                }
            }
            val fullAddress = StringBuilder()
            fullAddress.append(addressString + "\n" + city)
            // The state is left out when it is null, blank, or equal to "OS" in any case.
            if (state != null && !state!!.isBlank() && !state!!.equals("OS", ignoreCase = true)) {
                fullAddress.appendLocalizedCommaSpace(resources)
                fullAddress.append(state)
            }
            fullAddress.appendLocalizedCommaSpace(resources)
            fullAddress.append(country)
            // A zip that is null, blank or exactly "00000" is left out together with its
            // separator.
            val zipCodeNonBlank = !zipCode.isNullOrBlank() && zipCode != "00000"
            if (zipCodeNonBlank) {
                fullAddress.appendLocalizedCommaSpace(resources)
                fullAddress.append(zipCode)
            }
            return fullAddress.toString()
        }

        /**
         * Returns "" for a null or empty number. Only a number of exactly 10 characters is
         * reformatted, and any other length is returned unchanged.
         */
        fun formattedPhoneNumber(): String {
            if (phoneNumber.isNullOrEmpty()) {
                return ""
            }
            return if (phoneNumber.length == 10)
                "(${phoneNumber.take(3)}) ${
                    phoneNumber.subSequence(
                        0,
                        3
                    ).toString().take(3)
                }-${phoneNumber.takeLast(4)}"
            else
                phoneNumber
        }

        override fun toString(): String {
            return StringLookup.lookupStringFlagged("7734") +
                    "$addressBookEntryId" +
                    ", addressId=$addressId" +
                    ", firstName=$firstName" +
                    ", lastName=$lastName" +
                    ", relationship=$relationship" +
                    StringLookup.lookupStringFlagged("7735") +
                    "$organizationName" +
                    ", address1=$address1, address2=$address2" +
                    ", address3=$address3" +
                    ", city=$city" +
                    StringLookup.lookupStringFlagged("7736") +
                    "$state" +
                    ", zipCode=$zipCode" +
                    ", country=$country" +
                    ", phoneNumber=$phoneNumber" +
                    ", mobileNumber=$mobileNumber" +
                    StringLookup.lookupStringFlagged("7737") +
                    "$email" +
                    ", locationType=$locationType" +
                    ", dpvIndicator=$dpvIndicator" +
                    ", isAddressVerified=$isAddressVerified" +
                    ", addressStatus=$addressStatus" +
                    StringLookup.lookupStringFlagged("7738")
        }

        /**
         * Hashes the same twenty fields that equals compares, folding them with multiplier 31 and
         * using 0 for null, so equal entries always hash equally. Keep both lists in step when
         * fields change.
         */
        override fun hashCode(): Int {
            var result = addressBookEntryId?.hashCode() ?: 0
            result = 31 * result + (addressId?.hashCode() ?: 0)
            result = 31 * result + (firstName?.hashCode() ?: 0)
            result = 31 * result + (lastName?.hashCode() ?: 0)
            result = 31 * result + (relationship?.hashCode() ?: 0)
            result = 31 * result + (organizationName?.hashCode() ?: 0)
            result = 31 * result + (address1?.hashCode() ?: 0)
            result = 31 * result + (address2?.hashCode() ?: 0)
            result = 31 * result + (address3?.hashCode() ?: 0)
            result = 31 * result + (city?.hashCode() ?: 0)
            result = 31 * result + (state?.hashCode() ?: 0)
            result = 31 * result + (zipCode?.hashCode() ?: 0)
            result = 31 * result + (country?.hashCode() ?: 0)
            result = 31 * result + (phoneNumber?.hashCode() ?: 0)
            result = 31 * result + (mobileNumber?.hashCode() ?: 0)
            result = 31 * result + (email?.hashCode() ?: 0)
            result = 31 * result + (locationType?.hashCode() ?: 0)
            result = 31 * result + (dpvIndicator?.hashCode() ?: 0)
            result = 31 * result + isAddressVerified.hashCode()
            result = 31 * result + (addressStatus?.hashCode() ?: 0)
            return result
        }

        /**
         * Two entries are equal only when every field matches, including the nullable ones, where
         * null equals only null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AddressBookEntry) {
                return false
            }
            if (addressBookEntryId != other.addressBookEntryId) {
                return false
            }
            if (addressId != other.addressId) {
                return false
            }
            if (firstName != other.firstName) {
                return false
            }
            if (lastName != other.lastName) {
                return false
            }
            if (relationship != other.relationship) {
                return false
            }
            if (organizationName != other.organizationName) {
                return false
            }
            if (address1 != other.address1) {
                return false
            }
            if (address2 != other.address2) {
                return false
            }
            if (address3 != other.address3) {
                return false
            }
            if (city != other.city) {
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
            if (phoneNumber != other.phoneNumber) {
                return false
            }
            if (mobileNumber != other.mobileNumber) {
                return false
            }
            if (email != other.email) {
                return false
            }
            if (locationType != other.locationType) {
                return false
            }
            if (dpvIndicator != other.dpvIndicator) {
                return false
            }
            if (isAddressVerified != other.isAddressVerified) {
                return false
            }
            if (addressStatus != other.addressStatus) {
                return false
            }
            return true
        }

        /**
         * Fields are written in the same order that createFromParcel reads them. Adding, removing
         * or reordering a field here without doing the same there shifts every later read.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(addressBookEntryId)
            out.writeString(addressId)
            out.writeString(firstName)
            out.writeString(lastName)
            // The 0/1 marker lets a null relationship round-trip, because no name string follows a
            // 0.
            if (relationship == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(relationship.name)
            }
            out.writeString(organizationName)
            out.writeString(address1)
            out.writeString(address2)
            out.writeString(address3)
            out.writeString(city)
            out.writeString(state)
            out.writeString(zipCode)
            out.writeString(country)
            out.writeString(phoneNumber)
            out.writeString(mobileNumber)
            out.writeString(email)
            out.writeString(locationType)
            out.writeString(dpvIndicator)
            // The Boolean is stored as 1 or 0, and any non-zero int reads back as true.
            out.writeInt(if (isAddressVerified) 1 else 0)
            out.writeString(addressStatus)
        }

        companion object {

            /**
             * Android looks up this static CREATOR field to rebuild entries from a Parcel.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<AddressBookEntry> = AddressBookEntryCreator()
        }

        class AddressBookEntryCreator : Parcelable.Creator<AddressBookEntry> {

            override fun createFromParcel(source: Parcel): AddressBookEntry {
                // The arguments follow the constructor order and mirror writeToParcel.
                // Relationship comes as an int flag, then its enum name only when the flag is
                // non-zero. valueOf throws if the name is not a Relationship constant.
                return AddressBookEntry(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0)
                        null
                    else
                        Relationship.valueOf(source.readString()!!),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readString()
                )
            }

            /**
             * Returns an all-null array of the requested size for the framework to fill.
             */
            override fun newArray(size: Int): Array<AddressBookEntry?> {
                return arrayOfNulls(size)
            }

        }

    }
}
