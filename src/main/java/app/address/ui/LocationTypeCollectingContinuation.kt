/*
 * Suspends while passing each non-null location type to LocationTypeCollector.
 */
package app.address.ui

import kotlinx.coroutines.flow.filterNotNull

internal suspend fun RecipientAddressContentFragment.collectLocationType() {
    viewModel.locationType.filterNotNull().collect(LocationTypeCollector(this))
}
