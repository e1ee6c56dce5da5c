/*
 * Holds one VIP tier's details, with its point multiplier, rewards and three ThresholdDetails, and
 * flattens them into a Parcel. Parcel reads are positional, so the constructor and writeToParcel
 * must handle fields in the same order. The thresholds are written inline by their own
 * writeToParcel and read back through ThresholdDetails.CREATOR, with no type marker between them.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class VipTierDetailsResponse(
    val id: Long,
    val name: String,
    val description: String,
    val pointsMultiplier: Double,
    val type: String,
    val pointsReward: Double,
    val couponReward: Any?,
    val entryThreshold: ThresholdDetails,
    val retainThreshold: ThresholdDetails,
    val regainThreshold: ThresholdDetails,
 ) : Parcelable {
    /**
     * If any of the three strings was written as null, its !! assertion throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readValue(VipTierDetailsResponse::class.java.classLoader),
        ThresholdDetails.CREATOR.createFromParcel(parcel),
        ThresholdDetails.CREATOR.createFromParcel(parcel),
        ThresholdDetails.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeDouble(pointsMultiplier)
        parcel.writeString(type)
        parcel.writeDouble(pointsReward)
        // writeValue tags the value with its type, so couponReward may be null or any type Parcel
        // supports; readValue uses that tag.
        parcel.writeValue(couponReward)
        // The entry, retain, regain order must match the three createFromParcel calls in the
        // constructor.
        entryThreshold.writeToParcel(parcel, flags)
        retainThreshold.writeToParcel(parcel, flags)
        regainThreshold.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipTierDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): VipTierDetailsResponse {
            return VipTierDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<VipTierDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
