/*
 * Backs a product detail header: derives display state from the product page
 * DetailActivityDataFlow publishes, keeps the shopper's choices (option, delivery date, zip code,
 * location type, subscription, personalization, Passport) and turns them into an add-to-cart
 * request. Derived values are StateFlows made by flowOnMainState and shared eagerly in
 * viewModelScope, so synchronous code can read them through .value. The init block runs after
 * every property initializer and starts helper collectors that live as long as the view model.
 * addToCart validates with canAddItemToCart, builds the entry with getAddToCartRequest and sends
 * it through checkoutRepository; showAddedToCartDialogOrNavigateToAddon then picks the
 * added-to-cart dialog or the add-on screen.
 */
package app.ui.detailheader

import com.example.app.core.domain.login.LoginRepository
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.resources.R
import dynamicprice.api.DynamicPriceApi
import app.cart.model.AddToCartRequest
import app.cart.model.CartOption
import app.cart.model.GetCalendarResponse
import app.cart.model.GiftMessage
import app.cart.model.PassportAddOnState
import app.cart.model.Personalization
import app.cart.model.Product as ProductOption
import app.cart.model.ProductPage
import app.pricing.dynamic.SkuPriceRules
import app.support.formatSignedCurrency
import app.support.getDateRangeText
import app.support.getIsLoggedInStateFlow
import app.support.orDefault
import app.support.isPMallBrand
import app.ui.location.SimpleDeliveryDateController
import app.ui.location.SimpleLocationSelectorController
import app.strings.jbf6758ac
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.cart.model.GenericApiResponse
import app.cart.model.Product4 as ProductVariant
import app.network.constants.Result as ApiResult
import app.network.getErrorMessage
import app.support.AppFlavor
import app.support.isSessionOrAccessError
import app.support.events.showDialog
import retrofit2.HttpException
import org.koin.core.component.KoinComponent
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.fasterxml.jackson.databind.ObjectMapper
import app.support.AnalyticsTracker
import app.support.EventStream as GlobalEventsBus
import app.support.capitalize
import app.support.formatSlashDate
import app.support.lineItemType
import app.support.parseDate
import app.pricing.location.LocationTypeProvider as GetLocationTypeUseCase
import app.core.repository.datadog.DataDogRepository
import app.cart.model.LocationType
import app.cart.model.Product
import app.cart.model.CountryCode
import app.cart.model.AddToCartRequest.ProductEntry as CartRequestData
import app.cart.model.AddToCartRequest.Component as Component2
import app.cart.model.AddToCartRequest.DeliveryDetails
import app.cart.model.AddToCartRequest.PersonalizationLine
import app.cart.model.AddToCartRequest.Subscription
import app.cart.model.AddToCartRequest.WineVerification
import app.location.mapping.SubscriptionIntervalMapper as SubscriptionLabels
import app.addon.repository.AddonRepository as ProductAddonRepository
import app.passport.repository.PassportManager as PassportRepository
import app.cart.CartRepository as CheckoutRepository
import app.strings.StringLookup
import app.analytics.tracking.FeatureFlags as ApptimizeRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import java.time.LocalDate
import android.util.Log
import app.cart.model.Addon
import app.cart.model.AddToCartRequest.Recipient
import app.cart.model.Product2 as Sku
import app.subscription.repository.SubscriptionRepository
import app.analytics.kochava.AnalyticsTracker as TrackingRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import org.koin.core.component.inject
import app.strings.ResourceStrings
import java.net.UnknownHostException
import app.cart.model.DeliveryDateOption
import app.cart.model.Product4
import app.support.isBadRequest
import android.text.Html
import androidx.core.os.bundleOf
import app.cart.model.Product2
import app.cart.model.CartItem as SkuItem
import app.main.helpers.events.NavigationHelper
import app.support.AddressUtils
import kotlinx.coroutines.flow.Flow
import android.view.View
import app.cart.model.ProductDeliveryType as DeliveryType
import app.support.navigation.navigate
import app.cart.model.AnalyticsEvent as AnalyticsEvent7
import app.cart.model.AnalyticsParam
import app.cart.model.AnalyticsValue
import app.cart.model.AddToCartRequest as CartRequest
import app.network.constants.Result

/**
 * Dependencies come from Koin through by inject and resolve lazily on first access. Some are
 * touched while properties initialize, such as resources for isFlowersApp and apptimizeRepository
 * for isSubscriptionEnabled and flagPassportEligibleRubrics, so those must be resolvable when the
 * view model is constructed.
 */
class DetailHeaderViewModel : ViewModel(), org.koin.core.component.KoinComponent {

    /**
     * A plain var set through setSubscriptionProduct, not a flow. isAddToCartButtonEnable reads it
     * inside its combine, so a change shows only when one of that combine's six inputs emits
     * again.
     */
    private var isSubscriptionProduct = false

    /**
     * Parses JSON error bodies in linkAddressWithProduct, handleHttpException and setPassport, and
     * the P-Mall payload in setPMallPersonalizationData.
     */
    internal val objectMapper by inject<ObjectMapper>()
    internal val resources: Resources by inject<Resources>()
    private val eventBus by inject<GlobalEventsBus>()

    internal val checkoutRepository by inject<CheckoutRepository>()
    internal val loginRepository by inject<LoginRepository>()
    private val passportRepository by inject<PassportRepository>()
    private val productPricingRepository by inject<DynamicPriceApi>()
    private val dataDogRepository by inject<DataDogRepository>()
    private val trackingRepository by inject<TrackingRepository>()
    internal val apptimizeRepository by inject<ApptimizeRepository>()
    private val addonRepository by inject<ProductAddonRepository>()
    private val subscriptionRepository by inject<SubscriptionRepository>()
    private val analyticsTracker by inject<AnalyticsTracker>()

    /** Holds the current product page */
    private val productPage = MutableStateFlow<ProductPage?>(null)

    /** Get current product in flow */
    internal val product: StateFlow<Product4?> =
        DetailActivityDataFlow.productPage.map {
            // Each product page emitted by DetailActivityDataFlow is converted to a Product4. A
            // null page gives a null product, and every projection below then falls back to its
            // default value.
            it?.convertToProduct()
        }.flowOnMainState(null)

    /**
     * A null product counts as in stock. The flow is private and exposed only through
     * isOutOfStock().
     */
    private val isOutOfStock = product.map { it?.outOfStock ?: false }.flowOnMainState()
    /**
     * The flowOnMainState overload is picked by the mapped type: nullable results such as info and
     * title start at null, while non-null String results such as productName start at an empty
     * string.
     */
    val info = product.map { it?.flexDetails?.info?.info }.flowOnMainState()
    val title = product.map { it?.flexDetails?.title }.flowOnMainState()
    val productName = product.map { it?.productName ?: "" }.flowOnMainState()
    val productUrl = product.map { it?.url ?: "" }.flowOnMainState()
    /**
     * False until a product with a delivery calendar arrives. While it is false, reloadCalendar
     * returns at once, and canAddItemToCart does not demand a date or zip code.
     */
    val showDeliveryCalendar = product.map { it?.hasDeliveryCalendar ?: false }.flowOnMainState()
    val isCyoProduct: StateFlow<Boolean> = product.map { it?.isCYOProduct() ?: false }.flowOnMainState()
    /**
     * Login state scoped to viewModelScope. It decides between the login dialog and a guest login
     * after session errors, and whether beginCheckout asks for login.
     */
    val isLoggedIn: StateFlow<Boolean> = loginRepository.getIsLoggedInStateFlow(viewModelScope)

    /**
     * Written with .value, so every write has to happen on the main thread. The withContext calls
     * elsewhere return to the caller's context before assigning.
     */
    val errorMessage = MutableLiveData<String>()
    val itemAvailableForFuture = MutableStateFlow(false)
    val itemAvailabilityMessage = MutableStateFlow<String>("")
    val isLoading = MutableStateFlow(false)
    val selectedIndex = MutableStateFlow(-1)

    val addToCartBtnLabel = MutableStateFlow<String?>("")
    val showAgeVerification = MutableStateFlow(false)
    val isOnSale = MutableStateFlow(false)
    val price = MutableStateFlow("")
    val productOptionSelected = MutableStateFlow<ProductOption?>(null)
    val productOptions = MutableStateFlow<List<ProductOption>>(emptyList())
    /**
     * Starts true, so addToCartEnabled reports false until the flag is cleared.
     * fetchSubscriptionDynamicPrice clears it in its finally block.
     */
    val isSubscriptionLoading = MutableStateFlow(true)
    val isSubscriptionError = MutableStateFlow(false)
    /**
     * Set only for a subscription-enabled product: the price of the first variant of the first
     * default option. Because get(0) is used, any default-option and variant lists that are
     * present must be non-empty.
     */
    private val passportPrice: StateFlow<Double?> =
        product.map {
            if (it?.isSubscriptionEnabled() == true) {
                it.productSubscription?.defaultOption?.filter {
                    it.isDefault
                }?.get(0)?.variants?.get(0)?.price?.toDouble()
            } else {
                null
            }
        }.flowOnMainState()
    /**
     * Set only for a subscription-enabled product: the price of its first renew option, converted
     * to Double. Any other product gives null.
     */
    private val passportRenewPrice: StateFlow<Double?> =
        product.map {
            if (it?.isSubscriptionEnabled() == true) {
                it.productSubscription?.renewOptions?.get(0)?.price?.toDouble()
            } else {
                null
            }
        }.flowOnMainState()

    /**
     * Filled by fetchSubscriptionDynamicPrice when the call succeeds, with null entries dropped.
     * manageSubscriptionOption marks the subscription as selected only while this list is
     * non-empty.
     */
    val subscriptionProductOptions = MutableStateFlow<List<ProductOption>>(emptyList())
    /**
     * isShowAddon reads this only when product emits. Changing it through setPassportAdded does
     * not recompute that flow until the next product emission.
     */
    internal var isPassportAdded = false
    private val isPassportAddedInitialState = false

    /**
     * True when the selected option's cart item, or that item's primary temporary cart item,
     * carries a message in PASSPORT_CATEGORY. The temporary item is checked first, and either
     * match is enough. beginCheckout uses this to ask a guest to log in.
     */
    val isSubscriptionProductInCart =
        productOptionSelected.map {
            val cartItem = it?.cartItem
            val tmpCartItem = cartItem?.getPrimaryTmpCartItem()
            tmpCartItem?.let { tmpCartItem ->
                if (tmpCartItem.messages?.any { it.category == PASSPORT_CATEGORY } == true) {
                    return@map true
                }
            }

            cartItem?.let {
                if (it.messages?.any { it.category == PASSPORT_CATEGORY } == true) {
                    return@map true
                }
            }

            return@map false
        }.flowOnMainState()

    /**
     * Operator precedence makes isShowAddon mean "GPT delivery, or FPT delivery with the FPT flag
     * on". The result is then false for products with a random gift message and while Passport is
     * added.
     */
    val isShowAddon =
        product.map { product ->
            product?.isShowAddon() == true && checkProductHasRendomGiftMessage(product).not() && isPassportAdded.not()
        }.flowOnMainState(false)

    /**
     * Reads the raw product page rather than product, so a null page, or a page without a product,
     * gives false.
     */
    val isShowWrapUps =
        DetailActivityDataFlow.productPage.map {
            it?.product?.isShowWrapUps() == true
        }.flowOnMainState(false)

    /**
     * Filled through setSelectedIntervalName and setSelectedDurationName and cleared by
     * resetSubscriptionSelection. getAddToCartRequest builds its subscription keys from
     * productOptionIntervalName and productOptionDurationName instead.
     */
    val selectedIntervalName = MutableStateFlow("")
    val selectedDurationName = MutableStateFlow("")

    /**
     * Starts empty, then takes the first cart item id from the add-to-cart response, or null when
     * the response has none. navigateToAddons passes it on in the add-on bundle.
     */
    private val cartItemId = MutableStateFlow<String?>("")
    /**
     * Used as the ship country only while the zip and location-type selector is hidden. Otherwise
     * the country comes from the zip code's length.
     */
    val selectedCountryCode = MutableStateFlow("")
    val isShowLocationTypeAndZipCode = MutableStateFlow(false)
    /**
     * reloadProductDetails sets this back to false right after it starts a reload.
     */
    internal val reloadDynamicProductPrice = MutableStateFlow(false)

    val isPersonalizedGiftSelectionAvailable: StateFlow<Boolean> =
        product.map { it?.isPersonalizedGiftSelectionAvailable() == true }.flowOnMainState()
    val isMonthOnlyHDCategory = MutableStateFlow(false)
    val isFlowersApp = resources.getBoolean(R.bool.isFlowersApp)
    /**
     * Evaluated once at construction: both the resource flag and the remote one-time-purchase flag
     * must be on.
     */
    val isSubscriptionEnabled = resources.getBoolean(R.bool.isSubscriptionEnabled) &&
        apptimizeRepository.isOneTimePurchasedAvailable()
    val hasProductOptionHasSubscription: StateFlow<Boolean> =
        product.map { it?.isSubscriptionEnabled() == true }.flowOnMainState()
    val isSubscriptionOptionSelected = MutableStateFlow(false)
    val reloadSubscriptionPrice = MutableStateFlow(false)
    val isShowEditPersonalizationView = MutableStateFlow(false)
    /**
     * A null product gives an empty label. Otherwise the label depends on whether the product's
     * brand is a P-Mall brand.
     */
    val editBoxTextLabel: StateFlow<String> = product.map {
        if (it == null) {
            ""
        } else {
            getEditBoxTextLabel(it)
        }
    }.flowOnMainState("")
    /**
     * Set by setPMallPersonalizationData. getAddToCartRequest sends it as the personalization, but
     * personalize-gift data, applied after it, replaces it. resetAddToCartData clears it only when
     * the cart option is ADD_TO_CART.
     */
    val pMallPersonalizationData = MutableStateFlow<AddToCartRequest.Personalization?>(null)
    /**
     * Non-null once the shopper has personalized the gift. While it is null and personalization is
     * available, isRedirectToPersonalizationMakeSelection is true.
     */
    internal val selectedPersonalizeGiftData = MutableStateFlow<Personalization?>(null)
    val productOptionIntervalName: StateFlow<String> =
        product.map { it?.subscription?.name ?: "" }.flowOnMainState("")
    val productOptionDurationName: StateFlow<String> =
        product.map { it?.subscription?.duration ?: "" }.flowOnMainState("")
    /**
     * These three flags start true and are set together by deliveryDateSelection and cleared
     * together by clearSelectedDate. The deliveryDate flow writes selectedDate and
     * selectedDateCharge only while isSelectADateSelected is true.
     */
    val isFirstAvailableSelected = MutableStateFlow(true)
    val isNextAvailableSelected = MutableStateFlow(true)
    val isSelectADateSelected = MutableStateFlow(true)
    val selectedDate = MutableStateFlow<String?>("")
    val selectedDateCharge = MutableStateFlow<String?>("")
    val greetingInput = MutableStateFlow<GiftMessage?>(null)
    /**
     * Set back to true by selectEarliestDate and by selectNextAvailableDate when it finds a next
     * date.
     */
    val checkZipcodeValidation = MutableStateFlow(true)
    val selectedProductOptionImageDetail =
        DetailActivityDataFlow.selectedProductOptionImageDetail.flowOnMainState(null)

    /**
     * Private and written only by selectDate. As an input of deliveryDate, every change to it
     * rebuilds the date labels and charges.
     */
    private val selectedFlexOptionId = MutableStateFlow("")
    val selectedFlexVariantId = MutableStateFlow("")
    val selectedFlexDetailsOption =
        MutableStateFlow<GetCalendarResponse.FlexDetailsOption?>(null)
    val isMember = MutableStateFlow(false)
    val latestBirthdayRequiredError = MutableStateFlow(false)
    /**
     * Holds birthday text. getFormattedBirthDate uses the part before the first hyphen, and
     * canAddItemToCart requires it to be non-blank when age verification is shown.
     */
    val selectedBirthdayZip = MutableStateFlow("")

    /**
     * Owns the zip code state and runs its work in viewModelScope, so that work stops when the
     * view model is cleared.
     */
    val locationSelectorController = SimpleLocationSelectorController(viewModelScope)

    /**
     * The same MutableStateFlow instance as the controller's, so writing through either name
     * changes both.
     */
    val zipCode: MutableStateFlow<String?> = locationSelectorController.zipCode
    /**
     * Used as a fallback greeting: when greetingInput is null, the request gets a GiftMessage
     * carrying only this occasion code.
     */
    val occasionCode = MutableLiveData<String>("")

    /**
     * Read once at construction. passportAddOnState reads the same flag again when it builds its
     * initial state.
     */
    val flagPassportEligibleRubrics = apptimizeRepository.getPassportEligibleRubrics()

    /**
     * Null until a location type is chosen, in which case the delivery details send
     * LocationType.RESIDENCE. isZipCodeAndLocationTypeSameInRecipientAddress compares it with the
     * recipient's type, ignoring case.
     */
    val selectedLocationType = MutableStateFlow<String?>(null)

    /**
     * A null product gives false. Otherwise the zip code shows for a product that is not ship-to
     * and has a delivery calendar or flex details.
     */
    val showZipCode =
        combine(itemAvailableForFuture, product) { itemAvailableForFuture, product ->
            itemAvailableForFuture != null && product?.isShipToEnabled == false &&
                (product.hasDeliveryCalendar || product.hasFlexDetails())
        }.flowOnMainState(false)

    /**
     * Emits exactly once. When the resource flag is off it emits false without reading the remote
     * flag; otherwise it reads that flag on Dispatchers.IO. Later flag changes are not seen.
     */
    private val isShowLocationType: StateFlow<Boolean> =
        flow {
            if (resources.getBoolean(R.bool.enableShowLocationType)) {
                val enableShowLocationType =
                    withContext(Dispatchers.IO) {
                        apptimizeRepository.isEnableShowLocationType()
                    }
                emit(enableShowLocationType)
            } else {
                emit(false)
            }
        }.flowOnMainState(false)

    /**
     * Called as a function with a brand id through its invoke operator, only from
     * getLocationTypes.
     */
    private val getLocationTypeUseCase: GetLocationTypeUseCase by inject<GetLocationTypeUseCase>()

    /**
     * Location types are offered only when the resource flag is on: a ship-to product's own non-empty
     * list, else its brand's. A null product yields an empty list.
     */
    internal val allLocationTypes = product.map {
        // Example: a ship-to product listing two location types gives those two. A ship-to product
        // with an empty list, or a product that is not ship-to, gets its brand's list; a blank or
        // null brand id gives an empty list.
        if (resources.getBoolean(R.bool.enableShowLocationType)) {
            val isEnableToShowLocationTypes = it?.isShipToEnabled == true &&
                (it.locationTypes != null && it.locationTypes.isNotEmpty())
            if (isEnableToShowLocationTypes) {
                it.locationTypes
            } else {
                getLocationTypes(it?.brandId).orEmpty()
            }
        } else {
            emptyList<String>()
        }
    }.flowOnMainState(emptyList())

    /**
     * Set true when the shopper picks a location type through setSelectedLocationType, or when a
     * recipient address passes checkValidZipCodeLocationTypeAndSetRecipientAddress.
     */
    val isUserChangeLocationType = MutableStateFlow(false)

    /**
     * Set by checkValidZipCodeLocationTypeAndSetRecipientAddress. addToCart sends it, and links it
     * to the new cart item, only while its zip code and location type still match the current
     * selection.
     */
    val recipientDetail: MutableStateFlow<AddToCartRequest.Recipient?> =
        MutableStateFlow(null)

    val recipientAddressInvalidErrorMessage = MutableStateFlow("")

    /**
     * Source of the earliest, next and selected dates, the calendar details and the holiday codes.
     * reloadCalendar fills it, and selectDate and clearSelectedDate change its selection.
     */
    val deliveryDateController = SimpleDeliveryDateController()

    /**
     * reloadCalendar resets the error and unavailable flags when a load starts. A bad-request
     * status sets isCalendarUnavailable; any other failure sets isCalendarError. Either one blocks
     * canAddItemToCart.
     */
    val isCalendarError = MutableStateFlow(false)
    val isCalendarLoading = MutableStateFlow(false)
    val isCalendarUnavailable = MutableStateFlow(false)
    val calendarErrorMessage = MutableStateFlow("")
    /**
     * True for a subscription-enabled product whose Passport add-on has no product URL, which
     * includes having no add-on at all. It starts true before any product arrives.
     */
    val showPassportAddOn =
        product.map {
            it?.isSubscriptionEnabled() == true &&
                it.getSubscriptionProductPassportAddon()?.productUrl == null
        }.flowOnMainState(true)

    /**
     * Taken from the calendar details after each successful reloadCalendar, with 0.0 when absent.
     * deliveryDate reads it through .value, so a change alone does not rebuild the charges.
     */
    private val guaranteedCharge = MutableStateFlow(0.0)

    /**
     * While isSubscriptionLoading is true the result is false. An empty option list gives true,
     * even while the calendar loads. Otherwise any option available or coming soon enables it,
     * unless the calendar is loading. Example: one sold-out and one coming-soon option give true
     * when the calendar is idle and false while it loads. isSubscriptionLoading is read, not
     * combined, so it takes effect on the next emission of productOptions or isCalendarLoading.
     */
    val addToCartEnabled = combine(productOptions, isCalendarLoading) { productOptions, isCalendarLoading ->
        isSubscriptionLoading.value.takeIf { it }?.let {
            false
        } ?: productOptions.takeUnless { it.isNullOrEmpty() }?.any {
            it.getAvailability() == PRODUCT_AVAILABLE || it.getAvailability() == PRODUCT_COMING_SOON
        }?.and(!isCalendarLoading) ?: true
    }.flowOnMainState(false)

    /**
     * Uses the private six-flow combine below. The when branches are tried in order and the first
     * match wins, so delivery-address and recipient checks come before the subscription rules.
     * Values that are read rather than combined, such as isSubscriptionProduct, passportAddOnState
     * and showPassportAddOn, are picked up only on the next emission of the six inputs.
     */
    val isAddToCartButtonEnable =
        combine(
            product,
            productOptionSelected,
            addToCartEnabled,
            itemAvailableForFuture,
            deliveryDateController.selectedDeliveryDateOption,
            isSubscriptionLoading,
        ) { product, productOptionSelected, addToCartEnabled, itemAvailableForFuture, deliveryDateOption, isSubscriptionLoading ->
            product ?: return@combine false
            when {
                isLegacySelfCarePid(product.productId.toString(), product.brandId.toString()) -> {
                    addToCartEnabled
                }

                // The delivery date option reports that the delivery address is unavailable; a
                // null option does not match this branch.
                deliveryDateOption?.isDeliveryAddressAvailable == false -> {
                    false
                }

                // The product has neither an enabled delivery calendar with a value nor delivery
                // available.
                !product.isDeliveryCalendarAndValueEnabled() && !product.isDeliveryAvailableForThisProduct() -> {
                    false
                }

                // validates the recipient detail if it is enabled for provided product and after validating
                // the user will be able to proceed with the add to cart
                product.isRecipientDetailRequiredFlagEnable &&
                    (
                        getSelectedRecipientAddress(product, isPaymentMallPickup()).isEventDateDirty ||
                            !getSelectedRecipientAddress(
                                product,
                                isPaymentMallPickup(),
                            ).isEventDateAvailable
                        ) -> false

                // Example: a subscription product with Passport added and the banner showing takes
                // its answer only from the Passport add-on's availability, falling back to its
                // request availability. Without that, a selected option is judged by loading
                // state, CYO delivery dates and availability, and then itemAvailableForFuture.
                isSubscriptionProduct -> {
                    when {
                        product.isSubscriptionEnabled() && passportAddOnState.value.getPassportState().isPassportAddedState() &&
                            showPassportAddOn.value -> {
                            val passportAddon = product.getSubscriptionProductPassportAddon()
                            val availability = passportAddon?.availability ?: passportAddon?.requestAvailability
                            availability == PRODUCT_AVAILABLE || availability == PRODUCT_COMING_SOON
                        }

                        product.isSubscriptionEnabled() && productOptionSelected != null -> {
                            when {
                                isSubscriptionLoading -> {
                                    false
                                }

                                product.isCYOProduct() && getDeliveryDateOptions()?.isEnabled != true -> {
                                    false
                                }

                                productOptionSelected.getAvailability() == PRODUCT_AVAILABLE || productOptionSelected.getAvailability() == PRODUCT_COMING_SOON -> {
                                    true
                                }

                                else -> itemAvailableForFuture
                            }
                        }

                        // A CYO subscription product with no selected option needs an enabled
                        // delivery date option.
                        product.isCYOProduct() -> {
                            getDeliveryDateOptions()?.isEnabled == true
                        }

                        else -> {
                            addToCartEnabled
                        }
                    }
                }

                else -> {
                    addToCartEnabled
                }
            }
        }.flowOnMainState(false)

    val isBuyNowFeatureEnabled = MutableStateFlow(false)

    /** Get cart count from cart observer */
    val cartCount: StateFlow<Int> = CartRefreshObserver.cartCount.flowOnMainState(0)

    /**
     * Set true while addToCart sends its request and false on each caught failure.
     * resetAddToCartData also clears it after navigation to add-ons.
     */
    val isAddItemToCart = MutableStateFlow(false)

    /**
     * Starts as SAVE_CART. BUY_NOW skips the add-on flow, marks the request as quick checkout and
     * hides the flat-rate message. ADD_TO_CART lets resetAddToCartData clear the P-Mall data.
     */
    private val _selectedCartOption = MutableStateFlow(CartOption.SAVE_CART)
    val selectedCartOption: StateFlow<CartOption> = _selectedCartOption

    /**
     * Branches are tried in order: no product or the resource flag off gives false, and CYO always
     * gives true. A subscription-enabled product needs a selected option, and either that option
     * or the product must be a Passport add-on. Any other product shows the button when it is a
     * Passport add-on or when both remote Buy Now flags are on.
     */
    val isShowBuyNowButton =
        combine(product, productOptionSelected) { product, productOptionSelected ->
            when {
                product == null -> false
                !resources.getBoolean(R.bool.flowIsBuyNowButtonEnabled) -> false
                product.isCYOProduct() -> true

                product.isSubscriptionEnabled() -> productOptionSelected?.let {
                    it.isPassportProductAddon() || product.isPassportProductAddon()
                } ?: false

                else -> {
                    product.isPassportProductAddon() || product.isBuyNowEnabled()
                }
            }
        }.flowOnMainState(false)

    /**
     * Null until an earliest or next date is known. The selected label is the flexible-date text
     * when the chosen flex option's range start and end differ; then a date range when one is
     * offered and exact-day delivery is not chosen; otherwise the selected date in MM-dd-yy.
     * Earliest and next charges default to 0.0, while the selected charge is null with no
     * selection.
     */
    val deliveryDate = combine(
        deliveryDateController.earliest,
        deliveryDateController.next,
        deliveryDateController.selected,
        selectedFlexOptionId
    ) { earliest, next, select, selectedFlexOptionId ->
        if (earliest != null || next != null) {
            val selectedDeliveryDate: String? = if (selectedFlexOptionId != null && selectedFlexDetailsOption.value?.rangeStartDate != selectedFlexDetailsOption.value?.rangeEndDate) {
                resources.getString(R.string.label_product_detail_flexible_date)
            } else if (select?.hasDateRangeAvailable().orDefault() && !select?.isExactDayDeliverySelected.orDefault()) {
                resources.getDateRangeText(
                    select?.localDate,
                    select?.getDeliveryRangeStartLocalDate(),
                    R.string.label_delivery_range_selected_to
                )
            } else {
                select?.localDate?.format(getDateFormat())
            }

            // The charge uses the current flex option, not the combined one
            val selectedAdditionalCharge = if (select != null)
                formatSignedCurrency(
                    select.getAdditionalCharges(
                        guaranteedCharge.value,
                        this.selectedFlexOptionId.value
                    )
                ) else null

            // A side effect inside the combine: it mirrors the chosen date and charge into their
            // own flows only while the select-a-date option is active, so clearSelectedDate's
            // nulls stay until that option is set again.
            if (isSelectADateSelected.value) {
                selectedDate.value = selectedDeliveryDate
                selectedDateCharge.value = selectedAdditionalCharge
            }

            val earliestDate = earliest?.localDate?.format(getDateFormat())

            val earliestAdditionalCharge = earliest?.getAdditionalChargesForSelectedDate(
                guaranteedCharge.value
            ) ?: 0.0

            val nextDate = next?.localDate?.format(getDateFormat())
            val nextAdditionalCharge =
                next?.getAdditionalChargesForSelectedDate(guaranteedCharge.value) ?: 0.0

            DeliveryDateOption(
                earliestDate,
                earliestAdditionalCharge,
                nextAvailableDate = nextDate,
                nextAvailableAdditional = nextAdditionalCharge,
                dateSelected = selectedDeliveryDate,
                dateSelectedAdditional = selectedAdditionalCharge,
            )
        } else null
    }.flowOnMainState()

    /**
     * Starts from a state built with the Passport-eligible rubrics read from the remote flags.
     * showFlatRate, textForExtraSurchargeLine and isShowExtraSurchargeLine are recomputed whenever
     * it changes.
     */
    val passportAddOnState: MutableStateFlow<PassportAddOnState> =
        MutableStateFlow(
            PassportAddOnState.createInitialState(
                flagPassportEastRubic =
                    apptimizeRepository.getPassportEligibleRubrics(),
            ),
        )
    /**
     * Recomputed when the Passport state, the cart option or the banner flag changes. The rule is
     * in isShowFlatRatePromoMessage.
     */
    val showFlatRate =
        combineAll(passportAddOnState, selectedCartOption, showPassportAddOn) { stateAndOption ->
            val (state, option, showPassportAddOnBanner) = stateAndOption
            state.isShowFlatRatePromoMessage(option, showPassportAddOnBanner)
        }.flowOnMainState(false)

    /**
     * A null product gives an empty string. getTextForExtraSurchargeLine applies the same rule as
     * isShowExtraSurchargeLine, so the text is empty exactly when the line is hidden.
     */
    val textForExtraSurchargeLine: StateFlow<String> =
        combineAll(passportAddOnState, showPassportAddOn, product) { valueAndDependencies ->
            val (passportAddOnState, showPassportAddOnBanner, product) = valueAndDependencies
            if (product == null) {
                return@combineAll ""
            }
            passportAddOnState.getTextForExtraSurchargeLine(showPassportAddOnBanner, product)
        }.flowOnMainState("")

    val isShowExtraSurchargeLine: StateFlow<Boolean> =
        combineAll(passportAddOnState, showPassportAddOn, product) { valueAndDependencies ->
            val (passportAddOnState, showPassportAddOnBanner, product) = valueAndDependencies
            if (product == null) {
                return@combineAll false
            }
            passportAddOnState.isShowExtraSurchargeText(showPassportAddOnBanner, product)
        }.flowOnMainState(false)


    companion object {
        // Tag used by addToCart's error logs; its text comes from the string lookup.
        private val TAG = jbf6758ac.k304859ae("10163")
        private val LEGACY_SELF_CARE_PIDS = emptySet<String>()

        // Month, day and two-digit year joined by hyphens, used for every date label in
        // deliveryDate through getDateFormat.
        private val DATE_FORMAT = DateTimeFormatter.ofPattern("MM-dd-yy")
    }

    /**
     * Returns null for a null product, while the dynamic-pricing flag is off, or when the product
     * has no SKUs. Otherwise it asks for prices of every SKU id at once.
     */
    internal suspend fun getProductPricingDetails(product: Product4?): Map<String, SkuPriceRules>? {
        product?.let {
            if (apptimizeRepository.isShowDynamicPricingForProduct()) {
                val skus = it.productSkus.map { it.id }
                if (skus.isNotEmpty()) {
                    return getProductPricingDetails(skus)
                }
            }
        }

        return null
    }

    /**
     * P-Mall brands get the personalization-added label; every other brand gets the
     * personalized-message-added label.
     */
    private fun getEditBoxTextLabel(product: Product4): String {
        val isPMall = isPMallBrand(product.brandId)
        return if (isPMall) {
            resources.getString(
                R.string.label_module_product_detail_header_pmall_personalization_added,
            )
        } else {
            resources.getString(
                R.string.label_module_product_detail_header_personalized_message_added,
            )
        }
    }

    /**
     * A failed call and an empty listing both give null, so callers cannot tell them apart. Only a
     * non-empty map is returned.
     */
    private suspend fun getProductPricingDetails(partNumbers: List<String>): Map<String, SkuPriceRules>? {
        val apiResult = productPricingRepository.getDynamicPriceListing(partNumbers)
        val pricingDetails = apiResult.getOrNull()
        pricingDetails?.takeIf { it.isNotEmpty() }?.let {
            return pricingDetails
        } ?: run {
            return null
        }
    }


    /**
     * A session or access error shows the login dialog to a logged-in user, or starts a guest
     * login otherwise. Any other error body is parsed on Dispatchers.IO as a GenericApiResponse,
     * and its message is set after returning to the caller's context. When parsing fails, the HTTP
     * exception is logged and errorMessage keeps its old value.
     */
    private suspend fun handleHttpException(exception: HttpException) {
        val isSessionError = exception.isSessionOrAccessError()
        if (isSessionError && isLoggedIn.value) {
            eventBus.showDialog(R.id.dialog_login)
        } else if (isSessionError) {
            loginRepository.loginAsGuest()
        } else {
            try {
                errorMessage.value = withContext(Dispatchers.IO) {
                    val string = exception.response()?.errorBody()?.string()
                    val genericResponse = objectMapper.readValue(
                        string,
                        GenericApiResponse::class.java
                    )
                    genericResponse.getErrorMessage()
                }
            } catch (ex: Exception) {
                val throwable = exception.message ?: exception.localizedMessage ?: ""
                dataDogRepository.logError(
                    message = throwable,
                    throwable = exception
                )
                ex.printStackTrace()
            }
        }
    }

    /**
     * A missing variant has no delivery calendar.
     */
    private fun ProductVariant?.shouldDisplayDeliveryCalendar(): Boolean {
        if (this == null) {
            return false
        }
        return displayDeliveryCalendar
    }

    /**
     * Saves the recipient address against a cart item. onSuccess runs on both success and failure,
     * so the add-to-cart flow goes on even when linking fails. An HTTP error body supplies
     * errorMessage from its "errorMessage" field; a body without that field makes asText fail,
     * which lands in showGenericError. Non-HTTP failures set no message.
     */
    private suspend fun linkAddressWithProduct(
        recipientRequest: AddToCartRequest.Recipient,
        cartItemId: String,
        onSuccess: () -> Unit
    ) {
        isLoading.value = true
        val result =
            checkoutRepository.saveRecipientAddress(
                cartItemId = cartItemId,
                recipientRequest = recipientRequest,
            )
        if (result is ApiResult.Success) {
            result.value
            isLoading.value = false
            onSuccess()
            // Tracking of the added shipping address happens only in the Flowers flavour and only
            // after a successful save.
            if (AppFlavor.isFlowersApp())
                trackingRepository.trackAddShippingAddress()
        }
        if (result is ApiResult.Failure) {
            val e = result.error
            isLoading.value = false
            onSuccess()
            if (e is HttpException) {
                val string = e.response()?.errorBody()?.string()
                if (string != null) {
                    try {
                        val node = objectMapper.readTree(string)
                        errorMessage.value = node["errorMessage"].asText()
                    } catch (e: Exception) {
                        showGenericError(e)
                    }
                }
            }
        }
    }

    /** Shows the generic add-to-cart error and logs [error] to DataDog. */
    private fun showGenericError(error: Throwable) {
        errorMessage.value = resources.getString(R.string.error_message_add_to_cart_exception)
        dataDogRepository.logError(message = error.message ?: error.localizedMessage ?: "", throwable = error)
    }

    /**
     * Returns null when there is no product; addToCart then sends nothing. Reads only the current
     * .value of each selection, so it reflects the state at the moment addToCart runs.
     */
    private fun getAddToCartRequest(): CartRequestData? {
        val deliveryDate = deliveryDateController.selected.value
        val flexDetails = deliveryDate?.flexDetails
        // With forced flex, the delivery date is the chosen flex option's date rather than the
        // calendar date.
        val isForceFlex = flexDetails != null && deliveryDate?.flexDetails?.forceFlex == true
        val actualDate: LocalDate? = if (isForceFlex) {
            selectedFlexDetailsOption.value?.localDate
        } else {
            deliveryDate?.localDate
        }

        val id = productOptionSelected.value?.id
        val zipCode = if (isShowLocationTypeAndZipCode.value) locationSelectorController.zipCode.value else null
        val product = product.value
        val flexOptionId = selectedFlexOptionId.value
        val flexOptionKey = selectedFlexDetailsOption.value?.optionKey
        val flexVariantId = selectedFlexVariantId.value

        // The selected option id, or empty. Its text before the first hyphen becomes the product
        // code when there is no backup SKU code; for example, an id of "123-ABC" gives "123".
        val brandId = id ?: ""
        val brandPrefix = brandId.split("-").first()
        // With the selector hidden, the ship country is the stored country code. Otherwise a zip
        // whose length equals the US resource length gives the US code, one matching the Canada
        // resource length gives the Canada code, and any other length, including a missing zip,
        // gives null.
        val shipCountryCode = when {
            !isShowLocationTypeAndZipCode.value -> selectedCountryCode.value
            (zipCode?.length ?: 0) == resources.getInteger(R.integer.usa_zipcode_length) -> {
                CountryCode.US.toCountryCode()
            }
            (zipCode?.length ?: 0) == resources.getInteger(R.integer.canada_zipcode_length) -> {
                CountryCode.CANADA.toCountryCode()
            }
            else -> {
                null
            }
        }
        if (product == null) return null

        val components: List<Component2> = getCYOComponents(product.brandId)
        val request = CartRequestData(
            productCode = deliveryDate?.backupSkuCode.run {
                if (this.isNullOrEmpty()) null else this
            } ?: brandPrefix,
            brandCode = deliveryDate?.backupSkuBrand.run {
                if (this.isNullOrEmpty()) null else this
            } ?: product.brandId,
            seo = product.seo,
            quantity = 1,
            delivery = if (product.displayDeliveryCalendar) {
                DeliveryDetails(
                    zipCode = zipCode ?: resources.getString(R.string.label_other_zipcode),
                    deliverySLA = deliveryDate?.getDeliverySLA(deliveryDateController.calendarDetails.value) ?: "",
                    deliveryDate = actualDate?.atStartOfDay() ?: LocalDate.now().plusDays(1).atStartOfDay(),
                    deliverRangeStartDate = deliveryDate?.getDeliveryRangeStartLocalDate()?.atStartOfDay(),
                    deliveryDateType = deliveryDate?.getDeliveryDateType(),
                    flexOptionId = flexOptionId,
                    locationType = selectedLocationType.value ?: LocationType.RESIDENCE.value,
                    holidayCode = deliveryDateController.holidayCodeList.value?.firstOrNull(),
                    countryCode = shipCountryCode,
                    variantId = flexVariantId,
                    flexOptionKey = flexOptionKey,
                )
            } else {
                null
            },
            wineVerify = if (showAgeVerification.value) {
                WineVerification(
                    birthDate = getFormattedBirthDate(),
                    minAge = productOptionSelected.value?.minAge.toString(),
                )
            } else {
                null
            },
            greeting = greetingInput.value ?: run {
                occasionCode.value?.let { GiftMessage(occasionCode = it) }
            },
        )

        // Components are set only when CYO picks exist; otherwise the request keeps its own
        // default for that field.
        if (components.isNotEmpty()) {
            request.components = components
        }
        request.lineItemType = productOptionSelected.value?.productType.lineItemType()
        request.priceRules = productOptionSelected.value?.priceRules
        // The subscription is sent only when it is selected and the product offers one. The type
        // is the capitalized subscription type name, or "Basic" when it is missing.
        if (isSubscriptionOptionSelected.value && hasProductOptionHasSubscription.value == true) {
            request.subscription = Subscription(
                duration = SubscriptionLabels.getSubscriptionDurationKeyUsingDurationName(productOptionDurationName.value),
                interval = SubscriptionLabels.getSubscriptionIntervalKeyUsingIntervalName(productOptionIntervalName.value),
                type = productOptionSelected.value?.subscriptionsList?.getSubscriptionTypeName()?.capitalize()
                    ?: "Basic",
            )
        }

        // set personalization data for p-mall product
        pMallPersonalizationData.value?.let {
            request.personalization = it
        }

        // Assigned after the P-Mall data, so personalize-gift data replaces P-Mall personalization
        // when both exist.
        getPersonalizeGiftRequest()?.let {
            request.personalization = it
        }
        return request
    }

    /**
     * Branch order matters. A P-Mall product without personalization shows the personalize-gift
     * label first; pending personalization or a CUSTOM_ASSORTMENT product shows make-selections;
     * everything else shows add-to-cart.
     */
    internal fun getBtnLabel(
        thisProduct: Product4,
    ): String {
        return if (isRedirectToPMallWebView()) {
            // This is for p-mall webview only
            resources.getString(R.string.label_module_product_detail_header_personalize_gift)
        } else if (isRedirectToPersonalizationMakeSelection() ||
            thisProduct.productType == "CUSTOM_ASSORTMENT"
        ) {
            // This is for personalization
            resources.getString(R.string.label_screen_cart_make_selections)
        } else {
            resources.getString(R.string.label_screen_cart_add_to_cart)
        }
    }

    /**
     * Returns the option's duration equal to durationName, or the option's first duration when
     * none matches. A blank or null name, or an empty list, gives "". Example: durations "3
     * Months" and "6 Months" with the name "12 Months" give "3 Months".
     */
    private fun getDurationName(
        durationName: String?,
        selectedProductOption: ProductOption?,
    ): String {
        val subscriptionDurationList = selectedProductOption?.subscriptionsList?.duration
        return if (!(durationName == null || durationName.isBlank()) && subscriptionDurationList?.isNotEmpty() == true) {
            subscriptionDurationList.firstOrNull {
                it == durationName
            } ?: subscriptionDurationList.first()
        } else {
            ""
        }
    }

    /**
     * Takes the trimmed text before the first hyphen of selectedBirthdayZip. Empty text gives
     * null; otherwise the text is parsed with the looked-up format and reformatted with slashes.
     */
    private fun getFormattedBirthDate(): String? {
        return selectedBirthdayZip.value?.split("-")?.get(0)?.trim().run {
            if (this.isNullOrEmpty()) {
                null
            } else {
                val parsedDate = parseDate(
                    dateString = this,
                    format = StringLookup.lookupStringFlagged("10166"),
                )
                parsedDate.formatSlashDate()
            }
        }
    }

    /**
     * Same rule as getDurationName, applied to the option's interval list.
     */
    private fun getIntervalName(
        intervalName: String?,
        selectedProductOption: ProductOption?,
    ): String {
        val subscriptionIntervalList = selectedProductOption?.subscriptionsList?.interval
        return if (!(intervalName == null || intervalName.isBlank()) && subscriptionIntervalList?.isNotEmpty() == true) {
            subscriptionIntervalList.firstOrNull {
                it == intervalName
            } ?: subscriptionIntervalList.first()
        } else {
            ""
        }
    }

    /**
     * A null or blank brand id gives null, which allLocationTypes turns into an empty list.
     */
    private fun getLocationTypes(brandId: String?): List<String>? {
        return if (brandId == null || brandId.isBlank()) {
            null
        } else {
            getLocationTypeUseCase(brandId)
        }
    }

    /**
     * Builds the personalization request from the selected personalize-gift data.
     */
    private fun getPersonalizeGiftRequest(): AddToCartRequest.Personalization? {
        // The personalization id is sent empty. Each line becomes an attribute whose id is the
        // line number, and a missing line text is sent as an empty string.
        return selectedPersonalizeGiftData.value?.let { personalization ->
            AddToCartRequest.Personalization(
                personalizationId = "",
                personalizationType = "PRODUCT_PERSONALIZATION",
                personalizationLines = personalization.lines?.map { line ->
                    PersonalizationLine(
                        perAttributeId = line.lineNumber,
                        perAttributeValue = line.text ?: "",
                    )
                },
            )
        }
    }

    /**
     * Among the SKUs in skusSortedByPrice order, picks the one flagged as default, or else the
     * first. A null product or an empty SKU list gives null.
     */
    internal fun defaultSku(product: Product4?): Sku? =
        product?.skusSortedByPrice()?.let { skuList ->
            skuList.firstOrNull { it.isDefaultSku } ?: skuList.firstOrNull()
        }

    private fun Product4.isCYOProduct(): Boolean =
        productType == "CUSTOM_ASSORTMENT"

    /**
     * && binds tighter than ||: GPT always qualifies, and FPT qualifies only while the FPT add-on
     * flag is on.
     */
    private fun Product4.isShowAddon(): Boolean =
        availability?.productDeliveryType == "GPT" ||
                availability?.productDeliveryType == "FPT" &&
                apptimizeRepository.isShowAddOnForFPT()

    /**
     * A getter, so both remote flags are read again on every access; both must be on.
     */
    internal val isShowBuyNowFeatureOnPDP: Boolean
        get() = apptimizeRepository.isShowBuyNowButtonOnPDP() &&
                apptimizeRepository.isShowPaypalOptionForQuickPay()

    internal fun ProductOption?.isShowSubscription(): Boolean =
        this?.subscriptionsList?.hasSubscription() == true

    /**
     * && binds tighter than ||: the first delivery type qualifies with the FPT wrap-up flag, and
     * GPT qualifies with the GPT wrap-up flag.
     */
    private fun Product4.isShowWrapUps(): Boolean =
        availability?.productDeliveryType == ResourceStrings.lookupStringFlagged("10168") &&
                apptimizeRepository.isShowWrapUpsForFPT() ||
                availability?.productDeliveryType == "GPT" &&
                apptimizeRepository.isShowWrapUpsForGPT()

    /**
     * No countries on a domestic product gives true, and so does a list containing the US or
     * Canada code. An empty list on an international product, or a list without either code, gives
     * false.
     */
    internal fun isShowZipCodeAndLocationType(isInternational: Boolean, countries: List<String>?) =
        (countries.isNullOrEmpty() && !isInternational) ||
                countries?.contains(CountryCode.US.toCountryCode()) == true ||
                countries?.contains(CountryCode.CANADA.toCountryCode()) == true

    /**
     * Compares the current zip with the recipient's zip cut before any hyphen, so "12345-6789"
     * matches "12345", and compares location types ignoring case. No recipient gives false.
     */
    private val isZipCodeAndLocationTypeSameInRecipientAddress: Boolean
        get() = recipientDetail.value?.let { recipientDetail ->
            zipCode.value == recipientDetail.zipCode?.substringBefore("-") &&
                    recipientDetail.locationType.equals(selectedLocationType.value, true)
        } ?: false

    /**
     * Runs in viewModelScope with isLoading set. Wrap-ups, when any are returned, follow the given
     * add-ons into navigateToAddons. Without wrap-ups, the given add-ons alone are used; with
     * neither, loading stops and the dialog callback runs. A failed wrap-up call is treated like
     * an empty result.
     */
    private fun addAddonsToCart(addons: List<Addon>? = null, showAddedToCartDialog: () -> Unit) {
        isLoading.value = true
        viewModelScope.launch {
            // At most seven wrap-ups are added next to the given addons
            addonRepository.getWrapUps().getOrNull()
                ?.takeIf { it.isNotEmpty() }?.take(7)?.let { wrapUps ->
                    val addonToAdd = mutableListOf<Addon>()
                    if (!addons.isNullOrEmpty()) addonToAdd.addAll(addons)
                    addonToAdd.addAll(wrapUps)
                    navigateToAddons(addonToAdd)
                } ?: if (!addons.isNullOrEmpty()) {
                navigateToAddons(addons)
            } else {
                isLoading.value = false
                showAddedToCartDialog()
            }
        }
    }

    /**
     * isSubscriptionLoading is true for the whole call and is cleared in finally even if the call
     * throws. Success replaces subscriptionProductOptions and clears the error flag. Failure
     * leaves the list as it was and sets the error flag; HTTP errors go through
     * handleHttpException, an unknown host shows the generic message, and other errors are only
     * logged.
     */
    private suspend fun fetchSubscriptionDynamicPrice() {
        try {
            isSubscriptionLoading.value = true
            val result =
                subscriptionRepository.getSubscriptionDynamicPriceListing(productOptions.value)
            when (result) {
                is ApiResult.Success -> {
                    subscriptionProductOptions.value = result.value?.filterNotNull().orEmpty()
                    isSubscriptionError.value = false
                }

                is ApiResult.Failure -> {
                    isSubscriptionError.value = true
                    val error = result.error
                    if (error is HttpException) {
                        handleHttpException(error)
                    } else if (error is UnknownHostException) {
                        Log.e(
                            ResourceStrings.lookupStringFlagged("10164"),
                            "Get Error in Fetch Dynamic Pricing Details: ${error.message}"
                        )
                        errorMessage.value =
                            resources.getString(R.string.error_message_add_to_cart_exception)
                    } else {
                        Log.e(
                            ResourceStrings.lookupStringFlagged("10164"),
                            "Get Error in Fetch Dynamic Pricing Details: ${error.message}"
                        )
                    }
                }
            }
        } finally {
            isSubscriptionLoading.value = false
        }
    }

    val dateString: MutableStateFlow<String?> = MutableStateFlow(null)

    val locationType: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * The selected date must be text in yyyy-MM-dd form, since LocalDate.parse throws otherwise;
     * it is resent with slashes. A null product ends the coroutine before loading starts. Missing
     * zip or date are sent as empty strings. With wrap-ups enabled, the add-ons go through
     * addAddonsToCart, which appends wrap-ups.
     */
    private fun loadAddonsAndShowAddedDialog(showAddedToCartDialog: () -> Unit) {
        viewModelScope.launch {
            val deliveryDate: String? = this@DetailHeaderViewModel.deliveryDateController.selected.value?.deliveryDate?.let {
                val date = LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                date.formatSlashDate()
            }
            val product = product.value ?: return@launch
            isLoading.value = true
            val result = addonRepository.getAddons(
                product.partNumber, zipCode.value ?: "", deliveryDate ?: ""
            )

            val addons = result.getOrNull()
            if (isShowWrapUps.value == true) {
                addAddonsToCart(addons) { showAddedToCartDialog() }
            } else if (addons != null && addons.isNotEmpty()) {
                navigateToAddons(addons)
            } else {
                isLoading.value = false
                showAddedToCartDialog()
            }
        }
    }

    /**
     * Both calendar flags must be exactly false, so a null flag blocks adding. Example: with a
     * calendar required, a chosen date and no zip, adding is allowed only while the zip selector
     * is hidden. With age verification shown, a blank birthday blocks adding.
     */
    private fun canAddItemToCart(
        calendarRequired: Boolean,
        zipCode: String?,
        deliveryDate: GetCalendarResponse.CalendarDate?,
        ageRequired: Boolean,
        birthday: String?,
        isCalendarUnavailable: Boolean?,
        isCalendarError: Boolean?
    ): Boolean {
        val isDateSelected = deliveryDate != null
        val isZipCodeProvided = zipCode != null
        val canAddItem = if (calendarRequired) {
            if (!isDateSelected || !isZipCodeProvided) {
                // Without a zip code, a selected date suffices while the location selector is hidden
                isDateSelected && !isShowLocationTypeAndZipCode.value
            } else {
                true
            }
        } else {
            true
        }

        val isAgeValid = if (ageRequired) {
            birthday != null && birthday.isNotBlank()
        } else {
            true
        }
        return canAddItem && isAgeValid && isCalendarUnavailable == false && isCalendarError == false
    }

    /**
     * Returns at once for products without a delivery calendar. The SKU sent is the text before
     * the first hyphen. The start date is the last zip-code date while the selector shows, and
     * today otherwise. A missing product, SKU, zip, date or location type clears the calendar
     * cache and leaves the calendar flags unchanged.
     */
    internal suspend fun reloadCalendar(originalSku: String?, zipCode: String?, locationType: String?) {
        if (!showDeliveryCalendar.value) {
            return
        }
        val product = product.value
        val sku = originalSku?.split('-')?.first()
        val selectedDate = if (isShowLocationTypeAndZipCode.value) {
            locationSelectorController.lastZipCodeDate.value?.toLocalDate()
        } else {
            LocalDate.now()
        }

        if (product == null
            || sku == null || sku.isBlank()
            || zipCode == null || zipCode.isBlank()
            || (selectedDate == null)
            || locationType == null || locationType.isBlank()
        ) {
            deliveryDateController.clearCalendarCache()
            return
        }

        try {
            isCalendarLoading.value = true
            isCalendarError.value = false
            isCalendarUnavailable.value = false

            deliveryDateController.loadInitialCalendar(
                product.brandId,
                zipCode,
                locationType,
                sku,
                selectedDate
            )
            // Read after loadInitialCalendar returns, so the guaranteed charge comes from the
            // freshly loaded details, or 0.0 when none.
            val details = deliveryDateController.calendarDetails.value
            guaranteedCharge.value = details?.guaranteedCharge ?: 0.0
        } catch (exception: HttpException) {
            val status = exception.code()
            Log.d("DetailHeaderViewModel", "Encountered an HTTP error with status ${status}", exception)
            // A bad-request status marks the calendar unavailable for this zip; any other HTTP
            // status counts as an error. Both states block canAddItemToCart.
            if (isBadRequest(status)) {
                isCalendarUnavailable.value = true
            } else {
                isCalendarError.value = true
            }
        } catch (exception: java.lang.Exception) {
            Log.d("DetailHeaderViewModel", "Encountered an error loading the calendar", exception)
            isCalendarError.value = true
        } finally {
            // Cleared on every path, which releases callers waiting in awaitCalendarLoad.
            isCalendarLoading.value = false
        }
    }

    internal suspend fun awaitCalendarLoad() {
        // Suspends until no calendar load is running, and returns at once when none is.
        isCalendarLoading.first { !it }
    }

    fun getLatestBirthday(): kotlinx.coroutines.flow.Flow<String?> = eventBus.getLatestBirthday()

    internal fun resetSubscriptionSelection() {
        isSubscriptionOptionSelected.value = false
        selectedIntervalName.value = ""
        selectedDurationName.value = ""
    }

    internal fun setLocationType(allLocationTypes: List<String>) {
        // A null or blank current type takes the first entry. Otherwise it keeps the single
        // case-insensitive match, falling back to the first entry when there is no match or more
        // than one. The list must be non-empty, because first() throws on an empty list.
        selectedLocationType.value = if (selectedLocationType.value?.isBlank() != false) {
            allLocationTypes.first()
        } else {
            allLocationTypes.singleOrNull {
                it.equals(selectedLocationType.value, ignoreCase = true)
            } ?: allLocationTypes.first()
        }
    }

    /**
     * Cancelled before each relaunch in checkLatestBirthdayError, so only one birthday collector
     * runs at a time.
     */
    private var latestBirthdayErrorJob: Job? = null

    /**
     * Keeps collecting after it starts, so latestBirthdayRequiredError goes false once a non-blank
     * birthday arrives for an age-checked product.
     */
    private fun checkLatestBirthdayError() {
        latestBirthdayErrorJob?.cancel()
        latestBirthdayErrorJob = viewModelScope.launch {
            eventBus.getLatestBirthday().collect { birthday ->
                val isError = product.value?.checkAge == true && birthday.isNullOrBlank()
                latestBirthdayRequiredError.value = isError
            }
        }
    }

    /**
     * SharingStarted.Eagerly starts collection at once and keeps it until viewModelScope is
     * cancelled, so .value is always current even without observers.
     */
    private fun <T> Flow<T>.stateInViewModel(initialValue: T): StateFlow<T> =
        stateIn(viewModelScope, SharingStarted.Eagerly, initialValue)

    internal fun <T> Flow<T>.flowOnMainState(initialValue: T): StateFlow<T> = stateInViewModel(initialValue)

    /**
     * The JvmName annotations keep these overloads apart after type erasure; each one fixes a
     * default of false, empty string or null.
     */
    @JvmName("flowOnMainStateBoolean")
    private fun Flow<Boolean>.flowOnMainState(): StateFlow<Boolean> = stateInViewModel(false)

    @JvmName("flowOnMainStateString")
    private fun Flow<String>.flowOnMainState(): StateFlow<String> = stateInViewModel("")

    @JvmName("flowOnMainStateNullable")
    private fun <T> Flow<T?>.flowOnMainState(): StateFlow<T?> = stateInViewModel(null)

    /**
     * kotlinx.coroutines offers typed combine overloads only up to five flows, so six flows use
     * its array form. The values arrive in the order of the flows, which the casts rely on. Calls
     * with fewer flows still resolve to the library functions.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T1, T2, T3, T4, T5, T6, R> combine(
        flow1: Flow<T1>, flow2: Flow<T2>, flow3: Flow<T3>, flow4: Flow<T4>, flow5: Flow<T5>, flow6: Flow<T6>,
        transform: suspend (T1, T2, T3, T4, T5, T6) -> R,
    ): Flow<R> = kotlinx.coroutines.flow.combine(flow1, flow2, flow3, flow4, flow5, flow6) { values ->
        transform(values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5, values[5] as T6)
    }

    /** A product whose gift message is picked for the customer offers no add-ons. */
    private fun checkProductHasRendomGiftMessage(product: Product4): Boolean =
        product.attributes?.any { it.name.equals("Random Gift Message", ignoreCase = true) } == true

    /** Legacy self-care products skip the delivery checks; none is listed for this app. */
    private fun isLegacySelfCarePid(productId: String, brandId: String): Boolean =
        "$brandId-$productId" in LEGACY_SELF_CARE_PIDS

    /** A P-Mall product picked up in store needs no delivery date. */
    private fun isPaymentMallPickup(): Boolean = isPMallBrand(product.value?.brandId) && selectedLocationType.value.equals("Pickup", true)

    /** The recipient's delivery (event) date: chosen, and still to be confirmed when the address changed. */
    private class SelectedRecipientAddress(val isEventDateDirty: Boolean, val isEventDateAvailable: Boolean)

    /**
     * Pickup needs neither check. Example: a recipient entered for one zip while another zip is
     * now selected makes the event date dirty; a calendar product with no selected date has no
     * event date available.
     */
    private fun getSelectedRecipientAddress(product: Product4, isPickup: Boolean) = SelectedRecipientAddress(
        isEventDateDirty = !isPickup && recipientDetail.value != null && !isZipCodeAndLocationTypeSameInRecipientAddress,
        isEventDateAvailable = isPickup || !product.displayDeliveryCalendar || deliveryDateController.selected.value != null,
    )

    /**
     * Asks the controller on every call rather than caching, so the answer reflects the latest
     * calendar state.
     */
    private fun getDeliveryDateOptions(): DeliveryDateOption? = deliveryDateController.deliveryDateOption()

    private fun getDateFormat(): DateTimeFormatter = DATE_FORMAT

    /**
     * Ignores the product it is called on, so every product gets the same answer from the remote
     * flags.
     */
    private fun Product4.isBuyNowEnabled(): Boolean = isShowBuyNowFeatureOnPDP

    /** Passport's flat-rate shipping is offered while the banner shows, to a customer not yet a member. */
    private fun PassportAddOnState.isShowFlatRatePromoMessage(option: CartOption, showPassportAddOnBanner: Boolean): Boolean =
        showPassportAddOnBanner && option != CartOption.BUY_NOW && !isPassportAddedState() &&
            this != PassportAddOnState.EXISTING_MEMBER && this != PassportAddOnState.EXPIRING_MEMBER

    /** Delivered products carry a surcharge line unless Passport covers their shipping. */
    private fun PassportAddOnState.isShowExtraSurchargeText(showPassportAddOnBanner: Boolean, product: Product4): Boolean =
        product.displayDeliveryCalendar && apptimizeRepository.isShowExtraSurchargeLineToProductItem() &&
            !(showPassportAddOnBanner && isPassportAddedState())

    private fun PassportAddOnState.getTextForExtraSurchargeLine(showPassportAddOnBanner: Boolean, product: Product4): String =
        if (isShowExtraSurchargeText(showPassportAddOnBanner, product)) resources.getString(R.string.label_screen_delivery_date_selector_may_include_surcharge) else ""

    /**
     * Packs the three latest values into a Triple so the callers can destructure them in a single
     * lambda.
     */
    private fun <A, B, C, R> combineAll(a: Flow<A>, b: Flow<B>, c: Flow<C>, transform: suspend (Triple<A, B, C>) -> R): Flow<R> =
        combine(a, b, c) { x, y, z -> transform(Triple(x, y, z)) }
    // endregion

    // region | NavigationHelper |
    private fun navigateToAddons(addons: List<Addon>) {
        // Loading stops before navigation. The bundle carries the cart item id, which may be null,
        // and the add-ons; afterwards resetAddToCartData clears the add-to-cart state.
        isLoading.value = false
        val bundle = bundleOf(
            "cartItemId" to cartItemId.value,
            "addons" to addons
        )
        NavigationHelper.navigate(eventBus, R.id.screen_addon, bundle)
        resetAddToCartData()
    }
    // endregion

    // region | Subscription |
    fun beginCheckout() {
        // A guest with a Passport subscription item in the cart is sent back to the cart with a
        // request to show the login screen.
        if (isSubscriptionProductInCart.value && !isLoggedIn.value) {
            NavigationHelper.navigate(eventBus,
                R.id.action_pop_to_cart,
                bundleOf("isNavigateToLoginScreen" to true)
            )
        } else {
            NavigationHelper.navigate(eventBus, R.id.action_pop_to_cart)
        }
    }
    // endregion

    // region | Recipient Address |
    fun checkValidZipCodeLocationTypeAndSetRecipientAddress(recipient: AddToCartRequest.Recipient?) {
        // A null recipient is ignored. A missing zip or a location type outside allLocationTypes
        // only sets an error message; a missing location type is compared as an empty string. A
        // valid recipient's zip is normalized and stored in both the controller and the selection
        // before the controller validates it.
        recipient?.let { recipients ->
            if (recipients.zipCode.isNullOrEmpty().not()) {
                if (allLocationTypes.value?.contains(recipients.locationType ?: "") == false) {
                    recipientAddressInvalidErrorMessage.value =
                        resources.getString(R.string.invalid_location_type_for_product)
                } else {
                    val zipCode = AddressUtils.normalizeZipCode(recipients.zipCode)
                    recipientDetail.value = recipients
                    locationSelectorController.zipCode.value = zipCode
                    selectedLocationType.value = recipients.locationType
                    locationSelectorController.setAndValidateZipCodeAvoidingDuplicateApi(zipCode = zipCode)
                    isUserChangeLocationType.value = true
                }
            } else {
                recipientAddressInvalidErrorMessage.value =
                    resources.getString(R.string.missing_zipcode_message)
            }
        }
    }

    fun clearSelectedDate() {
        // Resets the three flags first, so the deliveryDate flow stops mirroring dates into
        // selectedDate. The calendar cache is cleared later, in a coroutine.
        isFirstAvailableSelected.value = false
        isNextAvailableSelected.value = false
        isSelectADateSelected.value = false
        selectedDate.value = null
        selectedDateCharge.value = null
        deliveryDateController.selected.value = null
        viewModelScope.launch {
            deliveryDateController.clearCalendarCache()
        }
    }

    fun deliveryDateSelection(
        first: Boolean,
        next: Boolean,
        selectADate: Boolean
    ) {
        // Sets all three option flags at once. Only isSelectADateSelected controls whether
        // deliveryDate writes into selectedDate and selectedDateCharge.
        isFirstAvailableSelected.value = first
        isNextAvailableSelected.value = next
        isSelectADateSelected.value = selectADate
    }
    // endregion

    internal fun Product.applyDynamicPricing(
        productPricingDetails: Map<String, SkuPriceRules>?,
        productSku: Product2
    ): Product {
        // A null pricing map, or one with no entry whose part number equals this SKU's id, returns
        // the product unchanged.
        if (productPricingDetails == null) return this
        val productPricing = productPricingDetails.values.firstOrNull {
            it.partNumber == productSku.id
        } ?: return this

        // Only the first sale entry and the first retail entry are used; either one may be
        // missing.
        val skuSalePrice = productPricing.skuDynamicPriceDetail.sale.firstOrNull()?.total
        val skuRetailPrice = productPricing.skuDynamicPriceDetail.retail.firstOrNull()?.total

        // Sale price wins when present. List price is kept only as a strike-through when a sale is
        // present and lower. For example, sale 40.0 and retail 50.0 give offer 40.0 and list 50.0,
        // while equal prices or a retail price alone give list null.
        return copy(
            currentPrice = skuSalePrice ?: skuRetailPrice,
            originalPrice = if (skuSalePrice != null && skuRetailPrice != null && skuSalePrice < skuRetailPrice) {
                skuRetailPrice
            } else {
                null
            },
            priceRules = productPricing.priceRules,
            skuDynamicPriceDetail = productPricing.skuDynamicPriceDetail
        )
    }

    private fun Product4.describeDeliveryOption(): CharSequence =
        Html.fromHtml(name, 0)

    internal fun formatDeliveryMessage(deliveryMessage: String): String {
        // The test ignores case and matches "NOW" anywhere in the text, inside a word included;
        // any match returns the looked-up string in place of the message.
        val uppercaseMessage = deliveryMessage.uppercase()

        return if (uppercaseMessage.contains("NOW")) {
            StringLookup.lookupString("10169")
        } else {
            deliveryMessage
        }
    }

    internal fun SkuItem.formatSkuLabel(): CharSequence? {
        // The delivery type is compared in uppercase: the looked-up type gives the gpt copy, FPT
        // gives the fpt copy, and any other or missing type gives null.
        val deliveryType = product
            ?.availability
            ?.productDeliveryType
            ?.uppercase()
        val message: Int = when (deliveryType) {
            StringLookup.lookupString("10171") -> R.string.label_module_product_detail_header_copy_gpt
            "FPT" -> R.string.label_module_product_detail_header_copy_fpt
            else -> return null
        }
        return resources.getString(message)
    }

    fun isRedirectToPersonalizationMakeSelection(): Boolean {
        // True while personalization is offered for the product but not yet chosen; getBtnLabel
        // then shows make-selections.
        return isPersonalizedGiftSelectionAvailable.value && selectedPersonalizeGiftData.value == null
    }

    fun isOutOfStock(): StateFlow<Boolean> {
        return isOutOfStock
    }

    /**
     * P-Mall personalization survives for any cart option other than ADD_TO_CART.
     */
    fun resetAddToCartData() {
        isAddItemToCart.value = false
        pMallPersonalizationData.apply {
            if (selectedCartOption.value == CartOption.ADD_TO_CART) {
                value = null
            }
        }
    }

    fun reloadProductDetails() {
        // The reload runs in a launched coroutine, so the flag is cleared right away without
        // waiting for the reload to finish.
        onLoadProductDetail(true)
        reloadDynamicProductPrice.apply {
            value = false
        }
    }

    fun isPassportAdded(): Boolean {
        return isPassportAdded
    }

    fun isPassportAddedInitialState(): Boolean {
        return isPassportAddedInitialState
    }

    fun isSubscriptionProduct(): Boolean {
        return isSubscriptionProduct
    }

    fun isShowLocationType(): StateFlow<Boolean> {
        return isShowLocationType
    }

    @Suppress("UselessCallOnNotNull")
    fun isSubscriptionTypeDiscovery(): Boolean {
        return getSubscriptionListFromSelectedProductOption()?.getSubscriptionTypeName().orEmpty()
            .equals("Discovery")
    }

    fun retrySubscriptionSubscriptionDynamicPriceAPI(view: View) {
        // The view is not used. The retry simply runs fetchSubscriptionDynamicPrice again in
        // viewModelScope.
        viewModelScope.launch {
            fetchSubscriptionDynamicPrice()
        }
    }

    fun navigateToPriceBreakdownDialog() {
        val productDetail = product.value
        val productDeliveryType = productDetail?.availability?.productDeliveryType
        // Sends the mapped delivery type and the selected option's dynamic price detail for its
        // own id; either one may be null.
        eventBus.navigate(
            R.id.dialog_price_breakdown,
            bundleOf(
                "productDeliveryType" to DeliveryType.getProductDeliveryType(productDeliveryType),
                StringLookup.lookupStringFlagged("10174") to
                    productOptionSelected.value?.skuDynamicPriceDetail
                        ?.getProductSkuDynamicPriceDetail(productOptionSelected.value?.id)
            )
        )
    }

    fun onTextInfoClicked() {
        val productDetail = product.value
        // The dialog receives the raw delivery type string, null when there is no product.
        val data = bundleOf("deliveryType" to productDetail?.availability?.productDeliveryType)
        eventBus.navigate(R.id.dialog_local_florist_details, data)
    }

    fun isRedirectToPMallWebView(): Boolean {
        // True for a P-Mall brand until setPMallPersonalizationData stores a parsed
        // personalization.
        return isPMallBrand(product.value?.brandId) && pMallPersonalizationData.value == null
    }

    fun removeGiftMessageCache() {
        viewModelScope.launch {
            checkoutRepository.removeAllCachedGiftMessage()
        }
    }

    /**
     * Deselecting takes effect at once. Selecting also takes effect at once when subscription
     * options are already loaded.
     */
    fun manageSubscriptionOption(isSubscriptionSelected: Boolean) {
        if (isSubscriptionSelected) {
            if (subscriptionProductOptions.value.isEmpty()) {
                // Options are not loaded yet: load them first, then select only if any arrived
                viewModelScope.launch {
                    fetchSubscriptionDynamicPrice()
                    if (subscriptionProductOptions.value.isNotEmpty()) {
                        isSubscriptionOptionSelected.value = true
                    }
                }
            } else {
                isSubscriptionOptionSelected.value = true
            }
        } else {
            isSubscriptionOptionSelected.value = false
        }
    }

    fun onLoadProductDetail(reload: Boolean) {
        // The nested launch makes the product collection a child coroutine of viewModelScope, so
        // it stops when the view model is cleared.
        viewModelScope.launch {
            launch {
                ProductCollectCoroutine(this@DetailHeaderViewModel, reload)(this)
            }
        }
    }

    fun selectDate(
        dateRange: Pair<LocalDate, LocalDate?>?,
        flexVariantId: String? = null,
        flexOptionId: String? = null,
        flexDetailOption: GetCalendarResponse.FlexDetailsOption? = null
    ) {
        // The flex selection is written before the controller changes the date, so deliveryDate
        // recomputes with matching flex ids. Omitted flex arguments reset those fields to empty or
        // null. Failures are logged, not rethrown.
        viewModelScope.launch {
            try {
                selectedFlexDetailsOption.value = flexDetailOption
                selectedFlexVariantId.value = flexVariantId.orEmpty()
                selectedFlexOptionId.value = flexOptionId.orEmpty()
                deliveryDateController.selectDate(dateRange)
            } catch (e: Exception) {
                app.support.logTagWithException("DetailHeaderViewModel", "Failed to select date", e)
            }
        }
    }

    private fun updateDeliveryFlags(
        isEarliest: Boolean = false,
        isNext: Boolean = false,
        isCustom: Boolean = false
    ) {
    }

    /**
     * Does nothing unless an earliest date with a local date exists; the date is selected as a
     * single day, with no range end.
     */
    fun selectEarliestDate() {
        checkZipcodeValidation.value = true
        updateDeliveryFlags(isEarliest = true)
        deliveryDateController.earliest.value?.let { earliestDate ->
            earliestDate.localDate?.let { localDate ->
                selectDate(localDate to null)
            }
        }
    }

    fun selectNextAvailableDate() {
        // Does nothing, and leaves checkZipcodeValidation unchanged, when no next date exists.
        if (deliveryDateController.next.value?.localDate != null) {
            checkZipcodeValidation.value = true
            updateDeliveryFlags(isNext = true)
            deliveryDateController.next.value?.let { nextDate ->
                nextDate.localDate?.let { localDate ->
                    selectDate(localDate to null)
                }
            }
        }
    }

    fun setDefaultLocationType() {
        // Takes the first allowed location type, so the list must be non-empty.
        allLocationTypes.value?.let {
            selectedLocationType.value = it.first()
        }
    }

    fun setPMallPersonalizationData(pMallResponse: String?) {
        // A null response clears the data. The JSON must have "description" and "imageURL" fields
        // and the looked-up id field; a missing one makes asText fail, and any parse failure
        // stores null. The type is always "EXTERNAL".
        pMallPersonalizationData.value = pMallResponse?.let { value ->
            try {
                val rootNode = objectMapper.readTree(value)
                rootNode?.let {
                    val personalizationLines = listOf(
                        CartRequest.PersonalizationLine("description", it["description"].asText()),
                        CartRequest.PersonalizationLine("previewUrl", it["imageURL"].asText())
                    )
                    CartRequest.Personalization(
                        personalizationId = it[StringLookup.lookupGeneric("10175")].asText(),
                        personalizationType = "EXTERNAL",
                        personalizationLines = personalizationLines
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    fun setPassport(include: Boolean) {
        viewModelScope.launch {
            try {
                isLoading.value = true
                // Session errors show the login dialog to a logged-in user or start a guest login.
                // Other HTTP errors take errorMessage from the body's "errorMessage" field,
                // logging request details when that fails. Non-HTTP exceptions show the generic
                // message. Success changes nothing here.
                when (val result = checkoutRepository.setPassport(include, false)) {
                    is Result.Failure -> {
                        when (result.error) {
                            is HttpException -> {
                                if (result.error.isSessionOrAccessError()) {
                                    if (isLoggedIn.value) {
                                        NavigationHelper.showDialog(eventBus, R.id.dialog_login)
                                    } else {
                                        loginRepository.loginAsGuest()
                                    }
                                } else {
                                    result.error.response()?.errorBody()?.string()?.let { jsonString ->
                                        try {
                                            errorMessage.value = objectMapper
                                                .readTree(jsonString).get("errorMessage").asText()
                                        } catch (e: Exception) {
                                            dataDogRepository.logError(
                                                url = result.error.response()?.raw()?.request?.url.toString(),
                                                method = result.error.response()?.raw()?.request?.method,
                                                errorMessage = e.message ?: e.localizedMessage ?: "",
                                                throwable = e
                                            )
                                        }
                                    }
                                }
                            }

                            is Exception -> showGenericError(result.error)
                        }
                    }

                    is Result.Success -> {}
                }
            } finally {
                isLoading.value = false
            }
        }

    }

    fun setPassportAdded(isPassportAdded: Boolean) {
        // Does not re-emit isShowAddon; the new value is read on the next product emission.
        this.isPassportAdded = isPassportAdded
    }

    // Add-on / Wrap-up dialog flow
    fun showAddedToCartDialogOrNavigateToAddon(showAddedToCartDialog: () -> Unit) {
        // Add-ons are offered only in the Flowers flavour and not for Buy Now. Subscription flows
        // skip both add-ons and wrap-ups. Add-ons take precedence over wrap-ups alone, and
        // otherwise the dialog callback runs directly.
        if (AppFlavor.isFlowersApp() && !isBuyNowCartOptionSelected()) {
            val isSubscriptionFlow = isSubscriptionOptionSelected.value && hasProductOptionHasSubscription.value == true
            if (!isSubscriptionFlow && isShowAddon.value == true) {
                loadAddonsAndShowAddedDialog(showAddedToCartDialog)
            } else if (!isSubscriptionFlow && isShowWrapUps.value == true) {
                addAddonsToCart(
                    showAddedToCartDialog = showAddedToCartDialog
                )
            } else {
                showAddedToCartDialog()
            }
        } else {
            showAddedToCartDialog()
        }
    }

    fun isBuyNowCartOptionSelected(): Boolean {
        return _selectedCartOption.value == CartOption.BUY_NOW
    }

    fun setSelectedCartOption(cartOption: CartOption) {
        // Changing the option recomputes showFlatRate, which combines selectedCartOption.
        _selectedCartOption.value = cartOption
    }

    fun trackBuyNowClickEvent() {
        // Records one PDP Buy Now click with the click value as its parameter.
        analyticsTracker.trackEvent(
            event = AnalyticsEvent7.PDP_BUY_NOW_CLICK,
            params = mapOf(AnalyticsParam.PARAM.value to AnalyticsValue.CLICK.value)
        )
    }

    fun setSubscriptionProduct(isSubscriptionProduct: Boolean) {
        this.isSubscriptionProduct = isSubscriptionProduct
    }

    fun setSelectedDurationName(durationName: String) {
        selectedDurationName.value = durationName
    }

    fun setSelectedIntervalName(intervalName: String) {
        selectedIntervalName.value = intervalName
    }

    fun setSelectedLocationType(locationType: String) {
        // Marks the change as the shopper's own, unlike setLocationType and
        // setDefaultLocationType.
        selectedLocationType.value = locationType
        isUserChangeLocationType.value = true
    }

    fun trackFirebaseEvent(eventName: String) {
        if (productName.value == null || productUrl.value == null) {
            return
        }
        // Sends the product name and URL, which are empty strings while no product is loaded.
        analyticsTracker.trackEvent(
            eventName,
            bundleOf(
                AnalyticsParam.PDP_PRODUCT_NAME.value to productName.value,
                AnalyticsParam.CURRENT_PRODUCT_URL.value to productUrl.value
            )
        )
    }

    /**
     * When the checks fail, it starts the birthday error watch instead of adding. Otherwise the
     * request is sent in viewModelScope, and onSuccess runs after the add, or after address
     * linking when the recipient matches. Session errors for logged-in users show the login
     * dialog, and other HTTP errors set errorMessage.
     */
    fun addToCart(onSuccess: () -> Unit) {
        // Nothing goes to the cart without what the product asks for: its delivery date and zip code and, for a wine,
        // the buyer's birthday from the age check.
        if (!canAddItemToCart(
                showDeliveryCalendar.value, locationSelectorController.lastValidZipCode.value,
                deliveryDateController.selected.value, showAgeVerification.value, selectedBirthdayZip.value,
                isCalendarUnavailable.value, isCalendarError.value,
            )
        ) return checkLatestBirthdayError()
        viewModelScope.launch {
            isLoading.value = true
            val addToCartRequestData = getAddToCartRequest()
            if (addToCartRequestData == null) {
                return@launch
            }

            try {
                isAddItemToCart.value = true
                val checkoutRepo = checkoutRepository
                val addToCartRequest = AddToCartRequest(addToCartRequestData)
                // The saved recipient is sent only while its zip and location type match the
                // current selection; otherwise an empty Recipient goes with the request.
                val rec: AddToCartRequest.Recipient? = if(isZipCodeAndLocationTypeSameInRecipientAddress) {
                    recipientDetail.value!!
                } else {
                    null
                } 
                
                val addToCartResponseEntity =
                    checkoutRepo.addToCart(addToCartRequest = addToCartRequest, recipient = rec ?: AddToCartRequest.Recipient(), product = productOptionSelected.value, isQuickCheckout = isBuyNowCartOptionSelected())
                // Taken from the first cart item in the response, or null when the response has
                // none.
                cartItemId.value = addToCartResponseEntity?.cartItems?.firstOrNull()?.cartItemId
                //link address
                if(addToCartResponseEntity!= null && isZipCodeAndLocationTypeSameInRecipientAddress){
                    // Linking happens only when the response is present and the recipient still
                    // matches. A missing cart item id is replaced by the looked-up fallback
                    // string.
                    linkAddressWithProduct(recipientRequest = recipientDetail.value!!, cartItemId = cartItemId.value ?: ResourceStrings.lookupString("9982"), onSuccess = { onSuccess() })
                } else {
                    onSuccess()
                }
            } catch (e: HttpException) {
                isAddItemToCart.value = false
                // Unlike handleHttpException, a session error for a guest is not answered with a
                // guest login here; its message is extracted like any other error.
                if (e.isSessionOrAccessError() && isLoggedIn.value == true) {
                    NavigationHelper.showDialog(
                        eventBus,
                        R.id.dialog_login
                    )
                } else {
                    try {
                        errorMessage.value = withContext(Dispatchers.IO) {
                            HttpErrorMessageExtractor(this@DetailHeaderViewModel, e)()
                        }
                    } catch (extractorError: Exception) {
                        val errorMsg = e.message
                            ?: e.localizedMessage
                            ?: ResourceStrings.lookupString("9982")
                        dataDogRepository.logError(
                            message = errorMsg,
                            throwable = e
                        )
                        extractorError.printStackTrace()
                    }
                }
            } catch (e: UnknownHostException) {
                // An unknown host stops the add, logs it, and shows the login dialog only to a
                // logged-in user.
                isAddItemToCart.value = false
                Log.e(TAG, "Add to cart returns an error: ${e.message}")
                if (isLoggedIn.value == true) {
                    NavigationHelper.showDialog(
                        eventBus,
                        R.id.dialog_login
                    )
                }
            } catch (e: Exception) {
                isAddItemToCart.value = false
                val errorMsg = e.message
                    ?: e.localizedMessage
                    ?: ResourceStrings.lookupString("9982")
                dataDogRepository.logError(
                    message = errorMsg,
                    throwable = e
                )
                Log.e(TAG, "Add to cart returns an error: ${e.message}")
            } finally {
                // Runs on every path after the request was built, so the spinner stops whether the
                // add succeeded or failed.
                isLoading.value = false
            }
        }
    }

    // Food components of the "pyo food" groups are added with quantity 1, followed by every component picked with a quantity.
    fun getCYOComponents(brandId: String) : List<AddToCartRequest.Component> {
        val cyoComponents : MutableList<AddToCartRequest.Component> = mutableListOf()
        // Collects, across all CYO groups of the selected option, the components picked with a
        // quantity above zero.
        val cyoContainerFoodComponent =
            productOptionSelected.value?.cyo?.cyoGroup?.filter { it.components?.any { it.quantity.get() > 0 } == true }?.flatMap { it.components?.filter { it.quantity.get() > 0 } ?: listOf() }

        // The "pyo food" groups, matched ignoring case, are used only when at least one component
        // was picked.
        var cyoFoodGroup =
            if (cyoContainerFoodComponent?.isNotEmpty() == true)
                productOptionSelected.value?.cyo?.cyoGroup?.filter { it.name.equals("pyo food",true) }
            else null


        if (!cyoFoodGroup.isNullOrEmpty()) {
            for (cyoFoodGroupSingle in cyoFoodGroup) {
                for (cyoFoodGroupFood in cyoFoodGroupSingle.components ?: listOf()) {
                    // Each component's product code is its id before the first hyphen; for
                    // example, "ABC-1" gives "ABC". The brand code is the product's brand.
                    cyoComponents.add(
                        AddToCartRequest.Component(
                            cyoFoodGroupFood.id,
                            cyoFoodGroupFood.id.split("-").first(),
                            brandId,
                            1,
                            "CYO"
                        )
                    )
                }
            }
        }


        if (!cyoContainerFoodComponent.isNullOrEmpty()) {
            for (cyoFoodComponent in cyoContainerFoodComponent) {
                cyoComponents.add(
                    AddToCartRequest.Component(
                        cyoFoodComponent.id,
                        cyoFoodComponent.id.split("-").first(),
                        brandId,
                        cyoFoodComponent.quantity.get(),
                        "CYO"
                    )
                )
            }
        }


        // Empty when nothing was picked, and getAddToCartRequest then leaves the request's
        // components unset.
        return cyoComponents
    }

    fun getSubscriptionListFromSelectedProductOption() : Product.SubscriptionsList? {
        // Null when no option is selected or the option has no subscriptions.
        return productOptionSelected.value?.subscriptionsList
    }

    init {
        // Each helper runs in its own child coroutine, so one long-running collector does not
        // block the others; all of them end when viewModelScope is cancelled.
        viewModelScope.launch {
            launch { ProductStateUpdater(this@DetailHeaderViewModel)(this) }
            launch { LocationTypesCollectJob(this@DetailHeaderViewModel).collect() }
            launch { PassportAddedCollectJob(this@DetailHeaderViewModel).collect() }
            launch { GiftDataCollectJob(this@DetailHeaderViewModel).collect() }
            launch { PersonalizationCollectJob(this@DetailHeaderViewModel).collect() }
            launch { SubscriptionOptionCollectJob(this@DetailHeaderViewModel).collect() }
            launch { ProductSelectionCollector(this@DetailHeaderViewModel).collectSelection() }
            launch { ProductOptionObserver(this@DetailHeaderViewModel).observeProductOption() }
            launch { LoginStateObserver(this@DetailHeaderViewModel).observeLoginState() }
        }
    }
}
