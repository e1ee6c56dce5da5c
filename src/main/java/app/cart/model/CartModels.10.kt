package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class CartModels {


    @Keep
    data class Promotion(
        val promotionId : String,
        val promotionCode : String,
        val membershipCode : String,
        val discountAmount : Double,
        val promotionType : String,
        val promotionStatus : String,
        ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }
        /**
         * Fields are written in constructor order, and createFromParcel reads them back in that
         * same order, so a reordered or added field must change both places together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(promotionId)
            parcel.writeString(promotionCode)
            parcel.writeString(membershipCode)
            parcel.writeDouble(discountAmount)
            parcel.writeString(promotionType)
            parcel.writeString(promotionStatus)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Promotion> = PromotionCreator()
        }

        class PromotionCreator : Parcelable.Creator<Promotion> {
            /**
             * Each read consumes the next value in sequence; the non-null assertions hold because
             * writeToParcel only ever writes non-null strings here.
             */
            override fun createFromParcel(parcel: Parcel) = Promotion(
                parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readDouble(),parcel.readString()!!,parcel.readString()!!)

            override fun newArray(size: Int): Array<Promotion?> = arrayOfNulls(size)
        }
    }

    @Keep
    data class Recipient(
        val recipientId : String? = null,
        val recipientAddress : AddressBookEntry? = null,
        val cartItems : List<CartItem2> = emptyList()
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(recipientId)
            // The 0/1 flag lets the reader tell a null address apart from one whose fields were
            // written inline right after it.
            if (recipientAddress == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                recipientAddress.writeToParcel(parcel, flags)
            }

            // A count prefix is written because the items carry no terminator, so the reader must
            // know how many to consume.
            parcel.writeInt(cartItems.size)
            for (value in cartItems) {
                value.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Recipient> = RecipientCreator()
        }

        class RecipientCreator : Parcelable.Creator<Recipient> {
            override fun createFromParcel(parcel: Parcel): Recipient {
                val id = parcel.readString()
                val hasRecipientAddress = parcel.readInt() != 0
                val address = if (hasRecipientAddress) AddressBookEntry.CREATOR.createFromParcel(parcel) else null
                val itemCount = parcel.readInt()
                // The item count from the parcel is used as the initial capacity, so the list is
                // sized once.
                val items = ArrayList<CartItem2>(itemCount)
                repeat(itemCount) {
                    items += CartItem2.CREATOR.createFromParcel(parcel)
                }
                return Recipient(id, address, items)
            }

            override fun newArray(size: Int): Array<Recipient?> = arrayOfNulls(size)
        }


    }

    @Keep
    data class AddressBookEntry(
        val addressBookEntryId: String? = null,
        val addressId: String? = null,
        val firstName: String?,
        val lastName: String?,
        val relationship: DeliveryType?,
        val organizationName: String?,
        val address1: String?,
        val address2: String?,
        val address3: String?,
        val city: String?,
        val state: String?,
        val zipCode: String?,
        val country: String?,
        val phoneNumber: String?,
        val mobileNumber: String?,
        val email: String?,
        val locationType: String?,
        val dpvIndicator : String? = null,
        val isAddressVerified : Boolean,
        val addressStatus : String?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AddressBookEntry> = AddressBookEntryCreator()
        }
    }
}
