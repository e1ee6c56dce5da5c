/*
 * Holds one cart line item as a Parcelable so it can be passed through a Parcel. writeToParcel
 * writes the fields in constructor order, and ProductCartCreator reads them back in that same
 * order, so the two must be changed together. Any added, removed or reordered field breaks
 * reading.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class ProductCart (
	val skuId: String,
	val cacheId: String?,
	val cartItemId: String?,
	val productCode: String?,
	val name: String,
	val productOptionName: String,
	val quantity: Int,
	val price: Double,
	val imageUrl: String,
	val brand: String,
	val deliveryDate: LocalDate,
	val outOfStock: Boolean = false) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(skuId)
		parcel.writeString(cacheId)
		parcel.writeString(cartItemId)
		parcel.writeString(productCode)
		parcel.writeString(name)
		parcel.writeString(productOptionName)
		parcel.writeInt(quantity)
		parcel.writeDouble(price)
		parcel.writeString(imageUrl)
		parcel.writeString(brand)
		// LocalDate goes through Serializable, and createFromParcel casts it back.
		parcel.writeSerializable(deliveryDate)
		// The Boolean is stored as 1 or 0. On reading, any nonzero value becomes true.
		parcel.writeInt(if(outOfStock) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ProductCart> = ProductCartCreator()
	}

	class ProductCartCreator:Parcelable.Creator<ProductCart>	{
		override fun createFromParcel(parcel: Parcel): ProductCart {
			// Reads must mirror the write order exactly. The !! on skuId, name, productOptionName,
			// imageUrl and brand throws if a null string is read there.
			return ProductCart(
				parcel.readString()!!, parcel.readString(), parcel.readString(),
				parcel.readString(), parcel.readString()!!, parcel.readString()!!, parcel.readInt(),
				parcel.readDouble(), parcel.readString()!!, parcel.readString()!!, parcel.readSerializable() as LocalDate, (parcel.readInt() == 0).not())
		}

		override fun newArray(size: Int): Array<ProductCart?> {
			return arrayOfNulls(size)
		}
	}
}
