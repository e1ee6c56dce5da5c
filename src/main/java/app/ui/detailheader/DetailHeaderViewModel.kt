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
import app.cart.model.Product4 as Product
import app.cart.model.Product as ProductOption
import app.cart.model.ProductPage
import app.pricing.dynamic.SkuPriceRules
import app.support.isPMallBrand
import app.ui.location.SimpleDeliveryDateController
import app.ui.location.SimpleLocationSelectorController
import app.strings.jbf6758ac
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class DetailHeaderViewModel : ViewModel(), org.koin.core.component.KoinComponent {

    private var isSubscriptionProduct = false

    private val objectMapper by inject(ObjectMapper::class)
    private val resources: Resources by inject(Resources::class)
    private val eventBus by inject(GlobalEventsBus::class)

    private val checkoutRepository by inject(CheckoutRepository::class)
    private val loginRepository by inject(LoginRepository::class)
    private val passportRepository by inject(PassportRepository::class)
    private val productPricingRepository by inject(DynamicPriceApi::class)
    private val dataDogRepository by inject(DataDogRepository::class)
    private val trackingRepository by inject(TrackingRepository::class)
    private val apptimizeRepository by inject(ApptimizeRepository::class)
    private val addonRepository by inject(ProductAddonRepository::class)
    private val subscriptionRepository by inject(SubscriptionRepository::class)
    private val analyticsTracker by inject(AnalyticsTracker::class)

    /** Holds the current product page */
    private val productPage = MutableStateFlow<ProductPage?>(null)

    /** Get current product in flow */
    private val product: StateFlow<Product?> =
        DetailActivityDataFlow.productPage.map {
            // The product is derived from the shared DetailActivityDataFlow page, not from the
            // productPage field of this class.
            it?.convertToProduct()
        }.flowOnMainState(null)

    /**
     * A missing product reads as in stock.
     */
    private val isOutOfStock = product.map { it?.outOfStock ?: false }.flowOnMainState()
    val info = product.map { it?.flexDetails?.info?.info }.flowOnMainState()
    val title = product.map { it?.flexDetails?.title }.flowOnMainState()
    val productName = product.map { it?.productName ?: "" }.flowOnMainState()
    val productUrl = product.map { it?.url ?: "" }.flowOnMainState()
    val showDeliveryCalendar = product.map { it?.hasDeliveryCalendar ?: false }.flowOnMainState()
    val isCyoProduct: StateFlow<Boolean> = product.map { it?.isCyoProduct ?: false }.flowOnMainState()
    val isLoggedIn: StateFlow<Boolean> = MutableStateFlow(false)

    val errorMessage = MutableLiveData<String>()
    val itemAvailableForFuture = MutableStateFlow(false)
    val itemAvailabilityMessage = MutableStateFlow<String>("")
    val isLoading = MutableStateFlow(false)
    val selectedIndex = MutableStateFlow(-1)

    val addToCartBtnLabel = MutableStateFlow("")
    val showAgeVerification = MutableStateFlow(false)
    val isOnSale = MutableStateFlow(false)
    val price = MutableStateFlow("")
    val productOptionSelected = MutableStateFlow<ProductOption?>(null)
    val productOptions = MutableStateFlow<List<ProductOption>?>(null)
    val isSubscriptionLoading = MutableStateFlow(true)
    val isSubscriptionError = MutableStateFlow(false)
    private val passportPrice: StateFlow<Double?> =
        product.map {
            if (it?.isSubscriptionEnabled() == true) {
                // Price of the first variant of the first default option. Assumes at least one
                // default option with at least one variant, since get(0) on an empty list throws.
                it.productSubscription?.defaultOption?.filter {
                    it.isDefault
                }?.get(0)?.variants?.get(0)?.price?.toDouble()
            } else {
                null
            }
        }.flowOnMainState()
    private val passportRenewPrice: StateFlow<Double?> =
        product.map {
            if (it?.isSubscriptionEnabled() == true) {
                // Renewal price comes from the first renew option. A non-empty renewOptions list
                // is assumed, as with the default price above.
                it.productSubscription?.renewOptions?.get(0)?.price?.toDouble()
            } else {
                null
            }
        }.flowOnMainState()

    val subscriptionProductOptions = MutableStateFlow<List<ProductOption>?>(null)
    private var isPassportAdded = false
    private val isPassportAddedInitialState = false

    /**
     * The primary temporary cart item is checked before the cart item itself. Either one carrying
     * a PASSPORT_CATEGORY message counts as in cart.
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
     * isPassportAdded is a plain field read only when product emits, so changing it does not
     * refresh this flow by itself.
     */
    val isShowAddon =
        product.map { product ->
            product?.isAddonEnabled() == true && checkProductHasRendomGiftMessage(product).not() && isPassportAdded.not()
        }.flowOnMainState(false)

    val isShowWrapUps =
        DetailActivityDataFlow.productPage.map {
            it?.isAddonWrapupEnabled() == true
        }.flowOnMainState(false)

    val selectedIntervalName = MutableStateFlow("")
    val selectedDurationName = MutableStateFlow("")

    private val cartItemId = MutableStateFlow("")
    val selectedCountryCode = MutableStateFlow("")
    val isShowLocationTypeAndZipCode = MutableStateFlow(false)
    private val reloadDynamicProductPrice = MutableStateFlow(false)

    val isPersonalizedGiftSelectionAvailable: StateFlow<Boolean> =
        product.map { it?.isPersonalizedGiftSelectionAvailable() == true }.flowOnMainState()
    val isMonthOnlyHDCategory = MutableStateFlow(false)
    val isFlowersApp = resources.getBoolean(R.bool.isFlowersApp)
    /**
     * Both the resource flag and the experiment must be on. This is evaluated once, when the view
     * model is constructed.
     */
    val isSubscriptionEnabled = resources.getBoolean(R.bool.isSubscriptionEnabled) &&
        apptimizeRepository.isOneTimePurchasedAvailable()
    val hasProductOptionHasSubscription: StateFlow<Boolean> =
        product.map { it?.isSubscriptionEnabled() == true }.flowOnMainState()
    val isSubscriptionOptionSelected = MutableStateFlow(false)
    val reloadSubscriptionPrice = MutableStateFlow(false)
    val isShowEditPersonalizationView = MutableStateFlow(false)
    val editBoxTextLabel: StateFlow<String> = product.map {
        // The label stays empty until a product is loaded.
        if (it == null) {
            ""
        } else {
            getEditBoxTextLabel(it)
        }
    }.flowOnMainState("")
    val pMallPersonalizationData = MutableStateFlow<AddToCartRequest.Personalization?>(null)
    private val selectedPersonalizeGiftData = MutableStateFlow<Personalization?>(null)
    private val productOptionIntervalName: StateFlow<String> =
        product.map { it?.subscription?.name ?: "" }.flowOnMainState("")
    private val productOptionDurationName: StateFlow<String> =
        product.map { it?.subscription?.duration ?: "" }.flowOnMainState("")
    val isFirstAvailableSelected = MutableStateFlow(true)
    val isNextAvailableSelected = MutableStateFlow(true)
    val isSelectADateSelected = MutableStateFlow(true)
    val selectedDate = MutableStateFlow("")
    private val selectedDateCharge = MutableStateFlow("")
    private val greetingInput = MutableStateFlow<GiftMessage?>(null)
    val checkZipcodeValidation = MutableStateFlow(true)
    val selectedProductOptionImageDetail =
        DetailActivityDataFlow.selectedProductOptionImageDetail.flowOnMainState(null)

    private val selectedFlexOptionId = MutableStateFlow("")
    val selectedFlexVariantId = MutableStateFlow("")
    val selectedFlexDetailsOption =
        MutableStateFlow<GetCalendarResponse.FlexDetailsOption?>(null)
    val isMember = MutableStateFlow(false)
    val selectedBirthdayZip = MutableStateFlow("")

    val locationSelectorController = SimpleLocationSelectorController()

    val zipCode: MutableStateFlow<String> = locationSelectorController.zipcode
    val occasionCode = MutableLiveData<String>("")

    /**
     * This is the same experiment value used to build the initial passportAddOnState. It is read
     * once at construction.
     */
    val flagPassportEligibleRubrics = apptimizeRepository.getPassportEligibleRubrics()

    val selectedLocationType = MutableStateFlow<String?>(null)

    /**
     * The zip code is shown only for products that are not ship-to and that have a delivery
     * calendar or flex details.
     */
    val showZipCode =
        combine(itemAvailableForFuture, product) { itemAvailableForFuture, product ->
            itemAvailableForFuture != null && product?.isShipToEnabled == false &&
                (product.hasDeliveryCalendar || product.hasFlexDetails())
        }.flowOnMainState(false)

    /**
     * The resource flag gates the remote check. The experiment lookup runs on the IO dispatcher
     * and emits once.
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
     * Location types are offered only when the resource flag is on, the product is ship-to and its
     * list is non-empty. Every other case, including a null product, yields an empty list.
     */
    private val allLocationTypes = product.map {
        if (resources.getBoolean(R.bool.enableShowLocationType)) {
            val isEnableToShowLocationTypes = it?.isShipToEnabled == true &&
                (it.locationTypes != null && it.locationTypes.isNotEmpty())
            if (isEnableToShowLocationTypes) {
                it.locationTypes
            } else {
                emptyList<String>()
            }
        } else {
            emptyList<String>()
        }
    }.flowOnMainState(emptyList())

    val isUserChangeLocationType = MutableStateFlow(false)

    private val getLocationTypeUseCase: GetLocationTypeUseCase by inject(GetLocationTypeUseCase::class)

    val recipientDetail: MutableStateFlow<AddToCartRequest.Recipient?> =
        MutableStateFlow(null)

    val recipientAddressInvalidErrorMessage = MutableStateFlow("")

    val deliveryDateController = SimpleDeliveryDateController()

    val isCalendarError = MutableStateFlow(false)
    val isCalendarLoading = MutableStateFlow(false)
    val isCalendarUnavailable = MutableStateFlow(false)
    val calendarErrorMessage = MutableStateFlow("")
    /**
     * Starts as true until a product arrives. It is true when subscriptions are enabled and the
     * passport add-on has no product URL.
     */
    val showPassportAddOn =
        product.map {
            it?.isSubscriptionEnabled() == true &&
                it.getSubscriptionProductPassportAddon()?.productUrl == null
        }.flowOnMainState(true)

    private val guaranteedCharge = MutableStateFlow(0.0)

    /**
     * Only productOptions and isCalendarLoading trigger a recompute; isSubscriptionLoading is read
     * at that moment. While it is true the result is false. Null or empty options give true.
     * Otherwise at least one option must be available or coming soon and the calendar must not be
     * loading.
     */
    val addToCartEnabled = combine(productOptions, isCalendarLoading) { productOptions, isCalendarLoading ->
        isSubscriptionLoading.value.takeIf { it }?.let {
            false
        } ?: productOptions.takeUnless { it.isNullOrEmpty() }?.any {
            it.getAvailability() == PRODUCT_AVAILABLE || it.getAvailability() == PRODUCT_COMING_SOON
        }?.and(!isCalendarLoading) ?: true
    }.flowOnMainState(false)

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
            // The first matching branch wins, so order matters. A legacy self-care product skips
            // the delivery, recipient and subscription checks and only uses addToCartEnabled.
            when {
                isLegacySelfCarePid(product.productId.toString(), product.brandId.toString()) -> {
                    addToCartEnabled
                }

                // Only an explicit false blocks here; a null delivery date option falls through to
                // later checks.
                deliveryDateOption?.isDeliveryAddressAvailable == false -> {
                    false
                }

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

                // isSubscriptionProduct is a plain field, not a flow, so changing it alone does
                // not re-emit; it is read on the next upstream change.
                isSubscriptionProduct -> {
                    when {
                        // When the passport is added and its banner is shown, the passport
                        // add-on's availability decides, with requestAvailability used if
                        // availability is null.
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

                                // A CYO product also needs enabled delivery date options before it
                                // can be added.
                                product.isCyoProduct && getDeliveryDateOptions()?.isEnabled != true -> {
                                    false
                                }

                                productOptionSelected.getAvailability() == PRODUCT_AVAILABLE || productOptionSelected.getAvailability() == PRODUCT_COMING_SOON -> {
                                    true
                                }

                                else -> itemAvailableForFuture
                            }
                        }

                        product.isCyoProduct -> {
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

    val isAddItemToCart = MutableStateFlow(false)

    /**
     * Saving to the cart is the default choice until the user picks another option.
     */
    private val _selectedCartOption = MutableStateFlow(CartOption.SAVE_CART)
    val selectedCartOption: StateFlow<CartOption> = _selectedCartOption

    /**
     * The resource flag hides the button for every product, and a CYO product always shows it. A
     * subscription product needs a selected option, and then either that option or the product
     * must be a passport add-on.
     */
    val isShowBuyNowButton =
        combine(product, productOptionSelected) { product, productOptionSelected ->
            when {
                product == null -> false
                !resources.getBoolean(R.bool.flowIsBuyNowButtonEnabled) -> false
                product.isCyoProduct -> true

                product.isSubscriptionEnabled() -> productOptionSelected?.let {
                    it.isPassportProductAddon() || product.isPassportProductAddon()
                } ?: false

                else -> {
                    product.isPassportProductAddon() || product.isBuyNowEnabled()
                }
            }
        }.flowOnMainState(false)

    val deliveryDate =
        deliveryDateController.selectedDeliveryDateOption.flowOnMainState()

    val passportAddOnState: MutableStateFlow<PassportAddOnState> =
        MutableStateFlow(
            PassportAddOnState.createInitialState(
                flagPassportEastRubic =
                    apptimizeRepository.getPassportEligibleRubrics(),
            ),
        )
    /**
     * combineAll delivers values in argument order, so the destructuring order must match the
     * order of the flows passed in.
     */
    val showFlatRate =
        combineAll(passportAddOnState, selectedCartOption, showPassportAddOn) { stateAndOption ->
            val (state, option, showPassportAddOnBanner) = stateAndOption
            state.isShowFlatRatePromoMessage(option, showPassportAddOnBanner)
        }.flowOnMainState(false)

    val textForExtraSurchargeLine: StateFlow<String> =
        combineAll(passportAddOnState, showPassportAddOn, product) { valueAndDependencies ->
            val (passportAddOnState, showPassportAddOnBanner, product) = valueAndDependencies
            // Without a product there is no surcharge text; an empty string is emitted.
            if (product == null) {
                return@combineAll ""
            }
            passportAddOnState.getTextForExtraSurchargeLine(showPassportAddOnBanner, product)
        }.flowOnMainState("")

    val isShowExtraSurchargeLine: StateFlow<Boolean> =
        combineAll(passportAddOnState, showPassportAddOn, product) { valueAndDependencies ->
            val (passportAddOnState, showPassportAddOnBanner, product) = valueAndDependencies
            // Without a product the surcharge line stays hidden.
            if (product == null) {
                return@combineAll false
            }
            passportAddOnState.isShowExtraSurchargeText(showPassportAddOnBanner, product)
        }.flowOnMainState(false)


    companion object {
        private val TAG = jbf6758ac.k304859ae("10163")

        // Two-digit month, day and year separated by hyphens.
        private val DATE_FORMAT = DateTimeFormatter.ofPattern("MM-dd-yy")
    }

    /**
     * Returns null when there is no product, when dynamic pricing is switched off, or when the
     * product has no SKUs. Otherwise the SKU ids are priced in one call.
     */
    private suspend fun getProductPricingDetails(product: Product?): Map<String, SkuPriceRules>? {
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
     * PMall brands get the personalization label. All other brands get the personalized message
     * label.
     */
    private fun getEditBoxTextLabel(product: Product): String {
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
     * A failed call and an empty result both become null, so callers handle a single "no pricing"
     * case.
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

}
