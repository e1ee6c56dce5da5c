/*
 * Carries one campaign record, plus an optional nested completion status, between Android
 * components as a Parcelable. writeToParcel writes every field in a fixed sequence and
 * CREATOR.createFromParcel reads them back in exactly that sequence, so the two lists must change
 * together. Any reordering, insertion or type change on one side shifts every later read. The
 * nested status is written inline through its own writeToParcel and rebuilt through
 * CampaignStatus.createFromParcel. toString builds a readable dump that joins literal text with
 * strings fetched from ResourceStrings by key.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.ResourceStrings
import java.time.Instant

@Keep
data class GetCampaignResponse(
    val id: String,
    val createdAt: String?,
    val expiresAt: String?,
    val type: String?,
    val username: String?,
    val shareText: String?,
    val entityId: String?,
    val hashtags: String?,
    val url: String?,
    val question: String?,
    val displayOrder: Int?,
    val defaultEmailBody: String?,
    val rewardText: String?,
    val icon: String?,
    val ctaText: String?,
    val minActionsRequired: String?,
    val actionName: String?,
    val askYear: Boolean?,
    val extraCopy1: String?,
    val extraCopy2: String?,
    val includeAudienceIds: String?,
    val excludeAudienceIds: String?,
    val includeAudienceNames: String?,
    val excludeAudienceNames: String?,
    val status: CampaignStatus?,
    val maxCompletionsPerUser: Int?,
    val title: String?,
    val details: String?,
    val unrenderedTitle: String?,
    val unrenderedDetails: String?,
    val endsAt: Instant?
) : Parcelable {
    /**
     * Holds five optional counters. Each one takes one int (0) when null, or two ints (1, value)
     * when set, so a parcelled status spans between 5 and 10 ints.
     */
    @Keep
    data class CampaignStatus(
        val globalCompletionsLeft: Int?,
        val customerActionsCompleted: Int?,
        val customerTimesCompleted: Int?,
        val customerMinutesUntilNextAction: Int?,
        val customerMinutesUntilNextCompletion: Int?
    ) : Parcelable {
        /**
         * Returns 0 because no field is a file descriptor, so no special marshalling flags are
         * reported.
         */
        override fun describeContents(): Int = 0
        // Each nullable value is preceded by a presence flag (0 = null, 1 = value follows).
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Example: globalCompletionsLeft = 4 writes 1 then 4, while null writes a single 0.
            if (globalCompletionsLeft == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(globalCompletionsLeft)
            }
            if (customerActionsCompleted == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(customerActionsCompleted)
            }
            if (customerTimesCompleted == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(customerTimesCompleted)
            }
            if (customerMinutesUntilNextAction == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(customerMinutesUntilNextAction)
            }
            if (customerMinutesUntilNextCompletion == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(customerMinutesUntilNextCompletion)
            }
        }
        /**
         * Kotlin string concatenation turns a null counter into the text "null", so this never
         * throws on missing values. The opening and closing pieces come from ResourceStrings by
         * key.
         */
        override fun toString(): String =
            ResourceStrings.getString("7503") + globalCompletionsLeft +
                ", customerActionsCompleted=" + customerActionsCompleted +
                ", customerTimesCompleted=" + customerTimesCompleted +
                ", customerMinutesUntilNextAction=" + customerMinutesUntilNextAction +
                ", customerMinutesUntilNextCompletion=" + customerMinutesUntilNextCompletion +
                ResourceStrings.getString("7504")
        /**
         * Rebuilds a status by reading in the same order as writeToParcel.
         */
        companion object CREATOR : Parcelable.Creator<GetCampaignResponse.CampaignStatus> {
            // Kotlin evaluates arguments left to right, and the value read runs only when the flag
            // is nonzero. Example: ints 1, 7, 0, … give globalCompletionsLeft = 7 and
            // customerActionsCompleted = null, with the reader placed at the third counter.
            override fun createFromParcel(parcel: Parcel) =
                GetCampaignResponse.CampaignStatus(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            // Supports Parcel's typed-array reads by returning an array of the requested size
            // filled with nulls.
            override fun newArray(size: Int) = arrayOfNulls<GetCampaignResponse.CampaignStatus>(size)
        }
    }
    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int = 0
    // Nullable numbers, booleans and the status are preceded by a presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Strings go through writeString, which accepts null. On read, id is forced non-null with
        // !!, so a null in this first slot fails at construction.
        out.writeString(id)
        out.writeString(createdAt)
        out.writeString(expiresAt)
        out.writeString(type)
        out.writeString(username)
        out.writeString(shareText)
        out.writeString(entityId)
        out.writeString(hashtags)
        out.writeString(url)
        out.writeString(question)
        if (displayOrder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(displayOrder)
        }
        out.writeString(defaultEmailBody)
        out.writeString(rewardText)
        out.writeString(icon)
        out.writeString(ctaText)
        out.writeString(minActionsRequired)
        out.writeString(actionName)
        // Stored as a flag followed by 1 or 0, and read back with != 0. So true becomes 1,1, false
        // becomes 1,0, and null becomes a single 0.
        if (askYear == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (askYear) 1 else 0)
        }
        out.writeString(extraCopy1)
        out.writeString(extraCopy2)
        out.writeString(includeAudienceIds)
        out.writeString(excludeAudienceIds)
        out.writeString(includeAudienceNames)
        out.writeString(excludeAudienceNames)
        // The status carries no length prefix. The reader relies on CampaignStatus consuming
        // exactly the ints it wrote, or every later field is misread.
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Passes the same flags down so the nested object is written under the caller's
            // options.
            status.writeToParcel(out, flags)
        }
        if (maxCompletionsPerUser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(maxCompletionsPerUser)
        }
        out.writeString(title)
        out.writeString(details)
        out.writeString(unrenderedTitle)
        out.writeString(unrenderedDetails)
        // Instant is Serializable, so it is written last as a serialized object. The reader casts
        // the result back to Instant?.
        out.writeSerializable(endsAt)
    }
    /**
     * Builds the debug text by concatenation. Nested status goes through CampaignStatus.toString,
     * and null fields show as "null". Some separators come from ResourceStrings by key.
     */
    override fun toString(): String =
        "GetCampaignResponse(id=" + id + ResourceStrings.getString("7587") + createdAt +
            ", expiresAt=" + expiresAt + ", type=" + type + ", username=" + username +
            ", shareText=" + shareText + ResourceStrings.getString("7588") + entityId +
            ", hashtags=" + hashtags + ", url=" + url + ", question=" + question +
            ", displayOrder=" + displayOrder + ResourceStrings.getString("7589") + defaultEmailBody +
            ", rewardText=" + rewardText + ", icon=" + icon + ", ctaText=" + ctaText +
            ", minActionsRequired=" + minActionsRequired + ResourceStrings.getString("7590") + actionName +
            ", askYear=" + askYear + ", extraCopy1=" + extraCopy1 + ", extraCopy2=" + extraCopy2 +
            ", includeAudienceIds=" + includeAudienceIds + ResourceStrings.getString("7591") + excludeAudienceIds +
            ", includeAudienceNames=" + includeAudienceNames + ", excludeAudienceNames=" + excludeAudienceNames +
            ", status=" + status + ", maxCompletionsPerUser=" + maxCompletionsPerUser +
            ResourceStrings.getString("7592") + title + ", details=" + details +
            ", unrenderedTitle=" + unrenderedTitle + ", unrenderedDetails=" + unrenderedDetails +
            ", endsAt=" + endsAt + ResourceStrings.getString("7593")
    /**
     * Serves as the Parcelable entry point that turns parcel data back into a GetCampaignResponse.
     */
    companion object CREATOR : Parcelable.Creator<GetCampaignResponse> {
        // Arguments are evaluated left to right, so this list must mirror writeToParcel one slot
        // at a time. For each flagged field, the flag is read first and the value only when the
        // flag is nonzero.
        override fun createFromParcel(parcel: Parcel) =
            GetCampaignResponse(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CampaignStatus.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Instant?
            )
        // Returns an array of nulls of the given size for Parcel's array reads.
        override fun newArray(size: Int) = arrayOfNulls<GetCampaignResponse>(size)
    }
}
