/*
 * Launches each of the fragment's observer routines as its own coroutine in the caller's scope, so
 * they run side by side and all stop when that scope is cancelled.
 */
package app.ui.contactform

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ContactFormLaunchScope(private val fragment: ContactFormFragment) {
    /**
     * Returns once all eleven coroutines are launched, without waiting for any of them.
     */
    suspend fun invoke(scope: CoroutineScope) {
        scope.launch { fragment.collectLoadingState() }
        scope.launch { fragment.observeErrorMessage() }
        scope.launch { fragment.observeSelectionRelationshipJob() }
        scope.launch { fragment.observeFormState() }
        scope.launch { fragment.observeRecipientFlow() }
        scope.launch { fragment.observeMailingAddressForm() }
        scope.launch { fragment.observeApiCallSucceed() }
        scope.launch { fragment.observeBirthdayReminder() }
        scope.launch { fragment.observeOccasionReminderDialog() }
        scope.launch { fragment.observeNavigationEvent() }
        scope.launch { fragment.observeVerifyError() }
    }
}
