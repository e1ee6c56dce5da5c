package app.ui.detailheader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.cart.model.AnalyticsEvent as AnalyticsEvent7
import app.cart.model.AnalyticsParam
import app.cart.model.AnalyticsValue
import app.cart.model.CartOption
import app.cart.model.AddToCartRequest as CartRequest
import app.cart.model.GetCalendarResponse
import app.main.helpers.events.NavigationHelper
import app.network.constants.Result
import app.strings.StringLookup
import app.support.AppFlavor
import app.support.isSessionOrAccessError
import app.ui.location.SimpleDeliveryDateController
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

class DetailHeaderViewModel : ViewModel() {

    private val _errorMessage = MutableStateFlow<String>("")
    val errorMessage: StateFlow<String> = _errorMessage
    /**
     * Lateinit flows must be assigned before any method reads them, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var isLoading: MutableStateFlow<Boolean>
    lateinit var isLoggedIn: StateFlow<Boolean>

    lateinit var selectedIntervalName: MutableStateFlow<String>
    lateinit var selectedDurationName: MutableStateFlow<String>
    lateinit var hasProductOptionHasSubscription: StateFlow<Boolean>
    private val isSubscriptionOptionSelected = MutableStateFlow(false)
    lateinit var isShowAddon: StateFlow<Boolean>
    lateinit var isShowWrapUps: StateFlow<Boolean>
    private var isSubscriptionProduct = false
    private var isPassportAdded = false
    lateinit var pMallPersonalizationData: MutableStateFlow<CartRequest.Personalization?>
    lateinit var checkZipcodeValidation: MutableStateFlow<Boolean>
    lateinit var selectedLocationType: MutableStateFlow<String>
    lateinit var allLocationTypes: StateFlow<List<String>?>
    lateinit var isUserChangeLocationType: MutableStateFlow<Boolean>
    val selectedFlexDetailsOption = MutableStateFlow<GetCalendarResponse.FlexDetailOption?>(null)
    val selectedFlexVariantId = MutableStateFlow<String?>(null)
    val selectedFlexOptionId = MutableStateFlow<String?>(null)

    lateinit var deliveryDateController: SimpleDeliveryDateController

    fun selectDate(
        dateRange: Pair<LocalDate, LocalDate?>?,
        flexVariantId: String? = null,
        flexOptionId: String? = null,
        flexDetailOption: GetCalendarResponse.FlexDetailOption? = null
    ) {
        // The flex fields are stored before the controller picks the date. Any exception is logged
        // and swallowed, so a failed selection can leave the new flex fields set.
        viewModelScope.launch {
            try {
                selectedFlexDetailsOption.value = flexDetailOption
                selectedFlexVariantId.value = flexVariantId
                selectedFlexOptionId.value = flexOptionId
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

    fun selectEarliestDate() {
        // Zip-code validation is switched on even when no earliest date is known and nothing is
        // selected.
        checkZipcodeValidation.value = true
        updateDeliveryFlags(isEarliest = true)
        deliveryDateController.earliest.value?.let { earliestDate ->
            earliestDate.localDate?.let { localDate ->
                selectDate(localDate to null)
            }
        }
    }

    fun selectNextAvailableDate() {
        // If there is no next date, nothing changes, not even the validation flag.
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
        // An empty list makes first() throw NoSuchElementException. A null list leaves the
        // selection unchanged.
        allLocationTypes.value?.let {
            selectedLocationType.value = it.first()
        }
    }


    fun setPMallPersonalizationData(pMallResponse: String?) {
        // A null input clears the personalization. A parse failure or a missing field (get returns
        // null, so asText throws) is caught and also stores null.
        pMallPersonalizationData.value = pMallResponse?.let { value ->
            try {
                val rootNode = objectMapper.readTree(value)
                rootNode?.let {
                    val personalizationLines = listOf(
                        CartRequest.PersonalizationLine("description", it["description"].asText()),
                        CartRequest.PersonalizationLine("previewUrl", it["imageURL"].asText())
                    )
                    CartRequest.Personalization(
                        text = it[StringLookup.lookupGeneric("10175")].asText(),
                        type = "EXTERNAL",
                        lines = personalizationLines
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
                when (val result = cartRepository.setPassport(include, false)) {
                    is Result.Failure -> {
                        when (result.error) {
                            is HttpException -> {
                                // A session or access error shows the login dialog when the user
                                // is already logged in; otherwise it signs in as a guest. No error
                                // message is set in either case.
                                if (result.error.isSessionOrAccessError()) {
                                    if (isLoggedIn.value) {
                                        NavigationHelper.showDialog(eventBus, R.id.dialog_login)
                                    } else {
                                        loginRepository.loginAsGuest()
                                    }
                                } else {
                                    // Other HTTP errors show the body's "errorMessage" field. If
                                    // the body can't be read as that shape, the request URL and
                                    // method are logged instead, and the previous message stays.
                                    result.error.response()?.errorBody()?.string()?.let { jsonString ->
                                        try {
                                            _errorMessage.value = objectMapper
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

                            is Exception -> {}
                        }
                    }

                    is Result.Success -> {}
                }
            } finally {
                // Runs on success, on failure and on cancellation, so the loading flag can't stay
                // stuck at true.
                isLoading.value = false
            }
        }

    }

    fun setPassportAdded(isPassportAdded: Boolean) {
        this.isPassportAdded = isPassportAdded
    }


    // Add-on / Wrap-up dialog flow
    fun showAddedToCartDialogOrNavigateToAddon(showAddedToCartDialog: () -> Unit) {
        // Add-ons and wrap-ups are offered only in the flowers app and never for Buy Now. In every
        // other case the dialog opens directly.
        if (AppFlavor.isFlowersApp() && !isBuyNowCartOptionSelected()) {
            // A selected subscription option skips both add-ons and wrap-ups. Only its combination
            // with a product that offers subscriptions counts.
            val isSubscriptionFlow = isSubscriptionOptionSelected.value && hasProductOptionHasSubscription.value == true
            // When both are enabled, add-ons take precedence over wrap-ups.
            if (!isSubscriptionFlow && isShowAddon.value == true) {
                loadAddonsAndShowAddedDialog(showAddedToCartDialog)
            } else if (!isSubscriptionFlow && isShowWrapUps.value == true) {
                loadWrapUpsAndShowDialog(
                    action = showAddedToCartDialog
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

    /**
     * Starts as CART_OPTIONS, so Buy Now counts as not selected until it is set.
     */
    private val _selectedCartOption = MutableStateFlow<CartOption>(CartOption.CART_OPTIONS)


    fun setSelectedCartOption(cartOption: CartOption) {
        _selectedCartOption.value = cartOption
    }

    fun trackBuyNowClickEvent() {
        analyticsTracker.trackEvent(
            eventName = AnalyticsEvent7.PDP_BUY_NOW_CLICK,
            logs = mapOf(AnalyticsParam.PARAM.value to AnalyticsValue.CLICK.value)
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
        selectedLocationType.value = locationType
        // Marks the choice as user-made, unlike setDefaultLocationType, which leaves this flag
        // alone.
        isUserChangeLocationType.value = true
    }



}
