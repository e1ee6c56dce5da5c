/*
 * Models the outcome of address verification as a parcelable value: either a suggested address was
 * picked (possibly none) or the current address was confirmed. The suggestion case parcels itself
 * by hand with a presence marker, while Parcelize generates the confirmation case.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress

import android.os.Parcel
import android.os.Parcelable
import app.cart.model.SearchAddressResponse.AddressSuggestion
import kotlinx.parcelize.Parcelize

sealed class AddressVerifyResult : Parcelable {
    data class SelectAddressFromSuggestion(val selectedAddress: AddressSuggestion?) : AddressVerifyResult() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A 0 or 1 marker is written before the suggestion so that createFromParcel can
            // restore a null, and reading must follow the same order.
            if (selectedAddress == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                selectedAddress.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SelectAddressFromSuggestion> {
                override fun createFromParcel(parcel: Parcel): SelectAddressFromSuggestion {
                    // A marker of 0 means no suggestion was written, and any other value means one
                    // follows it in the parcel.
                    return if (parcel.readInt() == 0) {
                        SelectAddressFromSuggestion(null)
                    } else {
                        SelectAddressFromSuggestion(AddressSuggestion.CREATOR.createFromParcel(parcel))
                    }
                }

                override fun newArray(size: Int): Array<SelectAddressFromSuggestion?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Parcelize
    data object ConfirmCurrentAddress : Parcelable, AddressVerifyResult()
}
