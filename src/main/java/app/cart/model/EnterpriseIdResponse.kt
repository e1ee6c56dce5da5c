/*
 * Wraps one enterprise id string as a Parcelable so it can travel between Android components.
 * writeToParcel writes it as a single string, and EnterpriseIdCreator reads it back from that same
 * slot.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class EnterpriseIdResponse(
    val enterpriseId: String
) : Parcelable {
    override fun toString(): String {
        return "EnterpriseIdResponse(enterpriseId=$enterpriseId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(enterpriseId)
    }

    class EnterpriseIdCreator : Parcelable.Creator<EnterpriseIdResponse> {
        override fun createFromParcel(parcel: Parcel): EnterpriseIdResponse {
            // A null string read from the parcel throws NullPointerException here, because
            // enterpriseId cannot hold null.
            return EnterpriseIdResponse(
                enterpriseId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EnterpriseIdResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnterpriseIdResponse> = EnterpriseIdCreator()
    }
}
