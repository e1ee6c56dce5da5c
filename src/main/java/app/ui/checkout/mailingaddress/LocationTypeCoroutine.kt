/*
 * Feeds each location type emitted by the view model into a LocationTypeCollector for this
 * fragment.
 */
package app.ui.checkout.mailingaddress

internal suspend fun MailingAddressFormModuleFragment.LocationTypeCoroutine() =
    viewModel.locationType.collect(LocationTypeCollector(this))
