package app.ui.billingaddress

/**
 * Suspends while pushing each billing state value into the state selector.
 */
internal suspend fun BillingAddressScreenFragment.collectBillingState() {
        viewModel.billingState.collect(BillingStateCollector(this))
    }
