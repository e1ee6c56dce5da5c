package app.ui.mailingaddress

/**
 * Asks the fragment's view model to delete the address.
 */
internal class DeleteAddressLambda(
    private val fragment: MailingAddressDialogContentFragment
) : () -> Unit {
    override fun invoke() {
        // The view model is looked up on each call, not captured at construction.
        fragment.accessViewModel().deleteAddress()
    }
}
