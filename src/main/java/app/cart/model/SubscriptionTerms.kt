/*
 * Holds lists of subscription type, duration and interval codes, and turns them into readable
 * labels through SubscriptionIntervalMapper. Instances are written to and rebuilt from a Parcel.
 * writeToParcel and the private constructor must use the same layout: the string list comes first,
 * then each Int list as a presence flag and a count, then a null flag before each element's value.
 * CREATOR is what the platform calls to rebuild an instance from that layout.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.location.mapping.SubscriptionIntervalMapper

@Keep
data class SubscriptionTerms(val type: List<String>?, val duration: List<Int?>?, val interval: List<Int?>?) :
    Parcelable {
    /**
     * Reads must follow the exact order of writeToParcel, or every later value is read from the
     * wrong position.
     */
    private constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        // Each list has a presence flag and a count; each element has its own null flag.
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Int?>(size).apply {
                repeat(size) { add(if (parcel.readInt() == 0) null else parcel.readInt()) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Int?>(size).apply {
                repeat(size) { add(if (parcel.readInt() == 0) null else parcel.readInt()) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeStringList(type)
            duration?.size?.let {
                writeInt(1)
                writeInt(it)
                // For example, duration [3, null] writes 1, 2, 1, 3, 0, and reads back as [3,
                // null].
                duration.forEach { integer -> integer?.let { writeInt(1); writeInt(it) } ?: writeInt(0) }
            } ?: writeInt(0)
            interval?.size?.let {
                writeInt(1)
                writeInt(it)
                interval.forEach { integer -> integer?.let { writeInt(1); writeInt(it) } ?: writeInt(0) }
            } ?: writeInt(0)
        }
    }

    override fun describeContents() = 0

    /**
     * Returns null only when duration is null; labels the mapper returns as null are skipped, so
     * the result can be shorter than duration.
     */
    fun getDurationNameList(): List<String>? = duration?.map { SubscriptionIntervalMapper.getSubscriptionDurationLabel(it) }?.let { arrayListOf<String>().apply {
        it.forEach { label -> label?.let(::add)}}
    }

    /**
     * This does the same filtering with a fold: each step adds a label that is not null and passes
     * the same list on through return@fold.
     */
    fun getIntervalNameList(): List<String>? = interval?.map { SubscriptionIntervalMapper.getSubscriptionIntervalLabel(it) }?.fold(arrayListOf<String>()) { acc, label ->
        label?.let { acc.add(it) }
        return@fold acc
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionTerms> {
            override fun createFromParcel(parcel: Parcel) = SubscriptionTerms(parcel)

            override fun newArray(size: Int) = arrayOfNulls<SubscriptionTerms>(size)
        }
    }
}
