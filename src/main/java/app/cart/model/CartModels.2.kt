package app.cart.model

import android.content.res.Resources
import android.os.Parcelable
import android.text.Html
import androidx.annotation.Keep
import androidx.core.text.HtmlCompat
import app.resources.R
import app.strings.StringLookup
import app.support.appendNewline
import app.support.containsHtmlEntity
import app.support.getContentStackImageUrl
import app.support.isPMallBrand
import app.support.valueOrDefault
import com.fasterxml.jackson.annotation.JsonIgnore
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

@Keep
@Parcelize
class CartModels(
    val dateCreated: LocalDateTime? = null,
    val lastUpdated: LocalDateTime? = null
) : Parcelable {

    @Keep
    @Parcelize
    class CartItem(
    private val selectedFlexOption: FlexOption? = null,
    private val deliveryInfo: DeliveryInfo? = null,
    val attributes: MutableList<ItemAttribute>,
    private val greetingMessage: GreetingMessage? = null,
    val addons: MutableList<Addon>? = null,
    val cartItemId: String,
    val itemInfo: ItemInfo,
    private val product: Product,
    private val itemShipping: ItemShipping? = null,
    private val itemTaxes: ItemTaxes? = null,
    val cartItemStatus: String? = null,
    private val itemDiscounts: ItemDiscounts? = null,
    val dateCreated: LocalDateTime? = null,
    private val lastUpdated: LocalDateTime? = null,
    private val subscription: Subscription? = null,
    private val personalization: Personalization? = null,
    private val greetingCards: MutableList<GreetingCard>? = null,
    val components: List<CartComponent>? = null,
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

    fun isShowProductExtraChargeLabel(): Boolean {
        return !productExtraChargeLabel.isNullOrBlank()
    }

    fun getGreetingCards(): MutableList<GreetingCard>? {
        return greetingCards
    }

    fun getGreetingMessage(): GreetingMessage? {
        return greetingMessage
    }

    /**
     * For P-Mall items with personalization, the previewUrl line is used as the image path with an
     * empty name, and an empty path is passed when that line is absent. The product image is used
     * only when personalization is null.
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

    fun getItemDiscounts(): ItemDiscounts? {
        return itemDiscounts
    }

    fun getItemShipping(): ItemShipping? {
        return itemShipping
    }

    fun getItemTaxes(): ItemTaxes? {
        return itemTaxes
    }

    fun getLastUpdated(): LocalDateTime? {
        return lastUpdated
    }

    fun getLogicalOrderNumber(): String? {
        return logicalOrderNumber
    }

    fun getPMallDeliveryMethod(): String? {
        if (isPMallProduct()) {
            // Attribute 0 holds the P-Mall delivery method, attribute 2 the display-date flag and
            // attribute 3 the description. Non P-Mall items get null.
            val firstAttribute = getAttributeValue(0)
            return firstAttribute
        }
        return null
    }

    fun getPMallDescription(): String? {
        if (isPMallProduct()) {
            val value = getAttributeValue(3)
            // When the value contains HTML entities it is decoded twice: the first pass turns the
            // entities back into markup, and the second pass strips that markup. Dropping the
            // inner pass would leave encoded tags in the text.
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

    fun getPMallDisplayDeliveryDate(): Boolean? {
        if (isPMallProduct()) {
            // Only the text "true", in any letter case, yields true; any other value yields false.
            return getAttributeValue(2).toBoolean()
        }
        return null
    }

    fun getPersonalization(): Personalization? {
        return personalization
    }

    /**
     * Resources are resolved from Koin lazily, so the lookup happens only when a
     * PRODUCT_PERSONALIZATION line is formatted. Other types return the "description" line's
     * value, or "" if it is missing.
     */
    fun getPersonalizationDescription(): String {
        val resource: Resources by lazy { GlobalContext.get().get<Resources>() }

        // personalization is a val, so the check here lets the loop below use it without a null
        // check.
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
                        appendNewline()
                    }
                )
            }
            // Drop the trailing new line
            return stringBuilder.toString().trim()
        }

        return personalization?.personalizationLines?.find {
            it.perAttributeId == "description"
        }?.perAttributeValue ?: ""
    }

    fun getProduct(): Product {
        return product
    }

    /**
     * Dynamic charges are added only when the item's displayCharges flag and the config flag are
     * both set. Example: totalProduct 20.0 with charges "1.5" and "2.0" gives 23.5, or 20.0 when
     * either flag is off; fromAddon starts from price instead of totalProduct.
     */
    fun getProductTotalPrice(fromAddon: Boolean = false): Double {
        val dynamicPricingConfig: DynamicPricingConfig by lazy { GlobalContext.get().get<DynamicPricingConfig>() }
        val showDynamicPricingForProduct = itemInfo.displayCharges.valueOrDefault() && dynamicPricingConfig.isShowDynamicPricingForProduct()
        val dynamicChargePrice = if(showDynamicPricingForProduct) itemInfo.charges?.sumOf { it.amount?.toDoubleOrNull().valueOrDefault() }.valueOrDefault() else 0.0
         return if (fromAddon) itemInfo.price.plus(dynamicChargePrice) else itemInfo.totalProduct.plus(dynamicChargePrice)
    }

    fun getSelectedFlexOption(): FlexOption? {
        return selectedFlexOption
    }

    fun getServerBrand(): String? {
        val brandCode = getBrand().serverName
        return brandCode
    }

    fun getSubscription(): Subscription? {
        return subscription
    }

    fun hasAddOns(): Boolean {
        return addons?.isNotEmpty() ?: false

    }

    fun hasFlavorsSelected(): Boolean {
        // Null components count as no flavors selected.
        return components?.any { it.itemInfo.lineItemType == ItemCategory.CYO.lineItemType }
            ?: false
    }

    fun hasPersonalization(): Boolean {
        return personalization != null
    }

    /**
     * Both the subscription line type and a subscription object are required; either one alone
     * gives false.
     */
    fun hasSubscription(): Boolean {
        return itemInfo.lineItemType == ItemCategory.SUBSCRIPTION.lineItemType && subscription != null
    }

    // Only non P-Mall items that already have personalization lines can be edited
    fun isEditPersonalization(): Boolean {
        if (isShowPersonalizeProductEditFlag() && !isPMallProduct()) {
            return personalization?.personalizationLines?.isNotEmpty().valueOrDefault()
        }
        return false
    }

    fun isPMallProduct(): Boolean {
        return isPMallBrand(brandCode).valueOrDefault()
    }

    /**
     * True only when the greeting message text is null or empty and there are no greeting cards.
     */
    fun noGiftOrGreetingMessage(): Boolean {
        return !(greetingMessage?.greetingMessage.isNullOrEmpty().not() || greetingCards.isNullOrEmpty().not())
    }

    /**
     * Every constructor property goes into the hash, including the mutable vars and lists.
     * Changing any of them after the item is placed in a hash-based collection makes it unfindable
     * there.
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

    override fun toString(): String {
        return "CartItem(selectedFlexOption=$selectedFlexOption, deliveryInfo=$deliveryInfo${StringLookup.lookup("7962")}$attributes, greetingMessage=$greetingMessage, addons=$addons, cartItemId=$cartItemId, itemInfo=$itemInfo${StringLookup.lookup("7963")}$product, itemShipping=$itemShipping, itemTaxes=$itemTaxes, cartItemStatus=$cartItemStatus, itemDiscounts=$itemDiscounts${StringLookup.lookup("7964")}$dateCreated, lastUpdated=$lastUpdated, subscription=$subscription, personalization=$personalization, greetingCards=$greetingCards${StringLookup.lookup("7965")}$components, logicalOrderNumber=$logicalOrderNumber, checkIfAddressNotAdded=$checkIfAddressNotAdded, productExtraChargeLabel=$productExtraChargeLabel, pricingBreakDown=$pricingBreakDown${StringLookup.lookup("7966")}"
    }
    }
}
