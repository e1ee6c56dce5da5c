/*
 * Stores the tapped state or province entry in stateProvince, the same value
 * ProvinceMenuItemClickListener writes.
 */
package app.address.ui

import android.view.MenuItem

class StateProvinceMenuItemClickListener(
    private val index: Any,
    private val fragment: RecipientAddressContentFragment
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val selectedItem = index as String
        fragment.viewModel.stateProvince.value = selectedItem
        return true
    }
}
