/*
 * Builds all of the dialog's texts once, from the rule id and status read out of the saved state
 * at construction. onPositiveButtonClick sends a skip or a pause/resume request and hands a
 * success to onChanged, while the dialog follows isLoading, errorMessage and
 * dismissDialogEventType. A skip takes two taps: the first sends the request and turns the dialog
 * into a notice, and the second closes it.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.subscriptionconfirmation

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gift.request.AddressVerificationState
import app.gift.request.GiftMessageResponse
import app.gift.request.PauseResumeSubscriptionRequest
import app.gift.request.RuleIdRequest
import app.network.ApiErrorHandler
import app.network.constants.Result as ApiResult
import app.resources.R
import app.subscription.listing2.SubscriptionStatus
import app.subscription.repository.SubscriptionRepository
import app.support.SingleLiveEvent
import com.example.mobile.client.ui.subscription.confirmation.SubscriptionConfirmationContentFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Asks to confirm a change of one subscription ([SubscriptionConfirmationContentFragment.RULE_ID]):
 * given the subscription's [SubscriptionStatus] ([SubscriptionConfirmationContentFragment.STATUS]),
 * pausing an active one or resuming a paused one; given none, skipping its next delivery.
 */
class SubscriptionConfirmationViewModel(savedStateHandle: SavedStateHandle) : ViewModel(), KoinComponent {
    private val resources: Resources by inject()
    private val subscriptionRepository: SubscriptionRepository by inject()

    private val ruleId: String? = savedStateHandle[SubscriptionConfirmationContentFragment.RULE_ID]
    private val status: SubscriptionStatus? = savedStateHandle[SubscriptionConfirmationContentFragment.STATUS]
    /**
     * Only PAUSED means resume; any other non-null status is handled as a pause.
     */
    private val isResume = status == SubscriptionStatus.PAUSED

    val isLoading = MutableStateFlow(false)
    val errorMessage = SingleLiveEvent<String>()
    val dismissDialogEventType = MutableStateFlow<AddressVerificationState?>(null)
    /**
     * True whenever a status was given, for resume as well as pause; false only for a skip.
     */
    val isStatusPause = MutableStateFlow(status != null)
    val isSubscriptionSkipped = MutableStateFlow(false)
    /**
     * For example, PAUSED gives the resume title, any other status gives the pause title, and no
     * status gives the skip title; description follows the same choice.
     */
    val title = MutableStateFlow(
        resources.getString(
            when {
                status == null -> R.string.skip_delivery_title
                isResume -> R.string.resume_subscription_title
                else -> R.string.pause_subscription_title
            }
        )
    )
    val description = MutableStateFlow(
        resources.getString(
            when {
                status == null -> R.string.first_description_for_skip_delivery
                isResume -> R.string.description_for_resume_subscription
                else -> R.string.description_for_pause_subscription
            }
        )
    )
    val positiveButtonText = MutableStateFlow(resources.getString(R.string.label_ok))
    val negativeButtonText = MutableStateFlow(resources.getString(R.string.label_cancel))

    /** Pauses, resumes or skips; once skipped, the same button closes the dialog. */
    fun onPositiveButtonClick() {
        if (isSubscriptionSkipped.value) {
            dismissDialogEventType.value = AddressVerificationState.Success
            return
        }
        viewModelScope.launch {
            try {
                isLoading.value = true
                val response = if (status == null) {
                    subscriptionRepository.skipDelivery(RuleIdRequest(ruleId))
                } else {
                    // pauseFlag is false for a PAUSED subscription, which resumes it, and true for
                    // every other status.
                    subscriptionRepository.pauseResumeSubscription(PauseResumeSubscriptionRequest(ruleId, pauseFlag = !isResume))
                }
                when (response) {
                    is ApiResult.Success -> onChanged(response.value)
                    is ApiResult.Failure -> errorMessage.value = ApiErrorHandler.handleError(response.error)
                }
            } finally {
                // In finally so that loading ends even when the request throws or the coroutine is
                // cancelled.
                isLoading.value = false
            }
        }
    }

    fun onNegativeButtonClick() {
        dismissDialogEventType.value = AddressVerificationState.Cancelled
    }

    private fun onChanged(response: GiftMessageResponse?) {
        // The result is compared ignoring case, so "success" passes too. A null response or result
        // fails the test, and errorMessage is then set to null.
        if (!response?.result.equals("SUCCESS", true)) {
            errorMessage.value = response?.result?.trim()
        } else if (status != null) {
            dismissDialogEventType.value = AddressVerificationState.Success
        } else {
            // A skip keeps the dialog open: the text changes to the follow-up description, the
            // button changes to Close, and the flag makes the next tap dismiss.
            description.value = resources.getString(R.string.second_description_for_skip_delivery)
            positiveButtonText.value = resources.getString(R.string.label_close)
            isSubscriptionSkipped.value = true
        }
    }
}
