/*
 * Reacts to dialog events from the view model. Dismiss asks the fragment to close, Refresh asks it
 * to refresh the subscription with true, and any other state is ignored, so collection goes on.
 */
package app.address.ui

import app.gift.request.AddressVerificationState

internal class DismissDialogCollector(
    private val fragment: RecipientAddressContentFragment
) {
    suspend fun collectDismissDialog() {
        fragment.viewModel.dismissDialogEventType.collect { eventType ->
            when (eventType) {
                AddressVerificationState.Dismiss -> {
                    with(fragment) { onDismissRequested() }
                }
                AddressVerificationState.Refresh -> {
                    with(fragment) {
                        onRefreshSubscriptionRequested(true)
                    }
                }
                else -> {}
            }
        }
    }
}
