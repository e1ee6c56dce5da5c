package app.subscription.cancel.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.model.AnalyticsEvent
import app.network.constants.Result as ApiResult
import app.cart.model.AnalyticsParam
import app.cart.model.AnalyticsScreen
import app.gift.request.CancelSubscriptionRequest
import com.example.app.core.data.repository.profile.ProfileRepository
import app.subscription.repository.SubscriptionRepository as SubscriptionService
import app.network.ApiErrorHandler
import app.support.AnalyticsTracker
import app.support.SingleLiveEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.strings.StringLookup

/**
 * ViewModel responsible for handling subscription cancellation logic.
 *
 * This ViewModel integrates with the [SubscriptionService] to perform a network request
 * to cancel a user's subscription. It also persists the cancellation state using
 * [savedStateHandle] to survive configuration changes (like screen rotations).
 *
 * **Dependency Injection:**
 * Dependencies are resolved lazily through Koin via [KoinComponent]:
 * - [subscriptionRepository]
 * - [analyticsTracker]
 * - [profileRepository]
 *
 * @property savedStateHandle A [SavedStateHandle] used to retrieve initial data (like [ruleId])
 * and store state that should persist across process death/recreation.
 *
 * @see SubscriptionService
 * @see SavedStateHandle
 */
class CancelSubscriptionViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel(), KoinComponent {
    /**
     * Koin's inject is lazy, so each dependency is resolved on first access, not at construction.
     */
    private val subscriptionRepository: SubscriptionService by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val profileRepository: ProfileRepository by inject()
    val isLoading = MutableStateFlow(false)
    val errorMessage = SingleLiveEvent<String>()

    companion object {
        private const val KEY_IS_SUBSCRIPTION_CANCELLED = "keyIsSubscriptionCancelled"
    }

    /**
     * The identifier of the subscription rule to cancel, read from [savedStateHandle].
     */
    val ruleId: String? by lazy { savedStateHandle[StringLookup.lookupStringFlagged("11412")] }

    /**
     * Indicator from [SavedStateHandle] that confirms whether the subscription
     * has been successfully cancelled. This ensures the state is preserved if the
     * app is backgrounded or the screen is rotated.
     */
    val isSubscriptionCancelled: StateFlow<Boolean> =
        savedStateHandle.getStateFlow(StringLookup.lookupStringFlagged("11419"), false)

    /**
     * Updates the [savedStateHandle] with the cancellation status.
     *
     * @param isSubscriptionCancelled The state to be persisted. Defaults to false.
     */
    private fun saveSubscriptionCancelled(isSubscriptionCancelled: Boolean = false) {
        // This writes under KEY_IS_SUBSCRIPTION_CANCELLED, while isSubscriptionCancelled observes
        // the key returned by the lookup.
        savedStateHandle[KEY_IS_SUBSCRIPTION_CANCELLED] = isSubscriptionCancelled
    }

    /** Tracks the cancel subscription submit click. */
    private fun trackCancelSubmit() {
        analyticsTracker.trackEvent(
            event = AnalyticsEvent.CANCEL_SUBSCRIPTION_SUBMIT_CLICK,
            params = bundleOf(
                AnalyticsParam.PARAM.value to AnalyticsScreen.MY_SUBSCRIPTION.value,
                AnalyticsParam.USER_TYPE.value to profileRepository.getCustomerType()
            )
        )
    }

    /**
     * Triggers the subscription cancellation API call.
     *
     * **Behavior:**
     * 1. Sets loading state to true.
     * 2. Executes the `cancelSubscription` request.
     * 3. On **Success**: Verifies if the result is "SUCCESS", tracks analytics, and updates [savedStateHandle];
     *    otherwise shows the returned result as [errorMessage] and stores a not-cancelled state.
     * 4. On **Failure**: Maps the error using [ApiErrorHandler], updates [errorMessage] and stores a not-cancelled state.
     * 5. **Finally**: Ensures loading state is set back to false.
     *
     */
    fun onPositiveButtonClick() {
        // The launch is tied to viewModelScope, so clearing the ViewModel cancels an in-flight
        // request.
        viewModelScope.launch {
            try {
                // The flag is set inside try so that the finally block resets it even on an
                // exception or cancellation.
                isLoading.value = true
                // A null ruleId is passed through unchanged.
                val response = subscriptionRepository.cancelSubscription(
                    CancelSubscriptionRequest(
                        ruleId = ruleId,
                        cancelledFlag = true
                    )
                )

                when (response) {
                    is ApiResult.Success -> {
                        // The match ignores case, and a null value or null result compares
                        // unequal, so both take the else branch.
                        if (response.value?.result.equals("SUCCESS", true)) {
                            // Analytics is tracked only on a confirmed cancellation.
                            trackCancelSubmit()
                            saveSubscriptionCancelled(true)
                        } else {
                            // When the result is null, this posts null rather than a message.
                            errorMessage.value = response.value?.result?.trim()
                            // Any earlier true state is overwritten with false.
                            saveSubscriptionCancelled()
                        }
                    }

                    is ApiResult.Failure -> {
                        errorMessage.value = ApiErrorHandler.handleError(response.error)
                        saveSubscriptionCancelled()
                    }
                }
            } finally {
                // This runs on success, failure, exception and cancellation alike.
                isLoading.value = false
            }
        }
    }
}
