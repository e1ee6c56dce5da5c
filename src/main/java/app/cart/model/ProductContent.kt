/*
 * ProductContent holds one product or content entry as a Parcelable data model, and other entries
 * of the same type can nest under it through subContents. The private Parcel constructor, reached
 * through CREATOR, reads values in the same fixed order that writeToParcel writes them, so the two
 * must always change together. The price helpers turn the Price variants (Single, Range and
 * Discount) into plain strings, a styled label or accessibility text. hasItemAvailable picks a
 * ship date according to brandId and compares it with today's date.
 */
package app.cart.model

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import app.campaign.models.CampaignDetail
import app.herobanner.HeroBannerDetail
import app.cart.model.Price2 as Price
import app.pricing.dynamic.SkuDynamicPriceDetail
import app.resources.R
import app.strings.StringLookup
import app.support.parseLocalDateStrict
import java.time.Instant
import java.time.LocalDate

/**
 * As a data class, equals, hashCode and copy cover every constructor parameter, including the var
 * fields such as title, deepLink, subContents and isAddedToCart. Changing one of them after an
 * instance has been put in a hash-based collection changes its hash. toString is overridden below,
 * so the generated form is not used.
 */
data class ProductContent(
    val id: String? = null,
    val imageUrl: String? = null,
    val logoUrl: String? = null,
    var title: String? = null,
    val subtitle: String? = null,
    val categoryName: String? = null,
    val categoryURL: String? = null,
    val description: String? = null,
    val ctaLabel: String? = null,
    var deepLink: String? = null,
    val pricing: Price? = null,
    val skuDynamicPriceDetail: SkuDynamicPriceDetail? = null,
    val indicators: IndicatorFlags? = null,
    var subContents: List<ProductContent> = listOf(),
    val productDeliveryType : ProductDeliveryType? = null,
    val earliestDefaultShipDate: String? = null,
    val earliestShipDate: String? = null,
    val deliveryMessage : String? = null,
    val brandId : String? = null,
    val page: Int = 0,
    val totalPages: Int = 0,
    val totalItems: Int = 0,
    val createdAt: Instant? = null,
    val updatedAt: Instant? = null,
    val videoUrl: String? = null,
    val guidedNav: Boolean? = null,
    val disclaimerCopy: String? = null,
    val occasions: List<GiftFinderOccasion>? = null,
    val blockType: String? = null,
    val heroBannerDetail: HeroBannerDetail? = null,
    val holiday: String? = null,
    var holidayDate: String? = null,
    val collectionUrl: String? = null,
    val isoCode2: String? = null,
    val isoCode3: String? = null,
    val isPassportEligible: Boolean? = false,
    var productNameForAnalytics: String? = null,
    var productUrlForAnalytics: String? = null,
    val body: String? = null,
    val confirm: String? = null,
    val subscriptionPrice: String? = null,
    val question: String? = null,
    val answer: String? = null,
    var experimentData: CampaignDetail? = null,
    val uid: String? = null,
    val occasionCode: String? = null,
    val itemType: String? = null,
    val cartItemId: String? = null,
    var isAddedToCart: Boolean = false,
    val partNumber: String? = null,
    // An add-on's brand name, product page and id (Addon.toContent); not written to the parcel.
    val brandName: String? = null,
    val canonicalUrl: String? = null,
    val addonId: String? = null,
) : Parcelable {
    // Values are read in exactly the order writeToParcel writes them. Each nullable object or
    // Boolean is preceded by an int flag, where 0 means null. A new field must therefore sit at
    // the same position on both sides. brandName, canonicalUrl and addonId are not among the
    // values read here, so they take their null defaults.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ProductContent::class.java.classLoader),
        if (parcel.readInt() == 0) null else SkuDynamicPriceDetail.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else IndicatorFlags.CREATOR.createFromParcel(parcel),
        mutableListOf<ProductContent>().apply {
           // The child count comes before the children. Each child is read through CREATOR, which
           // re-enters this constructor, so nested subContents are restored depth-first in the
           // order they were written.
           val size = parcel.readInt()
            repeat(size) {
                add(ProductContent.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else ProductDeliveryType.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readSerializable() as Instant?,
        parcel.readSerializable() as Instant?,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // This branch is reached only when the presence flag was 1. An empty list is written
            // as flag 1 and size 0, so it comes back as an empty list rather than null.
            mutableListOf<GiftFinderOccasion>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(GiftFinderOccasion.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else HeroBannerDetail.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else CampaignDetail.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
    )

    // Kotlin's String.format without a locale uses the default locale, so decimal separators
    // follow the device settings.
    private fun formatAmount(amount: Double, priceFormat: String): String = String.format(priceFormat, amount)

    // A Discount recurses once into its original or discounted amount. That amount is a Single or
    // a Range, so isSale is not passed on and the recursion ends there.
    private fun formatPrice(price: Price, priceFormat: String, labelFormat: String, isSale: Boolean = false): String {
        return when (price) {
            is Price.Single -> {
                formatAmount(price.amount, priceFormat)
            }
            is Price.Range -> {
                // labelFormat gets two Double arguments in the order lowest, then highest. A
                // template such as "%.2f-%.2f" with a range of 10.0 to 25.0 gives "10.00-25.00".
                String.format(labelFormat, price.lowestAmount, price.highestAmount)
            }
            is Price.Discount -> {
                if (isSale) {
                    formatPrice(price.discountedPrice, priceFormat, labelFormat)
                } else {
                    formatPrice(price.originalPrice, priceFormat, labelFormat)
                }
            }
        }
    }

    // For Discount(original Single 50.0, discounted Single 40.0) with "$%.2f", the label is
    // "$50.00 $40.00". The first amount is struck through and the second is coloured with
    // error_red. A Range shows only the template_from text and its lowest amount.
    private fun buildPriceLabel(price: Price, context: Context, priceFormat: String): SpannedString {
        // The builder is copied into an immutable SpannedString before it is returned.
        return SpannableStringBuilder().apply {
            when (price) {
                is Price.Single -> {
                    append(formatAmount(price.amount, priceFormat))
                }
                is Price.Range -> {
                    append(context.getString(R.string.template_from))
                    append(" ")
                    append(formatAmount(price.lowestAmount, priceFormat))
                }
                is Price.Discount -> {
                    // The "from" prefix depends only on whether the discounted price is a range. A
                    // ranged original price with a single discounted price gets no prefix.
                    if (price.discountedPrice is Price.Range) {
                        append(context.getString(R.string.template_from))
                        append(" ")
                    }

                    // The start offset is taken before the append, so the span covers exactly the
                    // original amount. With SPAN_INCLUSIVE_EXCLUSIVE, text later inserted at the
                    // start is struck through as well, while text appended at the end is not.
                    val strikeThroughStart = length
                    append(formatAmount(getMinimumLowestPrice(price.originalPrice), priceFormat))
                    setSpan(
                        StrikethroughSpan(),
                        strikeThroughStart,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // The space is appended after setSpan, so it lies outside the strikethrough
                    // range.
                    append(" ")

                    val errorColor = context.getColor(R.color.error_red)
                    val saleStart = length
                    append(formatAmount(getMinimumLowestPrice(price.discountedPrice), priceFormat))
                    setSpan(ForegroundColorSpan(errorColor), saleStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }.let { SpannedString(it) }
    }

    // A Range collapses to its lowest amount, so both sides of a discount label show a single
    // figure each.
    private fun getMinimumLowestPrice(price: Price.Amount): Double {
        return when (price) {
            is Price.Single -> price.amount
            is Price.Range -> price.lowestAmount
        }
    }

    override fun toString(): String {
        // Fields are listed in constructor order up to partNumber. Some separators between them
        // come from StringLookup.resolve keys. brandName, canonicalUrl and addonId are not
        // included.
        return "Content(id=$id, imageUrl=$imageUrl, logoUrl=$logoUrl, title=$title${StringLookup.resolve("7567")}$subtitle, categoryName=$categoryName, categoryURL=$categoryURL, description=$description, ctaLabel=$ctaLabel${StringLookup.resolve("7568")}$deepLink, pricing=$pricing, skuDynamicPriceDetail=$skuDynamicPriceDetail, indicators=$indicators, subContents=$subContents${StringLookup.resolve("7569")}$productDeliveryType, earliestDefaultShipDate=$earliestDefaultShipDate, earliestShipDate=$earliestShipDate, deliveryMessage=$deliveryMessage, brandId=$brandId${StringLookup.resolve("7570")}$page, totalPages=$totalPages, totalItems=$totalItems, createdAt=$createdAt, updatedAt=$updatedAt${StringLookup.resolve("7571")}$videoUrl, guidedNav=$guidedNav, disclaimerCopy=$disclaimerCopy, occasions=$occasions, blockType=$blockType${StringLookup.resolve("7572")}$heroBannerDetail, holiday=$holiday, holidayDate=$holidayDate, collectionUrl=$collectionUrl, isoCode2=$isoCode2${StringLookup.resolve("7573")}$isoCode3, isPassportEligible=$isPassportEligible, productNameForAnalytics=$productNameForAnalytics, productUrlForAnalytics=$productUrlForAnalytics, body=$body${StringLookup.resolve("7574")}$confirm, subscriptionPrice=$subscriptionPrice, question=$question, answer=$answer, experimentData=$experimentData${StringLookup.resolve("7575")}$uid, occasionCode=$occasionCode, itemType=$itemType, cartItemId=$cartItemId, isAddedToCart=$isAddedToCart${StringLookup.resolve("7576")}$partNumber)"

    }

    override fun describeContents(): Int {
        // Returns 0 because no field carries a file descriptor.
        return 0
    }

    // Every write here has a matching read, in the same position, in the private Parcel
    // constructor. Reordering, adding or removing a write without changing the reader shifts every
    // later value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(logoUrl)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(categoryName)
        parcel.writeString(categoryURL)
        parcel.writeString(description)
        parcel.writeString(ctaLabel)
        parcel.writeString(deepLink)
        // writeParcelable writes the class name followed by the contents, and null is allowed. The
        // reader restores it with this class's class loader.
        parcel.writeParcelable(pricing, flags)
        // The 0/1 flag pattern marks whether the object is present, because the object's own
        // writeToParcel cannot encode null.
        if (skuDynamicPriceDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            skuDynamicPriceDetail.writeToParcel(parcel, flags)
        }
        if (indicators == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            indicators.writeToParcel(parcel, flags)
        }
        // The count is written first so that the reader knows how many recursive children follow,
        // including zero.
        parcel.writeInt(subContents.size)
        subContents.forEach {
            it.writeToParcel(parcel, flags)
        }
        if (productDeliveryType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by its name. When reading, valueOf throws
            // IllegalArgumentException for a name the enum no longer has.
            parcel.writeString(productDeliveryType.name)
        }
        parcel.writeString(earliestDefaultShipDate)
        parcel.writeString(earliestShipDate)
        parcel.writeString(deliveryMessage)
        parcel.writeString(brandId)
        parcel.writeInt(page)
        parcel.writeInt(totalPages)
        parcel.writeInt(totalItems)
        // Instant is written as a Serializable, and a null value is accepted here and read back as
        // null.
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        parcel.writeString(videoUrl)
        if (guidedNav == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nullable Boolean takes two ints: the presence flag and then 1 or 0 for the value.
            parcel.writeInt(if (guidedNav) 1 else 0)
        }
        parcel.writeString(disclaimerCopy)
        if (occasions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(occasions.size)
            occasions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(blockType)
        if (heroBannerDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            heroBannerDetail.writeToParcel(parcel, flags)
        }
        parcel.writeString(holiday)
        parcel.writeString(holidayDate)
        parcel.writeString(collectionUrl)
        parcel.writeString(isoCode2)
        parcel.writeString(isoCode3)
        if (isPassportEligible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPassportEligible) 1 else 0)
        }
        parcel.writeString(productNameForAnalytics)
        parcel.writeString(productUrlForAnalytics)
        parcel.writeString(body)
        parcel.writeString(confirm)
        parcel.writeString(subscriptionPrice)
        parcel.writeString(question)
        parcel.writeString(answer)
        if (experimentData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The safe call is needed because experimentData is a var and cannot be smart-cast,
            // even though the null case was handled above.
            experimentData?.writeToParcel(parcel, flags)
        }
        parcel.writeString(uid)
        parcel.writeString(occasionCode)
        parcel.writeString(itemType)
        parcel.writeString(cartItemId)
        // isAddedToCart is not nullable, so it is written as a single int with no presence flag.
        parcel.writeInt(if (isAddedToCart) 1 else 0)
        parcel.writeString(partNumber)
    }

    /**
     * Use this method when you need to display the original price of a product.
     *
     * @param singleTemplate The format string to be used for single price amounts.
     * @param rangeTemplate The format string to be used for price ranges.
     *
     * @return A string representing the original price of the product, or an empty string if there is no pricing.
     */
    fun originalPriceLabel(singleTemplate: String, rangeTemplate: String): String {
        // A null pricing gives "". A Discount gives its original amount, formatted with the same
        // two templates.
        return pricing?.let {
           formatPrice(it, singleTemplate, rangeTemplate)
        } ?: ""
    }

    /**
     * Use this method when you need to display the discounted price of a product.
     *
     * @param singleTemplate The format string to be used for single price amounts.
     * @param rangeTemplate The format string to be used for price ranges.
     *
     * @return A string representing the discounted price of the product, or an empty string if it has no discount.
     */
    fun discountPriceLabel(singleTemplate: String, rangeTemplate: String): String {
        // Only a Discount produces text, and null or non-discounted pricing gives "". For example,
        // Discount(original 50.0, discounted 40.0) with "$%.2f" gives "$40.00".
        return pricing.let {
            if (it is Price.Discount) formatPrice(it, singleTemplate, rangeTemplate, true) else ""
        }
    }


    // Returns null when there is no pricing. singleTemplate formats every amount, including the
    // lowest amount of a range.
    @SuppressLint("StringFormatInvalid")
    fun priceLabel(context: Context, singleTemplate: String): SpannedString? = pricing?.let { buildPriceLabel(it, context, singleTemplate) }


    /**
     * Builds the price text used for accessibility; a discounted price is read as its discounted amount.
     *
     * @param context The context from which the string resources will be accessed.
     * @param pricing The Price object containing information about the product's pricing.
     *
     * @return A formatted string describing the price of the product.
     */
    @SuppressLint("StringFormatInvalid")
    fun getPriceForADAText(context: Context, pricing: Price): String {
        // The pricing parameter shadows the property of the same name, so this reads only the
        // price that is passed in.
        return when (pricing) {
            is Price.Single -> {
                context.getString(R.string.template_price_plain, pricing.amount)
            }
            is Price.Range -> {
                val startingPrice = pricing.lowestAmount
                // Only the lowest amount of the range is spoken, using the template_price_from
                // wording.
                context.getString(R.string.template_price_from, startingPrice)
            }
            is Price.Discount -> {
                // The discounted price is a Single or a Range, so this recursion ends after one
                // step and the original price is never spoken.
                getPriceForADAText(context,pricing.discountedPrice)
            }
        }
    }

    /**
     * Returns a string representing the block type of the first SubContent item in the SubContents list.
     *
     * @return The block type of the first SubContent item in the SubContents list, or null if the list is empty.
     */
    val itemBlockType: String?
        get() = this.subContents.firstOrNull()?.blockType

    /**
     * This property checks if a Price object is discounted or not.
     *
     * @return Boolean indicating if the Price object is discounted or not.
     */
    val hasDiscount: Boolean
        get() = this.pricing is Price.Discount

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductContent> = object : Parcelable.Creator<ProductContent> {
            override fun createFromParcel(parcel: Parcel): ProductContent {
                return ProductContent(parcel)
            }

            override fun newArray(size: Int): Array<ProductContent?> {
                // Returns an array of nulls of the requested size, which the framework fills in.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns the minimum sale price from a Price object.
     *
     * @return The minimum sale price as a Double value.
     */
    fun getMinimumSalePrice(): Double {
        // A discount returns its discounted minimum, and a null pricing returns 0.0.
        return when (val result = this.pricing) {
            is Price.Amount -> getMinimumLowestPrice(result)
            is Price.Discount -> getMinimumLowestPrice(result.discountedPrice)
            else -> 0.0
        }
    }

    /**
     * Determines whether the item is available based on its default or standard ship date.
     * Returns true if that ship date lies after today, false otherwise.
     */
    fun hasItemAvailable() : Boolean {
        // earliestDefaultShipDate is used only when brandId is one of these four brand codes and
        // the date is non-empty. Otherwise earliestShipDate is used. A listed brand with an empty
        // default date falls back to earliestShipDate.
        val shipDate = if (listOf(
                Brand.STOCKYARDS.brandCode,
                Brand.HARRY_AND_DAVID.brandCode,
                Brand.WOLFERMANS.brandCode,
                Brand.VITAL_CHOICE.brandCode
            ).contains(brandId) && !earliestDefaultShipDate.isNullOrEmpty()
        ) {
            // The smart cast from isNullOrEmpty lets this nullable String be parsed without an
            // explicit null check.
            earliestDefaultShipDate.parseLocalDateStrict()
        } else if (!earliestShipDate.isNullOrEmpty()) {
            earliestShipDate.parseLocalDateStrict()
        } else {
            null
        }
        // With both dates null or empty, shipDate stays null and the item counts as unavailable.
        if (shipDate != null) {
            // LocalDate.now() uses the system default time zone. A ship date equal to today gives
            // false, and tomorrow gives true.
            return shipDate.isAfter(LocalDate.now())
        }
        return false
    }
}
