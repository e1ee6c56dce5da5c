package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.support.orEmpty
import app.support.prependDeeplinkBaseUrl
import app.cart.model.Brand as Brand2

@Keep
data class Addon (
    val id: String?,
    val name: String?,
    val sequence: Int? = null,
    val maxAllowedAddons: Int? = null,
    val imageUrl: String?,
    val addonSkus: List<AddonSku>,
    var isExpanded: Boolean = false,
    var itemType: String,
    val seo: AddonSeo? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. A nullable Int is a 0/1
     * presence flag, followed by the value only when the flag is 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        mutableListOf<AddonSku>().apply {
            // The list is stored as a count prefix followed by each sku's own fields. An empty
            // list is just a count of 0.
            repeat(parcel.readInt()) {
                add(AddonSku.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else AddonSeo.CREATOR.createFromParcel(parcel)
    )

    /**
     * Any change to field order or encoding here must be mirrored in the Parcel constructor, or
     * later fields will be read from the wrong offsets.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        if (sequence == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sequence)
        }
        if (maxAllowedAddons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxAllowedAddons)
        }
        parcel.writeString(imageUrl)
        parcel.writeInt(addonSkus.size)
        addonSkus.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (isExpanded) 1 else 0)
        // itemType is non-null, so the constructor's readString()!! always gets a value back.
        parcel.writeString(itemType)
        // The presence flag lets the reader skip AddonSeo entirely when it is null.
        if (seo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            seo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Requires at least one sku, because first() throws on an empty addonSkus. Product id, prices
     * and brand id all come from that first sku.
     */
    fun toContent(cartItemId: String, isAddedInCart: Boolean): ProductContent {
        return ProductContent(
            id = this.addonSkus.first().id,
            imageUrl = this.imageUrl,
            title = this.name,
            categoryName = AddonCategory.RECOMMENDED_WRAP_UPS.categoryName,
            pricing = Price2.fromSkuPrices(
                retail = listOf(this.addonSkus.first().retailPrice),
                sale = listOf(this.addonSkus.first().salePrice)
            ),
            itemType = this.itemType,
            brandId = this.addonSkus.first().brandId,
            subtitle = Brand2.getBrandByCode(this.id?.split("-")?.lastOrNull() ?: "").displayName,
            deepLink = this.seo?.url.orEmpty().prependDeeplinkBaseUrl(),
            productUrlForAnalytics = this.seo?.canonicalUrl.orEmpty(),
            cartItemId = cartItemId,
            isAddedToCart = isAddedInCart,
            partNumber = this.id
        )
    }

    @Keep
    data class AddonSku(
        val partNumber: String?,
        val id: String?,
        val retailPrice: Double,
        val salePrice: Double,
        val brandId: String?,
        val name: String?,
        val legacyId: String?,
        val productType: String?,
        val shortDescription: String?,
        var isSelected: Boolean = false
    ) : Parcelable {
        /**
         * Field order must match writeToParcel below. isSelected travels as 1 or 0.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(partNumber)
            parcel.writeString(id)
            parcel.writeDouble(retailPrice)
            parcel.writeDouble(salePrice)
            parcel.writeString(brandId)
            parcel.writeString(name)
            parcel.writeString(legacyId)
            parcel.writeString(productType)
            parcel.writeString(shortDescription)
            parcel.writeInt(if (isSelected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<AddonSku> = object : Parcelable.Creator<AddonSku> {
                override fun createFromParcel(parcel: Parcel) = AddonSku(parcel)

                override fun newArray(size: Int) = arrayOfNulls<AddonSku>(size)
            }
        }
    }

    @Keep
    data class AddonSeo(
        val canonicalUrl: String? = null,
        val url: String? = null
    ): Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(canonicalUrl)
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<AddonSeo> = object : Parcelable.Creator<AddonSeo> {
                override fun createFromParcel(parcel: Parcel) = AddonSeo(parcel)

                override fun newArray(size: Int) = arrayOfNulls<AddonSeo>(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<Addon> = object : Parcelable.Creator<Addon> {
            override fun createFromParcel(parcel: Parcel) = Addon(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Addon>(size)
        }
    }
}
