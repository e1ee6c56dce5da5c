/*
 * Moves a list of PersonalizationWrapper entries through a Parcel as a count followed by each
 * entry written by its own writeToParcel. ParcelCreator reads the count, then calls
 * PersonalizationWrapper.CREATOR that many times to rebuild the list in its original order.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.strings.StringLookup

@Keep
data class PersonalizeProduct(
    val productSkus: List<PersonalizationWrapper>
) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun toString(): String {
        return "PersonalizeProduct(productSkus=${productSkus}${StringLookup.lookupStringFlagged("8529")}";
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // An empty list writes only 0 and reads back as an empty ArrayList.
        dest.writeInt(productSkus.size);
        productSkus.forEach {
            it.writeToParcel(dest, flags);
        };
    }

    class ParcelCreator : Parcelable.Creator<PersonalizeProduct> {
        override fun createFromParcel(dest: Parcel): PersonalizeProduct {
            val size = dest.readInt();
            val productSkus = ArrayList<PersonalizationWrapper>(size);
            repeat(size) {
                // Entries sit back to back with no separators, so each read must use up exactly
                // what the matching write produced.
                productSkus.add(PersonalizationWrapper.CREATOR.createFromParcel(dest));
            };
            return PersonalizeProduct(productSkus);
        }

        override fun newArray(size: Int): Array<PersonalizeProduct?> {
            return arrayOfNulls(size);
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalizeProduct> = ParcelCreator();
    }
};
