/*
 * Writes a brand id and an optional list of key/value identifiers into an Android Parcel and
 * rebuilds them in the same order. The outer writer emits the brand id, a 0/1 null marker, then a
 * count followed by each Identifier's two strings. The outer CREATOR reads these fields back in
 * exactly that sequence and hands each item to Identifier.CREATOR.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.strings.StringLookup


/**
 * Request model holding a brand id and its identifiers.
 *
 * @property brandId String
 * @property identifiers List<Identifier>?
 */
@Keep
data class EnterpriseIdRequest(
    var brandId: String = "",
    var identifiers: List<Identifier>? = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brandId)
        // A null list writes only the 0 marker, so the reader must stop there; an empty list
        // writes 1 and then a size of 0.
        if (identifiers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(identifiers?.size ?: 0)
            // Items are written inline with no marker of their own, so their number must match the
            // size written just above.
            identifiers?.toTypedArray()?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Identifier model
     *
     * @property key String Key for the id
     * @property value String value of the id
     */
    @Keep
    data class Identifier(val key: String = StringLookup.lookupStringFlagged("8405"), val value: String = StringLookup.lookupStringFlagged("8405")) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeString(value)
        }

        companion object CREATOR : Parcelable.Creator<Identifier> {
            override fun createFromParcel(parcel: Parcel): Identifier {
                // Reads key then value, the order writeToParcel writes them; the !! throws if
                // either string reads back as null.
                return Identifier(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Identifier?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<EnterpriseIdRequest> {
        override fun createFromParcel(parcel: Parcel): EnterpriseIdRequest {
            val brandId = parcel.readString()!!
            val identifiers: ArrayList<Identifier>?
            // A leading 0 marks a null list; otherwise the size and the items follow
            if (parcel.readInt() == 0) {
                identifiers = null
            } else {
                val size = parcel.readInt()
                identifiers = ArrayList(size)
                repeat(size) {
                    // Each call consumes one key string and one value string, which moves the
                    // parcel on to the next item.
                    identifiers.add(Identifier.CREATOR.createFromParcel(parcel))
                }
            }
            return EnterpriseIdRequest(brandId, identifiers)
        }

        override fun newArray(size: Int): Array<EnterpriseIdRequest?> {
            return arrayOfNulls(size)
        }
    }
}
