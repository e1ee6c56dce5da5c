package app.cart.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.location.mapping.OccasionUtils
import app.support.AppConstants
import app.support.createLocalDate
import app.support.formatMonthDay
import app.support.getFullName
import app.support.getOccasionDurationText
import app.support.isOccasionDateAvailable
import app.support.getRelationship
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import java.time.LocalDate
import java.time.MonthDay
import kotlinx.parcelize.Parcelize

/**
 * The address book service's answer for a customer: the contacts with their addresses and
 * occasion reminders.
 */
@Keep
data class ContactModels(
    val addressBookResponse: AddressBookResponse = AddressBookResponse()
) {

    @Keep
    @Parcelize
    data class AddressBookResponse(
        val totalEntries: Int? = null,
        val contactList: List<AddressBookContact>? = null,
        val phoneNo: String? = null
    ) : Parcelable {

        /**
         * One contact (recipient) of the address book. defaultAddressBookEntry is the id of the
         * contact's default address.
         */
        @Keep
        @Parcelize
        data class AddressBookContact(
            val rcpId: String? = null,
            val rcpFirstName: String? = null,
            val rcpLastName: String? = null,
            val relationship: String? = null,
            val defaultAddressBookEntry: String? = null,
            val addresses: List<Address>? = null,
            val occasions: List<ContactOccasion>? = null
        ) : Parcelable {

            val fullName: String
                get() = getFullName(rcpFirstName, rcpLastName)

            val formattedRelationship: String
                get() = relationship.getRelationship()

            /** The contact's birthday reminder: its occasion whose code the occasion list gives for a birthday. */
            private val birthdayOccasion: ContactOccasion?
                get() = OccasionUtils.getOccasionKeyUsingOccasionName(ActionType.BIRTHDAY.name)
                    ?.let { code -> occasions?.firstOrNull { it.occasion == code } }

            @get:JsonIgnore
            val isBirthdayReminderON: Boolean
                get() = birthdayOccasion?.isRemindMeON == true

            @get:JsonIgnore
            val birthdayReminderDate: String?
                get() = birthdayOccasion?.reminderDate

            /** The full address of the contact's default address entry. */
            @get:JsonIgnore
            val defaultFullAddress: String?
                get() = addresses?.firstOrNull { it.addressBookEntryId == defaultAddressBookEntry }?.getFullAddress()

            @Keep
            @Parcelize
            data class Address(
                val addressBookEntryId: String? = null,
                val contactId: String? = null,
                val firstName: String? = null,
                val lastName: String? = null,
                val relationship: String? = null,
                val lastUpdateDate: String? = null,
                val phoneNumber: String? = null,
                val employerName: String? = null,
                val addressLineOne: String? = null,
                val addressLineTwo: String? = null,
                val addressType: String? = null,
                val city: String? = null,
                val country: String? = null,
                @JsonProperty("state") val stateProvince: String? = null,
                val defaultBillingAddress: Boolean? = null,
                @JsonProperty("zip") val postalCode: String? = null,
                val emailAddress: String? = null,
                var defaultKey: String? = null,
                val addressVerificationStatus: String? = null,
                @JsonProperty("addressNickName") val nickName: String? = null
            ) : Parcelable {

                /** Whether the billing address was taken from the shipping address. */
                var sameAsShipping: Boolean? = null

                @get:JsonIgnore
                val isDefaultAddress: Boolean
                    get() = defaultKey == AppConstants.AddressBook.DEFAULT_ADDRESS_KEY

                @get:JsonIgnore
                val formattedRelationship: String
                    get() = relationship.getRelationship()

                /**
                 * The name, followed by the relationship when withRelationship is set and known.
                 */
                fun getFullName(withRelationship: Boolean = false): String =
                    getFullName(firstName, lastName, addressNickName = formattedRelationship.takeIf { withRelationship && it.isNotEmpty() })

                /**
                 * The street lines, then city, state and postal code; on two lines when multiLine
                 * is set, on one otherwise. Missing parts are left out.
                 */
                fun getFullAddress(multiLine: Boolean = false): String {
                    val street = listOfNotNull(addressLineOne, addressLineTwo).filter { it.isNotBlank() }.joinToString(", ")
                    val place = listOfNotNull(city, listOfNotNull(stateProvince, postalCode).filter { it.isNotBlank() }.joinToString(" "))
                        .filter { it.isNotBlank() }.joinToString(", ")
                    return listOf(street, place).filter { it.isNotEmpty() }.joinToString(if (multiLine) "\n" else ", ")
                }

                /**
                 * Ten-digit numbers as (123) 456-7890; any other number as it is.
                 */
                fun formattedPhoneNumber(): String {
                    val number = phoneNumber.orEmpty()
                    return if (number.length == 10) "(${number.take(3)}) ${number.substring(3, 6)}-${number.takeLast(4)}" else number
                }

                fun addressForVerification() = AddressForVerification(
                    addressLineOne = addressLineOne,
                    addressLineTwo = addressLineTwo,
                    city = city,
                    state = stateProvince,
                    zip = postalCode,
                    country = country
                )

                /**
                 * A copy carrying the verification status (AppConstants.AddressVerificationStatus).
                 */
                fun addAddressVerificationStatus(status: String) = copy(addressVerificationStatus = status).also { it.sameAsShipping = sameAsShipping }
            }

            /**
             * An occasion reminder of a contact: occasion is its occasion code, the date is
             * dateMM, dateDD and dateYYYY, hPReminderDate the next date as yyyy-MM-dd. The reminder
             * service answers with the same shape, plus its status and error message.
             */
            @Keep
            @Parcelize
            data class ContactOccasion(
                val occasionId: String? = null,
                val occasion: String? = null,
                val dateMM: String? = null,
                val dateDD: String? = null,
                val dateYYYY: String? = null,
                val hPReminderDate: String? = null,
                val isRemindMeON: Boolean = false,
                val subscribedPushNotification: Boolean = false,
                val subscribedEmail: Boolean = false,
                val subscribedPhone: Boolean = false,
                val reminderPhone: String? = null,
                val oneDayBefore: Boolean = false,
                val threeDaysBefore: Boolean = false,
                val oneWeekBefore: Boolean = false,
                val twoWeeksBefore: Boolean = false,
                val oneMonthBefore: Boolean = false,
                val status: Int? = null,
                val errorMessage: String? = null
            ) : Parcelable {

                fun isOneDay() = oneDayBefore
                fun isThreeDays() = threeDaysBefore
                fun isOneWeek() = oneWeekBefore
                fun isTwoWeek() = twoWeeksBefore
                fun isOneMonth() = oneMonthBefore

                /** The occasion's month and day ("MMM dd"); null when either is unknown. */
                @get:JsonIgnore
                val reminderDate: String?
                    get() = if (isOccasionDateAvailable(dateDD, dateMM))
                        createLocalDate(dateDD?.toIntOrNull(), dateMM?.toIntOrNull()).formatMonthDay() else null

                @get:JsonIgnore
                val occasionDurationText: String?
                    get() = getOccasionDurationText(dateDD, dateMM)

                /**
                 * True when the occasion's next date falls within the given number of days from
                 * today; false when its date is unknown.
                 */
                fun isOccasionInTimeFrame(days: Int): Boolean {
                    val month = dateMM?.toIntOrNull() ?: return false
                    val day = dateDD?.toIntOrNull() ?: return false
                    val today = LocalDate.now()
                    val date = runCatching { MonthDay.of(month, day).atYear(today.year) }.getOrNull() ?: return false
                    val next = if (date.isBefore(today)) date.plusYears(1) else date
                    return !next.isAfter(today.plusDays(days.toLong()))
                }
            }
        }
    }
}
