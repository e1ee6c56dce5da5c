package app.address.ui

/**
 * Suspends until the flow completes or this coroutine is cancelled.
 */
internal suspend fun RecipientAddressContentFragment.collectLocationType() {
    viewModel.locationType.collect(LocationTypeCollector(this))
}
