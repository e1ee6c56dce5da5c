package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.ContactOccasion

/**
 * An occasion reminder as sent to the address book service: whose occasion it is, its date, how
 * and how long before it the customer wants to be reminded.
 */
@Keep
data class OccasionReminderRequest(
    val rcpFirstName: String?,
    val rcpLastName: String?,
    val firstName: String?,
    val lastName: String?,
    val occasionId: String?,
    val rcpId: String?,
    val occasion: String?,
    val occasionDateDD: String?,
    val occasionDateMM: String?,
    val occasionYear: String?,
    val email: String?,
    val phoneNumber: String?,
    val subscribedPushNotification: Boolean,
    val subscribedEmail: Boolean,
    val subscribedPhone: Boolean,
    val oneDayBefore: Boolean,
    val threeDaysBefore: Boolean,
    val oneWeekBefore: Boolean,
    val twoWeeksBefore: Boolean,
    val oneMonthBefore: Boolean,
    val occasionName: String?,
    val localizedText: String? = null
) : Parcelable {

    /**
     * The reminder as the service would answer it, for screens that keep it without a round trip.
     */
    fun toResponse() = ContactOccasion(
        occasionId = occasionId,
        occasion = occasion,
        dateMM = occasionDateMM,
        dateDD = occasionDateDD,
        dateYYYY = occasionYear,
        isRemindMeON = true,
        subscribedPushNotification = subscribedPushNotification,
        subscribedEmail = subscribedEmail,
        subscribedPhone = subscribedPhone,
        reminderPhone = phoneNumber,
        oneDayBefore = oneDayBefore,
        threeDaysBefore = threeDaysBefore,
        oneWeekBefore = oneWeekBefore,
        twoWeeksBefore = twoWeeksBefore,
        oneMonthBefore = oneMonthBefore
    )

    override fun describeContents(): Int = 0

    /**
     * Strings in declaration order, then the seven flags; CREATOR reads them back the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(rcpFirstName, rcpLastName, firstName, lastName, occasionId, rcpId, occasion, occasionDateDD,
            occasionDateMM, occasionYear, email, phoneNumber, occasionName, localizedText).forEach(parcel::writeString)
        parcel.writeBooleanArray(booleanArrayOf(subscribedPushNotification, subscribedEmail, subscribedPhone,
            oneDayBefore, threeDaysBefore, oneWeekBefore, twoWeeksBefore, oneMonthBefore))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OccasionReminderRequest> = object : Parcelable.Creator<OccasionReminderRequest> {
            override fun createFromParcel(parcel: Parcel): OccasionReminderRequest {
                val s = List(14) { parcel.readString() }
                val b = BooleanArray(8).also(parcel::readBooleanArray)
                return OccasionReminderRequest(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11],
                    b[0], b[1], b[2], b[3], b[4], b[5], b[6], b[7], s[12], s[13])
            }

            override fun newArray(size: Int): Array<OccasionReminderRequest?> = arrayOfNulls(size)
        }
    }
}
