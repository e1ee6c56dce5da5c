package app.ui.detailheader

import app.cart.CartRepository
import app.cart.model.CartModels
import app.cart.model.ItemCategory
import app.cart.model.PassportAddOnState
import app.cart.model.Product
import app.cart.model.Product4
import app.cart.model.ProductOptionImageDetail
import app.cart.model.ProductPage
import app.cart.model.DeliveryDateOption
import app.main.helpers.events.UiEvent
import app.support.EventStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The product page that the product screen shows, shared with the modules of its header. */
object DetailActivityDataFlow {
    val productPage = MutableStateFlow<ProductPage?>(null)
    val selectedProductOptionImageDetail = MutableStateFlow<ProductOptionImageDetail?>(null)
}

/** The cart's item count, as the cart repository keeps it. */
object CartRefreshObserver : KoinComponent {
    val cartCount: StateFlow<Int> get() = get<CartRepository>().cartItemQuantity
    val cart: CartRepository get() = get()
}

const val PRODUCT_AVAILABLE = "AVAILABLE"
const val PRODUCT_COMING_SOON = "COMING_SOON"
const val PRODUCT_OUT_OF_STOCK = "OUT_OF_STOCK"
val PASSPORT_CATEGORY = ItemCategory.PASSPORT.lineItemType

fun ProductPage.convertToProduct(): Product4? = product

fun Product.getAvailability(): String = if (outOfStock) PRODUCT_OUT_OF_STOCK else PRODUCT_AVAILABLE

fun Product.isPassportProductAddon(): Boolean = productType == ItemCategory.PASSPORT.lineItemType

/** The cart's line of this SKU option, while the cart holds it. */
val Product.cartItem: CartModels.CartItem2?
    get() = CartRefreshObserver.cart.items.value.firstOrNull { it.itemInfo.productCode == id }

/** The cart's Passport line, which the cart keeps apart from the line of a product. */
fun CartModels.CartItem2.getPrimaryTmpCartItem(): CartModels.CartItem2? = CartRefreshObserver.cart.passportInCart?.value

val CartModels.CartItem2.messages: List<CartModels.CartItemInfo> get() = listOf(itemInfo)

val CartModels.CartItemInfo.category: String get() = lineItemType

/** The header's texts of a product: its name, and its short description as the info line. */
class FlexDetails(val title: CharSequence?, val info: Info?) {
    class Info(val info: CharSequence?)
}

val Product4.flexDetails: FlexDetails get() = FlexDetails(name, FlexDetails.Info(shortDescription))

fun Product4.hasFlexDetails(): Boolean = !flexDetails.info?.info.isNullOrBlank()

val Product4.outOfStock: Boolean get() = availability?.availabilityIndicator?.toString() == "false"

val Product4.productName: String get() = name

val Product4.productId: String get() = id

val Product4.url: String? get() = seo?.canonicalUrl

val Product4.hasDeliveryCalendar: Boolean get() = displayDeliveryCalendar

val Product4.checkAge: Boolean get() = needsAgeVerification()

private val Product4.defaultSku get() = productSkus.firstOrNull { it.isDefaultSku } ?: productSkus.firstOrNull()

fun Product4.isSubscriptionEnabled(): Boolean = productSkus.any { it.toProductOption().subscriptionsList?.hasSubscription() == true }

/** The default SKU's first subscription interval and duration. */
class SubscriptionName(val name: String?, val duration: String?)

val Product4.subscription: SubscriptionName?
    get() = defaultSku?.subscriptionsList?.let { SubscriptionName(it.getIntervalNameList()?.firstOrNull(), it.getDurationNameList()?.firstOrNull()) }

fun Product4.isPersonalizedGiftSelectionAvailable(): Boolean = productSkus.any { it.personalization?.personalizationAllowed == true }

fun Product4.isPassportProductAddon(): Boolean = productType == ItemCategory.PASSPORT.lineItemType

fun Product4.isDeliveryCalendarAndValueEnabled(): Boolean = displayDeliveryCalendar

fun Product4.isDeliveryAvailableForThisProduct(): Boolean = availability?.productDeliveryType != null

fun Product4.getSubscriptionProductPassportAddon(): Product4.PassportAddon? = productSubscription?.passportAddon

fun PassportAddOnState.getPassportState(): PassportAddOnState = this

fun PassportAddOnState.isPassportAddedState(): Boolean = name.startsWith("ADDED_TO_CART")

/** The delivery dates a product's calendar offers for the chosen address. */
val DeliveryDateOption.isDeliveryAddressAvailable: Boolean
    get() = firstAvailableDate != null || nextAvailableDate != null || dateSelected != null

/** A delivery date has been chosen. */
val DeliveryDateOption.isEnabled: Boolean get() = dateSelected != null

/** A birthday that the age check hands on through the event stream. */
class BirthdayEvent(val birthday: String?) : UiEvent

fun EventStream.getLatestBirthday(): Flow<String?> = (asFlow() ?: emptyFlow()).filterIsInstance<BirthdayEvent>().map { it.birthday }
