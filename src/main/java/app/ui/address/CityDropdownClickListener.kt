/*
 * Reacts to a city picked from a dropdown menu by updating the fragment's view model, treating the
 * not-shown label differently from a real city.
 */
package app.ui.address

import android.view.MenuItem
import app.resources.R

// City dropdown click listener
class CityDropdownClickListener(
    private val city: String,
    private val fragment: ModifyOrderRecipientFragment
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val viewModel = fragment.modifyOrderViewModel
        // Picking the already selected city changes nothing, but the click is still consumed.
        if (viewModel.selectedCityFromCityDropdown.value != city) {
            viewModel.selectedCityFromCityDropdown.value = city
            if (city == fragment.resources.getString(R.string.label_city_not_shown)) {
                viewModel.handleCityUpdate(false)
            } else {
                viewModel.setSelectedCity(city)
            }
        }
        return true
    }
}
