/*
 * Reacts to an APO/FPO state menu tap by writing its bound value into the view model's
 * apoFpoState.
 */
package app.ui.checkout.mailingaddress

import android.view.MenuItem

internal class ApoFpoStateMenuClickListener(
    private val index: Any?,
    private val fragment: MailingAddressFormModuleFragment,
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val state = (index as String)
        fragment.viewModel.apoFpoState.value = state
        return true
    }

}
