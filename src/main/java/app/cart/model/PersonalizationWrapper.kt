/*
 * Wraps an optional Personalization in a Parcelable by writing a presence flag and then, only if
 * it is present, the Personalization's own parcel data.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.cart.model.Personalization

@Keep
data class PersonalizationWrapper(val personalization: Personalization? = null) : Parcelable {

    /**
     * The flag must come before the body, because the private constructor reads the flag first and
     * calls Personalization.CREATOR only when the flag is nonzero.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (personalization == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            personalization.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PersonalizationWrapper> {
        override fun createFromParcel(parcel: Parcel): PersonalizationWrapper {
            return PersonalizationWrapper(parcel)
        }

        override fun newArray(size: Int): Array<PersonalizationWrapper?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(if (parcel.readInt() == 0)
        null
    else
        Personalization.CREATOR.createFromParcel(parcel))
}
