/*
 * Applies a tapped APO/FPO city dropdown entry to the fragment's view model.
 */
package app.address.ui

import android.view.MenuItem

class ApoFpoCityMenuItemClickListener(
    private val index: Any,
    private val fragment: RecipientAddressContentFragment
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The captured index must be a String, or this cast throws.
        val city = index as String
        // Re-tapping the city already shown in the dropdown skips setSelectedCity.
        if (fragment.viewModel.selectedApoFpoCityFromDropdown.value != city) {
            fragment.viewModel.setSelectedCity(city)
        }
        return true
    }
}
