/*
 * Holds a component group and its nested CartComponent list as a Parcelable. writeToParcel writes
 * the scalar fields, then the list size, then each element inline. ProductComponentCreator reads
 * them back in the same order and rebuilds the list from that count. unitsSelected and
 * flavoursSelected are declared in the class body, so they are not parcelled and take no part in
 * data-class equals or hashCode.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.ObservableInt

@Keep
data class ProductComponent(
	val name: String,
	val type: String,
	val numberofUnitsRequiredForComponent: Int,
	val maxFlavorsForComponent: Int,
	val rank: Int,
	val components: List<CartComponent>,
) : Parcelable {

	/**
	 * Starts at 0 on every instance, including one rebuilt from a Parcel, so any selection state
	 * is lost after parcelling.
	 */
	val unitsSelected = ObservableInt(0)

	val flavoursSelected = ObservableInt(0)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		parcel.writeString(type)
		parcel.writeInt(numberofUnitsRequiredForComponent)
		parcel.writeInt(maxFlavorsForComponent)
		parcel.writeInt(rank)
		// The count comes before the elements so the reader knows how many to read.
		parcel.writeInt(components.size)
		for (cartComponent in components)
			// CartComponent.CREATOR must consume exactly what this writes, or every later read is
			// misaligned.
			cartComponent.writeToParcel(parcel, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ProductComponent> = ProductComponentCreator()
	}

	class ProductComponentCreator : Parcelable.Creator<ProductComponent>	{
		override fun createFromParcel(parcel: Parcel): ProductComponent {
			val name = parcel.readString()!!
			val type = parcel.readString()!!
			val numberofUnitsRequiredForComponent = parcel.readInt()
			val maxFlavorsForComponent = parcel.readInt()
			val rank = parcel.readInt()
			val listSize = parcel.readInt()
			val componentList = ArrayList<CartComponent>(listSize)
			// For example, listSize 3 runs createFromParcel three times, in written order.
			repeat(listSize) {
				componentList.add(CartComponent.CREATOR.createFromParcel(parcel))
			}
			return ProductComponent(name, type, numberofUnitsRequiredForComponent, maxFlavorsForComponent, rank, componentList)
		}

		override fun newArray(size: Int): Array<ProductComponent?> {
			return arrayOfNulls(size)
		}
	}
}
