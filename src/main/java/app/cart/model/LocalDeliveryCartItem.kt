/*
 * Holds one cart line as an immutable data class that Android can pass between components as a
 * Parcelable. Quantity limits, savings and the remaining reservation or promise time are derived
 * from the optional `selectedLocalDelivery`. When that selection is absent, the fallbacks are the
 * item's own `minQuantity`, the `product` fields or zero. The `fulfillmentType` code decides which
 * branch each quantity or savings method takes. The private Parcel constructor must read fields in
 * exactly the order `writeToParcel` writes them, so the two have to be edited together.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.cart.model2.PersonalizedGreetingCardMessage
import app.strings.StringLookup
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

@Keep
data class LocalDeliveryCartItem(
    val tcin: String,
    val orderPickupProduct: app.orderTracking.model.Product,
    val countryDeliveryGroup: String? = null,
    val simInventoryQuantities: List<Int?>? = null,
    val isAlcohol: Boolean? = false,
    val alcoholItemAdded: Boolean? = false,
    val localFulfillmentServices: List<String?>? = null,
    val itemInfo: ItemInfo,
    val wrappingPrice: Double = 0.0,
    val wrapPriceDisplay: String,
    val category: String? = null,
    val cartItemId: String?,
    val cartItemStatus: String?,
    val actionCode: String?,
    val yieldFactor: String? = null,
    val merchClassL1: String? = null,
    val merchClassL2: String? = null,
    val merchClassL3: String? = null,
    val merchClassL4: String? = null,
    val backupStoreId: String? = null,
    val alcoholProhibitedForOperation: Boolean = false,
    val shippingCategory: String? = null,
    val shippingWeight: Double = 0.0,
    val warehouseOdmsLocationId: String? = null,
    val targetPrice: Double = 0.0,
    val brand: String? = null,
    val maxQuantity: Int? = 0,
    val minQuantity: Int = 0,
    val appliedGiftCards: List<AppliedGiftCard>,
    val isPreparedSelected: Boolean = false,
    val specialInstructions: String? = null,
    val merchDepartment: String? = null,
    val isGiftCard: Boolean?,
    val availability: Boolean? ,
    val sellerPartyId: String? = null,
    val giveCode: String = "",
    val fulfillmentType: Int=0,
    val sellerName: String?,
    val imageUrl: String,
    val productLabel: String?,
    private val dateCreated: LocalDateTime,
    private val lastUpdated: LocalDateTime,
    private val lastRefreshed: LocalDateTime,
    val product: Product?,
    val priceDisplay: String,
    val prohibitedForOperation: Boolean,
    private val selectedLocalDelivery: SelectedLocalDelivery?,
    val projectedSavingsTotalDisplay: String,
    val dataLite: DataLite?,
    val productImage: String?,
    val giftWrapTransactionLineId: String? = null,
    val pendingDelete: Boolean = false,
    val templateNum: String? = null,
    val specialInstructionFlow: Int? = 0,
    val giftOption: String? = "",
    val greetingCardData: GreetingCardData? = null
) : Parcelable {

    // For local delivery items, a `maxQty` of 0 from the selection means no limit and yields
    // 999999. For example, `maxQty` 0 gives 999999 and `maxQty` 12 gives 12. Other items use the
    // product's `maxAllowedQty`, rounded to the nearest Int, or 0 when the product or that value
    // is null.
    fun getMaxAllowedQuantity(): Int {
        return if (isLocalDeliveryItem()) {
            if (fulfillmentOptions(1).maxQty == 0) {
                999999
            } else {
                fulfillmentOptions(1).maxQty
            }
        } else {
            product?.maxAllowedQty?.roundToInt() ?: 0
        }
    }

    // Gives true when the computed hour difference is below the converted `expiringIn` value. It
    // also gives true when there is no selection or when any step throws, so callers treat a
    // missing or failing reservation as expired.
    fun isReservationExpired(): Boolean {
        try {
            // The hour value comes from subtracting the UTC epoch seconds of two successive
            // `LocalDateTime.now()` readings, converted to whole hours.
            val hour = TimeUnit.HOURS.convert(
                (LocalDateTime.now().atZone(ZoneOffset.UTC)
                    .toEpochSecond() - LocalDateTime.now().atZone(ZoneOffset.UTC).toEpochSecond()),
                TimeUnit.SECONDS
            )
            if (selectedLocalDelivery != null) {
                return (hour.compareTo(minutesToHours(selectedLocalDelivery.expiringIn)) < 0)
            } else {
                return true
            }
        } catch (e: Exception) {
            return true
        }
    }

    // Adds the whole-hour count to the leftover minutes. For example, 90 gives 1 + 30 = 31 and 45
    // gives 0 + 45 = 45.
    private fun minutesToHours(minutes: Int): Int {
        return (minutes / 60) + (minutes % 60)
    }

    // Returns the quantity on the local delivery selection, or 0 when no selection exists.
    fun getAvailableLocalDeliveryQty(): Int {
        if (selectedLocalDelivery != null) {
            return (selectedLocalDelivery.quantity)
        } else {
            return 0
        }
    }

    // Returns the selection's `expirationTime`, read as UTC epoch seconds, minus
    // `ApplicationScope.ProductMigration.currentTimeLong`. The result is 0 when there is no
    // selection or the selection reports itself expired.
    fun promiseRemainingTime(): Long {
        if (selectedLocalDelivery != null) {
            if (!selectedLocalDelivery.isReservationExpired()) {
                val expirationTime = selectedLocalDelivery.expirationTime
                return (expirationTime.atZone(ZoneOffset.UTC)
                    .toEpochSecond() - ApplicationScope.ProductMigration.currentTimeLong)
            }
        }
        return 0L
    }

    // Works the same way as `promiseRemainingTime`, but measures against
    // `reservationExpirationTime` instead of `expirationTime`.
    fun reservationRemainingTime(): Long {
        if (selectedLocalDelivery != null) {
            if (!selectedLocalDelivery.isReservationExpired()) {
                return (selectedLocalDelivery.reservationExpirationTime.atZone(ZoneOffset.UTC)
                    .toEpochSecond() - ApplicationScope.ProductMigration.currentTimeLong)
            }
        }
        return 0L
    }

    // Local delivery savings are the negated promotion price times the quantity rounded through
    // `Precision.round` to 2 places. For example, a price of 2.5 and a quantity of 3 give -7.5.
    // Gift cards contribute 0.0. Any other item uses the product's projected savings total, or 0.0
    // when any link in that chain is null.
    fun savingsSubTotall(): Double {
        return if (this.isLocalDeliveryItem()) {
            ((0.0f - (selectedLocalDelivery?.pricing?.promotionPrice?.toFloat() ?: 0.0f)) * Precision.round(
                (selectedLocalDelivery?.quantity?.toFloat() ?: 0.0f), 2
            )).toDouble()
        } else if (this.isGiftCard == true) {
            0.0
        } else {
            product?.qualityVariance?.cartCost?.projectedSavings?.total ?: 0.0
        }
    }

    // Non local delivery items always return `minQuantity`. A local delivery item with no
    // selection or a null `minQty` returns 0. A `minQty` of 0, or one outside `minQuantity`..720,
    // falls back to `minQuantity`. For example, with `minQuantity` 1, a `minQty` of 5 gives 5 and
    // a `minQty` of 800 gives 1.
    fun getMinAllowedQuantity(): Int {
        var localFulFillMentCartQty = minQuantity
        if (isLocalDeliveryItem()) {
            val localDeliveryQty = selectedLocalDelivery?.minQty ?: return 0
            if (localDeliveryQty == 0) {
                localFulFillMentCartQty = minQuantity ?: return 0
            } else if (localDeliveryQty !in minQuantity..720) {
                localFulFillMentCartQty = minQuantity ?: return 0
            } else {
                localFulFillMentCartQty = localDeliveryQty
            }
        }
        return localFulFillMentCartQty
    }

    // Type 1 converts the selection into a wrapper. Any other type, or a null selection, yields a
    // default-constructed wrapper, whose `maxQty` then drives `getMaxAllowedQuantity`.
    private fun fulfillmentOptions(type: Int): FulfillmentOptionsWrapper {
        when (type) {
            1//local delivery
            -> {
                return selectedLocalDelivery?.toFulfillmentOptionsWrapper()
                    ?: FulfillmentOptionsWrapper()
            }

            else -> return FulfillmentOptionsWrapper()
        }
    }

    // True for both click-and-collect and local delivery codes, unlike `isLocalDeliveryItem`,
    // which matches only the latter.
    fun hasLocalDelivery(): Boolean {
        when (fulfillmentType) {
            FulfillmentType.CLICKANDCOLLECT -> return true
            FulfillmentType.LOCALDELIVERY -> return true
            else -> return false
        }
    }

    fun isLocalDeliveryItem(): Boolean {
        when (fulfillmentType) {
            FulfillmentType.LOCALDELIVERY -> return true
            else -> return false
        }
    }

    fun isClickAndCollectItem(): Boolean {
        when (fulfillmentType) {
            FulfillmentType.CLICKANDCOLLECT -> return true
            else -> return false
        }
    }

    // Needs both the global `CartToggles` flag and a click-and-collect fulfillment type.
    fun isClickAndCollectReservation(): Boolean {
        return isAllowedPromiseReservation() && isClickAndCollectItem()
    }

    fun isAllowedPromiseReservation(): Boolean {
        return app.cart.model.CartToggles.isAllowedPromiseReservation
    }

    // Kotlin evaluates named arguments in the order they are written, so this list reproduces the
    // write order of `writeToParcel` field by field. Adding, removing or reordering a field on one
    // side without the other shifts every later read. Values written with `writeValue` as null are
    // read back as false or 0 here. Most nullable strings are turned into "" on the way in.
    private constructor(parcel: Parcel) : this(
        tcin = parcel.readString()
            ?: "",
        orderPickupProduct = parcel.readParcelable(Product::class.java.classLoader)
            ?: app.orderTracking.model.Product(),
        countryDeliveryGroup = parcel.readString(),
        simInventoryQuantities=  parcel.readArrayList(Int::class.java.classLoader) as? List<Int>,
        isAlcohol = parcel.readValue(Boolean::class.java.classLoader) as? Boolean ?: false,
        alcoholItemAdded = parcel.readValue(Boolean::class.java.classLoader) as? Boolean ?: false,
        itemInfo = parcel.readParcelable(ItemInfo::class.java.classLoader) ?: ItemInfo(),
        wrappingPrice = parcel.readDouble(),
        wrapPriceDisplay = parcel.readString() ?: "",
        category = parcel.readString(),
        merchClassL1 = parcel.readString(),
        merchClassL2 = parcel.readString(),
        merchClassL3 = parcel.readString(),
        merchClassL4 = parcel.readString(),
        yieldFactor = parcel.readString(),
        backupStoreId = parcel.readString(),
        alcoholProhibitedForOperation = parcel.readValue(Boolean::class.java.classLoader) as? Boolean ?: false,
        shippingCategory = parcel.readString(),
        shippingWeight = parcel.readDouble(),
        targetPrice = parcel.readDouble(),
        brand = parcel.readString(),
        maxQuantity = parcel.readValue(Int::class.java.classLoader) as? Int ?: 0,
        minQuantity = parcel.readInt(),
        appliedGiftCards = parcel.createTypedArrayList(AppliedGiftCard.CREATOR) ?: ArrayList<AppliedGiftCard>(),
        isPreparedSelected = parcel.readValue(Boolean::class.java.classLoader) as? Boolean ?: false,
        isGiftCard = parcel.readValue(Boolean::class.java.classLoader) as? Boolean ?: false,
        availability = parcel.readValue(Boolean::class.java.classLoader) as? Boolean ?: false,
        sellerPartyId = parcel.readString() ?: "",
        giveCode = parcel.readString() ?: "",
        fulfillmentType = parcel.readInt(),
        sellerName = parcel.readString(),
        imageUrl = parcel.readString() ?: "",
        productLabel = parcel.readString(),
        dateCreated = parcel.readSerializable() as LocalDateTime,
        lastUpdated = parcel.readSerializable() as LocalDateTime,
        lastRefreshed = parcel.readSerializable() as LocalDateTime,
        product = parcel.readParcelable(Product::class.java.classLoader),
        priceDisplay = parcel.readString() ?: "",
        prohibitedForOperation = parcel.readValue(Boolean::class.java.classLoader) as? Boolean ?: false,
        selectedLocalDelivery = parcel.readSerializable() as SelectedLocalDelivery?,
        projectedSavingsTotalDisplay = parcel.readString() ?: "",
        dataLite = parcel.readParcelable(DataLite::class.java.classLoader),
        productImage = parcel.readString(),
        cartItemStatus = parcel.readString(),
        actionCode = parcel.readString() ?: "",
        cartItemId = parcel.readString() ?: "",
        merchDepartment = parcel.readString() ?: "",
        specialInstructions = parcel.readString() ?: "",
        giftWrapTransactionLineId = parcel.readString(),
        templateNum = parcel.readString(),
        pendingDelete = parcel.readBoolean(),
        giftOption = parcel.readString() ?: "",
        specialInstructionFlow = parcel.readInt(),
        greetingCardData = parcel.readParcelable(GreetingCardData::class.java.classLoader)
    )

    // Nullable Booleans and `maxQuantity` use `writeValue` so a null can be stored. The
    // `LocalDateTime` fields and `selectedLocalDelivery` go through Java serialization. A null
    // `specialInstructionFlow` is written as 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(tcin)
            writeParcelable(orderPickupProduct, flags)
            writeString(countryDeliveryGroup)
            writeList(simInventoryQuantities)
            writeValue(isAlcohol)
            writeValue(alcoholItemAdded)
            writeParcelable(itemInfo, flags)
            writeDouble(wrappingPrice)
            writeString(wrapPriceDisplay)
            writeString(category)
            writeString(merchClassL1)
            writeString(merchClassL2)
            writeString(merchClassL3)
            writeString(merchClassL4)
            writeString(yieldFactor)
            writeString(backupStoreId)
            writeValue(alcoholProhibitedForOperation)
            writeString(shippingCategory)
            writeDouble(shippingWeight)
            writeDouble(targetPrice)
            writeString(brand)
            writeValue(maxQuantity)
            writeInt(minQuantity)
            writeTypedList(appliedGiftCards)
            writeValue(isPreparedSelected)
            writeValue(isGiftCard)
            writeValue(availability)
            writeString(sellerPartyId)
            writeString(giveCode)
            writeInt(fulfillmentType)
            writeString(sellerName)
            writeString(imageUrl)
            writeString(productLabel)
            writeSerializable(dateCreated)
            writeSerializable(lastUpdated)
            writeSerializable(lastRefreshed)
            writeParcelable(product, flags)
            writeString(priceDisplay)
            writeValue(prohibitedForOperation)
            writeSerializable(selectedLocalDelivery)
            writeString(projectedSavingsTotalDisplay)
            writeParcelable(dataLite, flags)
            writeString(productImage)
            writeString(cartItemStatus)
            writeString(actionCode)
            writeString(cartItemId)
            writeString(merchDepartment)
            writeString(specialInstructions)
            writeString(giftWrapTransactionLineId)
            writeString(templateNum)
            writeBoolean(pendingDelete)
            writeString(giftOption)
            writeInt(specialInstructionFlow ?: 0)
            writeParcelable(greetingCardData, flags)
        }
    }

    // Returns 0 because the Parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Android looks up this static CREATOR field by reflection when unparcelling LocalDeliveryCartItem.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalDeliveryCartItem> {
            // Delegates to the private constructor, which consumes the Parcel in write order.
            override fun createFromParcel(parcel: Parcel): LocalDeliveryCartItem {
                return LocalDeliveryCartItem(parcel)
            }

            // Android uses this to allocate typed arrays when unparcelling collections of items.
            // Every slot starts as null.
            override fun newArray(size: Int): Array<LocalDeliveryCartItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
