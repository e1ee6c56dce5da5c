/*
 * Applies a tapped country entry: on a name change it stores the country, clears the address
 * fields and has the fragment refresh its country fields.
 */
package app.address.ui

import android.view.MenuItem
import app.cart.model.CountryDetail

class CountryMenuItemClickListener(
    private val index: Any?,
    private val fragment: RecipientAddressContentFragment
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val country = index as CountryDetail?
        val newCountryName = country?.name ?: ""
        val currentCountryName = fragment.viewModel.countryDetail.value?.name
        // With no country stored the current name is null, which differs from the "" of a null
        // entry, so even a null entry runs the reset.
        if (currentCountryName != newCountryName) {
            fragment.viewModel.countryDetail.value = country
            fragment.viewModel.resetAddressFields()
            fragment.refreshCountryFields()
        }
        return true
    }
}
