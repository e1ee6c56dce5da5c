/*
 * Holds item personalization settings and writes them to a Parcel by hand. Strings are written
 * directly. The nullable Boolean and the list each get an int presence flag first: 0 for null, 1
 * followed by the value. PersonalizationCreator reads the same sequence back, so it must change
 * together with writeToParcel. Each Line is written and read by Line's own parcel code.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

import kotlinx.parcelize.parcelableCreator

@Keep
data class Personalization(
        val personalizationDefDesign: String? = null,
        val personalizationTemplate: String? = null,
        val personalizationAllowed: Boolean? = null,
        val indicator: String? = null,
        val lines: List<Line>? = null
) : Parcelable {

    class PersonalizationCreator : Parcelable.Creator<Personalization> {
        override fun createFromParcel(parcel: Parcel): Personalization {
            return Personalization(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt().let {
                        // After a presence flag of 1, the next int is the count of Lines that
                        // follow. For example, count 2 reads two Lines. Count 0 gives an empty
                        // list, which is different from a flag of 0, which gives null.
                        ArrayList<Line>(it).apply {
                            for (i in 0 until it) {
                                add(parcelableCreator<Line>().createFromParcel(parcel))
                            }
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<Personalization?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(personalizationDefDesign)
        parcel.writeString(personalizationTemplate)
        // Nullable values are preceded by a presence flag
        if (personalizationAllowed == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(if (personalizationAllowed == true) 1 else 0)
        }
        parcel.writeString(indicator)

        if (lines == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            // This size becomes the count that createFromParcel uses to size and fill its
            // ArrayList.
            parcel.writeInt(lines.size)
            for (ln in lines) {
                ln.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<Personalization> by PersonalizationCreator()
}
