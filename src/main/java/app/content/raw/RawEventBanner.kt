/*
 * Models an event banner that Android can parcel by writing its ten fields in declaration order
 * and reading them back the same way, with the booleans travelling as ints. The toContent
 * extension maps a banner to a ProductContent card, marked active when heroDisplay is set.
 */
package app.content.raw

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.cart.model.IndicatorFlags
import app.cart.model.ProductContent

/**
 * Raw content item for an event banner.
 */
@Keep
data class RawEventBanner(
    val locale: String,
    val uid: String,
    /** Description of the event. */
    val description: String,
    val enabled: Boolean,
    val heroDisplay: Boolean,
    /** Thumbnail image url. */
    val imageThumbnailUrl: String,
    /** Live start datetime. */
    val liveStartDatetime: String,
    /** Event name. */
    val title: String,
    val type: String,
    /** Link to a web page */
    val url: String,
) : Parcelable {
    /**
     * No file descriptors are written, so no special content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in ParcelCreator.createFromParcel field by
     * field, or values land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locale)
        parcel.writeString(uid)
        parcel.writeString(description)
        // Booleans are stored as 1 or 0, and on reading any nonzero int becomes true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (heroDisplay) 1 else 0)
        parcel.writeString(imageThumbnailUrl)
        parcel.writeString(liveStartDatetime)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(url)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RawEventBanner> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<RawEventBanner> {
        /**
         * Each string read uses !!, so a parcel holding a null string throws a
         * NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel) = RawEventBanner(
            locale = parcel.readString()!!,
            uid = parcel.readString()!!,
            description = parcel.readString()!!,
            enabled = parcel.readInt() != 0,
            heroDisplay = parcel.readInt() != 0,
            imageThumbnailUrl = parcel.readString()!!,
            liveStartDatetime = parcel.readString()!!,
            title = parcel.readString()!!,
            type = parcel.readString()!!,
            url = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<RawEventBanner?> = arrayOfNulls(size)
    }
}

/** A live shopping event as a card: its name, thumbnail and page, active while it is the hero event. */
fun RawEventBanner.toContent(): ProductContent = ProductContent(
    uid = uid,
    title = title,
    description = description,
    imageUrl = imageThumbnailUrl,
    deepLink = url,
    indicators = IndicatorFlags(isActive = heroDisplay),
)
