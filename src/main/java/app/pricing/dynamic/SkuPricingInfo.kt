/*
 * Holds the price figures for one SKU and carries them across Android Parcels. writeToParcel
 * flattens the fields in declaration order, with int flags marking which nullable values follow.
 * CREATOR.createFromParcel reads them back in exactly that order, so any change to one side must
 * be mirrored in the other.
 */
package app.pricing.dynamic

import android.os.Parcel
import android.os.Parcelable

import app.cart.model.ProductDeliveryType

import app.strings.StringLookup

data class SkuPricingInfo(
        val brandCode: String? = null,
        val productDeliveryType: ProductDeliveryType? = null,
        val skuPartNumber: String? = null,
        val value: Double? = null,
        val display: Double? = null,
        val adjustment: Double? = null,
        val total: Double? = null,
        val displayCharges: Boolean,
        val skuDynamicCharges: List<SkuDynamicCharge>? = null
) : Parcelable {

    /**
     * Two of the field separators come from StringLookup rather than literals, so the output
     * depends on what those keys return.
     */
    override fun toString(): String =
            "SkuPricingInfo(brandCode=$brandCode${StringLookup.lookup("9537")}$productDeliveryType" +
                    ", skuPartNumber=$skuPartNumber, value=$value, display=$display, adjustment=$adjustment" +
                    "${StringLookup.lookup("9538")}$total, displayCharges=$displayCharges" +
                    ", skuDynamicCharges=$skuDynamicCharges)"

    override fun describeContents() = 0

    // Each nullable value is preceded by a presence flag: 0 for null, 1 otherwise.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Strings need no flag, because writeString encodes null itself and readString returns it
        // as null.
        writeString(brandCode)
        if (productDeliveryType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The enum is stored by name and restored with valueOf, which throws if the name no
            // longer matches a ProductDeliveryType constant.
            writeString(productDeliveryType.name)
        }
        writeString(skuPartNumber)
        // Example: value=null, display=2.5 writes 0, then 1 and 2.5; the reader sees 0, yields
        // null and moves straight to the next flag.
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(value)
        }
        if (display == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(display)
        }
        if (adjustment == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(adjustment)
        }
        if (total == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(total)
        }
        // Not nullable, so there is no presence flag; the reader treats any nonzero int as true.
        writeInt(if (displayCharges) 1 else 0)
        if (skuDynamicCharges == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size precedes the elements so the reader knows how many to read; an empty list
            // writes 1 then 0 and reads back as an empty list, not null.
            writeInt(skuDynamicCharges.size)
            for (charge in skuDynamicCharges) {
                charge.writeToParcel(this, flags)
            }
        }
        // with returns its last expression, so Unit keeps the expression body typed as Unit.
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkuPricingInfo> = object : Parcelable.Creator<SkuPricingInfo> {

            override fun createFromParcel(parcel: Parcel): SkuPricingInfo = with(parcel) {
                SkuPricingInfo(
                        readString(),
                        if (readInt() == 0) null else ProductDeliveryType.valueOf(readString()!!),
                        readString(),
                        if (readInt() == 0) null else readDouble(),
                        if (readInt() == 0) null else readDouble(),
                        if (readInt() == 0) null else readDouble(),
                        if (readInt() == 0) null else readDouble(),
                        readInt() != 0,
                        if (readInt() == 0) {
                            null
                        } else {
                            val size = readInt()
                            val charges = ArrayList<SkuDynamicCharge>(size)
                            var i = 0
                            // Each SkuDynamicCharge.CREATOR call advances the shared parcel
                            // position, so exactly size charges are consumed.
                            while (i != size) {
                                charges.add(SkuDynamicCharge.CREATOR.createFromParcel(this))
                                i++
                            }
                            charges
                        }
                )
            }

            override fun newArray(size: Int): Array<SkuPricingInfo?> = arrayOfNulls(size)
        }
    }
}
