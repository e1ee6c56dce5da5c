/*
 * Holds the state for a subscription settings flow: the chosen interval and duration names, the
 * fetched subscription detail, the disclaimer and legal copy, a note, and the loading and error
 * flags exposed as flows and LiveData. A caller first passes a product's subscription list to
 * initialize. Once both names are non-blank, whether set there or through updateIntervalName and
 * updateDurationName, the collector started in init calls fetchSubscriptionDetail. Every fetch
 * runs in viewModelScope through the injected repository, and a failed result is routed by error
 * type either to a dialog-host screen or to errorMessage. navigateToSubscriptionSettingsScreen
 * builds the bundle for the settings dialog, and updateReoccurrence sends the current ruleId and
 * interval back through the repository.
 */
package app.ui.subscriptionsettings

import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.common.api.errors.ApiException
import app.resources.R
import app.network.constants.Result as ApiResult
import com.example.app.core.domain.login.LoginRepository
import app.location.mapping.SubscriptionIntervalMapper
import app.cart.model.AnalyticsEvent
import app.cart.model.AnalyticsParam
import app.cart.model.Product
import app.gift.request.GiftMessageResponse
import app.gift.request.UpdateReoccurrenceRequest
import app.subscription.repository.SubscriptionDetail
import app.subscription.repository.SubscriptionDisclaimerDetail
import app.subscription.repository.SubscriptionRepository as SubscriptionService
import app.network.ApiErrorHandler
import app.support.AnalyticsTracker
import app.support.DialogHost
import app.support.OutageType
import app.support.events.post
import app.support.events.reset
import app.support.getIsLoggedInStateFlow
import app.support.logTagWithException
import app.support.mapState
import app.support.tagError
import app.strings.jbf6758ac
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

/**
 * Dependencies come from Koin inject delegates, so each one is resolved on first access;
 * isLoggedIn reads loginRepository while the object is being constructed.
 */
class SubscriptionViewModel : ViewModel(), KoinComponent {

    companion object {
        private val TAG = jbf6758ac.k304859ae("10644")
    }

    private val resources: Resources by inject()

    private val eventBus: DialogHost by inject()

    private val loginRepository: LoginRepository by inject()

    private val subscriptionRepository: SubscriptionService by inject()

    private val analyticsTracker: AnalyticsTracker by inject()

    // flags

    val isLoading = MutableStateFlow(false)

    /**
     * Counts the requests started through startLoading that have not yet finished, so isLoading
     * stays true until all of them end. For example, two overlapping fetches raise the count to 2;
     * after the first ends it is 1 and isLoading stays true; after the second it is 0 and
     * isLoading becomes false.
     */
    private var loadingCount = 0

    private fun startLoading() {
        loadingCount++
        isLoading.value = true
    }

    private fun stopLoading() {
        loadingCount--
        isLoading.value = loadingCount > 0
    }

    /**
     * Starts as an empty string and receives a localized message when a fetch fails with an
     * ApiException, or the text from ApiErrorHandler when updateReoccurrence fails.
     */
    val errorMessage = MutableLiveData("")

    val isError = MutableStateFlow(false)

    /**
     * Only initialize records this, and only when it receives both an interval name and a duration
     * name that are non-blank.
     */
    var previousIntervalName: String? = null

    /**
     * Set only by initialize; the init collector skips the detail fetch while this is null.
     */
    private var subscriptionList: Product.SubscriptionsList? = null

    var intervalList = listOf<String>()

    var durationList = listOf<String>()

    /**
     * A non-empty value puts the screen in manage mode, through isFromManageSubscriptionScreen,
     * and is sent as the rule in updateReoccurrence.
     */
    val ruleId = MutableStateFlow<String?>(null)

    /**
     * Starts as an empty string, so the combine in init treats it as blank and does not fetch
     * until a real name is set.
     */
    private val internalChangeIntervalName = MutableStateFlow<String?>("")

    val changeIntervalName: StateFlow<String?> = internalChangeIntervalName.asStateFlow()

    private val internalChangeDurationName = MutableStateFlow<String?>("")

    val changeDurationName: StateFlow<String?> = internalChangeDurationName.asStateFlow()

    // subscription detail

    val subscriptionDetail = MutableStateFlow<SubscriptionDetail?>(null)

    // subscription disclaimer

    val subscriptionDisclaimerDetail = MutableStateFlow<SubscriptionDisclaimerDetail?>(null)

    /**
     * Filled by fetchSubscriptionCheckoutLegalDetail from the legal copy call; it reuses the
     * disclaimer detail type.
     */
    val subscriptionCheckoutLegalDetail = MutableStateFlow<SubscriptionDisclaimerDetail?>(null)

    // PDP Subscription single line label
    val subscriptionSingleLineLabel = MutableStateFlow("")

    /**
     * Written asynchronously by getSubscriptionNoteFromAPI, so reading it before that coroutine
     * finishes gives the earlier value.
     */
    var subscriptionNote: String? = null

    val isLoggedIn: StateFlow<Boolean> =
        loginRepository.getIsLoggedInStateFlow(viewModelScope)

    /**
     * True whenever ruleId is neither null nor empty; eager sharing keeps the value current from
     * construction, starting at false.
     */
    val isFromManageSubscriptionScreen =
        ruleId.mapState {it.isNullOrEmpty().not()}.stateIn(
            viewModelScope, SharingStarted.Eagerly, false)

    init {
        viewModelScope.launch {

            launch {
                // combine emits whenever either name changes and yields true only when both are
                // non-blank. The collector then reads the current value of each flow, so changing
                // one name while the other is already set triggers a new fetch.
                combine(changeIntervalName, changeDurationName) { changeIntervalName, changeDuration ->
                    !changeIntervalName.isNullOrBlank() && !changeDuration.isNullOrBlank()
                }.collect { shouldUpdate ->

                    if (shouldUpdate) {
                        // If initialize has not yet supplied a list, the name change is ignored
                        // and no request is made.
                        subscriptionList?.let {
                            fetchSubscriptionDetail(changeIntervalName.value, changeDurationName.value, subscriptionsList = it)
                        }
                    }
                }
            }

        }
    }

    /**
     * Turns a failed ApiResult into a UI reaction; a success does nothing here. An HttpException
     * with a code from 400 to 499, such as 404, resets the dialog host and posts the outage screen
     * with PAGE_ERROR. A 500 falls through to the final branch and posts the outage screen with no
     * arguments. A NullPointerException posts the content failure screen, and an ApiException only
     * sets errorMessage.
     */
    private fun handleDisclaimerError(subscriptionDisclaimerDetailTry: ApiResult<SubscriptionDisclaimerDetail?>) {
        if (subscriptionDisclaimerDetailTry is ApiResult.Failure) {
            val error = subscriptionDisclaimerDetailTry.error
            if (error is HttpException && error.code() in 400..499) {
                eventBus.reset()
                eventBus.post(R.id.screen_outage, bundleOf("outageType" to OutageType.PAGE_ERROR))
            } else if (error is NullPointerException) {
                eventBus.post(R.id.screen_content_failure)
            } else if (error is ApiException) {
                tagError("SubscriptionViewModel", "Failed to fetch subscription disclaimer details: ${error.message}")
                errorMessage.value =
                    resources.getString(R.string.error_message_add_to_cart_exception)
            } else {
                eventBus.post(R.id.screen_outage)
            }
        }
    }

    fun fetchSubscriptionCheckoutLegalDetail() {
        viewModelScope.launch {
            try {
                isLoading.value = true
                val subscriptionCheckoutLegalDetailTry =
                    subscriptionRepository.getSubscriptionLegalCopy()
                subscriptionCheckoutLegalDetail.value =
                    subscriptionCheckoutLegalDetailTry.getOrNull()
                // Set on every call, so a later successful fetch clears an error flag left by an
                // earlier failure.
                isError.value = subscriptionCheckoutLegalDetailTry is ApiResult.Failure
                handleDisclaimerError(subscriptionCheckoutLegalDetailTry)
            } catch (e: Exception) {
                logTagWithException("SubscriptionViewModel", "Failed to fetch subscription Checkout Legal details", e)
                e.printStackTrace()
            } finally {
                isLoading.value = false
            }
        }

    }

    /**
     * function to fetch subscription detail.
     */
    fun fetchSubscriptionDetail(
        intervalName: String? = null,
        durationName: String? = null,
        subscriptionsList: Product.SubscriptionsList,
        isUpdateSingleLineLabel: Boolean = false,
    ) {
        viewModelScope.launch {
            try {
                // Called inside try, with stopLoading in finally, so every increment of
                // loadingCount is matched by a decrement even when the request throws.
                startLoading()

                // The subscription type name comes from the list itself; the interval and duration
                // names may be null when the caller omits them.
                val subscriptionDetailTry =
                    subscriptionRepository.getSubscriptionDetail(
                        subscriptionsList.getSubscriptionTypeName(),
                        intervalName,
                        durationName,
                        subscriptionsList,
                    )

                subscriptionDetail.value = subscriptionDetailTry.getOrNull()
                // The single-line label changes only when the caller asks for it, and becomes an
                // empty string if no detail was stored.
                if (isUpdateSingleLineLabel) {
                    subscriptionSingleLineLabel.value = subscriptionDetail.value?.singleLineLabel ?: ""
                }
                isError.value = subscriptionDetailTry is ApiResult.Failure

                // Uses the same routing by error type as handleDisclaimerError, written inline,
                // with an ApiException logged through Log.e.
                if (subscriptionDetailTry is ApiResult.Failure) {
                    val error = subscriptionDetailTry.error

                    if (error is HttpException && error.code() in 400..499) {
                        eventBus.reset()
                        eventBus.post(R.id.screen_outage, bundleOf("outageType" to OutageType.PAGE_ERROR))
                    } else if (error is NullPointerException) {
                        eventBus.post(R.id.screen_content_failure)
                    } else if (error is ApiException) {
                        Log.e("SubscriptionViewModel", "Failed to fetch subscription details: ${error.message}")
                        errorMessage.value =
                            resources.getString(R.string.error_message_add_to_cart_exception)
                    } else {
                        eventBus.post(R.id.screen_outage)
                    }

                }
            } catch (e: Exception) {
                Log.d("SubscriptionViewModel", "Failed to fetch subscription details", e)
                e.printStackTrace()
            } finally {
                stopLoading()
            }
        }
    }

    /**
     * function to fetch subscription disclaimer detail.
     */
    fun fetchSubscriptionDisclaimerDetail() {
        // Uses the shared loading counter; initialize calls this only while no disclaimer detail
        // is stored.
        viewModelScope.launch {
            try {
                startLoading()
                val subscriptionDisclaimerDetailTry =
                    subscriptionRepository.getSubscriptionDisclaimerCopy()
                subscriptionDisclaimerDetail.value = subscriptionDisclaimerDetailTry.getOrNull()
                isError.value = subscriptionDisclaimerDetailTry is ApiResult.Failure
                handleDisclaimerError(subscriptionDisclaimerDetailTry)
            } catch (e: Exception) {
                logTagWithException("SubscriptionViewModel", jbf6758ac.k304859ae("10614"), e)
                e.printStackTrace()
            } finally {
                stopLoading()
            }
        }
    }

    /**
     * Overwrites subscriptionNote with the result and leaves the loading and error state
     * unchanged.
     */
    fun getSubscriptionNoteFromAPI() {
        viewModelScope.launch {
            subscriptionNote = subscriptionRepository.getSubscriptionSettingNote().getOrNull()
        }
    }

    /**
     * Stores the list and its interval and duration options, using empty lists when the list is
     * null, then seeds the selected names and fetches the disclaimer if needed.
     */
    fun initialize(
        productOptionSubscriptionList: Product.SubscriptionsList?,
        intervalName: String?,
        durationName: String?,
    ) {
        subscriptionList = productOptionSubscriptionList
        intervalList = productOptionSubscriptionList?.interval ?: emptyList()
        durationList = productOptionSubscriptionList?.duration ?: emptyList()

        if (!intervalName.isNullOrBlank() && !durationName.isNullOrBlank()) {
            // Both names are cleared first so the new pair is never combined with a stale one.
            // Without this, setting the new interval while the old duration was still set would
            // give two non-blank names and start a fetch for a mismatched pair. Duration is
            // assigned last, so the pair is complete only once both new values are in place.
            internalChangeIntervalName.value = null
            internalChangeDurationName.value = null
            internalChangeIntervalName.value = intervalName
            internalChangeDurationName.value = durationName
            previousIntervalName = intervalName
        }

        // check disclaimer detail is already fetched or not.
        if (subscriptionDisclaimerDetail.value == null) {
            fetchSubscriptionDisclaimerDetail()
        }
    }

    /**
     * Navigate to subscription setting screen with buy product option
     *
     * @param selectedIntervalName in case of manage subscription it would be selected interval name
     * @param selectedDurationName in case of manage subscription it would be selected duration name
     */
    fun navigateToSubscriptionSettingsScreen(
        subscriptionsList: Product.SubscriptionsList?,
        selectedIntervalName: String? = null,
        selectedDurationName: String? = null,
        ruleId: String? = null,
    ) {
        // A null list or one without a subscription posts nothing.
        val subscriptionList = subscriptionsList ?: return

        if (subscriptionList.hasSubscription()) {
            val subType = subscriptionList.getSubscriptionTypeName()
            val bundle = Bundle().apply {
                putParcelable("subscription_type_list", subscriptionList)
                putString("subscription_type", subType)

                // The caller's selection is used only when both names are non-blank. Otherwise the
                // repository supplies defaults based on the product option, and if it returns null
                // the bundle carries no interval or duration keys.
                if (!selectedIntervalName.isNullOrBlank() && !selectedDurationName.isNullOrBlank()) {
                    putString(
                        "subscription_selected_interval_name",
                        selectedIntervalName,
                    )
                    putString(
                        "subscription_selected_duration_name",
                        selectedDurationName,
                    )
                } else {
                    // get interval and duration from product option.
                    val intervalDuration = subscriptionRepository.getSubscriptionIntervalDurationAccordingToProductOption(subType, subscriptionList)

                    if (intervalDuration != null) {
                        putString(
                            "subscription_selected_interval_name",
                            intervalDuration.defaultInterval,
                        )
                        putString(
                            "subscription_selected_duration_name",
                            intervalDuration.defaultDuration,
                        )
                    }
                }

                // ruleId is put into the bundle even when it is null.
                putString(jbf6758ac.k304859ae("10646"), ruleId)
            }

            eventBus.post(R.id.dialog_subscription_settings, bundle)
        }
    }

    /**
     * Null product names or URLs are passed into the analytics bundle as they are.
     */
    fun trackSubscriptionClickEvent(productName: String?, productUrl: String?) {
        analyticsTracker.trackEvent(
            event = AnalyticsEvent.PDP_SUB_CLICK,
            params =
            bundleOf(
                AnalyticsParam.PDP_PRODUCT_NAME.value to productName,
                AnalyticsParam.CURRENT_PRODUCT_URL.value to productUrl,
            ),
        )
    }

    /**
     * Feeds the combine in init, so a detail fetch follows once both names are non-blank and a
     * list is stored.
     */
    fun updateDurationName(durationName: String) {
        internalChangeDurationName.value = durationName
    }

    fun updateIntervalName(intervalName: String) {
        internalChangeIntervalName.value = intervalName
    }

    /**
     * Sends only ruleId and the frequency key mapped from the current interval name; the duration
     * is not part of the request. The callback receives true on success, or false on failure along
     * with a handled error message, and finally clears isLoading in both cases.
     */
    fun updateReoccurrence(onUpdateSuccess: (Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                isLoading.value = true

                // PayLoad
                val updateReoccurrenceRequest =
                    UpdateReoccurrenceRequest(
                        ruleId = ruleId.value,
                        frequency = SubscriptionIntervalMapper.getSubscriptionIntervalKeyUsingIntervalName(changeIntervalName.value),
                    )

                subscriptionRepository.updateReoccurrence(
                    updateReoccurrenceRequest,
                ).let { apiResult ->
                    when (apiResult) {
                        is ApiResult.Success<GiftMessageResponse?> -> {
                            onUpdateSuccess.invoke(true)
                        }

                        is ApiResult.Failure -> {
                            onUpdateSuccess.invoke(false)

                            errorMessage.value = ApiErrorHandler.handleError(apiResult.error)
                        }
                    }
                }
            } finally {
                isLoading.value = false
            }
        }
    }
}
