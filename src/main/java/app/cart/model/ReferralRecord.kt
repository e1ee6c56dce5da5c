/*
 * Holds a referral entry whose every field may be null and moves it through an Android Parcel.
 * writeToParcel and createFromParcel walk all eleven fields in the same declared order. Adding,
 * removing or reordering a field means changing both methods together, or later reads land on the
 * wrong values.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.strings.StringLookup

@Keep
public data class ReferralRecord(
    public val id: String?,
    public val createdAt: String?,
    public val updatedAt: String?,
    public val merchantId: Long?,
    public val customerId: String?,
    public val type: String?,
    public val referralId: String?,
    public val ipAddress: String?,
    public val userAgentId: String?,
    public val parentPerkId: String?,
    public val name: String?
) : Parcelable {

    public override fun describeContents(): Int {
        return 0
    }

    public override fun toString(): String {
        return StringLookup.lookup("7712") + id + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt +
            ", merchantId=" + merchantId + ", customerId=" + customerId + StringLookup.lookup("7713") + type +
            ", referralId=" + referralId + ", ipAddress=" + ipAddress + ", userAgentId=" + userAgentId +
            ", parentPerkId=" + parentPerkId + StringLookup.lookup("7714") + name + ")"
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.createdAt)
        dest.writeString(this.updatedAt)
        // A nullable Long is written as a marker int first: 1 followed by the value, or only 0 for
        // null. For merchantId = 42 the parcel gets 1 then 42L; for null it gets just 0.
        this.merchantId?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        dest.writeString(this.customerId)
        dest.writeString(this.type)
        dest.writeString(this.referralId)
        dest.writeString(this.ipAddress)
        dest.writeString(this.userAgentId)
        dest.writeString(this.parentPerkId)
        dest.writeString(this.name)
    }

    public companion object CREATOR : Parcelable.Creator<ReferralRecord> {
        override fun createFromParcel(parcel: Parcel): ReferralRecord {
            // The fourth argument reads the marker int and reads a Long only when the marker is
            // nonzero, mirroring writeToParcel. Strings come back as null wherever null was
            // written.
            return ReferralRecord(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ReferralRecord?> {
            return arrayOfNulls(size)
        }
    }
}
