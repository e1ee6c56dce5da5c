/*
 * Holds one campaign experience assignment as nine strings and makes it Parcelable so Android can
 * pass it between components. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same constructor order.
 */
package app.campaign.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.ResourceStrings

@Keep
data class CampaignDetail(
    val type: String,
    val campaignId: String,
    val campaignName: String,
    val campaignType: String,
    val experienceId: String,
    val experienceName: String,
    val experienceSourceCode: String,
    val state: String,
    val userGroup: String,
) : Parcelable {

    /**
     * Fields are written in constructor order and read back by position, so adding, removing or
     * reordering one here needs the same change in createFromParcel, or values shift into the
     * wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(campaignId)
        parcel.writeString(campaignName)
        parcel.writeString(campaignType)
        parcel.writeString(experienceId)
        parcel.writeString(experienceName)
        parcel.writeString(experienceSourceCode)
        parcel.writeString(state)
        parcel.writeString(userGroup)
    }

    /**
     * Zero declares no file descriptors, which fits since every field is a String.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignDetail> {
        /**
         * Each readString is asserted non-null, so a null slot or a mismatched layout throws
         * NullPointerException rather than yielding a partial object.
         */
        override fun createFromParcel(parcel: Parcel): CampaignDetail {
            return CampaignDetail(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CampaignDetail?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Text before the type and experienceName values comes from ResourceStrings keys 8448 and
     * 8449.
     */
    override fun toString(): String {
        return ResourceStrings.get("8448") + "$type, campaignId=$campaignId, campaignName=$campaignName, " +
                "campaignType=$campaignType, experienceId=$experienceId" + ResourceStrings.get("8449") +
                "$experienceName, experienceSourceCode=$experienceSourceCode, state=$state, userGroup=$userGroup)"
    }
}
