/*
 * Holds one product record, turns it into a Product with its sale and retail prices worked out,
 * and sends it through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order, because a Parcel keeps no field names. Each nullable nested
 * object, and the nullable isInternational, is written after an int flag: 1 means present, 0 means
 * absent. Prices are written as a count followed by each item.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Product2(
    val id: String,
    val name: String,
    val isDefaultSku: Boolean,
    val longDescription: String?,
    val isInternational: Boolean?,
    val countries: List<String>?,
    val image: ProductImage,
    val ageVerifyFlag: String,
    val minAge: String? = null,
    val productType: String,
    val prices: List<Price>,
    val variantAttributes: Any?,
    val subscriptionsList: SubscriptionTerms? = null,
    val cyo: CyoGroup?,
    val isPassportEligible: Boolean,
    val sympathyValue: String?,
    val personalization: Personalization? = null,
) : Parcelable {

    /**
     * Takes the smallest non-null price value; for example 10.0, null, 8.5 gives 8.5. It is null
     * when prices is empty or every value is null.
     */
    val lowestPriceAmount: Double?
        get() = prices.mapNotNull { it.value }.minOrNull()

    private fun getMinimumWineAge(): Int {
        // The elvis binds tighter than the comparison, so this reads (toIntOrNull() ?: 0) > 0;
        // "18" gives 18, while null, "abc", "0" or "-3" give the default.
        return minAge?.takeIf { it.toIntOrNull() ?: 0 > 0 }?.toInt()
            ?: WINE_DEFAULT_AGE
    }

    @Suppress("CyclomaticComplexMethod")
    fun toProductOption(): Product {
        // Only the first price of each type is used, and its value may still be null.
        val regularPrice = prices.find { it.type == RETAIL_KEY }?.value
        val salePrice = prices.find { it.type == SALE_KEY }?.value

        val minPrice = salePrice ?: regularPrice
        // Retail 20 and sale 15 give minPrice 15 and label 20; with sale equal to retail, or no
        // retail, the label is null.
        val salePriceLabel = if (salePrice != null && regularPrice != null && salePrice < regularPrice) regularPrice else null

        val possibleSubscriptions = subscriptionsList?.run {
            Product.SubscriptionsList(
                    this.type?.toList(), this.getIntervalNameList(), this.getDurationNameList())
        }
        // A missing image name becomes an empty string.
        val productImage = Product.ProductOptionImage(this.image.name ?: "", this.image.path)

        // Arguments are positional; longDescription, isDefaultSku and variantAttributes are not
        // passed on.
        return Product(id, name, minPrice,
                salePriceLabel, false, ageVerifyFlag,
                getMinimumWineAge(), productType, isInternational, countries, null,
                possibleSubscriptions, productImage, isPassportEligible,
                cyo, personalization, sympathyValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // Booleans travel as ints, 1 for true and 0 for false.
        dest.writeInt(if (isDefaultSku) 1 else 0)
        dest.writeString(longDescription)
        // The first int says whether a value follows, so null and false stay distinct.
        isInternational?.let {
            dest.writeInt(1)
            dest.writeInt(if (isInternational) 1 else 0)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeStringList(countries)
        // image is non-null, so no flag is written before it.
        image.writeToParcel(dest, flags)
        dest.writeString(ageVerifyFlag)
        dest.writeString(minAge)
        dest.writeString(productType)
        // The count comes first so the reader knows how many Price records to read.
        dest.writeInt(prices.size)
        for (price in prices) {
            price.writeToParcel(dest, flags)
        }
        // writeValue records the value's type, which lets readValue rebuild it.
        dest.writeValue(variantAttributes)
        subscriptionsList
            ?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: run {
            dest.writeInt(0)
        }
        cyo
            ?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: run {
            dest.writeInt(0)
        }
        dest.writeInt(if (isPassportEligible) 1 else 0)
        dest.writeString(sympathyValue)
        personalization?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object {
        /**
         * Matched against Price.type to pick the retail and sale entries.
         */
        private const val RETAIL_KEY = "retail"
        private const val SALE_KEY = "sale"

        // Used when minAge is missing, not a number or not positive
        private const val WINE_DEFAULT_AGE = 21

        @JvmField
        val CREATOR = object : Parcelable.Creator<Product2> {
            @Suppress("CyclomaticComplexMethod")
            override fun createFromParcel(parcel: Parcel): Product2 {
                // The !! holds for data written by writeToParcel, since these fields are non-null
                // there.
                val productId = parcel.readString()!!
                val productName = parcel.readString()!!
                val productIsDefaultSku = parcel.readInt() != 0
                val longDescription = parcel.readString()
                val isInternationalOptional = parcel.readInt().let { value ->
                    if (value == 0) {
                        null
                    } else {
                        // The second int is read only when the flag is nonzero, matching the
                        // writer.
                        parcel.readInt() != 0
                    }
                }
                val productCountries = parcel.createStringArrayList()
                val image = ProductImage.CREATOR.createFromParcel(parcel)
                val productAgeVerifyFlag = parcel.readString()!!
                val productMinAge = parcel.readString()
                val productType = parcel.readString()!!

                val pricesSize = parcel.readInt()
                val prices = mutableListOf<Price>()
                // When pricesSize is 0, 1..0 is empty and no prices are read.
                for (x in 1..pricesSize) {
                    prices += Price.CREATOR.createFromParcel(parcel)
                }

                // The class loader lets readValue find the classes of the objects it rebuilds.
                val productVariantAttributes: Any? = parcel.readValue(
                        Product2::class.java.classLoader)
                val subscriptionsList: SubscriptionTerms? = parcel.readInt().let {
                    if (it == 0) null else SubscriptionTerms.CREATOR.createFromParcel(parcel)
                }
                val cyo: CyoGroup? = if (parcel.readInt() == 0) null else CyoGroup.CREATOR.createFromParcel(parcel)
                val isPassportEligible = parcel.readInt() != 0
                val sympathyValue = parcel.readString()
                // The flag decides whether a Personalization record follows, as with
                // subscriptionsList and cyo above.
                val personalization: Personalization? = if (parcel.readInt() == 0) null
                else Personalization.CREATOR.createFromParcel(parcel)
                return Product2(
                        productId,
                        productName,
                        productIsDefaultSku,
                        longDescription,
                        isInternationalOptional,
                        productCountries,
                        image,
                        productAgeVerifyFlag,
                        productMinAge,
                        productType,
                        prices,
                        productVariantAttributes,
                        subscriptionsList,
                        cyo,
                        isPassportEligible,
                        sympathyValue,
                        personalization)
            }

            // Called by the platform when it needs an array of Product2 slots, all starting as
            // null.
            override fun newArray(size: Int): Array<Product2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
