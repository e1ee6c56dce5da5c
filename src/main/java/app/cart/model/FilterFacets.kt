/*
 * Holds a named filter group with its selectable entries and copies both into an Android Parcel
 * and back. The outer writeToParcel writes its own fields, then calls each entry's writeToParcel
 * in turn. FilterFacetsCreator reads the same fields in the same order and hands each entry to
 * FacetEntry.CREATOR. Each nullable field is preceded by an int flag, 0 for null and 1 for
 * present, so the writer and reader must keep the same field order.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import app.strings.StringLookup

data class FilterFacets(
		val name: String?,
		val displayOpen: Boolean?,
		var isExpanded: Boolean = false,
		val entries: List<FacetEntry>? = emptyList()
) : Parcelable {
	data class FacetEntry(
			val name: String?,
			val value: String?,
			val from: Double? = null,
			val to: Double? = null,
			var isSelected: Boolean = false
	) : Parcelable {
		override fun toString(): String =
				StringLookup.lookup("7478") + name + ", value=" + value + ", from=" + from + ", to=" + to +
						", isSelected=" + isSelected + StringLookup.lookup("7479")

		override fun describeContents(): Int = 0

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			with(parcel) {
				writeString(name)
				writeString(value)
				// A presence flag comes before each nullable Double, so from=null, to=5.0 writes
				// 0, then 1, then 5.0.
				if(from == null) writeInt(0)
				else {
					writeInt(1)
					writeDouble(from)
				}
				if(to == null) writeInt(0)
				else {
					writeInt(1)
					writeDouble(to)
				}
				writeInt(if (isSelected) 1 else 0)
			}
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<FacetEntry> = FacetEntryCreator()
		}

		class FacetEntryCreator : Parcelable.Creator<FacetEntry> {
			override fun createFromParcel(parcel: Parcel): FacetEntry {
				val name = parcel.readString()
				val value = parcel.readString()
				// Reads in write order: first the flag, then the Double only when the flag is
				// nonzero.
				val from: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
				val to: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
				val isSelected = parcel.readInt() != 0

				return FacetEntry(name, value, from, to, isSelected)
			}

			override fun newArray(size: Int): Array<FacetEntry?> = arrayOfNulls(size)
		}
	}

	override fun toString(): String =
			"FilterFacets(name=" + name + ", displayOpen=" + displayOpen + ", isExpanded=" + isExpanded +
					", entries=" + entries + StringLookup.lookup("7501")

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeString(name)
			// A present displayOpen takes two ints: the flag 1, then 1 or 0 for its value.
			if (displayOpen == null) writeInt(0)
			else {
				writeInt(1)
				writeInt(if (displayOpen) 1 else 0)
			}
			writeInt(if (isExpanded) 1 else 0)
			if (entries == null) writeInt(0)
			else {
				writeInt(1)
				// The creator uses this count to know how many entries to read back.
				writeInt(entries.size)
				for (obj in entries) {
					obj.writeToParcel(parcel, flags)
				}
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FilterFacets> = FilterFacetsCreator()
	}

	class FilterFacetsCreator : Parcelable.Creator<FilterFacets> {
		override fun createFromParcel(parcel: Parcel): FilterFacets {
			val name = parcel.readString()
			val displayOpen: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val isExpanded: Boolean = parcel.readInt() != 0
			// A zero flag gives null entries rather than an empty list, so null and empty stay
			// distinct after a round trip.
			val entries: MutableList<FacetEntry>? = if (parcel.readInt() == 0) null
			else {
				val size = parcel.readInt()
				val list = ArrayList<FacetEntry>(size)
				repeat(size) {
					list += FacetEntry.CREATOR.createFromParcel(parcel)
				}
				list
			}

			return FilterFacets(name, displayOpen, isExpanded, entries)
		}

		override fun newArray(size: Int): Array<FilterFacets?> = arrayOfNulls(size)
	}
}
