/*
 * Lets a live notification pass through Android Parcels. writeToParcel stores the title as a
 * CharSequence, then the image URL, start time and cache UUID, and the creator reads them back in
 * that same order.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import java.time.LocalDateTime
import java.util.UUID

/**
 * cacheIdentifier defaults to a fresh random UUID on each construction, but the creator passes the
 * stored one, so a parceled copy keeps its identifier.
 */
data class LiveNotification(val title: CharSequence?, val imageUrl: String?, val startTime: LocalDateTime, val cacheIdentifier: UUID = UUID.randomUUID()) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        TextUtils.writeToParcel(title, dest, flags)
        dest.writeString(imageUrl)
        dest.writeSerializable(startTime)
        dest.writeSerializable(cacheIdentifier)
    }

    class LiveNotificationCreator : Parcelable.Creator<LiveNotification> {
        override fun createFromParcel(source: Parcel): LiveNotification {
            val title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
            val imageUrl = source.readString()
            // The casts assume these two serializable slots hold a LocalDateTime and then a UUID,
            // as writeToParcel puts them.
            val startTime = source.readSerializable() as LocalDateTime
            val cacheIdentifier = source.readSerializable() as UUID
            return LiveNotification(title, imageUrl, startTime, cacheIdentifier)
        }

        override fun newArray(size: Int): Array<LiveNotification?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveNotification> = LiveNotificationCreator()
    }
}
