package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.StringLookup
import app.support.orEmptyString
import app.support.orFalse

@Keep
class CartModels(
    private val totalShippingDiscount: Double
) : Parcelable {
    @Keep
    data class CartGreeting(
        val greetingMessage: String?,
        val signature: String?,
        val occasionCode: String?
    ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
            // The write order here must match the read order in createFromParcel below.
            writeString(greetingMessage)
            writeString(signature)
            writeString(occasionCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "GreetingMessage(greetingMessage=" + greetingMessage + ", signature=" + signature +
                    StringLookup.lookup("8477") + occasionCode + ")"
        }

        companion object CREATOR: Parcelable.Creator<CartGreeting> {

            override fun createFromParcel(parcel: Parcel): CartGreeting {
                return CartGreeting(
                    greetingMessage = parcel.readString(),
                    signature = parcel.readString(),
                    occasionCode = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CartGreeting?> {
                return arrayOfNulls(size)
            }
        }

        // A placeholder gift/card text with no signature counts as no message.
        fun isNoMessage(): Boolean {
            // A null greetingMessage makes this false. A null signature counts as empty, so it
            // does not block the match.
            return ((greetingMessage?.let { it.equals("No Gift Message", true) }).orFalse()
                    || (greetingMessage?.let { it.equals("No Card Message", true) }).orFalse())
                    && signature.orEmptyString().length == 0
        }
    }

    @Keep
    data class ItemDiscount constructor(
        val promotions: List<Promotion>? = emptyList(),
        val totalShippingDiscount: String?,
        val totalMerchandiseDiscount: String?
    ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
            if (promotions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A 0 flag alone marks a null list, while an empty list writes 1 then a size of 0.
                // This keeps null and empty distinct after a round trip.
                writeInt(promotions!!.size)
                promotions!!.forEach { it.writeToParcel(parcel, flags) }
            }
            writeString(totalShippingDiscount)
            writeString(totalMerchandiseDiscount)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "ItemDiscount(promotions=" + promotions + StringLookup.lookup("8514") + totalShippingDiscount +
                    ", totalMerchandiseDiscount=" + totalMerchandiseDiscount + ")"
        }

        companion object CREATOR: Parcelable.Creator<ItemDiscount> {

            /**
             * Fields are read in the exact order writeToParcel wrote them: presence flag, count,
             * each Promotion, then the two totals. Reordering either side shifts every later read.
             */
            override fun createFromParcel(parcel: Parcel): ItemDiscount {
                return ItemDiscount(
                    promotions = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The count comes from the parcel, so the same number of Promotion records
                        // must follow it in the stream.
                        val count = parcel.readInt()
                        ArrayList<Promotion>(count).apply {
                            repeat(count) { add(Promotion.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    totalShippingDiscount = parcel.readString(),
                    totalMerchandiseDiscount = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ItemDiscount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
