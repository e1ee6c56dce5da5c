/*
 * Maps a cart item's DTW option reply from JSON keys to fields and lets it travel through Android
 * Parcels. The outer writeToParcel writes its three scalar fields, then a presence flag, a count
 * and each option's own fields in turn. CREATOR reads them back in that same sequence, handing
 * each option to DtwOption.CREATOR. Both sides must stay in step, since a parcel carries no field
 * names.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.support.formatSignedCurrency
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class DTWOptionsResponse(
    @param:JsonProperty("cartItemId") val cartItemId: String,
    @param:JsonProperty("isDTWOptionAvaliable") val isDTWOptionAvailable: String,
    @param:JsonProperty("successFlag") val successFlag: Boolean,
    @param:JsonProperty("options") val options: List<DtwOption>? = emptyList()
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cartItemId)
        parcel.writeString(isDTWOptionAvailable)
        // The Boolean is stored as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (successFlag) 1 else 0)
        // A null list writes only the flag 0 and reads back as null, while an empty list writes 1
        // then 0 and reads back as an empty list.
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the elements so the reader can presize its list and loop
            // exactly that many times.
            parcel.writeInt(options.size)

            options.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DTWOptionsResponse> {
            override fun createFromParcel(parcel: Parcel): DTWOptionsResponse {
                val cartItemId = parcel.readString()
                val isDTWOptionAvailable = parcel.readString()
                val successFlag = parcel.readInt() != 0

                // Reads mirror the write order exactly; changing one side alone shifts every later
                // value and corrupts the result.
                val options = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<DtwOption>(size)

                    for( i in 0 until size ) {
                        list.add(DtwOption.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else {
                    null
                }
                // The non-null assertions throw if either string comes back null.
                return DTWOptionsResponse(cartItemId!!, isDTWOptionAvailable!!, successFlag, options)
            }

            override fun newArray(size: Int): Array<DTWOptionsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class DtwOption(@param:JsonProperty("dtwId") val dtwId: String? = null,
                    @param:JsonProperty("name") val name: String? = null,
                    @param:JsonProperty("startTime") val startTime: String? = null,
                    @param:JsonProperty("expiration") val expiration: String? = null,
                    @param:JsonProperty("amount") val amount: String? = null,
                    var isSelected: Boolean = false

    ): Parcelable {
        /**
         * Example: amount "4.5" yields 4.5 passed to formatSignedCurrency, while "0", "-2", "abc"
         * or null all yield an empty string.
         */
        fun formattedAmount(): String {
            val cost = amount?.let { it.toDoubleOrNull() }
            return if (cost != null && cost > 0) cost.formatSignedCurrency() else ""
        }

        override fun describeContents() = 0

        // isSelected is not written; it is false again after unparceling
        override fun writeToParcel(parcel: Parcel, flags: Int) {
           parcel.writeString(dtwId)
            parcel.writeString(name)
            parcel.writeString(startTime)
            parcel.writeString(expiration)
            parcel.writeString(amount)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DtwOption> {
                override fun createFromParcel(parcel: Parcel): DtwOption {
                    val dtwId = parcel.readString()
                    val name = parcel.readString()
                    val startTime = parcel.readString()
                    val expiration = parcel.readString()
                    val amount = parcel.readString()
                    // Arguments follow the order of the five writeString calls above.
                    return DtwOption(dtwId, name, startTime, expiration, amount)
                }

                override fun newArray(size: Int): Array<DtwOption?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
