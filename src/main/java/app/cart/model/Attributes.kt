/*
 * Moves an optional name and an optional list of ProductAttribute through a Parcel and back.
 * writeToParcel and ParcelCreator.createFromParcel must agree on one field order: name, presence
 * flag, count, then each element.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.strings.StringLookup

@Keep
data class Attributes(
    val name: String?,
    val values: List<ProductAttribute>?
): Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun toString(): String {
        return "Attributes(name=${name}, values=${values}${StringLookup.lookupStringFlagged("7289")}";
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name);
        // A leading flag tells whether the list is present
        if (values == null) {
            // A null list is written as a lone 0 with no count. An empty list is written as 1 then
            // 0, so it reads back as an empty list, not null.
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(values.size);
            values.forEach {
                it.writeToParcel(dest, flags);
            };
        }
    }

    class ParcelCreator : Parcelable.Creator<Attributes> {
        override fun createFromParcel(dest: Parcel): Attributes {
            val name = dest.readString();
            val values = if (dest.readInt() == 0) {
                null
            } else {
                // The count is read only when the flag is nonzero. It sets both the list capacity
                // and how many elements are read.
                val size = dest.readInt();
                val list = ArrayList<ProductAttribute>(size);
                repeat(size) {
                    list.add(ProductAttribute.CREATOR.createFromParcel(dest));
                };
                list
            };
            return Attributes(name, values);
        }

        override fun newArray(size: Int): Array<Attributes?> {
            return arrayOfNulls(size);
        }
    };

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attributes> = ParcelCreator()
    };
};
