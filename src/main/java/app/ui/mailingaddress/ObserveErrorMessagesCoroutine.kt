/*
 * Routes the view model's verifyAddressHelper error messages to toasts. The subscription is tied
 * to the fragment's view lifecycle, so this must run after the view exists.
 */
package app.ui.mailingaddress

internal suspend fun observeErrorMessagesCoroutine(fragment: MailingAddressDialogContentFragment) {
    val errMsg = fragment.accessViewModel()
        .verifyAddressHelper
        .errorMessage
    errMsg.observe(
        fragment.viewLifecycleOwner,
        LiveDataObserverWrapper(ErrorMessageObserverAction(fragment))
    )
}
