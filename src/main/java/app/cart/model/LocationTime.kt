/*
 * Holds a location's zip code, country, state, local time text and zone id, plus an optional city
 * list, and moves them through an Android Parcel. The Parcel constructor reads the six values in
 * the order writeToParcel writes them, so both must change together, and CREATOR gives the
 * framework that constructor.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.strings.StringLookup

import java.io.Serializable
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

@Keep
data class LocationTime(
    val zipCode: String,
    val country: String,
    val state: String,
    val time: String,
    val timeZone: String,
    val cityList: CityList? = null
) : Parcelable {

    /**
     * Parsed once, on first access. If the zone id is rejected, the same local time is placed in
     * the device's default zone instead, but an unparsable time still throws from the fallback.
     */
    val zonedDateTime: ZonedDateTime by lazy {
        try {
            ZonedDateTime.of(LocalDateTime.parse(time), ZoneId.of(timeZone))
        } catch (e: Exception) {
            e.printStackTrace()
            ZonedDateTime.of(LocalDateTime.parse(time), ZoneId.systemDefault())
        }
    }

    /**
     * Unlike zonedDateTime, this reparses time on every read and throws if the text is not an ISO
     * local date-time.
     */
    val dateTime: LocalDateTime
        get() = LocalDateTime.parse(time)

    // Serializable so that Parcel.writeValue/readValue can carry it
    data class CityList(
        val city: List<String>
    ) : Serializable

    /**
     * Each readString must match a non-null writeString, or the !! assertion throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readValue(LocationTime::class.java.classLoader) as CityList?
    )

    override fun toString(): String {
        return StringLookup.lookup("7910") + zipCode + ", country=" + country + ", state=" + state +
            ", time=" + time + ", timeZone=" + timeZone + StringLookup.lookup("7911") + cityList + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zipCode)
        parcel.writeString(country)
        parcel.writeString(state)
        parcel.writeString(time)
        parcel.writeString(timeZone)
        parcel.writeValue(cityList)
    }

    override fun describeContents(): Int {
        return 0
    }
    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationTime> {
            override fun createFromParcel(parcel: Parcel): LocationTime {
                return LocationTime(parcel)
            }

            override fun newArray(size: Int): Array<LocationTime?> {
                return arrayOfNulls(size)
            }
        }
    }
}
