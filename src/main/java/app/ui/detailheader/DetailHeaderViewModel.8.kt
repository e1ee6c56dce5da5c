/*
 * Backs a product detail header by turning the repository's product stream and the user's
 * selections into state flows that the screen observes. The product arrives from the repository.
 * Option, date, location and personalization choices are held in mutable flows that the UI writes.
 * Derived values such as titles, prices, surcharge text and button enablement are recomputed from
 * these flows in viewModelScope. Cart option, delivery date and the flat-rate flag are kept in the
 * SavedStateHandle, and onCleared resets the stored cart option.
 */
package app.ui.detailheader

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.cart.model.AddToCartRequest
import app.cart.model.Brand
import app.cart.model.CartOption
import app.cart.model.DeliveryDateOption
import app.cart.model.GetCalendarResponse
import app.cart.model.GiftMessage
import app.cart.model.PassportAddOnState
import app.cart.model.Personalization
import app.cart.model.Product
import app.cart.model.Product4
import app.cart.model.ProductOptionImageDetail
import app.cart.model.ProductPage
import app.ui.location.SimpleLocationSelectorController
import app.ui.location.SimpleDeliveryDateController
import app.strings.ResourceStrings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DetailHeaderViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application), KoinComponent {

    private val productPageRepository: ProductPageRepository by inject()

    /**
     * Seeded from the navigation argument and null when the argument is absent.
     */
    val productPage = MutableStateFlow(savedStateHandle.get<ProductPage>(ProductPage.NAV_ARG_KEY))

    /**
     * The repository flow passes through LiveData and back to a Flow before being held as a
     * StateFlow. It starts as null, and with SharingStarted.Lazily the upstream starts only on
     * first collection, then runs for the life of viewModelScope.
     */
    val product: StateFlow<Product4?> =
        productPageRepository.getProductFlow().asLiveData().asFlow().stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            null,
            )

    val title: StateFlow<CharSequence> = product.mapStateIn(viewModelScope) { it?.name.orEmpty() }

    /**
     * A missing product or a null ideaSearchName yields an empty string; otherwise the name is
     * translated through ResourceStrings.
     */
    val productName = product.flatMapStateIn(viewModelScope) { it?.ideaSearchName?.let {
        flowOf(ResourceStrings.translateString(it))
    } ?: flowOf("")}

    /**
     * The image URL is passed with the "jpg" extension and 250 to UnbxdWebsitesController; a
     * missing product or URL gives an empty string.
     */
    val productUrl = product.flatMapStateIn(viewModelScope) {
        it?.imageUrl?.let {
                url ->
            flowOf(UnbxdWebsitesController.getJPGURLWithExtension(url, "jpg", 250))
        } ?: flowOf("")
    }

    val showDeliveryCalendar: StateFlow<Boolean> = product.mapStateIn(viewModelScope) { it?.showDeliveryCalendar == true }

    val isCyoProduct = product.flatMapStateIn(viewModelScope) { flowOf(it?.isCYO() == true) }

    /**
     * Read from the SavedStateHandle under the broker's key, so it is null until a value is stored
     * there.
     */
    val errorMessage: LiveData<String> = savedStateHandle.getLiveData(CommBroker.ERROR_MESSAGE_KEY, null)

    val itemAvailableForFuture = MutableStateFlow(false)
    val itemAvailabilityMessage = MutableStateFlow("")
    val selectedIndex = MutableStateFlow(0)
    val showAgeVerification = MutableStateFlow(false)
    val price = MutableStateFlow("")
    val productOptionSelected = MutableStateFlow<Product?>(null)
    val productOptions = MutableStateFlow<List<Product>?>(null)
    /**
     * Prefers the price-hierarchy entry of type 4, then the first entry, then 0.0. Example:
     * entries [type 1 at 10.0, type 4 at 7.0] give 7.0, [type 1 at 10.0] gives 10.0, and a null
     * option gives 0.0.
     */
    val passportPrice: StateFlow<Double> = productOptionSelected.map {
        it?.priceHierarchy?.find { it.type == 4 }?.price
            ?: it?.priceHierarchy?.firstOrNull()?.price ?: 0.0
    }.stateIn(viewModelScope, SharingStarted.Lazily, 0.0)
    /**
     * Unlike passportPrice there is no fallback to another entry: without a type 5 entry the value
     * is 0.0.
     */
    val passportRenewPrice: StateFlow<Double> = productOptionSelected.map {
        it?.priceHierarchy?.find { it.type == 5 }?.price ?: 0.0
    }.stateIn(viewModelScope, SharingStarted.Lazily, 0.0)
    val subscriptionProductOptions = MutableStateFlow<List<Product>?>(null)
    val reloadDynamicProductPrice = MutableStateFlow(false)
    val isFlowersApp = application.isFlowersApp
    /**
     * True only when at least one option has hasSubscriptions set to true; a null or empty list
     * gives false.
     */
    val hasProductOptionHasSubscription = productOptions.map {
        it?.any { it.hasSubscriptions == true} == true }.stateIn(viewModelScope, SharingStarted.Lazily, false)
    val isSubscriptionOptionSelected = MutableStateFlow(false)
    val reloadSubscriptionPrice = MutableStateFlow(false)
    val pMallPersonalizationData = MutableStateFlow<AddToCartRequest.Personalization?>(null)
    val selectedPersonalizeGiftData = MutableStateFlow<Personalization?>(null)
    val productOptionIntervalName = productOptionSelected.map { it?.intervalName?:""} .stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        ""
    )
    val productOptionDurationName = productOptionSelected.map { it?.durationName?:""} .stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        ""
    )

    val isFirstAvailableSelected = MutableStateFlow(false)
    val selectedDate = MutableStateFlow<String?>("")
    val selectedDateCharge = MutableStateFlow<String?>("")
    val greetingInput = MutableStateFlow<GiftMessage?>(null)
    val checkZipcodeValidation = MutableStateFlow(true)
    /**
     * Only the first personalizable product of the selected option is passed on, and null is
     * passed when there is no option or the list is empty.
     */
    val selectedProductOptionImageDetail: StateFlow<ProductOptionImageDetail?> = productOptionSelected.flatMapStateIn(viewModelScope) {
        val pmProductInfo: PersonalizableProduct? = it?.personalizableProduct?.firstOrNull()
        flowOf(PLPBase.getSelectedProductOptionImageDetail(pmProductInfo))
    }

    val selectedFlexOptionId = MutableStateFlow<String?>(null)
    val selectedFlexVariantId = MutableStateFlow<String?>(null)
    val selectedFlexDetailsOption : MutableStateFlow<GetCalendarResponse.FlexDetailsOption?> =
        MutableStateFlow(null)
    val selectedBirthdayZip = MutableStateFlow<String?>("")
    /**
     * The controller receives the same selectedFlexDetailsOption flow, so changes made by either
     * side are visible to the other.
     */
    val locationSelectorController = SimpleLocationSelectorController(
        viewModelScope,
        savedStateHandle,
        selectedFlexDetailsOption
    ).apply {
        zipCodeChanged.onEach {  }.launchIn(viewModelScope)
    }
    val zipCode = MutableStateFlow("")
    val occasionCode = product.mapNotNull { it?.occasionCode }.asLiveData()
    /**
     * Because this is false, showPassportAddOn below always evaluates to false.
     */
    val flagPassportEligibleRubrics = false

    val selectedLocationType = MutableStateFlow(ProductFullFlexObject.INITIALLY_ACTIVE_FULFILLMENT_METHOD)
    /**
     * Recomputed through showZipCode() every time selectedLocationType emits; the lambda does not
     * use the emitted value.
     */
    val showZipCode = selectedLocationType.mapStateIn(viewModelScope) { showZipCode() }

    val recipientAddressInvalidErrorMessage = MutableStateFlow("")

    /**
     * The calendar status flags below are the controller's own flows, exposed directly rather than
     * copied.
     */
    val deliveryDateController = SimpleDeliveryDateController()
    val isCalendarError = deliveryDateController.isCalendarError
    val isCalendarLoading = deliveryDateController.isCalendarLoading
    val isCalendarUnavailable = deliveryDateController.isCalendarUnavailable

    val calendarErrorMessage = deliveryDateController.calendarErrorMessage

    val showPassportAddOn = product.mapStateIn(viewModelScope) {
        ProductPage.isShowPassportAddOnAlert(it) && flagPassportEligibleRubrics
    }

    val guaranteedCharge = MutableStateFlow(0.0)
    /**
     * Any change in the calendar status flows, the option lists and selections, the flex details
     * option or the location type re-runs the adapter check with the whole combined tuple.
     */
    val isAddToCartButtonEnable: StateFlow<Boolean> = CombineTuple.N.ten(
        isCalendarLoading, isCalendarError, isCalendarUnavailable,
        productOptionSelected, productOptions,
        isSubscriptionOptionSelected, subscriptionProductOptions,
        selectedFlexDetailsOption, selectedLocationType
    ).mapStateIn(viewModelScope) {
        DetailHeaderButtonsAdapter.getIfProceedToCartButtonsEnabled(it)
    }

    /**
     * Holds 0 until the cart manager's count flow first emits after collection starts.
     */
    val cartCount = cartManager.count.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        0
    )

    /**
     * Backed by saved state, so the chosen cart option survives process recreation; it defaults to
     * NONE.
     */
    private val selectedCartOption = savedStateHandle.getStateFlow(CART_OPTION_SAVED_KEY, CartOption.NONE)
    /**
     * The default option has a null id, an empty category and an empty date, and its description
     * is looked up from ResourceStrings.
     */
    val deliveryDate = savedStateHandle.getStateFlow(DELIVERY_DATE_OPTION_SAVED_KEY, DeliveryDateOption(
        id = null,
        category = "",
        date = "").apply {
        description = ResourceStrings.lookupStringFlagged("PR5")
    }
    )

    val passportAddOnState = MutableStateFlow<PassportAddOnState?>(null)

    val showFlatRate = savedStateHandle.getStateFlow(AppConstant.IS_EXTRA_SURCHARGE_LINE_SAVED_KEY, false)

    /**
     * Null selected options are dropped, so this text is produced only after an option is
     * selected. It joins the extra-surcharge text and the flat-rate text, built from the option
     * and product catalog ids, with a newline; until then it stays "".
     */
    val textForExtraSurchargeLine = product.dropNullsWithDefault.combine(productOptionSelected.dropNulls) { product, prodOpt ->
        getTextForExtraSurchargeLine(product, prodOpt) + "\n" + getFlatRatePriceSurchargeText(
            prodOpt.catalogId,
            product.catalogId
        )
    }.stateIn(viewModelScope, SharingStarted.Lazily, "")

    override fun onCleared() {
        super.onCleared()
        // Resetting here means that a BUY_NOW choice stored earlier no longer reads as selected
        // through isBuyNowCartOptionSelected.
        savedStateHandle[CART_OPTION_SAVED_KEY] = CartOption.NONE
    }

    fun isBuyNowCartOptionSelected(): Boolean {
        return selectedCartOption.value == CartOption.BUY_NOW
    }

    /**
     * Like the surcharge text, this stays "" until a non-null option is selected.
     */
    val info = product.dropNullsWithDefault.combine(productOptionSelected.dropNulls) { product, prodOpt ->
        getHeaderInfoText(product, prodOpt)
    }.stateIn(viewModelScope, SharingStarted.Lazily, "")

    fun getProductOptionList() : List<Product>? {
        // Picks the subscription list when the subscription option is selected and the regular
        // list otherwise; either list may be null.
        return if (isSubscriptionOptionSelected.value)
            subscriptionProductOptions.value else productOptions.value
    }

    /**
     * Evaluated on every read from the current product. The personalization brand gives a
     * looked-up string, the other brand gives "16", and any other brand, including a null product,
     * gives "".
     */
    val partnerId : String get() = product.value?.brandId.let { brandId ->
        if (brandId == Brand.PERSONALIZATION_MALL.brandCode) {
            ResourceStrings.lookupStringFlagged("10173")
        } else if (brandId == Brand.THINGS_REMEMBERED.brandCode) {
            "16"
        } else {
            ""
        }
    }
}
