/*
 * Holds counts of progress toward a threshold: points, amounts in cents in both the base and the
 * customer currency, purchases, referrals and completed campaigns. Instances are written to and
 * rebuilt from a Parcel. The private constructor reads the fields in the same order writeToParcel
 * writes them: two ints, four longs, two ints, a nullable string, then the campaign list.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ThresholdDetails(
    val pointsEarned: Int,
    val pointsNeeded: Int,
    val amountSpentCents: Long,
    val amountCentsNeeded: Long,
    val amountSpentCentsInCustomerCurrency: Long,
    val amountCentsNeededInCustomerCurrency: Long,
    val purchasesMade: Int,
    val referralsCompleted: Int,
    val requirementsNeeded: String?,
    val campaignsCompleted: List<Any?>? = emptyList()
) : Parcelable {
    /**
     * Changing the field order on either side breaks the reads that follow it.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        // A presence flag precedes the element count.
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Any?>(size).apply {
                // readValue loads each element with this class's class loader, so elements must be
                // types that writeValue supports.
                repeat(size) { add(parcel.readValue(ThresholdDetails::class.java.classLoader)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(pointsEarned)
            writeInt(pointsNeeded)
            writeLong(amountSpentCents)
            writeLong(amountCentsNeeded)
            writeLong(amountSpentCentsInCustomerCurrency)
            writeLong(amountCentsNeededInCustomerCurrency)
            writeInt(purchasesMade)
            writeInt(referralsCompleted)
            writeString(requirementsNeeded)
            // A null list writes a single 0, while an empty list writes 1 then 0, so an empty list
            // reads back as empty, not null.
            campaignsCompleted?.size?.let {
                writeInt(1)
                writeInt(it)
                campaignsCompleted.forEach { object_ -> writeValue(object_) }
            } ?: writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ThresholdDetails> {
            override fun createFromParcel(parcel: Parcel) = ThresholdDetails(parcel)

            override fun newArray(size: Int) = arrayOfNulls<ThresholdDetails>(size)
        }
    }
}
