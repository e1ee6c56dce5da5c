/*
 * Request to update a cart item's personalization lines, with Jackson JSON names and hand-written
 * Parcelable support. The outer writeToParcel writes the cart item id and then the list with
 * presence flags, handing each present line to PersonalizationLine.writeToParcel.
 * UpdatePersonalizationRequestCreator reads the same sequence back in the same order, so the
 * writer and reader must change together or every later read shifts.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class UpdatePersonalizationRequest(
        @JsonProperty("cartItemId")
        val cartItemId: String? = null,

        @JsonProperty("personalizationLines")
        val personalizationLines: List<PersonalizationLine?>? = null
) : Parcelable {
    /**
     * One attribute id and value pair, parceled as two strings and read back by
     * PersonalizationLineCreator in that same order.
     */
    @Keep
    data class PersonalizationLine(
            @JsonProperty("perAttributeId")
            val perAttributeId: String? = null,

            @JsonProperty("perAttributeValue")
            val perAttributeValue: String? = null
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(perAttributeId)
                writeString(perAttributeValue)
            }
        }

        class PersonalizationLineCreator : Parcelable.Creator<PersonalizationLine> {
            override fun createFromParcel(parcel: Parcel): PersonalizationLine =
                    PersonalizationLine(
                            parcel.readString(),
                            parcel.readString()
                    )

            override fun newArray(size: Int): Array<PersonalizationLine?> = arrayOfNulls(size)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
             * machinery looks for it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<PersonalizationLine> = PersonalizationLineCreator()
        }
    }

    override fun describeContents() = 0

    // Layout: presence flag for the list, then its size, then a presence flag before each line.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cartItemId)
        val lines = personalizationLines
        if (lines == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lines.size)
            for (line in lines) {
                if (line == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    line.writeToParcel(parcel, flags)
                }
            }
        }
    }

    class UpdatePersonalizationRequestCreator : Parcelable.Creator<UpdatePersonalizationRequest> {
        override fun createFromParcel(parcel: Parcel): UpdatePersonalizationRequest {
            val cartItemId = parcel.readString()
            var lines: ArrayList<PersonalizationLine?>? = null
            // A zero flag leaves lines null, so a null list comes back as null rather than empty.
            // For example, the list [line, null] is written as 1, 2, 1, id, value, 0.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                lines = ArrayList(size)
                repeat(size) {
                    // Each line's own flag chooses between null and a nested read, mirroring the
                    // writer.
                    lines.add(if (parcel.readInt() == 0) null else PersonalizationLine.CREATOR.createFromParcel(parcel))
                }
            }
            return UpdatePersonalizationRequest(cartItemId, lines)
        }

        override fun newArray(size: Int): Array<UpdatePersonalizationRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdatePersonalizationRequest> =
                UpdatePersonalizationRequestCreator()
    }
}
