/*
 * Records a tapped city dropdown entry and then either selects that city or switches to the
 * not-shown handling in the view model.
 */
package app.address.ui

import android.view.MenuItem
import app.resources.R

class CityMenuItemClickListener(
    private val index: Any,
    private val fragment: RecipientAddressContentFragment
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val city = index as String
        // Re-tapping the current entry changes nothing.
        if (fragment.viewModel.selectedCityFromCityDropdown.value != city) {
            fragment.viewModel.selectedCityFromCityDropdown.value = city
            val cityNotShown = fragment.resources.getString(R.string.label_city_not_shown)
            // The localized "city not shown" label acts as a marker entry: choosing it calls
            // handleCityUpdate(false) instead of setSelectedCity.
            if (city == cityNotShown) {
                fragment.viewModel.handleCityUpdate(false)
            } else {
                fragment.viewModel.setSelectedCity(city)
            }
        }
        return true
    }
}
