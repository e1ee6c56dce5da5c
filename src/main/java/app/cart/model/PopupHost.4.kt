package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.ResourceStrings

@Keep
class PopupHost(
    val totalShipping: Double,
    val totalTax: Double
) : Parcelable {

    @Keep
    data class ItemShipping(
        val baseCharge: Double?,
        val surCharges: List<Any?>? = emptyList(),
        val upCharge: Double?,
        val dtwCharge: String?,
        val deliveryMethod: String?,
        val totalShipping: Double?,
        val chargeTypeCodes: List<ChargeType>?
    ):Parcelable {
        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            // Part of the label text comes from ResourceStrings.get, so the output depends on that
            // entry.
            return "ItemShipping(baseCharge=$baseCharge, surCharges=$surCharges, upCharge=$upCharge" +
                ResourceStrings.get("8609") + "$dtwCharge, deliveryMethod=$deliveryMethod" +
                ", totalShipping=$totalShipping, chargeTypeCodes=$chargeTypeCodes)"
        }

        // Nullable values are written as a presence flag (0 or 1) followed by the value.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if(baseCharge == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeDouble(baseCharge!!)
            }
            if(surCharges == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(surCharges!!.size)
                surCharges.forEach {
                    parcel.writeValue(it)
                }
            }
            if(upCharge == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeDouble(upCharge!!)
            }
            // Strings need no presence flag because writeString records null itself.
            parcel.writeString(dtwCharge)
            parcel.writeString(deliveryMethod)
            if(totalShipping == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeDouble(totalShipping!!)
            }
            if(chargeTypeCodes == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(chargeTypeCodes!!.size)
                chargeTypeCodes.forEach {
                    // ChargeType elements carry no per-item null flag and are read back with
                    // ChargeType.CREATOR, so its writeToParcel and CREATOR must consume the same
                    // bytes.
                    it.writeToParcel(parcel,flags)
                }
            }
        }
        class ItemShippingCreator : Parcelable.Creator<ItemShipping> {
            override fun createFromParcel(parcel: Parcel): ItemShipping {
                // Fields are read in exactly the order writeToParcel wrote them, so reordering
                // either side shifts every later read. Any nonzero flag counts as present.
                val baseCharge = if(parcel.readInt()==0) {null} else parcel.readDouble()
                // An empty list was written as flag 1 and size 0, so it comes back as an empty
                // list rather than null.
                val surCharges = if(parcel.readInt()==0) {null} else parcel.readInt().let { size ->
                    ArrayList<Any?>(size).also{
                        for(i in 0 until size){
                            // Elements go through writeValue and readValue, so each must be a type
                            // Parcel can tag. This class's loader resolves them.
                            it.add(parcel.readValue(ItemShipping::class.java.classLoader))
                        }
                    }
                }
                val upCharge = if(parcel.readInt()==0) {null} else parcel.readDouble()
                val dtwCharge = parcel.readString()
                val deliveryMethod = parcel.readString()
                val totalShipping = if(parcel.readInt()==0) {null} else parcel.readDouble()
                val chargeTypeCodes = if(parcel.readInt()==0) {null} else parcel.readInt().let { size ->
                    ArrayList<ChargeType>(size).also{
                        for(i in 0 until size){
                            it.add(ChargeType.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                return ItemShipping(baseCharge,surCharges,upCharge,dtwCharge,deliveryMethod,totalShipping,chargeTypeCodes)
            }

            override fun newArray(size: Int): Array<ItemShipping?> {
                return arrayOfNulls(size)
            }
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ItemShipping> = ItemShippingCreator()
        }
    }

    @Keep
    data class TaxBreakdown(
        val merchandiseTax: Double?,
        val shippingTax: Double?,
        val totalTax: Double?
    ):Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return ResourceStrings.get("7350") + "$merchandiseTax, shippingTax=$shippingTax, totalTax=$totalTax)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This uses the same flag-then-value layout as ItemShipping, and the creator reads the
            // three taxes in this order.
            if(merchandiseTax == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeDouble(merchandiseTax!!)
            }
            if(shippingTax == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeDouble(shippingTax!!)
            }
            if(totalTax == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeDouble(totalTax!!)
            }
        }
        class TaxBreakdownCreator : Parcelable.Creator<TaxBreakdown> {
            override fun createFromParcel(parcel: Parcel): TaxBreakdown {
                val merchandiseTax = if(parcel.readInt()==0) {null} else parcel.readDouble()
                val shippingTax = if(parcel.readInt()==0) {null} else parcel.readDouble()
                val totalTax = if(parcel.readInt()==0) {null} else parcel.readDouble()
                return TaxBreakdown(merchandiseTax,shippingTax,totalTax)
            }
            override fun newArray(size: Int): Array<TaxBreakdown?> {
                return arrayOfNulls(size)
            }
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TaxBreakdown> = TaxBreakdownCreator()
        }
    }


    @Keep
    data class Personalization(
        val personalizationType: String,
        val personalizationId: String,
        val personalizationLines: List<PersonalizationLine> = emptyList()
    ):Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "Personalization(personalizationType=$personalizationType" + ResourceStrings.get("7433") +
                "$personalizationId, personalizationLines=$personalizationLines)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(personalizationType)
            parcel.writeString(personalizationId)
            // The list is non-null, so only the count is written, with no presence flag.
            parcel.writeInt(personalizationLines.size)
            personalizationLines.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        class PersonalizationCreator : Parcelable.Creator<Personalization> {
            override fun createFromParcel(parcel: Parcel): Personalization {
                // Both strings are non-null properties, so a null here means the stream is out of
                // step, and !! throws.
                val personalizationType = parcel.readString()!!
                val personalizationId = parcel.readString()!!
                val personalizationLines = parcel.readInt().let { size ->
                    ArrayList<PersonalizationLine>(size).also{
                        for(i in 0 until size){
                            it.add(PersonalizationLine.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                return Personalization(personalizationType,personalizationId,personalizationLines)
            }

            override fun newArray(size: Int): Array<Personalization?> {
                return arrayOfNulls(size)
            }
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Personalization> = PersonalizationCreator()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupHost> = Creator()
    }

}
