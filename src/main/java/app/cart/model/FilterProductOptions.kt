/*
 * Carries product filter choices across Android Parcels: facets, an optional price range filter,
 * an optional sort order and a filter count. Each class writes its fields in a fixed order in
 * writeToParcel, and its Parcel constructor reads them back in that same order, so both must
 * change together. The outer type delegates its price filter to the nested PriceRangeFilter, which
 * writes a count followed by each PriceRange.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import app.resources.types.SortOrder

data class FilterProductOptions(
    val facets: ArrayList<String>? = ArrayList(),
    val priceRangeFilter: PriceRangeFilter? = null,
    val orderBy: SortOrder? = SortOrder.BEST_SELLERS,
    val filterCount: Int = 0
) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readInt().let {
            // A flag of 0 means writeToParcel wrote no price filter, so nothing more is read for
            // it.
            if (it == 0) {
                null
            } else PriceRangeFilter.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            // A flag of 1 is followed by the constant's name; valueOf throws
            // IllegalArgumentException if that name is not a SortOrder constant.
            if (it == 0) {
                null
            } else SortOrder.valueOf(parcel.readString()!!)
        },
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(facets)
        // Optional values are preceded by a 0/1 presence flag
        if (priceRangeFilter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priceRangeFilter.writeToParcel(parcel, flags)
        }
        if (orderBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The name is written rather than the ordinal, so reading depends on constant names,
            // not their declaration order.
            parcel.writeString(orderBy.name)
        }
        parcel.writeInt(filterCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Parcelable deserialization can find it as the class's CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<FilterProductOptions> {
        override fun createFromParcel(parcel: Parcel): FilterProductOptions {
            return FilterProductOptions(parcel)
        }

        override fun newArray(size: Int): Array<FilterProductOptions?> {
            return arrayOfNulls(size)
        }
    }

    data class PriceRangeFilter(val fieldName: String, val ranges: ArrayList<PriceRange>) :
        Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt().let { size ->
                val list = ArrayList<PriceRange>(size)
                // Reads as many ranges as the size written before them; for example, a size of 2
                // consumes four floats.
                repeat(size) {
                    list.add(PriceRange.CREATOR.createFromParcel(parcel))
                }
                list
            }
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(fieldName)
            parcel.writeInt(ranges.size)
            ranges.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PriceRangeFilter> {
            override fun createFromParcel(parcel: Parcel): PriceRangeFilter {
                return PriceRangeFilter(parcel)
            }

            override fun newArray(size: Int): Array<PriceRangeFilter?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PriceRange(val from: Float, val to: Float) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readFloat(),
            parcel.readFloat()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The value of from is written before to, matching the read order in the Parcel
            // constructor.
            parcel.writeFloat(from)
            parcel.writeFloat(to)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PriceRange> {
            override fun createFromParcel(parcel: Parcel): PriceRange {
                return PriceRange(parcel)
            }

            override fun newArray(size: Int): Array<PriceRange?> {
                return arrayOfNulls(size)
            }
        }
    }

}
