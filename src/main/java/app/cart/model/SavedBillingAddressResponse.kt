/*
 * Models the saved address book returned by the server as three nested types: the outer response
 * wraps one result, the result holds an optional list of entries, and each entry holds one address
 * with its contact details. Jackson builds this tree from JSON through the annotated constructor
 * parameters, several of which bind JSON keys to differently named properties, such as "zip" to
 * postalCode. The tree moves between Android components as a Parcel: each level writes its fields
 * in a fixed order, and its CREATOR reads them back in that same order, with the outer levels
 * delegating to the inner ones. Entries also build display text for the phone number, full name
 * and postal address.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.StringLookup
import app.support.RelationshipFormatter
import app.support.getFullName
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response wrapping the saved address book.
 */
@Keep
data class SavedBillingAddressResponse(@param:JsonProperty("addressBookResponse") val addressBookResponse: AddressBookResult) : Parcelable {

  /**
   * Holds the entry list; a null list and an empty list stay distinct both in equals and across a
   * Parcel round trip.
   */
  @Keep
  data class AddressBookResult(@param:JsonProperty("addresses") val addresses: List<AddressBookEntry>?) : Parcelable {

    /**
     * One address book entry; every constructor argument defaults to null, so Jackson can leave
     * out any JSON key. addressType is a var, and it feeds equals and hashCode, so changing it
     * while the entry sits in a hash-based set or map breaks lookups there.
     */
    @Keep
    data class AddressBookEntry(
        @param:JsonProperty("addressBookEntryId") val addressBookEntryId: String? = null,
        @param:JsonProperty("contactId") val contactId: String? = null,
        @param:JsonProperty("firstName") val firstName: String? = null,
        @param:JsonProperty("lastName") val lastName: String? = null,
        @param:JsonProperty("relationship") val relationshipCode: String? = null,
        @param:JsonProperty("lastUpdateDate") val lastUpdateDate: String? = null,
        @param:JsonProperty("phoneNumber") val phoneNumber: String? = null,
        @param:JsonProperty("isBillingAddress") val isBillingAddress: Boolean? = null,
        @param:JsonProperty("country") val country: String? = null,
        @param:JsonProperty("zip") val postalCode: String? = null,
        @param:JsonProperty("state") val stateProvince: String? = null,
        @param:JsonProperty("city") val city: String? = null,
        @param:JsonProperty("addressType") var addressType: String? = null,
        @param:JsonProperty("addressLineOne") val addressLineOne: String? = null,
        @param:JsonProperty("addressLineTwo") val addressLineTwo: String? = null,
        @param:JsonProperty("employerName") val employerName: String? = null,
        @param:JsonProperty("email") val emailAddress: String? = null) : Parcelable {

      /**
       * This is computed once at construction from relationshipCode and is not itself parcelled,
       * compared or hashed; after unparcelling it is derived again from the restored code.
       */
      val formattedRelationship: String = RelationshipFormatter.formatRelationship(relationshipCode)

      /**
       * Zero means the parcelled form carries no file descriptors.
       */
      override fun describeContents(): Int {
        return 0
      }

      /**
       * This write order is a contract with AddressBookEntryCreator, which reads the seventeen
       * values positionally, so adding, removing or reordering a field here needs the same change
       * there.
       */
      override fun writeToParcel(dst: Parcel, flags: Int) {
        dst.writeString(addressBookEntryId)
        dst.writeString(contactId)
        dst.writeString(firstName)
        dst.writeString(lastName)
        dst.writeString(relationshipCode)
        dst.writeString(lastUpdateDate)
        dst.writeString(phoneNumber)
        // A presence flag, followed by the value only when present
        if (isBillingAddress == null) {
          // The presence flag lets null survive the round trip. A plain int would collapse null
          // into false.
          dst.writeInt(0)
        } else {
          dst.writeInt(1)
          dst.writeInt(if (isBillingAddress) 1 else 0)
        }
        dst.writeString(country)
        dst.writeString(postalCode)
        dst.writeString(stateProvince)
        dst.writeString(city)
        dst.writeString(addressType)
        dst.writeString(addressLineOne)
        dst.writeString(addressLineTwo)
        dst.writeString(employerName)
        dst.writeString(emailAddress)
      }

      /**
       * This covers all seventeen constructor properties and skips formattedRelationship, which
       * depends only on relationshipCode.
       */
      override fun equals(o: Any?): Boolean {
        when {
          this === o -> return true
          o !is AddressBookEntry -> return false
          addressBookEntryId != o.addressBookEntryId -> return false
          contactId != o.contactId -> return false
          firstName != o.firstName -> return false
          lastName != o.lastName -> return false
          relationshipCode != o.relationshipCode -> return false
          lastUpdateDate != o.lastUpdateDate -> return false
          phoneNumber != o.phoneNumber -> return false
          isBillingAddress != o.isBillingAddress -> return false
          country != o.country -> return false
          postalCode != o.postalCode -> return false
          stateProvince != o.stateProvince -> return false
          city != o.city -> return false
          addressType != o.addressType -> return false
          addressLineOne != o.addressLineOne -> return false
          addressLineTwo != o.addressLineTwo -> return false
          employerName != o.employerName -> return false
          emailAddress != o.emailAddress -> return false
          else -> return true
        }
      }

      override fun hashCode(): Int {
        // This follows the usual 31-multiplier scheme, with null counted as 0. The Int arithmetic
        // wraps silently on overflow, which is harmless for hashing.
        var result = addressBookEntryId?.hashCode() ?: 0
        result = 31 * result + (contactId?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (relationshipCode?.hashCode() ?: 0)
        result = 31 * result + (lastUpdateDate?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (isBillingAddress?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (postalCode?.hashCode() ?: 0)
        result = 31 * result + (stateProvince?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (addressType?.hashCode() ?: 0)
        result = 31 * result + (addressLineOne?.hashCode() ?: 0)
        result = 31 * result + (addressLineTwo?.hashCode() ?: 0)
        result = 31 * result + (employerName?.hashCode() ?: 0)
        result = 31 * result + (emailAddress?.hashCode() ?: 0)
        return result
      }

      override fun toString(): String {
        // The separators between some fields come from StringLookup rather than literals, so the
        // exact text depends on what those keys resolve to.
        return "AddressBookEntry(addressBookEntryId=$addressBookEntryId, contactId=$contactId" + StringLookup.lookupStringFlagged("8302") + "$firstName, lastName=$lastName, relationshipCode=$relationshipCode, lastUpdateDate=$lastUpdateDate, phoneNumber=$phoneNumber" + StringLookup.lookupStringFlagged("8303") + "$isBillingAddress, country=$country, postalCode=$postalCode, stateProvince=$stateProvince, city=$city" + StringLookup.lookupStringFlagged("8304") + "$addressType, addressLineOne=$addressLineOne, addressLineTwo=$addressLineTwo, employerName=$employerName, emailAddress=$emailAddress" + StringLookup.lookupStringFlagged("8305")
      }

      /**
       * Gets the phone number with separators.
       * If phone number length is 0 the original phone number is returned.
       * If phone number length is 10 the formatted number is returned.
       * @return The formatted phone number.
       */
      fun formattedPhoneNumber(): String {
        // A null number yields an empty string rather than null, so callers can display the result
        // directly.
        val phone = phoneNumber ?: return ""

        if (phone.isEmpty()) {
          return phone
        }

        // Only exactly ten characters are split. For example, "5551234567" becomes the looked-up
        // prefix plus "555", then ") ", then "123-4567". Any other length, such as eleven digits
        // or an already punctuated number, is returned unchanged, and the characters are not
        // checked to be digits.
        if (phone.length == 10) {
          val areaCode = phone.take(3)
          val localExchangeCode = phone.substring(3, 6)
          val subscriberNumber = phone.substring(6)
          return StringLookup.lookupStringFlagged("8300") + areaCode + ") " + localExchangeCode + "-" + subscriberNumber
        }

        return phone
      }

      /**
       * Gets the full name built from [firstName] and [lastName].
       * @return firstName and/or lastName as available.
       */
      fun getFullName(): String {
        // This delegates to the top-level getFullName helper and does not reference this method,
        // so it is not recursive.
        return getFullName(firstName, lastName)
      }

      /**
       * Builds a multi-line address with line two placed before line one. It then adds a last line
       * joining city, state and postal code, skipping any part that is null or empty. For example,
       * city "Springfield", state "IL" and zip "62701" give "Springfield, IL" followed by the
       * looked-up separator and "62701". If only the address lines are present, the result ends
       * with a trailing newline. If nothing is present, the result is empty.
       */
      fun getFullAddress(): String {
        val addressBuilder = StringBuilder()
        if (addressLineTwo?.isNotEmpty() == true) {
          addressBuilder.append(addressLineTwo)
          addressBuilder.append("\n")
        }

        if (addressLineOne?.isNotEmpty() == true) {
          addressBuilder.append(addressLineOne)
          addressBuilder.append("\n")
        }

        if (city?.isNotEmpty() == true) {
          addressBuilder.append(city)

          if (stateProvince?.isNotEmpty() == true) {
            addressBuilder.append(", $stateProvince")
          }

          if (postalCode?.isNotEmpty() == true) {
            addressBuilder.append(StringLookup.lookupStringFlagged("8301") + postalCode)
          }
        } else if (stateProvince?.isNotEmpty() == true) {
          addressBuilder.append(stateProvince)

          if (postalCode?.isNotEmpty() == true) {
            addressBuilder.append(StringLookup.lookupStringFlagged("8301") + postalCode)
          }
        } else if (postalCode?.isNotEmpty() == true) {
          addressBuilder.append(postalCode)
        }

        return addressBuilder.toString()
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressBookEntry> = AddressBookEntryCreator()
      }

      class AddressBookEntryCreator : Parcelable.Creator<AddressBookEntry> {
        override fun createFromParcel(parcel: Parcel): AddressBookEntry {
          // Arguments are read in the exact order writeToParcel wrote them. The int read at the
          // billing position is the presence flag, and a second int is read only when that flag is
          // nonzero.
          return AddressBookEntry(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt() != 0
          }, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<AddressBookEntry?> {
          return arrayOfNulls(size)
        }
      }

    }

    override fun describeContents(): Int {
      return 0
    }

    /**
     * Entries are written inline through their own writeToParcel, with no class name, so the
     * reader must call AddressBookEntry.CREATOR directly rather than a generic readParcelable.
     */
    override fun writeToParcel(dst: Parcel, flags: Int) {
      // A presence flag, then the size and each entry when the list is present
      if (addresses == null) {
        dst.writeInt(0)
      } else {
        dst.writeInt(1)
        // The size must come before the entries, because the creator uses it to know how many
        // entries to read back.
        dst.writeInt(addresses.size)
        for (entry in addresses) {
          entry.writeToParcel(dst, flags)
        }
      }
    }

    /**
     * List equality compares the entries pairwise through AddressBookEntry.equals.
     */
    override fun equals(other: Any?): Boolean {
      when {
        this === other -> return true
        other !is AddressBookResult -> return false
        addresses != other.addresses -> return false
        else -> return true
      }
    }

    override fun hashCode(): Int {
      return addresses?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "AddressBookResult(addresses=$addresses)"
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<AddressBookResult> = AddressBookResultCreator()
    }

    class AddressBookResultCreator : Parcelable.Creator<AddressBookResult> {
      override fun createFromParcel(parcel: Parcel): AddressBookResult {
        val addresses: ArrayList<AddressBookEntry>?
        if (parcel.readInt() == 0) {
          addresses = null
        } else {
          val size = parcel.readInt()
          // The ArrayList is created with the known size, so adding entries does not regrow it.
          addresses = ArrayList(size)
          repeat(size) {
            addresses.add(AddressBookEntry.CREATOR.createFromParcel(parcel))
          }
        }
        return AddressBookResult(addresses)
      }

      override fun newArray(size: Int): Array<AddressBookResult?> {
        return arrayOfNulls(size)
      }
    }

  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The outer type writes nothing of its own, so its parcel bytes are exactly those of the wrapped
   * result.
   */
  override fun writeToParcel(dst: Parcel, flags: Int) {
    addressBookResponse.writeToParcel(dst, flags)
  }

  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is SavedBillingAddressResponse -> return false
      // addressBookResponse is non-null, so this compares directly with no null handling.
      addressBookResponse != other.addressBookResponse -> return false
      else -> return true
    }
  }

  override fun hashCode(): Int {
    return addressBookResponse.hashCode()
  }

  override fun toString(): String {
    return "SavedBillingAddressResponse(addressBookResponse=$addressBookResponse)"
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SavedBillingAddressResponse> = SavedBillingAddressResponseCreator()
  }

  class SavedBillingAddressResponseCreator : Parcelable.Creator<SavedBillingAddressResponse> {
    override fun createFromParcel(parcel: Parcel): SavedBillingAddressResponse {
      // This mirrors writeToParcel by reading the wrapped result straight from the same parcel
      // position.
      return SavedBillingAddressResponse(AddressBookResult.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<SavedBillingAddressResponse?> {
      return arrayOfNulls(size)
    }
  }

}
