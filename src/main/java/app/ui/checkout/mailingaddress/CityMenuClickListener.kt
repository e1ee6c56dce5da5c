/*
 * Reacts to a city menu tap: a changed choice is stored as the dropdown value, then routed by
 * whether it is the 'city not shown' entry.
 */
package app.ui.checkout.mailingaddress

import android.view.MenuItem
import app.resources.R

internal class CityMenuClickListener(
    private val index: Any,
    private val fragment: MailingAddressFormModuleFragment,
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val selectedCity = index as String
        if (fragment.viewModel.selectedCityFromCityDropdown.value != selectedCity) {
            fragment.viewModel.selectedCityFromCityDropdown.value =
                selectedCity
            // The entry is matched by its displayed text, and it calls handleCityUpdate(false)
            // instead of setSelectedCity.
            if (selectedCity == fragment.resources.getString(R.string.label_city_not_shown)) {
                fragment.viewModel.handleCityUpdate(false)
            } else {
                fragment.viewModel.setSelectedCity(selectedCity)
            }
        }
        return true
    }

}
