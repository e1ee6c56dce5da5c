/*
 * Holds a cart product read from JSON, where Jackson's @JsonProperty binds two flags to their JSON
 * names, and passes it between Android components through hand-written Parcelable code.
 * writeToParcel and ProductCreator.createFromParcel must walk the constructor fields in the same
 * order with the same markers: a 0/1 int before each nullable list or object, and a size int
 * before each list. Only constructor fields travel through the parcel, so the body properties come
 * back null or false. The SKU helpers sort productSkus by price, highest first, to pick the
 * default or cheapest SKU and to decide age verification.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.StringLookup
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.parcelableCreator
import app.cart.model.Product2 as ProductSku
import app.cart.model.SeoMetadata as Seo

@Keep
data class Product4(

    val baseCode: String,
    val bouquetIncludes: List<Any?>?,
    val brand: String,
    val brandId: String,
    val displayDeliveryCalendar: Boolean,
    val id: String,
    val isPassportEligible: Boolean,
    @JsonProperty("isShoprunnerEligible") val isShopRunnerEligible: Boolean,
    @JsonProperty("isSmartgiftEnabled") val isSmartGiftEnabled: Boolean,
    val name: String,
    val longDescription: String?,
    val occasion: List<Any?>? = null,
    val productContents: Any?,
    val image: ProductImage,
    val prices: List<Price>?,
    val productSkus: List<ProductSku>,
    val productType: String,
    val shortDescription: String?,
    val upsells: List<Upsell>,
    val variantAttributes: List<Any?>,
    val availability: Availability?,
    val attributes: List<Attributes>?,
    val partNumber: String,
    val parentCategories: List<ParentCategory>? = null,


): Parcelable {

    /**
     * Body properties like this one sit outside the constructor, so they are left out of equals,
     * hashCode, copy and the parcel, and they are null again after a parcel round trip.
     */
    var categoryURL: String? = null

    /**
     * Only code inside this class can assign it, and it is not parcelled.
     */
    @Suppress("WeakerAccess")
    var seo: Seo? = null
        private set

    var categoryName: String? = null

    /**
     * Separate from the prices list and not parcelled, so createFromParcel leaves it null.
     */
    var minimumSalePrice: Double? = null

    /**
     * A val fixed at false by its initializer; no constructor parameter or setter in this class
     * changes it, and it is not parcelled.
     */
    val isShipToEnabled: Boolean = false

    val locationTypes: List<String>? = null

    val isRecipientDetailRequiredFlagEnable: Boolean = false

    /** The Passport membership sold with a subscription product: its prices and its add-on. */
    val productSubscription: ProductSubscription? = null

    /**
     * Prices are kept as strings. Renew options reuse the Variant type, and the default options
     * group Variants under an isDefault flag.
     */
    data class ProductSubscription(val defaultOption: List<Option>? = null, val renewOptions: List<Variant>? = null, val passportAddon: PassportAddon? = null) {
        data class Option(val isDefault: Boolean = false, val variants: List<Variant>? = null)
        data class Variant(val price: String? = null)
    }

    /**
     * Every field is a nullable string and defaults to null.
     */
    data class PassportAddon(val productUrl: String? = null, val availability: String? = null, val requestAvailability: String? = null)


    /**
     * Returns true when the default SKU's ageVerifyFlag equals the string looked up under key
     * 7767. It throws NoSuchElementException when productSkus is empty, through findDefaultSku.
     */
    fun needsAgeVerification() = findDefaultSku()?.ageVerifyFlag == StringLookup.lookupStringFlagged("7767")


    /**
     * Takes the first SKU with isDefaultSku in descending price order, so the most expensive
     * default wins; with no default it falls back to the most expensive SKU. Example: prices 10
     * (default), 30, 20 sort to 30, 20, 10, and the 10 SKU is returned.
     */
    private fun findDefaultSku(): ProductSku {
        val sorted = skusSortedByPrice()
        return sorted.firstOrNull { it.isDefaultSku } ?: sorted.first()
    }

    /**
     * Works on id, not partNumber: it keeps the text before the first hyphen, then cuts that at
     * the first '?'. Example: "45?x-9" gives "45?x", then "45". An id with neither character comes
     * back whole.
     */
    fun getIDFromPartNumber(): String {
        var num = id.substringBefore("-")
        if (num.contains("?")) {
            num = num.substring(0, num.indexOf("?"))
        }
        return num
    }

    // Skus are sorted from the highest to the lowest price, so the lowest is the last one
    fun getLowestPriceSku() =
        skusSortedByPrice().lastOrNull()

    /**
     * Returns a new list. The sort is stable, so SKUs with equal prices keep their productSkus
     * order. Example: 5, 12, 8 becomes 12, 8, 5.
     */
    fun skusSortedByPrice(): List<ProductSku> =
        productSkus.sortedByDescending { it.lowestPriceAmount }

    /**
     * Covers only the constructor fields; several separators come from StringLookup keys 7768 to
     * 7772 rather than literal text.
     */
    override fun toString(): String {
        return "Product(baseCode=$baseCode, bouquetIncludes=$bouquetIncludes, brand=$brand, brandId=$brandId${StringLookup.lookupStringFlagged("7768")}$displayDeliveryCalendar, id=$id, isPassportEligible=$isPassportEligible, isShopRunnerEligible=$isShopRunnerEligible, isSmartGiftEnabled=$isSmartGiftEnabled${StringLookup.lookupStringFlagged("7769")}$name, longDescription=$longDescription, occasion=$occasion, productContents=$productContents, image=$image${StringLookup.lookupStringFlagged("7770")}$prices, productSkus=$productSkus, productType=$productType, shortDescription=$shortDescription, upsells=$upsells${StringLookup.lookupStringFlagged("7771")}$variantAttributes, availability=$availability, attributes=$attributes, partNumber=$partNumber, parentCategories=$parentCategories${StringLookup.lookupStringFlagged("7772")}"
    }

    /**
     * No file descriptors are written, so no CONTENTS_FILE_DESCRIPTOR bit is set.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to the order or encoding here must be mirrored in createFromParcel, or every
     * later field is read from the wrong position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply{
            writeString(baseCode)
            // Example: ["a", "b"] writes 1, 2, "a", "b"; null writes only 0.
            if(bouquetIncludes == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(bouquetIncludes.size)
                // writeValue handles only the value types Parcel knows, and throws
                // RuntimeException for any other element.
                bouquetIncludes.forEach { writeValue(it) }
            }
            writeString(brand)
            writeString(brandId)
            // Booleans travel as 1 or 0 and are read back with != 0.
            writeInt(if(displayDeliveryCalendar) 1 else 0)
            writeString(id)
            writeInt(if(isPassportEligible) 1 else 0)
            writeInt(if(isShopRunnerEligible) 1 else 0)
            writeInt(if(isSmartGiftEnabled) 1 else 0)
            writeString(name)
            // writeString accepts null, and readString returns it for the nullable fields.
            writeString(longDescription)
            if(occasion == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(occasion.size)
                occasion.forEach { writeValue(it) }
            }
            writeValue(productContents)
            // image is non-null, so it is written with no marker and read directly by
            // ProductImage.CREATOR.
            image.writeToParcel(out, flags)
            if(prices == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(prices.size)
                prices.forEach { it.writeToParcel(out, flags) }
            }
            // Non-null lists carry only a size, with no presence marker.
            writeInt(productSkus.size)
            productSkus.forEach { it.writeToParcel(out, flags) }
            writeString(productType)
            writeString(shortDescription)
            writeInt(upsells.size)
            upsells.forEach { it.writeToParcel(out, flags) }
            writeInt(variantAttributes.size)
            variantAttributes.forEach { writeValue(it) }
            // A nullable single object gets a presence marker but no size.
            if(availability == null){
                writeInt(0)
            }else{
                writeInt(1)
                availability.writeToParcel(out, flags)
            }
            if(attributes == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(attributes.size)
                attributes.forEach { it.writeToParcel(out, flags) }
            }
            writeString(partNumber)
            if(parentCategories == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(parentCategories.size)
                parentCategories.forEach { it.writeToParcel(out, flags) }
            }

        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Product4> = ProductCreator()

    }

     /**
      * Reads fields back in exactly the order writeToParcel wrote them.
      */
     class ProductCreator : Parcelable.Creator<Product4> {

       override fun createFromParcel(parcel: Parcel): Product4 {
           return with(parcel) {
               // !! throws NullPointerException if a null was written where the constructor needs
               // a non-null String.
               val baseCode = readString()!!
               // A 0 marker means the list was null; otherwise a size follows, then that many
               // values.
               val bouquetIncludes = if (readInt() == 0) null else {
                   val size = readInt()
                   // ArrayList(size) only reserves capacity, and repeat fills in the elements.
                   ArrayList<Any?>(size).also {
                       repeat(size) { _ ->
                           it.add(readValue(Product4::class.java.classLoader))
                       }
                   }
               }
               val brand = readString()!!
               val brandId = readString()!!
               val displayDeliveryCalendar = readInt() != 0
               val id = readString()!!
               val isPassportEligible = readInt() != 0
               val isShopRunnerEligible = readInt() != 0
               val isSmartGiftEnabled = readInt() != 0
               val name = readString()!!
               val longDescription = readString()
               val occasion = if (readInt() == 0) null else {
                   val size = readInt()
                   ArrayList<Any?>(size).also {
                       repeat(size) { _ ->
                           it.add(readValue(Product4::class.java.classLoader))
                       }
                   }
               }
               // readValue uses Product4's class loader to resolve any Parcelable value types it
               // meets.
               val productContents = readValue(Product4::class.java.classLoader)
               val image = ProductImage.CREATOR.createFromParcel(this)
               val prices = if (readInt() == 0) null else {
                   val size = readInt()
                   ArrayList<Price>(size).also {
                       repeat(size) { _ ->
                           it.add(Price.CREATOR.createFromParcel(this))
                       }
                   }
               }
               val productSkusSize = readInt()
               val productSkus = ArrayList<ProductSku>(productSkusSize).also {
                   repeat(productSkusSize) { _ ->
                       it.add(ProductSku.CREATOR.createFromParcel(this))
                   }
               }
               val productType = readString()!!
               val shortDescription = readString()
               val upsellsSize = readInt()
               val upsells = ArrayList<Upsell>(upsellsSize).also {
                   // parcelableCreator finds Upsell's CREATOR through kotlinx.parcelize rather
                   // than a hand-written companion field.
                   repeat(upsellsSize) { _ ->
                       it.add(parcelableCreator<Upsell>().createFromParcel(this))
                   }
               }
               val variantAttributesSize = readInt()
               val variantAttributes = ArrayList<Any?>(variantAttributesSize).also {
                   repeat(variantAttributesSize) { _ ->
                       it.add(readValue(Product4::class.java.classLoader))
                   }
               }
               // Mirrors the marker-only encoding of availability.
               val availability =
                   if (readInt() == 0) null else Availability.CREATOR.createFromParcel(this)
               val attributes = if (readInt() == 0) null else {
                   val size = readInt()
                   ArrayList<Attributes>(size).also {
                       repeat(size) { _ ->
                           it.add(Attributes.CREATOR.createFromParcel(this))
                       }
                   }
               }
               val partNumber = readString()!!
               val parentCategories = if (readInt() == 0) null else {
                   val size = readInt()
                   ArrayList<ParentCategory>(size).also {
                       repeat(size) { _ ->
                           it.add(ParentCategory.CREATOR.createFromParcel(this))
                       }
                   }
               }
               // Arguments are positional in declaration order, so the body properties take their
               // initial values.
               Product4(baseCode, bouquetIncludes, brand, brandId,
                   displayDeliveryCalendar, id, isPassportEligible, isShopRunnerEligible,
                   isSmartGiftEnabled, name, longDescription, occasion, productContents, image,
                   prices, productSkus, productType, shortDescription, upsells, variantAttributes,
                   availability, attributes, partNumber, parentCategories)

           }

       }

       /**
        * Returns a null-filled array of the requested size, as Parcel expects for typed arrays.
        */
       override fun newArray(size: Int): Array<Product4?> {
           return arrayOfNulls(size)
       }

   }
}
