/*
 * Starts one child coroutine in the receiver scope for each of the fragment's streams: the
 * error-message, loading, review, payment-method, card-brand and saved-card collectors, plus
 * checkout events from paymentState, all running concurrently.
 */
package app.ui.deliverydetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.PaymentLaunchCoroutine(fragment: PaymentInformationFragment) {
    launch { ErrorMessageObserverJob(fragment).observeErrorMessage() }
    launch { LoadingStateCollectorScope(fragment).invokeSuspend() }
    launch { PaymentReviewCollectorScope(fragment).invokeSuspend() }
    launch { PaymentMethodCollectorScope(fragment).invokeSuspend() }
    launch { CardBrandCollectorScope(fragment).invokeSuspend() }
    launch { SavedCardsCollectorScope(fragment).invokeSuspend() }

    // checkout event collector
    launch {
        // collect suspends until the flow completes, so it needs its own launch to avoid holding
        // up the others.
        fragment.accessViewModel().paymentState.collect(
            PaymentStateCollector(
                fragment
            )
        )
    }

}
