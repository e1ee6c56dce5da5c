/*
 * Callable action that tells the host's view model to delete the contact.
 */
package app.ui.contactform

internal class DeleteContactAction(
    private val host: AddressFormHostFragment
) : () -> Unit {
    override fun invoke() {
        host.peekViewModel().deleteContact()
    }
}
