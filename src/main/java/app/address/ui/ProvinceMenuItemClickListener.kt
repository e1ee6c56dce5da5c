/*
 * Writes the tapped province entry into the view model's stateProvince on each click.
 */
package app.address.ui

import android.view.MenuItem

class ProvinceMenuItemClickListener(
    private val index: Any,
    private val fragment: RecipientAddressContentFragment
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // A non-String index makes this cast throw.
        val selectedItem = index as String
        fragment.viewModel.stateProvince.value = selectedItem
        return true
    }
}
