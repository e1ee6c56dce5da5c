/*
 * Product models a cart item's price, stock, age, subscription, option image and dynamic price
 * details, and can be passed between Android components through a Parcel. writeToParcel writes the
 * fields in a fixed order and puts an int flag of 0 or 1 before each nullable value that is not a
 * string or list. ProductCreator reads them back in that same order. The nested SubscriptionsList
 * and ProductOptionImage write their own fields inline. Because selected is not parcelled, a
 * rebuilt Product starts unselected.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import app.pricing.dynamic.SkuDynamicPriceDetail

data class Product(
        val id: String, val name: String, val currentPrice: Double? = null, val originalPrice: Double? = null,
        val outOfStock: Boolean = false,
        val ageVerifyFlag: String = "false",
        val minAge: Int? = null,
        val productType: String? = null,
        val isInternational: Boolean? = false,
        val countries: List<String>? = null,
        val priceRules: List<String>? = null,
        val subscriptionsList: SubscriptionsList? = null,
        val productOptionImage: ProductOptionImage? = null,
        val isPassportEligible: Boolean = false,
        val cyo: CyoGroup?,
        val personalization: Personalization?,
        val sympathyValue: String?,
        val skuDynamicPriceDetail: SkuDynamicPriceDetail? = null
) : Parcelable {
    // Selection state; not part of the parcel, equals or hashCode.
    val selected = ObservableBoolean()

    /**
     * Presence alone decides this, so originalPrice 10.0 with currentPrice 10.0 still counts as
     * discounted.
     */
    val isDiscounted: Boolean
        get() = originalPrice != null

    /**
     * The order and the presence flags must match createFromParcel exactly; any field added or
     * moved in one place must be changed in the other too, or every later read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            // Nullable numbers get a presence flag first: currentPrice 4.5 writes 1 and then 4.5,
            // while null writes only 0.
            if (currentPrice == null) writeInt(0)
            else {
                writeInt(1)
                writeDouble(currentPrice)
            }
            if (originalPrice == null) writeInt(0)
            else {
                writeInt(1)
                writeDouble(originalPrice)
            }
            writeInt(if (outOfStock) 1 else 0)
            writeString(ageVerifyFlag)
            if (minAge == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(minAge)
            }
            // No flag is needed here because writeString can carry null and readString gives that
            // null back.
            writeString(productType)
            // This has three states: null writes 0, false writes 1 then 0, and true writes 1 then
            // 1.
            if (isInternational == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isInternational) 1 else 0)
            }
            // writeStringList records a null list, so createStringArrayList gives null back
            // instead of an empty list.
            writeStringList(countries)
            writeStringList(priceRules)

            // Nested values are written inline instead of through writeParcelable, so no class
            // name is stored and the reader must call the matching CREATOR directly.
            if (subscriptionsList == null) writeInt(0)
            else {
                writeInt(1)
                subscriptionsList.writeToParcel(parcel, flags)
            }

            if (productOptionImage == null) writeInt(0)
            else {
                writeInt(1)
                productOptionImage.writeToParcel(parcel, flags)
            }

            // This value cannot be null, so it is a bare 0 or 1 with no presence flag.
            writeInt(if (isPassportEligible) 1 else 0)
            if (cyo == null) writeInt(0)
            else {
                writeInt(1)
                cyo.writeToParcel(parcel, flags)
            }

            if (personalization == null) writeInt(0)
            else {
                writeInt(1)
                personalization.writeToParcel(parcel, flags)
            }


            writeString(sympathyValue)
            // The reader tests != 0 here instead of == 0, but the flag means the same thing.
            if (skuDynamicPriceDetail == null) writeInt(0)
            else {
                writeInt(1)
                skuDynamicPriceDetail.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = ProductCreator()
    }

    class ProductCreator : Parcelable.Creator<Product> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so this list must follow
         * the write order. The !! on id, name and ageVerifyFlag throws if the parcel holds null in
         * those slots.
         */
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(
                    id = parcel.readString()!!, name = parcel.readString()!!,
                    currentPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    originalPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    outOfStock = parcel.readInt() != 0,
                    ageVerifyFlag = parcel.readString()!!,
                    minAge = if (parcel.readInt() == 0) null else parcel.readInt(),
                    productType = parcel.readString(),
                    isInternational = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                    countries = parcel.createStringArrayList(),
                    priceRules = parcel.createStringArrayList(),
                    subscriptionsList = if (parcel.readInt() == 0) null else SubscriptionsList.CREATOR.createFromParcel(parcel),
                    productOptionImage = if (parcel.readInt() == 0) null else ProductOptionImage.CREATOR.createFromParcel(parcel),
                    isPassportEligible = parcel.readInt() != 0,
                    cyo = if (parcel.readInt() == 0) null else CyoGroup.CREATOR.createFromParcel(parcel),
                    personalization = if (parcel.readInt() == 0) null else Personalization.CREATOR.createFromParcel(parcel),
                    sympathyValue = parcel.readString(),
                    skuDynamicPriceDetail = if (parcel.readInt() != 0) SkuDynamicPriceDetail.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Holds three subscription lists, and each of them may be null.
     */
    data class SubscriptionsList(
        val type: List<String>?,
        val interval: List<String>?,
        val duration: List<String>?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeStringList(type)
                writeStringList(interval)
                writeStringList(duration)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This returns the first type, or "Basic" when type is null or empty.
         */
        fun getSubscriptionTypeName(): String = type?.firstOrNull() ?: "Basic"

        /**
         * All three lists must be non-empty: type ["x"] with an empty interval gives false.
         */
        fun hasSubscription(): Boolean {
            return !type.isNullOrEmpty() && !interval.isNullOrEmpty() && !duration.isNullOrEmpty()
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which Product's
         * reader calls directly.
         */
        companion object CREATOR : Parcelable.Creator<SubscriptionsList> {
            override fun createFromParcel(parcel: Parcel): SubscriptionsList {
                return SubscriptionsList(parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.createStringArrayList())
            }

            override fun newArray(size: Int): Array<SubscriptionsList?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class ProductOptionImage(
            val name: String, val path: String
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(name)
                writeString(path)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProductOptionImage> {
            /**
             * This reads name and then path, matching writeToParcel, and throws if either value is
             * null.
             */
            override fun createFromParcel(parcel: Parcel): ProductOptionImage = ProductOptionImage(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<ProductOptionImage?> = arrayOfNulls(size)
        }

    }
}
