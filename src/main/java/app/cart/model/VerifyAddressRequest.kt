/*
 * Carries an address-verification request through Android Parcels with hand-written serialization.
 * writeToParcel emits countryIso, a 0/1 presence flag, the nested Components list when present,
 * then location and dataset. The creator reads the same fields in the same order, so both sides
 * must change together.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class VerifyAddressRequest(
    val countryIso: String,
    val components: Components?=null,
    val location:String="",
    val dataset:String=""
):Parcelable {

    @Keep
    data class Components(
        val unspecified: List<String>? = null
    ) : Parcelable {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Components> = ComponentsCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(unspecified)
        }

        class ComponentsCreator : Parcelable.Creator<Components> {
            /**
             * createStringArrayList returns null when writeStringList was given null, so a null
             * list round-trips as null.
             */
            override fun createFromParcel(parcel: Parcel) = Components(parcel.createStringArrayList())

            override fun newArray(size: Int): Array<Components?> = arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyAddressRequest> = VerifyAddressRequestCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.countryIso)
        // A leading flag tells the reader whether components follow
        if (this.components == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Components writes its list directly with no class header, which matches the direct
            // Components.CREATOR.createFromParcel call on read.
            this.components.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.location)
        parcel.writeString(this.dataset)
    }

    class VerifyAddressRequestCreator : Parcelable.Creator<VerifyAddressRequest> {
        override fun createFromParcel(parcel: Parcel) =
            VerifyAddressRequest(
                countryIso = parcel.readString()!!,
                components = if (parcel.readInt()==0) {
                    null
                } else {
                    Components.CREATOR.createFromParcel(parcel)
                },
                location = parcel.readString()!!,
                dataset = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<VerifyAddressRequest?> = arrayOfNulls(size)
    }
}
