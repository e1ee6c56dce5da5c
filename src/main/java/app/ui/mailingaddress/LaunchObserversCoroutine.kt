/*
 * Starts seven collector coroutines for the mailing address fragment in the given scope. Each gets
 * its own launch, so one long-running collector does not hold up the others, and the function
 * returns without waiting for any of them.
 */
package app.ui.mailingaddress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun launchObserversCoroutine(
    fragment: MailingAddressDialogContentFragment,
    scope: CoroutineScope
) {
    scope.launch { loadingCollectorCoroutine(fragment) }
    scope.launch { errorMessageObserverCoroutine(fragment) }
    scope.launch { collectAddressFlowCoroutine(fragment) }
    scope.launch { formCallbackCollectCoroutine(fragment) }
    scope.launch { dialogCallbackCollectCoroutine(fragment) }
    scope.launch { loadingStateCollectCoroutine(fragment) }
    scope.launch { observeErrorMessagesCoroutine(fragment) }
}
