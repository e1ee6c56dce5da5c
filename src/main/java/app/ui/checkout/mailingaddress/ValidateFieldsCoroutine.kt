/*
 * Feeds each validate signal from the view model into a ValidateFieldsCollector for this fragment.
 */
package app.ui.checkout.mailingaddress

internal suspend fun MailingAddressFormModuleFragment.ValidateFieldsCoroutine() =
    viewModel.validate.collect(ValidateFieldsCollector(this))
