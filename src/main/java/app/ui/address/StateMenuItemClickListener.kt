/*
 * Writes the tapped state menu entry straight into the view model's stateProvince, with no check
 * for an unchanged value.
 */
package app.ui.address

import android.view.MenuItem

// State menu item click listener
class StateMenuItemClickListener(
    private val state: String,
    private val fragment: ModifyOrderRecipientFragment
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        fragment.modifyOrderViewModel.stateProvince.value = state
        return true
    }
}
