/*
 * Carries one content entry across Android Parcels. writeToParcel emits the fields in a fixed
 * order, and createFromParcel must read them back in exactly that order. The nested section list
 * and SEO data are delegated to their own Parcelable code, so their encodings must stay in step
 * with this class.
 */
package app.content.raw

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RawEntry(
    val locale: String,
    val name: String,
    val productBaseCode: String?,
    val deliveryMethodSection: MutableList<RawDeliveryMethodSection>?,
    val seo: RawSeo,
    val title: String,
    val uid: String,
    val url: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        with(out) {
            writeString(locale)
            writeString(name)
            writeString(productBaseCode)
            // A leading 1/0 marks whether the nullable list follows
            deliveryMethodSection?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach {
                    it.writeToParcel(this, flags)
                }
            } ?: writeInt(0)
            // The seo field is non-null, so it is written with no presence flag.
            seo.writeToParcel(this, flags)
            writeString(title)
            writeString(uid)
            writeString(url)
        }
    }

    companion object CREATOR : Parcelable.Creator<RawEntry> {
        override fun createFromParcel(parcel: Parcel): RawEntry = with(parcel) {
            // The reads mirror writeToParcel one for one. The non-null assertions throw if locale,
            // name, title, uid or url arrives as null.
            RawEntry(
                readString()!!,
                readString()!!,
                readString(),
                if (readInt() == 0) null else {
                    (0 until readInt()).map {
                    RawDeliveryMethodSection.CREATOR.createFromParcel(parcel)
                }.toMutableList() },
                RawSeo.CREATOR.createFromParcel(parcel),
                readString()!!,
                readString()!!,
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<RawEntry?> = kotlin.arrayOfNulls(size)
    }
}
