/*
 * Carries a customer email plus a day, month and year as a Parcelable, with the fields written and
 * read back in one fixed order.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.ResourceStrings

@Keep
data class CustomerBirthdayRequest(
    val customer_email:String,
    val day:Int,
    val month:Int,
    val year:Int
):Parcelable{
    /**
     * Reads the fields in the same order writeToParcel writes them: email, day, month, year. A
     * null email in the parcel makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customer_email)
        parcel.writeInt(day)
        parcel.writeInt(month)
        parcel.writeInt(year)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // The resource string looked up here sits between the email and the day value, so the
        // output depends on what ResourceStrings returns.
        return "CustomerBirthdayRequest(customer_email=$customer_email${ResourceStrings.lookupStringFlagged("7739")}$day," +
                " month=$month, year=$year)"
    }

    companion object CREATOR : Parcelable.Creator<CustomerBirthdayRequest> {
        override fun createFromParcel(parcel: Parcel): CustomerBirthdayRequest {
            return CustomerBirthdayRequest(parcel)
        }

        override fun newArray(size: Int): Array<CustomerBirthdayRequest?> {
            return arrayOfNulls(size)
        }
    }
}
