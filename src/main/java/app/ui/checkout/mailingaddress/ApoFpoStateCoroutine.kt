/*
 * Feeds each APO/FPO state emitted by the view model into an ApoFpoStateCollector for this
 * fragment.
 */
package app.ui.checkout.mailingaddress

internal suspend fun MailingAddressFormModuleFragment.ApoFpoStateCoroutine() =
    viewModel.apoFpoState.collect(ApoFpoStateCollector(this))
