/*
 * Models a titled group of question-and-answer entries that can pass through an Android Parcel.
 * The section writes its title, then the entry count, then each entry in turn. Its CREATOR reads
 * these back in the same order and uses the count to know how many entries to rebuild through
 * FaqItem's CREATOR. Each entry writes its question and then its answer, and its reader must
 * follow that order.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.strings.ResourceStrings

import java.util.ArrayList

@Keep
data class FaqSection(
        val title: String,
        val faqs: List<FaqItem>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The count marks where the list ends; without it, createFromParcel could not tell how
        // many FaqItems follow.
        parcel.writeInt(faqs.size)
        faqs.forEach { item -> item.writeToParcel(parcel, flags) }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<FaqSection> = object : Parcelable.Creator<FaqSection> {
            override fun createFromParcel(parcel: Parcel): FaqSection {
                // The !! throws if the parcel yields a null title, because the title is non-null.
                val title = parcel.readString()!!
                val size = parcel.readInt()
                val faqs = ArrayList<FaqItem>(size)
                for (i in 0 until size) {
                    faqs.add(FaqItem.CREATOR.createFromParcel(parcel))
                }
                return FaqSection(title, faqs)
            }

            override fun newArray(size: Int): Array<FaqSection?> = arrayOfNulls(size)
        }
    }

    @Keep
    data class FaqItem(
            val question: String,
            val answer: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(question)
            parcel.writeString(answer)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<FaqItem> = object : Parcelable.Creator<FaqItem> {
                override fun createFromParcel(parcel: Parcel) = FaqItem(parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int): Array<FaqItem?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String = ResourceStrings.lookup("8508") + question + ", answer=" + answer + ")"
    }

    override fun toString(): String = "FAQ(title=$title, faqs=$faqs)"
}
