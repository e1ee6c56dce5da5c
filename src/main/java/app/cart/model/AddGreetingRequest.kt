/*
 * Carries a gift greeting for one cart item through an Android Parcel. The nested creator must
 * read fields in the same order writeToParcel writes them: item id string, then the GiftMessage
 * fields, then the flag as an int.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Add greeting request model
 */
@Keep
data class AddGreetingRequest(
    val cartItemId: String,
    val greeting: GiftMessage,
    val useMessageForAll: Boolean = true
) : Parcelable{

    class AddGreetingRequestCreator : Parcelable.Creator<AddGreetingRequest> {

        override fun createFromParcel(parcel: Parcel):
                AddGreetingRequest = AddGreetingRequest(
                parcel.readString()!!,
                GiftMessage.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0)

        override fun newArray(size: Int): Array<AddGreetingRequest?> = arrayOfNulls(size)
    }

    /**
     * The greeting is written inline with no presence marker, so it is always expected to be there
     * on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cartItemId)
        greeting.writeToParcel(parcel, flags)
        // The reader treats any nonzero int as true, so 1 here reads back as true.
        parcel.writeInt(if (useMessageForAll) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<AddGreetingRequest> by AddGreetingRequestCreator()
}
