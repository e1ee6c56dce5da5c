package app.ui.deliverydetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.PaymentLaunchCoroutine(fragment: PaymentInformationFragment) {
    launch { ErrorMessageObserverJob(fragment) }
    launch { LoadingStateCollectorScope(fragment) }
    launch { PaymentReviewCollectorScope(fragment) }
    launch { PaymentMethodCollectorScope(fragment) }
    launch { CardBrandCollectorScope(fragment) }
    launch { SavedCardsCollectorScope(fragment) }

    // checkout event collector
    launch {
        // collect suspends until the flow completes, so this collector needs its own launch to
        // avoid holding up the others.
        fragment.accessViewModel().paymentState.collect(
            PaymentStateCollector(
                fragment
            )
        )
    }

}
