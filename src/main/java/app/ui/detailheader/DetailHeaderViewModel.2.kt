/*
 * Backs a product detail header. A nullable product page held in a state flow feeds derived
 * read-only flows for title, stock, calendar visibility and location types, and the UI reads these
 * flows. Mutable flows hold the user's choices, such as the product option, delivery date, zip
 * code and cart option. Combined flows turn those choices into button visibility, enablement and
 * delivery date text. Dependencies come from Koin. The init block starts the observer coroutines
 * in viewModelScope, so they stop when the ViewModel is cleared.
 */
package app.ui.detailheader

import com.example.app.core.domain.login.LoginRepository
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.cart.model.AddToCartRequest
import app.cart.model.CartOption
import app.cart.model.DeliveryDateOption
import app.cart.model.GetCalendarResponse
import app.cart.model.GiftMessage
import app.cart.model.PMallPersonalizationData
import app.cart.model.PassportAddOnState
import app.cart.model.Product
import app.cart.model.Product as ProductOption
import app.cart.model.ProductPage
import app.support.AppFlavor
import app.support.ApplicationStateDataManager
import app.support.combineEightFlows
import app.support.combineSevenFlows
import app.support.formatSignedCurrency
import app.support.getDateRangeText
import app.support.getIsLoggedInStateFlow
import app.support.mapState
import app.support.orDefault
import app.ui.location.SimpleDeliveryDateController
import app.ui.location.SimpleLocationSelectorController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Every dependency is a Koin `by inject()` delegate, which resolves lazily on first access. Some
 * field initializers below read checkoutRepository, passportRepository, loginRepository and
 * apptimizeRepository, so those are resolved during construction, in declaration order.
 */
internal class DetailHeaderViewModel(

) : ViewModel(), KoinComponent {

    private val checkoutRepository by inject<CheckoutRepository>()
    private val resources: Resources by inject()
    private val eventBus: KeBroadcaster by inject()
    private val loginRepository: LoginRepository by inject()
    private val passportRepository: PassportRepository by inject()
    private val productPricingRepository: ProductPricingRepository by inject()
    private val objectMapper: ObjectMapper by inject()
    private val dataDogRepository: DatadogRepository by inject()
    private val trackingRepository: TrackingRepository by inject()
    private val apptimizeRepository: ApptimizeRepository by inject()
    private val addonRepository: AddonRepository by inject()
    private val subscriptionRepository: SubscriptionRepository by inject()
    private val analyticsTracker: AnalyticsTracker by inject()

    /**
     * Single source for the product-derived flows. It holds null until a page is set, so every
     * flow mapped from it must handle a null product.
     */
    private val productPage = MutableStateFlow<ProductPage?>(null)
    val product : StateFlow<Product?> = productPage.mapState { it?.product }
    /**
     * A missing product counts as out of stock. This keeps add-to-cart, location type and the
     * passport add-on switched off until a product arrives.
     */
    val isOutOfStock = product.mapState { it?.isOutOfStock ?: true }
    val info = stateInViewModel(productPage.map { infoTextOf(it) }, null)
    val title = stateInViewModel(product.map { titleTextOf(it) }, null)
    val productName = stateInViewModel(product.map { it?.name }, null)
    val productUrl = stateInViewModel(product.map { it?.url }, null)
    val showDeliveryCalendar = stateInViewModel(product.map { isDeliveryCalendarShownFor(it) }, false)
    val isCyoProduct = stateInViewModel(product.map { isCustomizableProduct(it) }, false)
    /**
     * Login state is collected in viewModelScope, so it lives only as long as this ViewModel.
     */
    private val isLoggedIn = loginRepository.getIsLoggedInStateFlow(viewModelScope)

    /**
     * LiveData rather than a StateFlow. It starts as an empty string, not null, so observers
     * always get a non-null message.
     */
    val errorMessage = MutableLiveData("")
    private val itemAvailableForFuture = MutableStateFlow<Boolean>(false)
    private val itemAvailabilityMessage = MutableStateFlow("")

    private val isLoading = MutableStateFlow(false)

    private val selectedIndex = MutableStateFlow(0)

    private val addToCartBtnLabel = MutableStateFlow<String?>(null)

    private val showAgeVerification = MutableStateFlow<Boolean>(false)
    val isOnSale = MutableStateFlow<Boolean>(false)
    private val price = MutableStateFlow<String?>(null)
    val productOptionSelected = MutableStateFlow<ProductOption?>(null)

    /**
     *  List of all product options
     */
    private val productOptions = MutableStateFlow<List<ProductOption>>(arrayListOf())

    private val isSubscriptionLoading = MutableStateFlow(false)
    private val isSubscriptionError = MutableStateFlow(false)

    private val passportPrice = passportRepository.getPassportPrice().mapState { it }
    private val passportRenewPrice =
        passportRepository.getPassportRenewPrice().mapState { it }
    private val subscriptionProductOptions = MutableStateFlow<List<ProductOption>>(arrayListOf())
    /**
     * This is a one-time snapshot of the repository's current value, not a live subscription.
     * Being a var, it can later drift from the repository's own flow.
     */
    private var isPassportAdded = checkoutRepository.isPassportAdded().value
    /**
     * Keeps the value read at construction, so later changes to isPassportAdded can be compared
     * against the starting state.
     */
    private val isPassportAddedInitialState = checkoutRepository.isPassportAdded().value
    private val isSubscriptionProductInCart = checkoutRepository.isSubscriptionProductInCart()
    private val isShowAddon = stateInViewModel(product.map { isAddonShownFor(it) }, false)
    private val isShowWrapUps = stateInViewModel(product.map { isWrapUpsShownFor(it) }, false)
    private val selectedIntervalName = MutableStateFlow("")
    private val selectedDurationName = MutableStateFlow("")
    private val cartItemId = MutableStateFlow<String?>(null)

    private val selectedCountryCode = MutableStateFlow<String?>(null)


    private val isShowLocationTypeAndZipCode = MutableStateFlow(true)


    private val reloadDynamicProductPrice = MutableStateFlow(false)

    /**
     * Flag to determine if personalized gift selection is enabled.
     */
    private val isPersonalizedGiftSelectionAvailable =
        stateInViewModel(productOptionSelected.map { it?.isPersonalizedGiftAvailable ?: false }, false)

    private val isMonthOnlyHDCategory = MutableStateFlow(false)

    /**
     * The app flavor and the subscription flag are each read once here. Changes after construction
     * are not seen by this instance.
     */
    private val isFlowersApp = AppFlavor.isFlowersApp()
    private val isSubscriptionEnabled = apptimizeRepository.isSubscriptionEnabled()

    /**
     * Flag to determine if the selected product option has an associated subscription.
     */
    val hasProductOptionHasSubscription =
        productOptionSelected.mapState { selectedOption ->
            selectedOption?.isShowSubscriptionFor()
        }

    val isSubscriptionOptionSelected = MutableStateFlow(false)
    val reloadSubscriptionPrice = MutableStateFlow(false)
    private val isShowEditPersonalizationView = MutableStateFlow(false)
    /**
     * Uses the product's own edit-box label when there is one; otherwise orDefault falls back to
     * the "personalization added" resource string.
     */
    private val editBoxTextLabel: StateFlow<String> =
        product.mapState { it?.editBoxTextLabelOf().orDefault(resources.getString(R.string.label_module_product_detail_header_pmall_personalization_added)) }

    val pMallPersonalizationData = MutableStateFlow<AddToCartRequest.Personalization?>(null)
    private val selectedPersonalizeGiftData = MutableStateFlow<PMallPersonalizationData?>(null)

    /**
     * Recomputed whenever either the selected interval name or the selected option emits. It
     * starts as an empty string.
     */
    val productOptionIntervalName: StateFlow<String> =
        stateInViewModel(
            combine(selectedIntervalName, productOptionSelected) { selectedInterval, selectedOption ->
                getIntervalNameFor(selectedInterval, selectedOption)
            }, ""
        )

    /**
     * Built like the interval name. The duration name is formatted together with the currently
     * selected option.
     */
    val productOptionDurationName: StateFlow<String> =
        stateInViewModel(
            combine(selectedDurationName, productOptionSelected)
            { selectedDuration, selectedOption ->
                formatDurationName(selectedDuration, selectedOption)
            }, ""
        )

    private val isFirstAvailableSelected = MutableStateFlow(false)
    private val isNextAvailableSelected = MutableStateFlow(false)
    val isSelectADateSelected = MutableStateFlow(false)
    val deliveryDateController = SimpleDeliveryDateController()
    val selectedDate = MutableStateFlow<String?>(null)
    val selectedDateCharge = MutableStateFlow<String?>(null)
    val greetingInput = MutableStateFlow<GiftMessage?>(null)
    private val checkZipcodeValidation = MutableStateFlow(false)

    /**
     * Image priority is personalization image, then option image, then product image. For example,
     * with no personalization data and an option that has image data, the option's image is shown
     * even if the product also has one.
     */
    private val selectedProductOptionImageDetail = stateInViewModel(
            combine(product, productOptionSelected, pMallPersonalizationData) { product, productOption, updatedPersonalizationData ->
                updatedPersonalizationData?.productImageDetail?.getProductImageData() ?: productOption?.getProductImageData() ?: product?.getProductImageData()
            }, null
    )

    val selectedFlexOptionId = MutableStateFlow<String?>(null)
    private val selectedFlexVariantId = MutableStateFlow<String?>(null)
    private val isMember = MutableStateFlow<Boolean>(false)

    val selectedFlexDetailsOption = MutableStateFlow<GetCalendarResponse.FlexDetailsOption?>(null)

    val selectedBirthdayZip = MutableStateFlow<String?>(null)

    /**
     * Delivery mode starts disabled. The controller's coroutines run in viewModelScope.
     */
    val locationSelectorController =
        SimpleLocationSelectorController(viewModelScope, initialDeliveryModeEnabled = false)

    /**
     * Exposes the controller's zip code flow directly, so the controller stays the only owner of
     * that value.
     */
    val zipCode = locationSelectorController.zipCode
    val occasionCode = MutableLiveData<String?>(null)

    private val flagPassportEligibleRubrics =
        apptimizeRepository.isShowPassportEligibleRubricsOnPDP()

    private val selectedLocationType = MutableStateFlow<String?>(null)

    /**
     * Determines whether to show the ZipCode field.
     */
    val showZipCode = stateInViewModel(combine(
        showDeliveryCalendar,
        isShowLocationTypeAndZipCode
    ) { showDeliveryCalendar, isShowLocationTypeAndZipCode ->
        if (showDeliveryCalendar) true else isShowLocationTypeAndZipCode
    }, false)

    /**
     * Depends on showZipCode, which is true whenever the delivery calendar is shown. So a calendar
     * product in stock shows the location type even when isShowLocationTypeAndZipCode is false.
     */
    val isShowLocationType = stateInViewModel(combine(
        showZipCode,
        isOutOfStock
    ) { showZipCode, outOfStock ->
        showZipCode && outOfStock.not()
    }, false)


    /**
     * Null whenever the location type is hidden. Otherwise the types come from the product's brand
     * id, which may itself be null.
     */
    val allLocationTypes = stateInViewModel(combine(isShowLocationType, product) { isShowLocationType, product ->
        if (isShowLocationType) {
            product?.brandId.locationTypesOf()
        } else null
    }, null)


    val isUserChangeLocationType = MutableStateFlow(false)

    private val getLocationTypeUseCase: GetLocationTypeUseCase by inject()

    /**
     * Seeded from the app-wide recipient held by ApplicationStateDataManager at construction time.
     * Later changes to that singleton are not reflected here.
     */
    val recipientDetail =
        MutableStateFlow<RecipientDetail?>(ApplicationStateDataManager.getInstance().recipient)

    val recipientAddressInvalidErrorMessage = MutableStateFlow<String?>(null)

    val isCalendarError = MutableStateFlow(false)
    val isCalendarLoading = MutableStateFlow(false)
    val isCalendarUnavailable = MutableStateFlow(false)
    val calendarErrorMessage = MutableStateFlow<String?>(null)

    /**
     * Stock is combined with the passport flag, so the add-on is re-evaluated when either of them
     * changes.
     */
    val showPassportAddOn = stateInViewModel(combine(passportRepository.getShowPassportAddOn(), isOutOfStock) { showPassportAddOn, outOfStock ->  showPassportAddOn && !outOfStock }, false)

    /**
     * Read through `.value` inside deliveryDate, so changing it alone does not re-emit the
     * delivery date. The new charge shows only on the next emission from the date sources.
     */
    val guaranteedCharge = MutableStateFlow(0.0)

    /**
     * Re-evaluated whenever any of these eight flows emits. The value then comes from isOutOfStock
     * at that moment.
     */
    val addToCartEnabled = stateInViewModel(combineEightFlows(
        showDeliveryCalendar,
        locationSelectorController.lastValidZipCode,
        deliveryDateController.selected,
        showAgeVerification,
        selectedBirthdayZip,
        isCalendarUnavailable,
        isCalendarError,
        isOutOfStock
    ) { showDeliveryCalendar, zipCodeSelected, dateSelected, isAgeVerified, birthdayZip, isCalendarUnavailable, isCalendarError, outOfStock ->
        (outOfStock.not())
    }, false)

    /**
     * Starts as null before the first emission, so readers see a nullable Boolean. It becomes true
     * only when add-to-cart is enabled and the product is customizable.
     */
    val isAddToCartButtonEnable = stateInViewModel(combine(addToCartEnabled, isCyoProduct) { addToCartEnabled, isCyoProduct ->
        addToCartEnabled && isCyoProduct
    }, null)

    private val isBuyNowFeatureEnabled = MutableStateFlow(false)

    /**
     * Cart quantity comes straight from the checkout repository. It feeds the Buy Now rule below.
     */
    val cartCount = checkoutRepository.getCartItemQuantity()
    val isAddItemToCart = MutableStateFlow(false)

    /**
     * Private mutable flow with a read-only public view, so only this ViewModel can change the
     * cart option.
     */
    private val _selectedCartOption = MutableStateFlow(CartOption.NONE)
    val selectedCartOption = _selectedCartOption.asStateFlow()

    /**
     * Every condition must hold. For example: flag on, cart count 1, item just added, BUY_NOW
     * chosen, label equal to the add-to-cart string ignoring case, not customizable, no
     * subscription, in stock gives true. The same inputs with cart count 2 give false. With cart
     * count 0, the item-added and cart-option checks do not apply.
     */
    val isShowBuyNowButton = stateInViewModel(
        combineEightFlows(
            isBuyNowFeatureEnabled,
            cartCount,
            addToCartBtnLabel,
            isCyoProduct,
            isSubscriptionOptionSelected,
            isOutOfStock,
            isAddItemToCart,
            selectedCartOption,
        ) { isBuyNowFlag, cartCount, btnLabel, isCyoProduct, isSubscriptionSelected, isOutOfStock, isAddItemToCart, selectedCartType ->
            return@combineEightFlows (isBuyNowFlag &&
                    (cartCount == 0 || (cartCount == 1 && isAddItemToCart && selectedCartType == CartOption.BUY_NOW)) &&
                    btnLabel?.equals(resources.getString(R.string.label_screen_cart_add_to_cart), ignoreCase = true).orDefault() &&
                    !isCyoProduct.orDefault() &&
                    !isSubscriptionSelected &&
                    !isOutOfStock)
        }, false
    )

    /**
     * The result is null when neither an earliest nor a next date exists, even if the user has a
     * selected date.
     */
    val deliveryDate = stateInViewModel(combine(
        deliveryDateController.earliest,
        deliveryDateController.next,
        deliveryDateController.selected,
        selectedFlexOptionId
    ) { earliest, next, select, selectedFlexOptionId ->
        if (earliest != null || next != null) {
            // The flexible-date label is used only when a flex option id is set and the flex
            // range's start differs from its end. The range is read from
            // selectedFlexDetailsOption's current value, which is not one of the combined flows.
            val selectedDeliveryDate: String? = if (selectedFlexOptionId != null && selectedFlexDetailsOption.value?.rangeStartDate != selectedFlexDetailsOption.value?.rangeEndDate) {
                resources.getString(R.string.label_product_detail_flexible_date)
            } else if (select?.hasDateRangeAvailable().orDefault() && !select?.isExactDayDeliverySelected().orDefault()) {
                // For a range-capable selection that is not exact-day, this shows range text built
                // from the range start and the selected date.
                getDateRangeText(
                    resources,
                    select?.localDate,
                    select?.deliveryRangeStartLocalDate,
                    R.string.label_delivery_range_selected_to
                )
            } else {
                // Otherwise the selected day is formatted with getDateFormat(). The text is null
                // when nothing is selected.
                select?.localDate?.format(getDateFormat())
            }

            // The charge uses the current flex option, not the combined one
            val selectedAdditionalCharge = if (select != null)
                // The charge uses the current guaranteedCharge and the live selectedFlexOptionId
                // value, then is formatted with a sign for display.
                formatSignedCurrency(
                    select.getAdditionalCharges(
                        guaranteedCharge.value,
                        this.selectedFlexOptionId.value
                    )
                ) else null

            // This is a side effect inside the combine. selectedDate and selectedDateCharge are
            // updated only while "select a date" mode is on; otherwise they keep their earlier
            // values.
            if (isSelectADateSelected.value) {
                selectedDate.value = selectedDeliveryDate
                selectedDateCharge.value = selectedAdditionalCharge
            }

            val earliestDate = earliest?.localDate?.format(getDateFormat())

            // A missing earliest date gives a charge of 0.0 rather than null. DeliveryDateOption
            // therefore always receives numeric charges for both the earliest and the next slots.
            val earliestAdditionalCharge = earliest?.getAdditionalChargesForSelectedDate(
                guaranteedCharge.value
            ) ?: 0.0

            val nextDate = next?.localDate?.format(getDateFormat())
            val nextAdditionalCharge =
                next?.getAdditionalChargesForSelectedDate(guaranteedCharge.value) ?: 0.0

            // The selected text and charge can be null while the earliest or next date is set.
            // Consumers must handle each field on its own.
            DeliveryDateOption(
                earliestDate,
                earliestAdditionalCharge,
                nextPossibleDeliveryDate = nextDate,
                nextPossibleDeliveryDateAdditionalCharge = nextAdditionalCharge,
                selectedDeliveryDate = selectedDeliveryDate,
                selectedDateAdditionalCharge = selectedAdditionalCharge,
            )
        } else null
    }, null)

    /**
     * Starts in the non-passport default state. showFlatRate reads this state's value together
     * with age verification.
     */
    val passportAddOnState = MutableStateFlow(PassportAddOnState.NON_PASSPORT_ADD_TO_CART_DEFAULT)

    /**
     * Determines whether to display the flat rate based on the age verification requirement
     * and the current passport add-on state.
     */
    val showFlatRate = stateInViewModel(combine(showAgeVerification, passportAddOnState) { isAgeRequired, addOnState ->
        isAgeRequired && addOnState.value
    }, false)


    /**
     * The selected option may be null here. The label extension is called on the nullable
     * receiver, and its result is passed through unchanged.
     */
    val textForExtraSurchargeLine = productOptionSelected.mapState { option ->
        val label: String? = option.labelForExtraChargeApplied()
        label
    }

    /**
     * Updated on every option change, including the change back to null.
     */
    val isShowExtraSurchargeLine = productOptionSelected.mapState { option ->
        option.isShowExtraChargeLine()
    }

    /**
     * Observation starts as soon as the ViewModel is built, while the product page is still null.
     * Each observer must therefore tolerate empty initial state.
     */
    init {
        // Each observer runs in its own child coroutine, so a collector that suspends indefinitely
        // does not block the ones after it. The launch order does not fix the order in which they
        // first run.
        viewModelScope.launch {
            launch { observeProductPage() }
            launch { observeProductOptionSelected() }
            launch { observeZipCode() }
            launch { observeLoginState() }
            launch { observeDeliveryDateSelection() }
            launch { observePassportAddOnState() }
            launch { observeDynamicProductPriceReload() }
            launch { observeSubscriptionPriceReload() }
            launch { observeCartEvents() }
        }
    }

}
