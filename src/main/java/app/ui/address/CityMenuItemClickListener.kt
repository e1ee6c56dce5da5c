/*
 * Forwards a tapped city menu entry to the view model's setSelectedCity without setting any
 * selection value directly.
 */
package app.ui.address

import android.view.MenuItem

// City menu item click listener
class CityMenuItemClickListener(
    private val city: String,
    private val fragment: ModifyOrderRecipientFragment
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val viewModel = fragment.modifyOrderViewModel
        // Compared against selectedApoFpoCityFromDropdown, so a repeat of that city is ignored.
        if (viewModel.selectedApoFpoCityFromDropdown.value != city) {
            viewModel.setSelectedCity(city)
        }
        return true
    }
}
