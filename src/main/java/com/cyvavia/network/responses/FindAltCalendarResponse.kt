/*
 * Mirrors a nested JSON reply (data, then findCalendar, then content, then entries), where each
 * entry wraps one alternative calendar record. Only that innermost record is Parcelable, so it can
 * be passed on its own between Android components.
 */
package com.cyvavia.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FindAltCalendarResponse(val data:Data) {
    data class Data(val findCalendar: FindCalendar)
    data class FindCalendar(val content: Content)
    data class Content(val entries: List<Entry>)
    data class Entry(@SerializedName("alt_calendar") val altCalendar: AltCalendar)
    data class AltCalendar(@SerializedName("alt_calendar_start_date") val startDate: String,
                           @SerializedName("alt_calendar_end_date") val endDate: String,
                           @SerializedName("collection") val collection: String,
                           @SerializedName("cta_button_text") val buttonText: String,
                           @SerializedName("right_rail_text") val message: String): Parcelable {
        /**
         * Writes the five strings in constructor order, and createFromParcel must read them back
         * in exactly this order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(startDate)
            out.writeString(endDate)
            out.writeString(collection)
            out.writeString(buttonText)
            out.writeString(message)
        }

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        override fun describeContents() = 0

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<AltCalendar> {
                // Reads in write order. Each !! throws if a null string was written, for example
                // when Gson left a field null.
                override fun createFromParcel(parcel: Parcel) = AltCalendar(parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<AltCalendar?>(size)
            }
        }
    }
}
