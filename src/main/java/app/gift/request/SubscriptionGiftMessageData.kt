/*
 * Carries a rule id, gift message, sender name, brand code, product type and a no-message flag
 * through a Parcel, writing and reading the six values in one matching order.
 */
package app.gift.request

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionGiftMessageData(

    val ruleId: String?,

    val giftMessage: String?,

    val senderName: String?,

    val brandCode: String?,

    val isNoGiftMessage: Boolean,

    val productType: String?

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.ruleId)
        dest.writeString(this.giftMessage)
        dest.writeString(this.senderName)
        dest.writeString(this.brandCode)
        // The flag is written as an int, 1 for true and 0 for false; on reading, any nonzero value
        // becomes true.
        dest.writeInt(if (this.isNoGiftMessage) 1 else 0)
        dest.writeString(this.productType)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionGiftMessageData> =
            object : Parcelable.Creator<SubscriptionGiftMessageData> {

                // Reads in the exact write order; the fifth read is the int flag, so reordering
                // either side shifts every later field.
                override fun createFromParcel(source: Parcel): SubscriptionGiftMessageData {
                    return SubscriptionGiftMessageData(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readInt() != 0,
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<SubscriptionGiftMessageData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
