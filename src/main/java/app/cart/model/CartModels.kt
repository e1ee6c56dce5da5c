/*
 * Models a shopping cart as it is held on the device: a top-level cart with money totals and
 * recipients, each recipient's cart lines with their add-ons, greeting cards, personalization and
 * flex delivery options, plus applied promotions, gift cards, shipping and tax breakdowns and
 * address-book entries. The types carry Jackson annotations and are passed between Android
 * components as Parcelable. Most classes write their parcel by hand: writeToParcel emits fields in
 * a fixed order, nullable values behind a 0/1 presence int and lists behind their size, and the
 * matching Creator must read them back in exactly that order. CartContext, Customer, DeliveryInfo,
 * DetailedShipping and DetailedTaxes use @Parcelize instead, and the hand-written readers reach
 * them through parcelableCreator. CartItem2 also holds display logic (delivery date text, image
 * URL, price with dynamic charges, personalization text), pulling Resources and FeatureFlags from
 * Koin only when those methods run.
 */
package app.cart.model

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.Spanned
import androidx.annotation.Keep
import androidx.core.text.HtmlCompat
import app.analytics.tracking.FeatureFlags
import app.cart.model2.PersonalizedGreetingCardMessage
import app.pricing.dynamic.SkuDynamicCharge
import app.resources.R
import app.strings.ResourceStrings
import app.strings.StringLookup
import app.strings.jbf6758ac
import app.support.RemoteCallSupport
import app.support.appendLocalizedCommaSpace
import app.support.appendNewline
import app.support.containsHtmlEntity
import app.support.formatLocalDate
import app.support.formatLongDate
import app.support.formatMediumDate
import app.support.formatMonthDay
import app.support.getContentStackImageUrl
import app.support.getFullName
import app.support.isPMallBrand
import app.support.orEmptyString
import app.support.orFalse
import app.support.valueOrDefault
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator
import kotlinx.parcelize.RawValue
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

/**
 * Top-level cart: identifiers, per-recipient lines, applied discounts and a flat set of money
 * totals. writeToParcel and CheckoutSummaryCreator share one positional layout, so adding,
 * removing or reordering a constructor field needs the same change in both places, or every later
 * read lands on the wrong bytes and either throws or yields garbage values.
 */
@Keep
data class CartModels(
    val cartId: String,
    val orderIdWithSourceId: String,
    val primaryBrand: String,
    val cartStatus: String,
    val recipients: List<Recipient> = emptyList(),
    val appliedPromotions: List<AppliedPromotion>? = null,
    val appliedGiftCards: List<AppliedGiftCard>? = null,
    val totalProduct: Double,
    val totalShipping: Double,
    val totalServiceCharge: Double,
    val totalShippingDiscount: Double,
    val totalServiceChargeDiscount: Double,
    val totalNetShipping: Double,
    val totalNetShippingDiscount: Double?,
    val totalDiscount: Double,
    val totalTax: Double,
    val totalBeforeTaxes: Double,
    val totalGiftCardAmount: Double,
    val cartTotal: Double,
    val giftCardPayment: String? = null,
    val locale: String?,
    val discountPoints: Long? = null,
    val dateCreated: LocalDateTime,
    val lastUpdated: LocalDateTime,
    val customer: Customer,
    val detailedShipping: DetailedShipping?,
    val detailedTaxes: DetailedTaxes?,
    val context: CartContext?
) : Parcelable {

    /** The discounts applied to the cart: its promotions, then its gift cards. */
    @get:JsonIgnore
    val discounts: List<Discount>
        get() = appliedPromotions.orEmpty().map { it.toDiscount() } + appliedGiftCards.orEmpty().map { it.toDiscount() }

    /**
     * Zero tells Android that the flattened cart holds no file descriptors; every value written
     * below is a string, a number, a serialized date or a nested parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartModels> = CheckoutSummaryCreator()
    }

    /**
     * Rebuilds a cart from the layout written by writeToParcel, calling the nested creators in the
     * same order the nested objects were written.
     */
    class CheckoutSummaryCreator : Parcelable.Creator<CartModels> {
        /**
         * Arguments are read in constructor order. The four leading ids are non-null, so a null
         * string at one of those positions throws at the !!; a nullable list reads a presence int
         * first, where 0 yields null and anything else is followed by a count and that many
         * elements.
         */
        override fun createFromParcel(parcel: Parcel) =
            CartModels(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<Recipient>().apply {
                    // recipients is non-null, so it has no presence flag: the count is read
                    // directly and an empty list comes back as an empty list.
                    repeat(parcel.readInt()) {
                        this.add(Recipient.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // A present but empty list was written as flag 1 and count 0, so it returns as
                    // an empty list rather than null; null and empty stay distinct across the
                    // parcel.
                    mutableListOf<AppliedPromotion>().apply {
                        repeat(parcel.readInt()) {
                            this.add(AppliedPromotion.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    mutableListOf<AppliedGiftCard>().apply {
                        repeat(parcel.readInt()) {
                            this.add(AppliedGiftCard.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readSerializable() as LocalDateTime,
                parcel.readSerializable() as LocalDateTime,
                parcelableCreator<Customer>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<DetailedShipping>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<DetailedTaxes>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<CartContext>().createFromParcel(parcel)
            )

        /**
         * Needed by the Parcelable.Creator contract when Android builds arrays of carts; the slots
         * start out null.
         */
        override fun newArray(size: Int) = arrayOfNulls<CartModels>(size)
    }

    /**
     * Every field goes out in constructor order. Each nullable value is preceded by an int flag (0
     * absent, 1 present) and each list by its size, which is exactly what CheckoutSummaryCreator
     * tests for when reading back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cartId)
        parcel.writeString(orderIdWithSourceId)
        parcel.writeString(primaryBrand)
        parcel.writeString(cartStatus)
        // The count lets the reader know how many Recipient records follow, since the records have
        // no terminator.
        parcel.writeInt(recipients.size)
        recipients.forEach { it.writeToParcel(parcel, flags) }
        if (appliedPromotions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes out only after flag 1, because the reader reads a count only when the
            // flag is not zero.
            parcel.writeInt(appliedPromotions.size)
            appliedPromotions.forEach { it.writeToParcel(parcel, flags) }
        }
        if (appliedGiftCards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(appliedGiftCards.size)
            appliedGiftCards.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeDouble(totalProduct)
        parcel.writeDouble(totalShipping)
        parcel.writeDouble(totalServiceCharge)
        parcel.writeDouble(totalShippingDiscount)
        parcel.writeDouble(totalServiceChargeDiscount)
        parcel.writeDouble(totalNetShipping)

        // totalNetShippingDiscount is the only nullable total, so it alone among the doubles gets
        // a presence flag; a plain writeDouble could not carry null.
        if (totalNetShippingDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalNetShippingDiscount)
        }
        parcel.writeDouble(totalDiscount)
        parcel.writeDouble(totalTax)
        parcel.writeDouble(totalBeforeTaxes)
        parcel.writeDouble(totalGiftCardAmount)
        parcel.writeDouble(cartTotal)
        parcel.writeString(giftCardPayment)
        parcel.writeString(locale)
        // discountPoints is an optional Long and follows the same flag-then-value rule as the
        // nullable totals.
        if (discountPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(discountPoints)
        }
        // LocalDateTime is Serializable, so both timestamps go through Java serialization; the
        // reader casts the result straight to a non-null LocalDateTime.
        parcel.writeSerializable(dateCreated)
        parcel.writeSerializable(lastUpdated)
        // customer is non-null and written without a flag; the reader gets its
        // @Parcelize-generated CREATOR through parcelableCreator<Customer>().
        customer.writeToParcel(parcel, flags)
        // The three optional @Parcelize objects each get a presence flag here, because the
        // generated writer only writes the object itself and has no slot for null.
        if (detailedShipping == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            detailedShipping.writeToParcel(parcel, flags)
        }
        if (detailedTaxes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            detailedTaxes.writeToParcel(parcel, flags)
        }
        if (context == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            context.writeToParcel(parcel, flags)
        }
    }

    /**
     * An add-on attached to a cart line, with its own line info and product. It is parceled as id,
     * item info, product and status; brand, server name and image are recomputed from product on
     * each access instead of being stored.
     */
    @Keep
    data class Addon(
        val cartItemId: String,
        val itemInfo: CartItemInfo,
        val product: CartProduct,
        val cartItemStatus: String
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = CartAddonCreator()
        }

        class CartAddonCreator : Parcelable.Creator<Addon> {
            /**
             * Reads in the order writeToParcel writes; cartItemId and cartItemStatus are non-null,
             * so a null at either position throws at the !!.
             */
            override fun createFromParcel(parcel: Parcel) =
            Addon(
                parcel.readString()!!,
                CartItemInfo.CREATOR.createFromParcel(parcel),
                CartProduct.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Addon>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cartItemId)
            itemInfo.writeToParcel(parcel, flags)
            product.writeToParcel(parcel, flags)
            parcel.writeString(cartItemStatus)
        }

        /**
         * Looks the brand up by product.brandCode on each access; a null code is passed to the
         * lookup as an empty string, so getBrandByCode is never handed null.
         */
        val brand: String
            get() = Brand.getBrandByCode(product.brandCode ?: "").displayName

        val brandServerName: String
            get() = Brand.getBrandByCode(product.brandCode ?: "").serverName

        /**
         * Built on every access from the product's image path and name; nothing is cached.
         */
        val image: String
            get() =
                RemoteCallSupport.getContentStackImageUrl(
                    product.imagePath, product.imageName
                )
    }

    /**
     * A name/value pair used on cart lines and in deliveryInfo.attributes. Both parts are nullable
     * strings; Parcel.writeString and readString carry null unchanged, so no presence flags are
     * needed.
     */
    @Keep
    data class Attribute(
        val attributeName: String?,
        val attributeValue: String?
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = ProductAttributeCreator()
        }

        class ProductAttributeCreator : Parcelable.Creator<Attribute> {
            override fun createFromParcel(parcel: Parcel) =
                Attribute(parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<Attribute>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(attributeName)
            parcel.writeString(attributeValue)
        }
    }

    /**
     * One cart line as held by a recipient: product, line pricing, delivery choice, greetings,
     * add-ons and personalization. It is not a data class, so equals, hashCode and toString are
     * written out by hand over the fields, and writeToParcel with CartItemCreator holds the parcel
     * layout; a new field has to be added in each of these places. It implements KoinComponent so
     * the edit-personalization feature flag can be injected lazily.
     */
    @Keep
    class CartItem2(
    private val selectedFlexOption: FlexOption? = null,
    private val deliveryInfo: DeliveryInfo? = null,
    val attributes: MutableList<Attribute>,
    private val greetingMessage: CartGreeting? = null,
    val addons: MutableList<Addon>? = null,
    val cartItemId: String,
    val itemInfo: CartItemInfo,
    private val product: CartProduct,
    private val itemShipping: ItemShipping? = null,
    private val itemTaxes: TaxBreakdown? = null,
    val cartItemStatus: String? = null,
    private val itemDiscounts: ItemDiscount? = null,
    val dateCreated: LocalDateTime? = null,
    private val lastUpdated: LocalDateTime? = null,
    private val subscription: Subscription? = null,
    private val personalization: Personalization? = null,
    private val greetingCards: MutableList<GreetingCard>? = null,
    val components: List<CartItem>? = null,
    private val logicalOrderNumber: String? = null,
    var checkIfAddressNotAdded: Boolean = false,

    @JsonIgnore
    var productExtraChargeLabel: String? = null,

    @JsonIgnore
    var pricingBreakDown: SkuPricing? = null

    ) : Parcelable, KoinComponent {
    fun getDeliveryInfo(): DeliveryInfo? {
        return deliveryInfo
    }

    fun isOutOfStock(): Boolean {
        return false
    }

    /**
     * True only when the label contains a non-whitespace character; null, empty and blank labels
     * all count as nothing to show.
     */
    fun isShowProductExtraChargeLabel(): Boolean {
        return !productExtraChargeLabel.isNullOrBlank()
    }

    fun getGreetingCards(): MutableList<GreetingCard>? {
        return greetingCards
    }

    fun getGreetingMessage(): CartGreeting? {
        return greetingMessage
    }

    /**
     * When isPMallProduct() is true and personalization exists, the image path is the value of the
     * personalization line whose perAttributeId is "previewUrl", with an empty image name; a
     * personalization lacking that line passes an empty path. The product's own imagePath and
     * imageName are used when personalization is null, when that branch yields null, and for every
     * item where isPMallProduct() is false.
     */
    val image: String?
        get() {
            if (isPMallProduct()) {
                return personalization?.let {
                    getContentStackImageUrl(
                        it.personalizationLines.find { line ->
                            line.perAttributeId == "previewUrl"
                        }?.perAttributeValue ?: "",
                        ""
                    )
                } ?: getContentStackImageUrl(product.imagePath, product.imageName)
            }
            return getContentStackImageUrl(product.imagePath, product.imageName)
        }

    fun getItemDiscounts(): ItemDiscount? {
        return itemDiscounts
    }

    fun getItemShipping(): ItemShipping? {
        return itemShipping
    }

    fun getItemTaxes(): TaxBreakdown? {
        return itemTaxes
    }

    fun getLastUpdated(): LocalDateTime? {
        return lastUpdated
    }

    fun getLogicalOrderNumber(): String? {
        return logicalOrderNumber
    }

    /**
     * Reads position 0 of deliveryInfo.attributes. For these items the attributes are addressed by
     * position, not by attributeName: 0 here, 2 in getPMallDisplayDeliveryDate and 3 in
     * getPMallDescription. Items where isPMallProduct() is false get null.
     */
    fun getPMallDeliveryMethod(): String? {
        if (isPMallProduct()) {
            return getAttributeValue(0)
        }
        return null
    }

    /**
     * Decodes the description stored at attribute position 3. When the raw value contains an HTML
     * entity it is decoded once with Html.fromHtml and the result is parsed again by HtmlCompat,
     * so text like "&lt;b&gt;Hi&lt;/b&gt;" first becomes "<b>Hi</b>" and then plain "Hi"; other
     * values are parsed once. Null means the item is not one where isPMallProduct() is true.
     */
    fun getPMallDescription(): String? {
        if (isPMallProduct()) {
            // getAttributeValue never returns null; a missing attribute yields its looked-up
            // fallback string, which is then run through the same HTML parsing.
            val value = getAttributeValue(3)
            return HtmlCompat.fromHtml(
                if (value.containsHtmlEntity()) {
                    Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT).toString()
                } else {
                    value
                },
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ).toString()
        }
        return null
    }

    /**
     * String.toBoolean() is true only for "true" in any letter case, so any other stored value,
     * including the fallback from getAttributeValue, reads as false. Null is kept for items where
     * isPMallProduct() is false, letting callers tell not applicable from false.
     */
    fun getPMallDisplayDeliveryDate(): Boolean? {
        if (isPMallProduct()) {
            return getAttributeValue(2).toBoolean()
        }
        return null
    }

    fun getPersonalization(): Personalization? {
        return personalization
    }

    /**
     * Builds the text shown for a line's personalization. For the PRODUCT_PERSONALIZATION type
     * every line is rendered through a string resource from its id and value, one per row; for any
     * other type, or no personalization, only the value of the line with perAttributeId
     * "description" is returned, or "" when there is none.
     */
    fun getPersonalizationDescription(): String {
        // Resources come from the global Koin container, so Koin must be started before this runs;
        // the lazy delegate means the lookup happens only in the branch that formats lines.
        val resource: Resources by lazy { GlobalContext.get().get<Resources>() }

        if (personalization?.personalizationType == "PRODUCT_PERSONALIZATION") {
            val stringBuilder = StringBuilder()
            personalization.personalizationLines.forEach {
                stringBuilder.append(
                    buildString {
                        append(
                            resource.getString(
                                R.string.label_module_cart_item_personalization_line_label,
                                it.perAttributeId,
                                it.perAttributeValue
                            )
                        )
                        // Every row ends in a newline, so the text needs trimming afterwards; trim
                        // also strips any leading or trailing whitespace in the first and last
                        // values.
                        appendNewline()
                    }
                )
            }
            // Drop the trailing new line
            return stringBuilder.toString().trim()
        }

        // Returns the first matching line; any later lines with the same id are ignored.
        return personalization?.personalizationLines?.find {
            it.perAttributeId == "description"
        }?.perAttributeValue ?: ""
    }

    fun getProduct(): CartProduct {
        return product
    }

    /**
     * Price of the line, optionally raised by the sum of its dynamic charges. Charges count only
     * when itemInfo.displayCharges passes and the feature flag enables dynamic pricing for
     * products; otherwise 0.0 is added. The base is itemInfo.price when fromAddon is true and
     * itemInfo.totalProduct otherwise.
     */
    fun getProductTotalPrice(fromAddon: Boolean = false): Double {
        // FeatureFlags comes from the global Koin container; because the delegate is lazy and &&
        // short-circuits, it is resolved only after the displayCharges check has passed.
        val dynamicPricingConfig: FeatureFlags by lazy { GlobalContext.get().get<FeatureFlags>() }
        val showDynamicPricingForProduct = itemInfo.displayCharges.valueOrDefault() && dynamicPricingConfig.isShowDynamicPricingForProduct()
        val dynamicChargePrice = if(showDynamicPricingForProduct) itemInfo.charges?.sumOf { it.amount?.toDoubleOrNull().valueOrDefault() }.valueOrDefault() else 0.0
         // With totalProduct 20.0 and the 3.5 of charges above, the result is 23.5; with fromAddon
         // true and price 8.0 it is 11.5.
         return if (fromAddon) itemInfo.price.plus(dynamicChargePrice) else itemInfo.totalProduct.plus(dynamicChargePrice)
    }

    fun getSelectedFlexOption(): FlexOption? {
        return selectedFlexOption
    }

    /**
     * Comes from the Brand found for product.brandCode, looked up again on each call.
     */
    fun getServerBrand(): String? {
        return brand.serverName
    }

    fun getSubscription(): Subscription? {
        return subscription
    }

    /**
     * False both when addons is null and when it is empty.
     */
    fun hasAddOns(): Boolean {
        return addons?.isNotEmpty() ?: false

    }

    /**
     * True when at least one component line has the CYO line item type; null or empty components
     * give false.
     */
    fun hasFlavorsSelected(): Boolean {
        return components?.any { it.itemInfo.lineItemType == ItemCategory.CYO.lineItemType }
            ?: false
    }

    fun hasPersonalization(): Boolean {
        return personalization != null
    }

    /**
     * Both the line type and a subscription object are required; a SUBSCRIPTION line with no
     * subscription data reports false.
     */
    fun hasSubscription(): Boolean {
        return itemInfo.lineItemType == ItemCategory.SUBSCRIPTION.lineItemType && subscription != null
    }

    // Only non P-Mall items that already have personalization lines can be edited
    fun isEditPersonalization(): Boolean {
        // isShowPersonalizeProductEditFlag triggers the Koin injection on its first evaluation;
        // the personalization lines are only inspected after both checks pass.
        if (isShowPersonalizeProductEditFlag && !isPMallProduct()) {
            return personalization?.personalizationLines?.isNotEmpty().valueOrDefault()
        }
        return false
    }

    /**
     * The brand code used here comes from the Brand lookup on product.brandCode, not from the raw
     * product field.
     */
    fun isPMallProduct(): Boolean {
        return isPMallBrand(brandCode).valueOrDefault()
    }

    /**
     * True only when the greeting text is null or empty and greetingCards is null or empty; either
     * a non-empty message or one card makes it false.
     */
    fun noGiftOrGreetingMessage(): Boolean {
        return !(greetingMessage?.greetingMessage.isNullOrEmpty().not() || greetingCards.isNullOrEmpty().not())
    }

    /**
     * Combines the same fields that equals compares, with the 31-multiplier scheme of data
     * classes, so equal items hash alike. It includes the var fields, so changing
     * checkIfAddressNotAdded, productExtraChargeLabel or pricingBreakDown changes the hash of an
     * item already stored in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = selectedFlexOption?.hashCode() ?: 0
        result = 31 * result + (deliveryInfo?.hashCode() ?: 0)
        result = 31 * result + attributes.hashCode()
        result = 31 * result + (greetingMessage?.hashCode() ?: 0)
        result = 31 * result + (addons?.hashCode() ?: 0)
        result = 31 * result + cartItemId.hashCode()
        result = 31 * result + itemInfo.hashCode()
        result = 31 * result + product.hashCode()
        result = 31 * result + (itemShipping?.hashCode() ?: 0)
        result = 31 * result + (itemTaxes?.hashCode() ?: 0)
        result = 31 * result + (cartItemStatus?.hashCode() ?: 0)
        result = 31 * result + (itemDiscounts?.hashCode() ?: 0)
        result = 31 * result + (dateCreated?.hashCode() ?: 0)
        result = 31 * result + (lastUpdated?.hashCode() ?: 0)
        result = 31 * result + (subscription?.hashCode() ?: 0)
        result = 31 * result + (personalization?.hashCode() ?: 0)
        result = 31 * result + (greetingCards?.hashCode() ?: 0)
        result = 31 * result + (components?.hashCode() ?: 0)
        result = 31 * result + (logicalOrderNumber?.hashCode() ?: 0)
        result = 31 * result + checkIfAddressNotAdded.hashCode()
        result = 31 * result + (productExtraChargeLabel?.hashCode() ?: 0)
        result = 31 * result + (pricingBreakDown?.hashCode() ?: 0)
        return result
    }

    /**
     * Some labels between fields come from StringLookup.lookup, so the printed text depends on
     * that table as well as on the field values.
     */
    override fun toString(): String {
        return "CartItem(selectedFlexOption=$selectedFlexOption, deliveryInfo=$deliveryInfo${StringLookup.lookup("7962")}$attributes, greetingMessage=$greetingMessage, addons=$addons, cartItemId=$cartItemId, itemInfo=$itemInfo${StringLookup.lookup("7963")}$product, itemShipping=$itemShipping, itemTaxes=$itemTaxes, cartItemStatus=$cartItemStatus, itemDiscounts=$itemDiscounts${StringLookup.lookup("7964")}$dateCreated, lastUpdated=$lastUpdated, subscription=$subscription, personalization=$personalization, greetingCards=$greetingCards${StringLookup.lookup("7965")}$components, logicalOrderNumber=$logicalOrderNumber, checkIfAddressNotAdded=$checkIfAddressNotAdded, productExtraChargeLabel=$productExtraChargeLabel, pricingBreakDown=$pricingBreakDown${StringLookup.lookup("7966")}"
    }

        // Read once, on first access, from the injected feature flags.
        private val isShowPersonalizeProductEditFlag by lazy {
            val featureFlags: FeatureFlags by inject()
            featureFlags.isShowEditPersonalizedProductButtonInCheckOut()
        }
        /**
         * No-argument overload. A plain getAccessibilityDeliveryDate() call resolves here rather
         * than to the overload with default parameters, since Kotlin prefers the candidate that
         * needs no defaults. A selected flex date wins and yields "" when its calendar date cannot
         * be parsed.
         */
        fun getAccessibilityDeliveryDate(): String {
            return if (isFlexDateSelected())
                selectedFlexOption?.getCalendarLocaleDate()?.formatMediumDate() ?: ""
            else
                deliveryInfo?.accessibilityDeliveryDate ?: ""
        }

        /**
         * No-argument overload, chosen over the defaulted overload for a plain call. It uses
         * DeliveryInfo.deliveryDateFormat, which shows a range when the range start differs from
         * the delivery day.
         */
        fun getDeliveryDate(): String {
            return if (isFlexDateSelected())
                (selectedFlexOption?.getCalendarLocaleDate()?.formatMediumDate() ?: "")
            else
                deliveryInfo?.deliveryDateFormat ?: ""
        }

        /**
         * Flex dates still take priority; otherwise the calendar type and arrival message go to
         * DeliveryInfo, whose output replaces hyphens for accessibility. A missing deliveryInfo
         * gives "".
         */
        fun getAccessibilityDeliveryDate(calenderType: String? = "", deliveryDateMessage: String? = null): String {
            return if (isFlexDateSelected())
                (selectedFlexOption?.getCalendarLocaleDate()?.formatMediumDate() ?: "")
            else
                (deliveryInfo?.getAccessibilityDeliveryDate(calenderType, deliveryDateMessage) ?: "")
        }

        /**
         * Unlike the other three delivery-date methods, this one falls back to a looked-up string
         * rather than "" when the flex date cannot be parsed or deliveryInfo is null.
         */
        fun getDeliveryDate(calenderType: String? = "", deliveryDateMessage: String? = null): String {
            // Looked up on every call, whether or not the fallback ends up being used.
            val fallback = StringLookup.lookupStringFlagged("7960")
            return if (isFlexDateSelected())
                (selectedFlexOption?.getCalendarLocaleDate()?.formatMediumDate() ?: fallback)
            else
                (deliveryInfo?.getDeliveryDateFormat(calenderType, deliveryDateMessage) ?: fallback)
        }

        /**
         * Taken from the Brand object returned by getBrandByCode, so it reflects that lookup
         * rather than the raw product.brandCode.
         */
        val brandCode: String?
            get() = brand.brandCode

        val brandName: String
            get() = brand.displayName

        // Only a single matching attribute counts; several matches give null.
        val deliveryDateMessage: String?
            get() = attributes.singleOrNull { it.attributeName?.equals("ArrivalMessage", true) == true }?.attributeValue

        /**
         * Returns the looked-up fallback string when deliveryInfo, its attribute list, the entry
         * at index or its value is missing; out-of-range indexes are absorbed by getOrNull, so
         * this never throws and never returns null.
         */
        private fun getAttributeValue(index: Int): String {
            return deliveryInfo?.attributes?.getOrNull(index)?.attributeValue ?: StringLookup.lookupStringFlagged("7958")
        }

        /**
         * A selected flex date becomes its calendar date at midnight; with no flex selection the
         * delivery date from deliveryInfo is used as is. Null when neither is available or the
         * flex date cannot be parsed.
         */
        val deliveryDateTime: LocalDateTime?
            get() = if (isFlexDateSelected())
                selectedFlexOption?.getCalendarLocaleDate()?.atStartOfDay()
            else
                deliveryInfo?.deliveryDate

        /**
         * Recomputed on every access; nothing about the brand is stored on the item.
         */
        private val brand: Brand
            get() = Brand.getBrandByCode(product.brandCode ?: "")

        /**
         * A flex option counts as selected only when its optionCode is non-empty; a null option, a
         * null code or an empty code all mean not selected.
         */
        private fun isFlexDateSelected(): Boolean {
            return selectedFlexOption?.optionCode?.isNotEmpty() ?: false
        }

        /**
         * Sums itemInfo.totalProduct of each add-on: add-ons of 5.0 and 7.5 give 12.5. Null or
         * empty addons give 0.0. Dynamic charges, which getProductTotalPrice adds for the main
         * line, are not included here.
         */
        fun getAddonsTotalPrice(): Double {
            return addons?.sumOf { addon ->
                addon.itemInfo.totalProduct
            } ?: 0.0
        }


        /**
         * Compares every constructor field, including the var fields, in the same set hashCode
         * uses; any difference returns false. Nested values are compared with their own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is CartItem2) return false

            val otherObject = other as CartItem2
            if (selectedFlexOption != otherObject.selectedFlexOption)
                return false

            if (deliveryInfo != otherObject.deliveryInfo)
                return false

            if (attributes != otherObject.attributes)
                return false

            if (greetingMessage != otherObject.greetingMessage)
                return false

            if (addons != otherObject.addons)
                return false

            if (cartItemId != otherObject.cartItemId)
                return false

            if (itemInfo != otherObject.itemInfo)
                return false

            if (product != otherObject.product)
                return false

            if (itemShipping != otherObject.itemShipping)
                return false

            if (itemTaxes != otherObject.itemTaxes)
                return false

            if (cartItemStatus != otherObject.cartItemStatus)
                return false

            if (itemDiscounts != otherObject.itemDiscounts)
                return false

            if (dateCreated != otherObject.dateCreated)
                return false

            if (lastUpdated != otherObject.lastUpdated)
                return false

            if (subscription != otherObject.subscription)
                return false

            if (personalization != otherObject.personalization)
                return false

            if (greetingCards != otherObject.greetingCards)
                return false

            if (components != otherObject.components)
                return false

            if (logicalOrderNumber != otherObject.logicalOrderNumber)
                return false

            if (checkIfAddressNotAdded != otherObject.checkIfAddressNotAdded)
                return false

            if (productExtraChargeLabel != otherObject.productExtraChargeLabel)
                return false

            if (pricingBreakDown != otherObject.pricingBreakDown) {
                return false
            }
            return true
        }




        /**
         * Layout, in order: flex option, delivery info, attributes, greeting, add-ons, id, item
         * info, product, shipping, taxes, status, discounts, two dates, subscription,
         * personalization, greeting cards, components, order number, extra charge label and
         * pricing breakdown. Nullable objects and lists are preceded by a 0/1 flag;
         * CartItemCreator reads the same sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
          if (selectedFlexOption == null) {
            dest.writeInt(0)
          } else {
            dest.writeInt(1)
            selectedFlexOption.writeToParcel(dest, flags)
          }
          if (deliveryInfo == null) {
            dest.writeInt(0)
          } else {
            dest.writeInt(1)
            deliveryInfo.writeToParcel(dest, flags)
          }
          // attributes is non-null, so only its size precedes the elements, with no presence flag.
          dest.writeInt(attributes.size)
          attributes.forEach { it.writeToParcel(dest, flags) }
          if (greetingMessage == null) {
            dest.writeInt(0)
          } else {
            dest.writeInt(1)
            greetingMessage.writeToParcel(dest, flags)
          }
          if (addons == null) {
            dest.writeInt(0)
          } else {
            dest.writeInt(1)
            dest.writeInt(addons.size)
            addons.forEach { it.writeToParcel(dest, flags) }
          }
          // Nullable strings such as cartItemStatus below need no flag because writeString already
          // carries null; cartItemId is written the same way but read back with !!.
          dest.writeString(cartItemId)
          itemInfo.writeToParcel(dest, flags)
          product.writeToParcel(dest, flags)
          if (itemShipping == null) {
            dest.writeInt(0)
          } else {
            dest.writeInt(1)
            itemShipping.writeToParcel(dest, flags)
          }
          if (itemTaxes == null) {
            dest.writeInt(0)
          } else {
            dest.writeInt(1)
            itemTaxes.writeToParcel(dest, flags)
          }
          dest.writeString(cartItemStatus)
          if (itemDiscounts == null) {
            dest.writeInt(0)
          } else {
            dest.writeInt(1)
            itemDiscounts.writeToParcel(dest, flags)
          }
          // LocalDateTime goes through Java serialization. The reader casts the result back to a
          // nullable LocalDateTime, so anything else stored at this position fails when read.
          dest.writeSerializable(dateCreated)
          // Same serialization and cast as dateCreated; both timestamps may be null.
          dest.writeSerializable(lastUpdated)
          if (subscription == null) {
            dest.writeInt(0)
          } else {
            dest.writeInt(1)
            subscription.writeToParcel(dest, flags)
          }
          if (personalization == null) {
            dest.writeInt(0)
          } else {
            dest.writeInt(1)
            personalization.writeToParcel(dest, flags)
          }
          if (greetingCards == null) {
            dest.writeInt(0)
          } else {
            dest.writeInt(1)
            dest.writeInt(greetingCards.size)
            greetingCards.forEach { it.writeToParcel(dest, flags) }
          }
          // Each component is a CartItem, which writes its own item info followed by its product.
          if (components == null) {
            dest.writeInt(0)
          } else {
            dest.writeInt(1)
            dest.writeInt(components.size)
            components.forEach { it.writeToParcel(dest, flags) }
          }
          dest.writeString(logicalOrderNumber)
          dest.writeString(productExtraChargeLabel)
          // writeParcelable records the object's class name before its contents, or a null marker,
          // so the reader needs a class loader that can find SkuPricing.
          dest.writeParcelable(pricingBreakDown, flags)
        }

        override fun describeContents(): Int {
          return 0
        }

        /**
         * Rebuilds a CartItem2 by consuming the parcel in the order writeToParcel produced it,
         * reading each presence flag before deciding whether a value follows.
         */
        class CartItemCreator : Parcelable.Creator<CartItem2> {

          override fun createFromParcel(source: Parcel): CartItem2 {
            val selectedFlexOption =
                if (source.readInt() == 0) {
                  null
                } else {
                  FlexOption.CREATOR.createFromParcel(source)
                }
            val deliveryInfo =
                if (source.readInt() == 0) {
                  null
                } else {
                  parcelableCreator<DeliveryInfo>().createFromParcel(source)
                }
            // The count is read first so the list can be sized up front; zero produces an empty,
            // non-null list.
            val attributesSize = source.readInt()
            val attributes = ArrayList<Attribute>(attributesSize)
            repeat(attributesSize) { attributes.add(Attribute.CREATOR.createFromParcel(source)) }
            val greetingMessage =
                if (source.readInt() == 0) {
                  null
                } else {
                  CartGreeting.CREATOR.createFromParcel(source)
                }
            val addons =
                if (source.readInt() == 0) {
                  null
                } else {
                  val addonsSize = source.readInt()
                  val addons = ArrayList<Addon>(addonsSize)
                  repeat(addonsSize) { addons.add(Addon.CREATOR.createFromParcel(source)) }
                  addons
                }
            // cartItemId is required, so a null string at this position throws here.
            val cartItemId = source.readString()!!
            val itemInfo = CartItemInfo.CREATOR.createFromParcel(source)
            val product = CartProduct.CREATOR.createFromParcel(source)
            val itemShipping =
                if (source.readInt() == 0) {
                  null
                } else {
                  ItemShipping.CREATOR.createFromParcel(source)
                }
            val itemTaxes =
                if (source.readInt() == 0) {
                  null
                } else {
                  TaxBreakdown.CREATOR.createFromParcel(source)
                }
            val cartItemStatus = source.readString()
            val itemDiscounts =
                if (source.readInt() == 0) {
                  null
                } else {
                  ItemDiscount.CREATOR.createFromParcel(source)
                }
            // Both timestamps are read as serialized objects and cast as nullable, so a null
            // written for either comes back as null.
            val dateCreated = source.readSerializable() as LocalDateTime?
            val lastUpdated = source.readSerializable() as LocalDateTime?
            val subscription =
                if (source.readInt() == 0) {
                  null
                } else {
                  Subscription.CREATOR.createFromParcel(source)
                }
            val personalization =
                if (source.readInt() == 0) {
                  null
                } else {
                  Personalization.CREATOR.createFromParcel(source)
                }
            val greetingCards =
                if (source.readInt() == 0) {
                  null
                } else {
                  val greetingCardsSize = source.readInt()
                  val greetingCards = ArrayList<GreetingCard>(greetingCardsSize)
                  repeat(greetingCardsSize) { greetingCards.add(GreetingCard.CREATOR.createFromParcel(source)) }
                  greetingCards
                }
            val components =
                if (source.readInt() == 0) {
                  null
                } else {
                  val componentsSize = source.readInt()
                  val components = ArrayList<CartItem>(componentsSize)
                  repeat(componentsSize) { components.add(CartItem.CREATOR.createFromParcel(source)) }
                  components
                }
            val logicalOrderNumber = source.readString()
            val productExtraChargeLabel = source.readString()
            // The CartItem2 class loader is passed so readParcelable can resolve the SkuPricing
            // class named in the parcel.
            val pricingBreakDown =
                source.readParcelable<SkuPricing?>(CartItem2::class.java.classLoader)
            // The last two arguments are named because checkIfAddressNotAdded sits between
            // logicalOrderNumber and productExtraChargeLabel in the constructor and is left at its
            // default here.
            return CartItem2(
                selectedFlexOption,
                deliveryInfo,
                attributes,
                greetingMessage,
                addons,
                cartItemId,
                itemInfo,
                product,
                itemShipping,
                itemTaxes,
                cartItemStatus,
                itemDiscounts,
                dateCreated,
                lastUpdated,
                subscription,
                personalization,
                greetingCards,
                components,
                logicalOrderNumber,
                productExtraChargeLabel = productExtraChargeLabel,
                pricingBreakDown = pricingBreakDown,
            )
          }

          override fun newArray(size: Int): Array<CartItem2?> {
            return arrayOfNulls(size)
          }
        }

        /**
         * Exposed as a static CREATOR field so Android can rebuild CartItem2 from a parcel,
         * including when Recipient reads its items.
         */
        companion object { @JvmField val CREATOR: Parcelable.Creator<CartItem2> = CartItemCreator() }

    }

    /**
     * A charge type attached to item shipping. The three strings carry null through writeString;
     * amount is a nullable Double, so it needs the presence flag written below.
     */
    @Keep
    data class ChargeType(
        val chargeTypeName: String?,
        val chargeTypeCode: String?,
        val chargeSubTypeCode: String?,
        val amount: Double?,
    ) : Parcelable {
      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chargeTypeName)
        dest.writeString(chargeTypeCode)
        dest.writeString(chargeSubTypeCode)
        if (amount == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          dest.writeDouble(amount)
        }
      }

      override fun describeContents(): Int {
        return 0
      }

      class ChargeTypeCreator : Parcelable.Creator<ChargeType> {
        /**
         * Reads the three strings, then the flag, and reads a double only when the flag is not
         * zero, mirroring writeToParcel.
         */
        override fun createFromParcel(source: Parcel): ChargeType {
          return ChargeType(
              source.readString(),
              source.readString(),
              source.readString(),
              if (source.readInt() == 0) {
                null
              } else {
                source.readDouble()
              },
          )
        }

        override fun newArray(size: Int): Array<ChargeType?> {
          return arrayOfNulls(size)
        }
      }

      companion object { @JvmField val CREATOR: Parcelable.Creator<ChargeType> = ChargeTypeCreator() }
    }

    /**
     * Represents a line for a cart product which includes line info and product info
     *
     * @property itemInfo Contains information about the product line
     * @property product Contains information about the product being ordered
     */
    @Keep
    data class CartItem(
        val itemInfo: CartItemInfo,
        val product: CartProduct,
    ) : Parcelable {
      /**
       * Both parts are non-null, so they are written back to back with no flags, item info first;
       * CartProductLineCreator reads them in that order.
       */
      override fun writeToParcel(dest: Parcel, flags: Int) {
        itemInfo.writeToParcel(dest, flags)
        product.writeToParcel(dest, flags)
      }

      override fun describeContents(): Int {
        return 0
      }

      class CartProductLineCreator : Parcelable.Creator<CartItem> {
        override fun createFromParcel(source: Parcel) =
            CartItem(
                itemInfo = CartItemInfo.CREATOR.createFromParcel(source),
                product = CartProduct.CREATOR.createFromParcel(source),
            )

        override fun newArray(size: Int): Array<CartItem?> = arrayOfNulls(size)
      }

      companion object { @JvmField val CREATOR: Parcelable.Creator<CartItem> = CartProductLineCreator() }
    }

    @Parcelize
    @Keep
    data class CartContext(
        val displayCharges: Boolean? = null,
    ) : Parcelable {
        override fun toString(): String = "Context(displayCharges=$displayCharges)"
    }

    @Parcelize
    @Keep
    data class Customer(
        val customerId: String?,
        val customerType: String?,
        val customerStatus: String?,
        val enterpriseId: String?,
    ) : Parcelable

    @Parcelize
    @Keep
    data class DeliveryInfo(
        val zipCode: String?,
        val locationType: String?,
        val countryCode: String?,
        val deliveryDate: LocalDateTime?,
        val displayDate: String?,
        val deliverySLA: String?,
        val deliveryDateType: String?,
        val deliveryRangeStartDate: LocalDateTime?,
        val attributes: @RawValue List<Attribute>? = null,
        val deliverRangeStartDate: LocalDateTime?,
        val deliveryTimeWindow: DTWOptionsResponse.DtwOption? = null,
        ) : Parcelable {
        // A range is shown when the range start falls on another day than the delivery date.
        val accessibilityDeliveryDate: String
            get() {
                // The range test compares deliverRangeStartDate with deliveryDate by day; the
                // range text joins formatMonthDay of deliveryRangeStartDate and formatMediumDate
                // of deliveryDate with " to ". With no differing range start it is the medium date
                // of deliveryDate, or "" when that is null.
                return deliverRangeStartDate
                    ?.toLocalDate()
                    ?.takeIf { rangeStart -> !rangeStart.equals(deliveryDate?.toLocalDate()) }
                    ?.let {
                        "${deliveryRangeStartDate?.toLocalDate()?.let { it.formatMonthDay() } ?: ""} to ${deliveryDate?.toLocalDate()?.let { it.formatMediumDate() }?: ""}"
                    }
                    ?: deliveryDate?.toLocalDate()?.let { it.formatMediumDate() } ?: ""
            }

        /**
         * Same rules as accessibilityDeliveryDate, but the two parts of a range are joined with "
         * - ".
         */
        val deliveryDateFormat: String
            get() {
                return deliverRangeStartDate
                    ?.toLocalDate()
                    ?.takeIf { rangeStart -> !rangeStart.equals(deliveryDate?.toLocalDate()) }
                    ?.let {
                        "${deliveryRangeStartDate?.toLocalDate()?.let { it.formatMonthDay() } ?: ""} - ${deliveryDate?.toLocalDate()?.let { it.formatMediumDate() }?: ""}"
                    }
                    ?: deliveryDate?.toLocalDate()?.let { it.formatMediumDate() } ?: ""
            }

        /**
         * Builds the visual text with getDeliveryDateFormat and replaces every "-" in it with a
         * looked-up string. The replacement covers all hyphens, including any inside an arrival
         * message or a formatted date, not just the range separator. The default calendar type is
         * also a looked-up value.
         */
        fun getAccessibilityDeliveryDate(calenderType: String? = jbf6758ac.k304859ae("8276"), deliveryDateMessage: String? = null): String {
            return getDeliveryDateFormat(calenderType, deliveryDateMessage) .replace("-", jbf6758ac.k304859ae("8277"))
        }

        /**
         * A non-empty deliveryDateMessage is returned unchanged. Otherwise a range start on a
         * different day than deliveryDate gives a range, and with no range the calendar type picks
         * the format. A null deliveryDate makes the date parts "".
         */
        fun getDeliveryDateFormat(calenderType: String? = "", deliveryDateMessage: String? = null): String {
            if(deliveryDateMessage.isNullOrEmpty()) {
                return deliverRangeStartDate
                    ?.toLocalDate()
                    ?.takeIf { rangeStart -> !rangeStart.equals(deliveryDate?.toLocalDate()) }
                    ?.let {
                        "${deliveryRangeStartDate?.toLocalDate()?.let { it.formatMonthDay() } ?: ""} - ${deliveryDate?.toLocalDate()?.let { it.formatMediumDate() } ?: ""}"
                    }
                    ?: run {
                        // Reached only when there is no range to show.
                        when (calenderType) {
                            // MONTH prefixes a looked-up string to formatLocalDate of the delivery
                            // day.
                            CalendarType.MONTH.calendarType -> {
                                jbf6758ac.k304859ae("8278") + (deliveryDate?.toLocalDate().formatLocalDate() ?: "")
                            }
                            // WEEK prefixes a fixed English phrase to formatMonthDay of the
                            // delivery day.
                            CalendarType.WEEK.calendarType -> {
                                "Arrives in week of  " + (deliveryDate?.toLocalDate().formatMonthDay() ?: "")
                            }
                            else -> {
                                // Any other type: null or empty uses the long date format and
                                // every other value uses the medium format, so an unrecognized
                                // calendar type is shown as a medium date.
                                if (calenderType.isNullOrEmpty()) deliveryDate?.toLocalDate()
                                    ?.let {
                                        it.formatLongDate()
                                    } ?: "" else deliveryDate?.toLocalDate()?.let {
                                    it.formatMediumDate()
                                } ?: ""
                            }
                        }
                    }
            } else {
                // The message takes precedence over every range and calendar rule above.
                return deliveryDateMessage
            }
        }

        override fun describeContents(): Int = 0
    }

    @Keep
    @Parcelize
    data class DetailedShipping(
        val shippingCharge: ShippingCharge?,
        val serviceCharge: ServiceCharge?
    ) : Parcelable {

        override fun toString(): String {
            return "DetailedShipping(shippingCharge=$shippingCharge${ResourceStrings.lookup("8309")}$serviceCharge)"
        }
    }

    @Keep
    @Parcelize
    data class DetailedTaxes(
        val merchandiseTax: Double,
        val shippingTax: Double,
        val bottleDepositFee: Double,
        val totalTax: Double,
        val regulatoryFee: Double,
        val taxesWithoutRegulatoryFee: Double
    ) : Parcelable {

        override fun toString(): String {
            return "DetailedTaxes(merchandiseTax=$merchandiseTax, shippingTax=$shippingTax${ResourceStrings.lookup("8361")}$bottleDepositFee, totalTax=$totalTax, regulatoryFee=$regulatoryFee, taxesWithoutRegulatoryFee=$taxesWithoutRegulatoryFee)"
        }
    }

    /**
     * A greeting card added to a cart line, with its own line info, product and message. All three
     * timestamps and greetingMessage are non-null, so writeToParcel writes them without presence
     * flags and the creator casts them as required.
     */
    @Keep
    data class GreetingCard(
        val cartItemId: String,
        val itemInfo: CartItemInfo,
        val product: CartProduct,
        val cartItemStatus: String?,
        val dateCreated: LocalDateTime,
        val lastUpdated: LocalDateTime,
        val lastRefreshed: LocalDateTime,
        val greetingMessage: CartGreeting,
        val greetingCardKey: String,
        val greetingCardImage: String?,
        val greetingCardName: String?,
        val greetingCardType: String?,
        val greetingThumbNail: String?
    ) : Parcelable {

        /**
         * Converts the card into the GreetingCardData used elsewhere, filling some positions with
         * "" or null and a looked-up string. greetingCardKey is passed at two positions. The final
         * argument is quantity times totalProduct, so 2 cards at 4.99 give 9.98.
         */
        fun toPersonalizedGreetingCard(): PersonalizedGreetingCardMessage.GreetingCardData {
            return PersonalizedGreetingCardMessage.GreetingCardData(
                cartItemStatus,
                greetingCardImage,
                greetingCardName,
                "",
                greetingMessage.greetingMessage,
                "",
                greetingCardKey,
                "",
                StringLookup.lookupStringFlagged("8454"),
                "",
                null,
                cartItemId,
                product.brandCode,
                greetingCardType,
                greetingCardKey,
                itemInfo.quantity * itemInfo.totalProduct
            )
        }

        /**
         * Several labels come from StringLookup, so the printed text depends on that table.
         */
        override fun toString(): String {
            return "GreetingCard(cartItemId=" + cartItemId + ", itemInfo=" + itemInfo + ", product=" + product +
                StringLookup.lookupStringFlagged("8455") + cartItemStatus + ", dateCreated=" + dateCreated +
                ", lastUpdated=" + lastUpdated + ", lastRefreshed=" + lastRefreshed +
                ", greetingMessage=" + greetingMessage +
                StringLookup.lookupStringFlagged("8456") + greetingCardKey +
                ", greetingCardImage=" + greetingCardImage + ", greetingCardName=" + greetingCardName +
                ", greetingCardType=" + greetingCardType + ", greetingThumbNail=" + greetingThumbNail +
                StringLookup.lookupStringFlagged("8457")
        }

        /**
         * Order here must match CartGreetingItemCreator: id, item info, product, status, three
         * dates, greeting, then the five card strings.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cartItemId)

            itemInfo.writeToParcel(parcel, flags)

            product.writeToParcel(parcel, flags)

            parcel.writeString(cartItemStatus)

            parcel.writeSerializable(dateCreated)

            parcel.writeSerializable(lastUpdated)

            parcel.writeSerializable(lastRefreshed)

            greetingMessage.writeToParcel(parcel, flags)

            parcel.writeString(greetingCardKey)
            parcel.writeString(greetingCardImage)
            parcel.writeString(greetingCardName)
            parcel.writeString(greetingCardType)
            parcel.writeString(greetingThumbNail)
        }

        override fun describeContents(): Int {
            return 0
        }

        class CartGreetingItemCreator : Parcelable.Creator<GreetingCard> {
            /**
             * The casts to LocalDateTime are non-null, so a null timestamp in the parcel throws
             * here; cartItemId and greetingCardKey are likewise required by their !!.
             */
            override fun createFromParcel(parcel: Parcel): GreetingCard {
                return GreetingCard(
                    parcel.readString()!!,
                    CartItemInfo.CREATOR.createFromParcel(parcel)!!,
                    CartProduct.CREATOR.createFromParcel(parcel)!!,
                    parcel.readString(),
                    parcel.readSerializable() as LocalDateTime,
                    parcel.readSerializable() as LocalDateTime,
                    parcel.readSerializable() as LocalDateTime,
                    CartGreeting.CREATOR.createFromParcel(parcel)!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GreetingCard?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GreetingCard> = CartGreetingItemCreator()
        }
    }

    /**
     * A gift card applied to the cart, with its balance and the amount taken in this transaction.
     * Its two ids and two amounts are all non-null.
     */
    @Keep
    data class AppliedGiftCard(
        val giftCardNumber: String,
        val remainingBalance: Double,
        val giftCardId: String,
        val transactionAmount: Double
    ) : Parcelable {

        /**
         * Maps the card to a Discount of type GIFT_CARD using the card id and number; any other
         * Discount parameters keep their defaults.
         */
        fun toDiscount(): Discount {
            return Discount(
                discountId = giftCardId,
                code = giftCardNumber,
                discountType = DiscountType.GIFT_CARD
            )
        }

        /**
         * The label before transactionAmount comes from StringLookup, the rest is literal.
         */
        override fun toString(): String {
            return "GiftCard(giftCardNumber=" + giftCardNumber + ", remainingBalance=" + remainingBalance +
                ", giftCardId=" + giftCardId + StringLookup.lookupStringFlagged("8392") + transactionAmount + ")"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(giftCardNumber)
            parcel.writeDouble(remainingBalance)
            parcel.writeString(giftCardId)
            parcel.writeDouble(transactionAmount)
        }

        override fun describeContents(): Int {
            return 0
        }

        class GiftCardCreator : Parcelable.Creator<AppliedGiftCard> {
            /**
             * The casts to String fail on a null read, so both ids must have been written
             * non-null.
             */
            override fun createFromParcel(parcel: Parcel): AppliedGiftCard {
                return AppliedGiftCard(
                    parcel.readString() as String,
                    parcel.readDouble(),
                    parcel.readString() as String,
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<AppliedGiftCard?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AppliedGiftCard> = GiftCardCreator()
        }
    }

    /**
     * The message text, signature and occasion for a line or a greeting card. All three are
     * nullable strings carried through writeString.
     */
    @Keep
    data class CartGreeting(
        val greetingMessage: String?,
        val signature: String?,
        val occasionCode: String?
    ): Parcelable {

        /**
         * with(parcel) returns the result of the last writeString, which is Unit, matching the
         * override's return type.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
            writeString(greetingMessage)
            writeString(signature)
            writeString(occasionCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "GreetingMessage(greetingMessage=" + greetingMessage + ", signature=" + signature +
                    StringLookup.lookup("8477") + occasionCode + ")"
        }

        companion object CREATOR: Parcelable.Creator<CartGreeting> {

            override fun createFromParcel(parcel: Parcel): CartGreeting {
                return CartGreeting(
                    greetingMessage = parcel.readString(),
                    signature = parcel.readString(),
                    occasionCode = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CartGreeting?> {
                return arrayOfNulls(size)
            }
        }

        // A placeholder gift/card text with no signature counts as no message.
        fun isNoMessage(): Boolean {
            // Matches are whole-string and ignore case: "no card message" with a null or empty
            // signature gives true, while the same text signed with any name gives false.
            return ((greetingMessage?.let { it.equals("No Gift Message", true) }).orFalse()
                    || (greetingMessage?.let { it.equals("No Card Message", true) }).orFalse())
                    && signature.orEmptyString().length == 0
        }
    }

    /**
     * Per-line discounts: promotion records plus shipping and merchandise discount totals kept as
     * strings.
     */
    @Keep
    data class ItemDiscount constructor(
        val promotions: List<Promotion>? = emptyList(),
        val totalShippingDiscount: String?,
        val totalMerchandiseDiscount: String?
    ): Parcelable {

        /**
         * promotions defaults to an empty list but is nullable, so a flag is still written; null
         * and empty stay distinct through the parcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
            if (promotions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(promotions!!.size)
                promotions!!.forEach { it.writeToParcel(parcel, flags) }
            }
            writeString(totalShippingDiscount)
            writeString(totalMerchandiseDiscount)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "ItemDiscount(promotions=" + promotions + StringLookup.lookup("8514") + totalShippingDiscount +
                    ", totalMerchandiseDiscount=" + totalMerchandiseDiscount + ")"
        }

        /**
         * Named CREATOR, so the companion is exposed as the static field Android expects.
         */
        companion object CREATOR: Parcelable.Creator<ItemDiscount> {

            /**
             * Reads the flag, then the count and that many Promotion records; a zero flag gives
             * null promotions.
             */
            override fun createFromParcel(parcel: Parcel): ItemDiscount {
                return ItemDiscount(
                    promotions = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val count = parcel.readInt()
                        ArrayList<Promotion>(count).apply {
                            repeat(count) { add(Promotion.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    totalShippingDiscount = parcel.readString(),
                    totalMerchandiseDiscount = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ItemDiscount?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Price and quantity data for one cart line. quantity is a var and is part of the generated
     * equals and hashCode, so changing it changes both. displayCharges and charges feed the
     * dynamic pricing in CartItem2.getProductTotalPrice.
     */
    @Keep
    data class CartItemInfo(
        val productCode: String,
        val lineItemType: String,
        var quantity: Int,
        val isFreeGift: Boolean,
        val price: Double,
        val displayPrice: Double,
        val priceAdjustments: Double,
        val totalProduct: Double,
        val displayCharges: Boolean? = null,
        val charges: List<SkuDynamicCharge>? = null
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CartItemInfo> = ItemInfoCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Booleans go out as ints; displayCharges, being a nullable Boolean, takes two ints: a
         * presence flag, then 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(productCode)
            parcel.writeString(lineItemType)
            parcel.writeInt(quantity)
            parcel.writeInt(if (isFreeGift) 1 else 0)
            parcel.writeDouble(price)
            parcel.writeDouble(displayPrice)
            parcel.writeDouble(priceAdjustments)
            parcel.writeDouble(totalProduct)
            if (displayCharges == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (displayCharges) 1 else 0)
            }
            if (charges == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(charges.size)
                charges.forEach { it.writeToParcel(parcel, flags) }
            }
        }

        class ItemInfoCreator : Parcelable.Creator<CartItemInfo> {
            /**
             * Reads in the order written. Any non-zero boolean int reads as true; productCode and
             * lineItemType are required by their !!.
             */
            override fun createFromParcel(parcel: Parcel): CartItemInfo {
                val productCode = parcel.readString()!!
                val lineItemType = parcel.readString()!!
                val quantity = parcel.readInt()
                val isFreeGift = parcel.readInt() != 0
                val price = parcel.readDouble()
                val displayPrice = parcel.readDouble()
                val priceAdjustments = parcel.readDouble()
                val totalProduct = parcel.readDouble()
                // Ints 0 give null; 1 then 0 give false; 1 then 1 give true.
                val displayCharges: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                var charges: ArrayList<SkuDynamicCharge>? = null
                // charges is read only after a non-zero flag, so a null list stays null and an
                // empty list stays empty.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    charges = ArrayList<SkuDynamicCharge>(size).also { list ->
                        repeat(size) { list.add(SkuDynamicCharge.CREATOR.createFromParcel(parcel)) }
                    }
                }
                return CartItemInfo(
                    productCode, lineItemType, quantity, isFreeGift, price, displayPrice,
                    priceAdjustments, totalProduct, displayCharges, charges
                )
            }

            override fun newArray(size: Int): Array<CartItemInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Two labels come from StringLookup, the rest of the text is literal.
         */
        override fun toString(): String {
            return "CartItemInfo(productCode=$productCode, lineItemType=$lineItemType, " +
                    "quantity=$quantity${StringLookup.lookupStringFlagged("8567")}$isFreeGift, " +
                    "price=$price, displayPrice=$displayPrice, priceAdjustments=$priceAdjustments, " +
                    "totalProduct=$totalProduct${StringLookup.lookupStringFlagged("8568")}$displayCharges, " +
                    "charges=$charges)"
        }
    }

    /**
     * Product data for a cart line, add-on or greeting card. It is a plain class, so hashCode,
     * toString and the parcel code are written out by hand over its fields.
     */
    @Keep
    class CartProduct(
        val productCode: String,
        val productName: String,
        val productType: String,
        val imageName: String?,
        val imagePath: String?,
        val seoUrl: String?,
        val brandCode: String?,
        val isCodified: Boolean,
        val parentProductCode: String?,
        val parentProductName: String?,
        val earliestShipDate: LocalDateTime?,
        val latestShipDate: LocalDateTime?,
        val availabilityStartDate: LocalDateTime?,
        val availabilityEndDate: LocalDateTime?,
        val isDefaultSku: Boolean,
        val shipAlone: String?,
        val listPrice: Double,
        val salePrice: Double,
        val isPassport: Boolean,
        val isPassportEligible: Boolean,
        val isShoprunnerEligible: Boolean,
        val paymentMethod: String?,
        val defaultDeliveryMethod: String?,
        val deliveryIndicator: String?,
        val tryMe: Boolean
    ) : Parcelable {
        override fun describeContents(): Int = 0

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<CartProduct> = SkuCreator()
        }

        class SkuCreator : Parcelable.Creator<CartProduct> {
            /**
             * Positional arguments follow writeToParcel exactly; the three leading strings are
             * required, the four dates are read as nullable serialized objects, and booleans are
             * any non-zero int.
             */
            override fun createFromParcel(parcel: Parcel): CartProduct {
                return CartProduct(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as LocalDateTime?,
                    parcel.readSerializable() as LocalDateTime?,
                    parcel.readSerializable() as LocalDateTime?,
                    parcel.readSerializable() as LocalDateTime?,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CartProduct?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Folds all fields with the 31-multiplier scheme; nullable fields contribute 0 when null.
         */
        override fun hashCode(): Int {
            var result: Int = productCode.hashCode()
            result = 31 * result + productName.hashCode()
            result = 31 * result + productType.hashCode()
            result = 31 * result + (imageName?.hashCode() ?: 0)
            result = 31 * result + (imagePath?.hashCode() ?: 0)
            result = 31 * result + (seoUrl?.hashCode() ?: 0)
            result = 31 * result + (brandCode?.hashCode() ?: 0)
            result = 31 * result + isCodified.hashCode()
            result = 31 * result + (parentProductCode?.hashCode() ?: 0)
            result = 31 * result + (parentProductName?.hashCode() ?: 0)
            result = 31 * result + (earliestShipDate?.hashCode() ?: 0)
            result = 31 * result + (latestShipDate?.hashCode() ?: 0)
            result = 31 * result + (availabilityStartDate?.hashCode() ?: 0)
            result = 31 * result + (availabilityEndDate?.hashCode() ?: 0)
            result = 31 * result + isDefaultSku.hashCode()
            result = 31 * result + (shipAlone?.hashCode() ?: 0)
            result = 31 * result + listPrice.hashCode()
            result = 31 * result + salePrice.hashCode()
            result = 31 * result + isPassport.hashCode()
            result = 31 * result + isPassportEligible.hashCode()
            result = 31 * result + isShoprunnerEligible.hashCode()
            result = 31 * result + (paymentMethod?.hashCode() ?: 0)
            result = 31 * result + (defaultDeliveryMethod?.hashCode() ?: 0)
            result = 31 * result + (deliveryIndicator?.hashCode() ?: 0)
            result = 31 * result + tryMe.hashCode()
            return result
        }

        /**
         * Label text between fields comes from ResourceStrings.get, so the output depends on that
         * table.
         */
        override fun toString(): String {
            return "${ResourceStrings.get("7541")}$productCode, productName=$productName, productType=$productType, imageName=$imageName, imagePath=$imagePath${ResourceStrings.get("7542")}$seoUrl, brandCode=$brandCode, isCodified=$isCodified, parentProductCode=$parentProductCode, parentProductName=$parentProductName${ResourceStrings.get("7543")}$earliestShipDate, latestShipDate=$latestShipDate, availabilityStartDate=$availabilityStartDate, availabilityEndDate=$availabilityEndDate, isDefaultSku=$isDefaultSku${ResourceStrings.get("7544")}$shipAlone, listPrice=$listPrice, salePrice=$salePrice, isPassport=$isPassport, isPassportEligible=$isPassportEligible${ResourceStrings.get("7545")}$isShoprunnerEligible, paymentMethod=$paymentMethod, defaultDeliveryMethod=$defaultDeliveryMethod, deliveryIndicator=$deliveryIndicator, tryMe=$tryMe${ResourceStrings.get("7546")}"
        }

        /**
         * Booleans are written as 1 or 0 and dates through Java serialization; the order here is
         * the contract SkuCreator reads back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(productCode)
            dest.writeString(productName)
            dest.writeString(productType)
            dest.writeString(imageName)
            dest.writeString(imagePath)
            dest.writeString(seoUrl)
            dest.writeString(brandCode)
            dest.writeInt(if (isCodified) 1 else 0)
            dest.writeString(parentProductCode)
            dest.writeString(parentProductName)
            dest.writeSerializable(earliestShipDate)
            dest.writeSerializable(latestShipDate)
            dest.writeSerializable(availabilityStartDate)
            dest.writeSerializable(availabilityEndDate)
            dest.writeInt(if (isDefaultSku) 1 else 0)
            dest.writeString(shipAlone)
            dest.writeDouble(listPrice)
            dest.writeDouble(salePrice)
            dest.writeInt(if (isPassport) 1 else 0)
            dest.writeInt(if (isPassportEligible) 1 else 0)
            dest.writeInt(if (isShoprunnerEligible) 1 else 0)
            dest.writeString(paymentMethod)
            dest.writeString(defaultDeliveryMethod)
            dest.writeString(deliveryIndicator)
            dest.writeInt(if (tryMe) 1 else 0)
        }
    }

    /**
     * One id/value entry of a personalization. Both strings are non-null, so the creator reads
     * them with !!.
     */
    @Keep
    data class PersonalizationLine(
        val perAttributeId: String,
        val perAttributeValue: String
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(perAttributeId)
            parcel.writeString(perAttributeValue)
        }

        override fun toString() = "PersonalizationLine(perAttributeId=$perAttributeId${ResourceStrings.get("7448")}$perAttributeValue)"

        class PersonalizationLineCreator : Parcelable.Creator<PersonalizationLine> {
            override fun createFromParcel(parcel: Parcel) = PersonalizationLine(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<PersonalizationLine?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<PersonalizationLine> = PersonalizationLineCreator()
        }
    }

    /**
     * A line's personalization: its type, id and entries. CartItem2 reads entries by
     * perAttributeId, for example "description" and "previewUrl".
     */
    @Keep
    data class Personalization(
        val personalizationType: String,
        val personalizationId: String,
        val personalizationLines: List<PersonalizationLine> = emptyList()
    ):Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "Personalization(personalizationType=$personalizationType" + ResourceStrings.get("7433") +
                "$personalizationId, personalizationLines=$personalizationLines)"
        }

        /**
         * Writes type, id, then the entry count followed by each entry; the list is non-null, so
         * no presence flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(personalizationType)
            parcel.writeString(personalizationId)
            parcel.writeInt(personalizationLines.size)
            personalizationLines.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        class PersonalizationCreator : Parcelable.Creator<Personalization> {
            /**
             * Type and id are required; the count decides how many entries are read, and zero
             * gives an empty list.
             */
            override fun createFromParcel(parcel: Parcel): Personalization {
                val personalizationType = parcel.readString()!!
                val personalizationId = parcel.readString()!!
                val personalizationLines = parcel.readInt().let { size ->
                    ArrayList<PersonalizationLine>(size).also{
                        for(i in 0 until size){
                            it.add(PersonalizationLine.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                return Personalization(personalizationType,personalizationId,personalizationLines)
            }

            override fun newArray(size: Int): Array<Personalization?> {
                return arrayOfNulls(size)
            }
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Personalization> = PersonalizationCreator()
        }
    }

    /**
     * Shipping charges for one line. Optional amounts and lists use a presence flag; surCharges
     * holds untyped values.
     */
    @Keep
    data class ItemShipping(
        val baseCharge: Double?,
        val surCharges: List<Any?>? = emptyList(),
        val upCharge: Double?,
        val dtwCharge: String?,
        val deliveryMethod: String?,
        val totalShipping: Double?,
        val chargeTypeCodes: List<ChargeType>?
    ):Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "ItemShipping(baseCharge=$baseCharge, surCharges=$surCharges, upCharge=$upCharge" +
                ResourceStrings.get("8609") + "$dtwCharge, deliveryMethod=$deliveryMethod" +
                ", totalShipping=$totalShipping, chargeTypeCodes=$chargeTypeCodes)"
        }

        // Nullable values are written as a presence flag (0 or 1) followed by the value.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if(baseCharge == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeDouble(baseCharge!!)
            }
            // Each surcharge goes through Parcel.writeValue, which writes a type tag with the
            // value, so only types that writeValue supports can be stored in this list.
            if(surCharges == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(surCharges!!.size)
                surCharges.forEach {
                    parcel.writeValue(it)
                }
            }
            if(upCharge == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeDouble(upCharge!!)
            }
            parcel.writeString(dtwCharge)
            parcel.writeString(deliveryMethod)
            if(totalShipping == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeDouble(totalShipping!!)
            }
            if(chargeTypeCodes == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(chargeTypeCodes!!.size)
                chargeTypeCodes.forEach {
                    it.writeToParcel(parcel,flags)
                }
            }
        }
        class ItemShippingCreator : Parcelable.Creator<ItemShipping> {
            /**
             * Reads in the same order as writeToParcel, reading each value only when its flag is
             * not zero.
             */
            override fun createFromParcel(parcel: Parcel): ItemShipping {
                val baseCharge = if(parcel.readInt()==0) {null} else parcel.readDouble()
                val surCharges = if(parcel.readInt()==0) {null} else parcel.readInt().let { size ->
                    ArrayList<Any?>(size).also{
                        for(i in 0 until size){
                            // readValue uses ItemShipping's class loader to resolve any parcelable
                            // surcharge classes named by their type tags.
                            it.add(parcel.readValue(ItemShipping::class.java.classLoader))
                        }
                    }
                }
                val upCharge = if(parcel.readInt()==0) {null} else parcel.readDouble()
                val dtwCharge = parcel.readString()
                val deliveryMethod = parcel.readString()
                val totalShipping = if(parcel.readInt()==0) {null} else parcel.readDouble()
                val chargeTypeCodes = if(parcel.readInt()==0) {null} else parcel.readInt().let { size ->
                    ArrayList<ChargeType>(size).also{
                        for(i in 0 until size){
                            it.add(ChargeType.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                return ItemShipping(baseCharge,surCharges,upCharge,dtwCharge,deliveryMethod,totalShipping,chargeTypeCodes)
            }

            override fun newArray(size: Int): Array<ItemShipping?> {
                return arrayOfNulls(size)
            }
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ItemShipping> = ItemShippingCreator()
        }
    }

    /**
     * Per-line tax amounts, each optional and written behind its own presence flag.
     */
    @Keep
    data class TaxBreakdown(
        val merchandiseTax: Double?,
        val shippingTax: Double?,
        val totalTax: Double?
    ):Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            // The opening label comes from ResourceStrings; the remaining field names are literal.
            return ResourceStrings.get("7350") + "$merchandiseTax, shippingTax=$shippingTax, totalTax=$totalTax)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if(merchandiseTax == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeDouble(merchandiseTax!!)
            }
            if(shippingTax == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeDouble(shippingTax!!)
            }
            if(totalTax == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeDouble(totalTax!!)
            }
        }
        class TaxBreakdownCreator : Parcelable.Creator<TaxBreakdown> {
            override fun createFromParcel(parcel: Parcel): TaxBreakdown {
                val merchandiseTax = if(parcel.readInt()==0) {null} else parcel.readDouble()
                val shippingTax = if(parcel.readInt()==0) {null} else parcel.readDouble()
                val totalTax = if(parcel.readInt()==0) {null} else parcel.readDouble()
                return TaxBreakdown(merchandiseTax,shippingTax,totalTax)
            }
            override fun newArray(size: Int): Array<TaxBreakdown?> {
                return arrayOfNulls(size)
            }
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TaxBreakdown> = TaxBreakdownCreator()
        }
    }

    /**
     * A promotion applied to the whole cart. equals and hashCode are written out over every field
     * with the same result a data class would give.
     */
    @Keep
    data class AppliedPromotion(
        val promotionId: String,
        val promotionCode: String?,
        val membershipCode: String?,
        val promotionMessage: String?,
        val promotionStatus: String?,
        val isExclusive: Boolean?,
        val name: String?,
        val shortDesc: String?,
        val code: String?,
        val longDesc: String?,
        val exclusivityMsg: String?,
        val membershipPinType: String?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AppliedPromotion> = PromotionCreator()
        }

        class PromotionCreator : Parcelable.Creator<AppliedPromotion> {
            /**
             * Positions follow writeToParcel; promotionId is required, and isExclusive takes two
             * ints like other nullable booleans.
             */
            override fun createFromParcel(parcel: Parcel): AppliedPromotion {
                return AppliedPromotion(
                    parcel.readString()!!,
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
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AppliedPromotion?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Compares all twelve fields in constructor order; any single difference returns false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppliedPromotion) return false

            return promotionId == other.promotionId
                    && promotionCode == other.promotionCode
                    && membershipCode == other.membershipCode
                    && promotionMessage == other.promotionMessage
                    && promotionStatus == other.promotionStatus
                    && isExclusive == other.isExclusive
                    && name == other.name
                    && shortDesc == other.shortDesc
                    && code == other.code
                    && longDesc == other.longDesc
                    && exclusivityMsg == other.exclusivityMsg
                    && membershipPinType == other.membershipPinType
        }

        /**
         * Uses the same fields as equals so equal promotions hash alike.
         */
        override fun hashCode(): Int {
            var result: Int = promotionId.hashCode()
            result = 31 * result + (promotionCode?.hashCode() ?: 0)
            result = 31 * result + (membershipCode?.hashCode() ?: 0)
            result = 31 * result + (promotionMessage?.hashCode() ?: 0)
            result = 31 * result + (promotionStatus?.hashCode() ?: 0)
            result = 31 * result + (isExclusive?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (shortDesc?.hashCode() ?: 0)
            result = 31 * result + (code?.hashCode() ?: 0)
            result = 31 * result + (longDesc?.hashCode() ?: 0)
            result = 31 * result + (exclusivityMsg?.hashCode() ?: 0)
            result = 31 * result + (membershipPinType?.hashCode() ?: 0)
            return result
        }

        /**
         * Maps to a PROMOTIONAL Discount; a null promotionCode becomes "", while membershipCode
         * and promotionStatus are passed as they are.
         */
        fun toDiscount() = Discount(
            promotionId,
            promotionCode.orEmpty(),
            membershipCode,
            DiscountType.PROMOTIONAL,
            promotionStatus
        )

        /**
         * Label text between some fields comes from ResourceStrings.get.
         */
        override fun toString(): String {
            return "${ResourceStrings.get("7599")}$promotionId, promotionCode=$promotionCode, membershipCode=$membershipCode, promotionMessage=$promotionMessage, promotionStatus=$promotionStatus${ResourceStrings.get("7600")}$isExclusive, name=$name, shortDesc=$shortDesc, code=$code, longDesc=$longDesc${ResourceStrings.get("7601")}$exclusivityMsg, membershipPinType=$membershipPinType)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(promotionId)
            dest.writeString(promotionCode)
            dest.writeString(membershipCode)
            dest.writeString(promotionMessage)
            dest.writeString(promotionStatus)
            // Nullable boolean: a presence flag, then the value only when present
            if (isExclusive == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isExclusive) 1 else 0)
            }
            dest.writeString(name)
            dest.writeString(shortDesc)
            dest.writeString(code)
            dest.writeString(longDesc)
            dest.writeString(exclusivityMsg)
            dest.writeString(membershipPinType)
        }
    }

    /**
     * A promotion applied to a single line through ItemDiscount. All six fields are non-null, so
     * the creator asserts each string with !!.
     */
    @Keep
    data class Promotion(
        val promotionId : String,
        val promotionCode : String,
        val membershipCode : String,
        val discountAmount : Double,
        val promotionType : String,
        val promotionStatus : String,
        ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(promotionId)
            parcel.writeString(promotionCode)
            parcel.writeString(membershipCode)
            parcel.writeDouble(discountAmount)
            parcel.writeString(promotionType)
            parcel.writeString(promotionStatus)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Promotion> = PromotionCreator()
        }

        class PromotionCreator : Parcelable.Creator<Promotion> {
            /**
             * Reads the six values in the order writeToParcel writes them.
             */
            override fun createFromParcel(parcel: Parcel) = Promotion(
                parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readDouble(),parcel.readString()!!,parcel.readString()!!)

            override fun newArray(size: Int): Array<Promotion?> = arrayOfNulls(size)
        }
    }

    /**
     * A delivery recipient with an optional address and the cart lines going to it.
     */
    @Keep
    data class Recipient(
        val recipientId : String? = null,
        val recipientAddress : AddressBookEntry? = null,
        val cartItems : List<CartItem2> = emptyList()
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the id, a flag for the address, then the line count followed by each CartItem2.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(recipientId)
            if (recipientAddress == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                recipientAddress.writeToParcel(parcel, flags)
            }

            parcel.writeInt(cartItems.size)
            for (value in cartItems) {
                value.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Recipient> = RecipientCreator()
        }

        class RecipientCreator : Parcelable.Creator<Recipient> {
            /**
             * Reads the id, builds the address only when its flag is non-zero, then reads exactly
             * itemCount lines with CartItem2.CREATOR.
             */
            override fun createFromParcel(parcel: Parcel): Recipient {
                val id = parcel.readString()
                val hasRecipientAddress = parcel.readInt() != 0
                val address = if (hasRecipientAddress) AddressBookEntry.CREATOR.createFromParcel(parcel) else null
                val itemCount = parcel.readInt()
                val items = ArrayList<CartItem2>(itemCount)
                repeat(itemCount) {
                    items += CartItem2.CREATOR.createFromParcel(parcel)
                }
                return Recipient(id, address, items)
            }

            override fun newArray(size: Int): Array<Recipient?> = arrayOfNulls(size)
        }


    }

    /**
     * An address book entry used as a recipient address. equals and hashCode are written out over
     * every field, and relationship is parceled by enum name.
     */
    @Keep
    data class AddressBookEntry(
        val addressBookEntryId: String? = null,
        val addressId: String? = null,
        val firstName: String?,
        val lastName: String?,
        val relationship: DeliveryType?,
        val organizationName: String?,
        val address1: String?,
        val address2: String?,
        val address3: String?,
        val city: String?,
        val state: String?,
        val zipCode: String?,
        val country: String?,
        val phoneNumber: String?,
        val mobileNumber: String?,
        val email: String?,
        val locationType: String?,
        val dpvIndicator : String? = null,
        val isAddressVerified : Boolean,
        val addressStatus : String?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }


        /**
         * Built by getFullName from the two name parts, which may be null.
         */
        val fullName: String
            get() = getFullName(firstName, lastName)

        /**
         * Depends only on both name parts being non-empty; isAddressVerified plays no part.
         */
        val isVerified: Boolean
            get() = !firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()


        /**
         * Formats the address as street lines, then a newline, then city, state, country and zip
         * joined by localized comma separators. address2 is used when non-empty; address3 only
         * when address2 is null or empty.
         */
        fun getFullAddress(): String {
            // The resources provider is created lazily, on the first comma separator; the country
            // is always appended, so it is always created.
            val resources by lazy { ResourcesProvider() }
            var addressString = "$address1"
            val address2Length = address2?.length
            val req = address2Length != null && address2Length > 0
            val separator = StringLookup.lookupStringFlagged("7733")
            if (req) {
                addressString += separator + address2
            } else {
                val address3Length = address3?.length
                val req1 = address3Length != null && address3Length > 0
                if (req1) {
                    addressString += separator + address3
                }
            }
            val fullAddress = StringBuilder()
            fullAddress.append(addressString + "\n" + city)
            // State is skipped when null, blank or "OS" in any letter case.
            if (state != null && !state!!.isBlank() && !state!!.equals("OS", ignoreCase = true)) {
                fullAddress.appendLocalizedCommaSpace(resources)
                fullAddress.append(state)
            }
            fullAddress.appendLocalizedCommaSpace(resources)
            fullAddress.append(country)
            // A zip of "00000" is treated like a missing one and left out.
            val zipCodeNonBlank = !zipCode.isNullOrBlank() && zipCode != "00000"
            if (zipCodeNonBlank) {
                fullAddress.appendLocalizedCommaSpace(resources)
                fullAddress.append(zipCode)
            }
            return fullAddress.toString()
        }

        /**
         * A 10-character number such as "5551234567" becomes "(555) 123-4567"; any other length,
         * such as "+15551234567", is returned unchanged, and null or empty gives "".
         */
        fun formattedPhoneNumber(): String {
            if (phoneNumber.isNullOrEmpty()) {
                return ""
            }
            return if (phoneNumber.length == 10)
                "(${phoneNumber.take(3)}) ${
                    phoneNumber.subSequence(
                        3,
                        6
                    ).toString().take(3)
                }-${phoneNumber.takeLast(4)}"
            else
                phoneNumber
        }

        /**
         * Several labels come from StringLookup, so the printed text depends on that table.
         */
        override fun toString(): String {
            return StringLookup.lookupStringFlagged("7734") +
                    "$addressBookEntryId" +
                    ", addressId=$addressId" +
                    ", firstName=$firstName" +
                    ", lastName=$lastName" +
                    ", relationship=$relationship" +
                    StringLookup.lookupStringFlagged("7735") +
                    "$organizationName" +
                    ", address1=$address1, address2=$address2" +
                    ", address3=$address3" +
                    ", city=$city" +
                    StringLookup.lookupStringFlagged("7736") +
                    "$state" +
                    ", zipCode=$zipCode" +
                    ", country=$country" +
                    ", phoneNumber=$phoneNumber" +
                    ", mobileNumber=$mobileNumber" +
                    StringLookup.lookupStringFlagged("7737") +
                    "$email" +
                    ", locationType=$locationType" +
                    ", dpvIndicator=$dpvIndicator" +
                    ", isAddressVerified=$isAddressVerified" +
                    ", addressStatus=$addressStatus" +
                    StringLookup.lookupStringFlagged("7738")
        }

        /**
         * Covers the same fields as equals, so equal entries hash alike.
         */
        override fun hashCode(): Int {
            var result = addressBookEntryId?.hashCode() ?: 0
            result = 31 * result + (addressId?.hashCode() ?: 0)
            result = 31 * result + (firstName?.hashCode() ?: 0)
            result = 31 * result + (lastName?.hashCode() ?: 0)
            result = 31 * result + (relationship?.hashCode() ?: 0)
            result = 31 * result + (organizationName?.hashCode() ?: 0)
            result = 31 * result + (address1?.hashCode() ?: 0)
            result = 31 * result + (address2?.hashCode() ?: 0)
            result = 31 * result + (address3?.hashCode() ?: 0)
            result = 31 * result + (city?.hashCode() ?: 0)
            result = 31 * result + (state?.hashCode() ?: 0)
            result = 31 * result + (zipCode?.hashCode() ?: 0)
            result = 31 * result + (country?.hashCode() ?: 0)
            result = 31 * result + (phoneNumber?.hashCode() ?: 0)
            result = 31 * result + (mobileNumber?.hashCode() ?: 0)
            result = 31 * result + (email?.hashCode() ?: 0)
            result = 31 * result + (locationType?.hashCode() ?: 0)
            result = 31 * result + (dpvIndicator?.hashCode() ?: 0)
            result = 31 * result + isAddressVerified.hashCode()
            result = 31 * result + (addressStatus?.hashCode() ?: 0)
            return result
        }

        /**
         * Compares every field, isAddressVerified included; any difference returns false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AddressBookEntry) {
                return false
            }
            if (addressBookEntryId != other.addressBookEntryId) {
                return false
            }
            if (addressId != other.addressId) {
                return false
            }
            if (firstName != other.firstName) {
                return false
            }
            if (lastName != other.lastName) {
                return false
            }
            if (relationship != other.relationship) {
                return false
            }
            if (organizationName != other.organizationName) {
                return false
            }
            if (address1 != other.address1) {
                return false
            }
            if (address2 != other.address2) {
                return false
            }
            if (address3 != other.address3) {
                return false
            }
            if (city != other.city) {
                return false
            }
            if (state != other.state) {
                return false
            }
            if (zipCode != other.zipCode) {
                return false
            }
            if (country != other.country) {
                return false
            }
            if (phoneNumber != other.phoneNumber) {
                return false
            }
            if (mobileNumber != other.mobileNumber) {
                return false
            }
            if (email != other.email) {
                return false
            }
            if (locationType != other.locationType) {
                return false
            }
            if (dpvIndicator != other.dpvIndicator) {
                return false
            }
            if (isAddressVerified != other.isAddressVerified) {
                return false
            }
            if (addressStatus != other.addressStatus) {
                return false
            }
            return true
        }

        /**
         * relationship is written by enum name behind a presence flag; the reader restores it with
         * DeliveryType.valueOf, so a name that is not a current DeliveryType constant throws
         * IllegalArgumentException on read.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(addressBookEntryId)
            out.writeString(addressId)
            out.writeString(firstName)
            out.writeString(lastName)
            if (relationship == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(relationship.name)
            }
            out.writeString(organizationName)
            out.writeString(address1)
            out.writeString(address2)
            out.writeString(address3)
            out.writeString(city)
            out.writeString(state)
            out.writeString(zipCode)
            out.writeString(country)
            out.writeString(phoneNumber)
            out.writeString(mobileNumber)
            out.writeString(email)
            out.writeString(locationType)
            out.writeString(dpvIndicator)
            out.writeInt(if (isAddressVerified) 1 else 0)
            out.writeString(addressStatus)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<AddressBookEntry> = AddressBookEntryCreator()
        }

        class AddressBookEntryCreator : Parcelable.Creator<AddressBookEntry> {

            /**
             * Positional reads follow writeToParcel; every string may be null, and the boolean is
             * any non-zero int.
             */
            override fun createFromParcel(source: Parcel): AddressBookEntry {
                return AddressBookEntry(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0)
                        null
                    else
                        DeliveryType.valueOf(source.readString()!!),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<AddressBookEntry?> {
                return arrayOfNulls(size)
            }

        }

    }

    /**
     * A selectable flex delivery option with its dates as strings, an optional price and optional
     * messages keyed by id. CartItem2 treats an option as selected when optionCode is non-empty.
     */
    @Keep
  data class FlexOption(
      val optionCode: String?,
      val optionKey: String?,
      val flexDate: String?,
      val forcedDelDate: String?,
      val calendarDate: String?,
      val rangeStartDate: String?,
      val rangeEndDate: String?,
      val defaultOption: String?,
      val flexAmount: Double?,
      val flexMsg: Map<String,String>?
  ) : Parcelable {

      /**
       * Parses calendarDate with the pattern below; a null date or one that fails to parse yields
       * null instead of throwing.
       */
      fun getCalendarLocaleDate(): LocalDate? {
          return try {
              // The pattern expects a two-digit day, an abbreviated month name and a two-digit
              // year; month names are matched in the default locale because ofPattern(String) uses
              // it.
              val fmt = DateTimeFormatter.ofPattern("dd-MMM-yy")
              calendarDate?.let { LocalDate.parse(it, fmt) }
          } catch (exception: DateTimeParseException) {
              null
          }
      }

      /**
       * Renders the message stored under key "2" as HTML; null when there is no map or no such
       * key.
       */
      fun getCartFlexMessage(): Spanned? {
          flexMsg?.let { msg->
              msg["2"]?.let {
                  return Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
              }
          }
          return null
      }

      override fun describeContents(): Int {
          return 0
      }

      /**
       * The string fields go out first, then flexAmount and flexMsg, each behind a presence flag;
       * the map is written as its size followed by alternating key and value strings.
       */
      override fun writeToParcel(dest: Parcel, flag: Int) {
          with(dest) {
              writeString(optionCode)
              writeString(optionKey)
              writeString(flexDate)
              writeString(forcedDelDate)
              writeString(calendarDate)
              writeString(rangeStartDate)
              writeString(rangeEndDate)
              writeString(defaultOption)
              // The elvis writes 0 only for a null amount; the let below writes 1 and the value
              // only when it is present, so exactly one branch runs.
              flexAmount?: writeInt(0)
              flexAmount?.let {
                  writeInt(1)
                  writeDouble(it)
              }
              // also returns the map, so the trailing elvis writes 0 only when flexMsg is null.
              flexMsg?.also{
                  writeInt(1)
                  writeInt(it.size)
                  it.forEach{(msgId, msg) ->
                      writeString(msgId)
                      writeString(msg)
                  }
              }?:writeInt(0)

          }
      }

      companion object {
          @JvmField
          val CREATOR: Parcelable.Creator<FlexOption> = FlexOptionCreator()
      }

      class FlexOptionCreator: Parcelable.Creator<FlexOption> {
          /**
           * Reads the eight strings, then the optional amount and the optional message map, each
           * after its flag.
           */
          override fun createFromParcel(src: Parcel): FlexOption {
              with(src) {
                  return FlexOption(
                      readString(),
                      readString(),
                      readString(),
                      readString(),
                      readString(),
                      readString(),
                      readString(),
                      readString(),
                      if (readInt()==0) null else readDouble(),
                      if (readInt()==0) null else {
                          // Pairs are read key then value, count times; a repeated key keeps the
                          // last value read.
                          val flexMessages = mutableMapOf<String?,String?>()
                          repeat(readInt()) {
                              flexMessages.put(readString(),readString())
                          }
                          // The unchecked cast only changes the static type; the entries
                          // themselves are not checked.
                          @Suppress("UNCHECKED_CAST")
                          flexMessages as Map<String,String>
                      }
                  )
              }
          }

          override fun newArray(size: Int): Array<FlexOption?> {
              return arrayOfNulls(size)
          }
      }
  }

    /**
     * Service charge breakdown inside DetailedShipping; all amounts are non-null and the surcharge
     * list is written as its size followed by each entry.
     */
    @Keep
    data class ServiceCharge(
        val baseCharges: Double,
        val upCharges: Double,
        val dtwCharges: Double,
        val serviceChargeDiscount: Double,
        val surcharges: List<Surcharge> = listOf(),
        val regulatoryFee: Double,
        val serviceChargesWithoutRegulatoryFee:Double
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Four doubles, the surcharge count and entries, then two more doubles;
         * ServiceChargeCreator reads the same order.
         */
        override fun writeToParcel(dest: Parcel, nodeFlag: Int) {
            with(dest) {
                writeDouble(baseCharges)
                writeDouble(upCharges)
                writeDouble(dtwCharges)
                writeDouble(serviceChargeDiscount)
                writeInt(surcharges.size)
                surcharges.forEach {
                    it.writeToParcel(dest, nodeFlag)
                }
                writeDouble(regulatoryFee)
                writeDouble(serviceChargesWithoutRegulatoryFee)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ServiceCharge> = ServiceChargeCreator()
        }

        class ServiceChargeCreator : Parcelable.Creator<ServiceCharge> {
            override fun createFromParcel(source: Parcel): ServiceCharge {
                return source.run {
                    ServiceCharge(
                        readDouble(), readDouble(), readDouble(), readDouble(),
                        mutableListOf<Surcharge>().also {
                            // The count read here drives how many Surcharge entries are read
                            // before the last two doubles.
                            repeat(readInt()) { _ ->
                                it.add(Surcharge.CREATOR.createFromParcel(source))
                            }

                        },
                        readDouble(),readDouble()
                    )
                }
            }

            override fun newArray(size: Int): Array<ServiceCharge?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A subscription on a line: duration, interval and type, all required.
     */
    @Keep
    data class Subscription(
        val duration: Int,
        val interval: Int,
        val type: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(duration)
            parcel.writeInt(interval)
            parcel.writeString(type)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Subscription> = object : Parcelable.Creator<Subscription> {
                // Reads in written order using named arguments; type is required by its !!.
                override fun createFromParcel(parcel: Parcel) = Subscription(duration = parcel.readInt(), interval = parcel.readInt(), type = parcel.readString()!!)
                override fun newArray(size: Int): Array<Subscription?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Shipping charge breakdown inside DetailedShipping, with the same parcel layout as
     * ServiceCharge.
     */
    @Keep
    data class ShippingCharge(
        val baseCharges: Double,
        val upCharges: Double,
        val dtwCharges: Double,
        val shippingDiscount: Double,
        val surcharges: List<Surcharge> = emptyList(),
        val regulatoryFee: Double,
        val shippingChargesWithoutRegulatoryFee: Double
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(baseCharges)
            parcel.writeDouble(upCharges)
            parcel.writeDouble(dtwCharges)
            parcel.writeDouble(shippingDiscount)
            parcel.writeInt(surcharges.size)
            for (surcharge in surcharges) {
                surcharge.writeToParcel(parcel, flags)
            }
            parcel.writeDouble(regulatoryFee)
            parcel.writeDouble(shippingChargesWithoutRegulatoryFee)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShippingCharge> = object : Parcelable.Creator<ShippingCharge> {
                override fun createFromParcel(parcel: Parcel): ShippingCharge {
                    // List(size) reads exactly the written number of surcharges before the two
                    // trailing doubles are read.
                    return ShippingCharge(
                        baseCharges = parcel.readDouble(),
                        upCharges = parcel.readDouble(),
                        dtwCharges = parcel.readDouble(),
                        shippingDiscount = parcel.readDouble(),
                        surcharges = List(parcel.readInt()) { Surcharge.CREATOR.createFromParcel(parcel) },
                        regulatoryFee = parcel.readDouble(),
                        shippingChargesWithoutRegulatoryFee = parcel.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<ShippingCharge?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * One named surcharge amount with a flag saying whether it is displayed; all fields are
     * required.
     */
    @Keep
    data class Surcharge(
        val surchargeId: String,
        val amount: Double,
        val description: String,
        val display: Boolean
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(surchargeId)
            parcel.writeDouble(amount)
            parcel.writeString(description)
            parcel.writeInt(if (display) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Surcharge> = object : Parcelable.Creator<Surcharge> {
                // Reads id, amount, description and the display flag in written order; any
                // non-zero int means display.
                override fun createFromParcel(parcel: Parcel): Surcharge {
                    return Surcharge(
                        surchargeId = parcel.readString()!!,
                        amount = parcel.readDouble(),
                        description = parcel.readString()!!,
                        display = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Surcharge?> = arrayOfNulls(size)
            }
        }
    }
}
