/*
 * Pairs an attribute name with its value and moves them through an Android Parcel as two strings,
 * name first.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.strings.StringLookup

@Keep
data class UserAttribute(
    val attributeName: String,
    val attributeValue: String
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes, and a null in either slot makes the !! assertion
     * throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Joins the name, a looked-up string and the value, replacing the generated data-class text.
     */
    override fun toString(): String {
        return "UserAttribute(attributeName=" + attributeName + StringLookup.lookup("8633") + attributeValue + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attributeName)
        parcel.writeString(attributeValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserAttribute> {
            override fun createFromParcel(parcel: Parcel): UserAttribute {
                return UserAttribute(parcel)
            }

            override fun newArray(size: Int): Array<UserAttribute?> {
                return arrayOfNulls(size)
            }
        }
    }
}
