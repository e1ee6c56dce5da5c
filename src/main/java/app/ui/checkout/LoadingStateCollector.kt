package app.ui.checkout

import kotlinx.coroutines.flow.FlowCollector

/** Forwards the payment-review state into the fragment. */
internal class LoadingStateCollector(private val f: CheckoutScreenFragment) : FlowCollector<Boolean> {
    /**
     * Each emitted flag is applied as is, with no filtering here.
     */
    override suspend fun emit(loading: Boolean) = with(f) {
        setCheckoutStateFromViewModel(loading)
    }
}
