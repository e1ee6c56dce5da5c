/*
 * Reacts to an APO/FPO city menu tap by passing its bound String value to the view model.
 */
package app.ui.checkout.mailingaddress

import android.view.MenuItem

internal class ApoFpoCityMenuClickListener(
    private val index: Any,
    private val fragment: MailingAddressFormModuleFragment,
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val apoFpoCity = index as String
        // Picking the current city again makes no setSelectedCity call.
        if (fragment.viewModel.selectedApoFpoCityFromDropdown.value != apoFpoCity) {
            fragment.viewModel.setSelectedCity(apoFpoCity)
        }
        return true
    }

}
