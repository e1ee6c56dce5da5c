/*
 * Reacts to a country menu tap when the country changed: it stores the chosen CountryDetail,
 * resets the city and refreshes the fields that depend on the country.
 */
package app.ui.checkout.mailingaddress

import android.view.MenuItem
import app.cart.model.CountryDetail
import app.strings.StringLookup

internal class CountryMenuClickListener(
    private val index: Any?,
    private val fragment: MailingAddressFormModuleFragment,
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val selectedCountry = index as CountryDetail?
        val countryName = selectedCountry?.name ?: StringLookup.lookupStringFlagged("11299")
        val countryDetail = fragment.viewModel.countryDetail.value as CountryDetail?
        if (countryDetail?.name != countryName) {
            // A null selection is still stored here.
            fragment.viewModel.countryDetail.value = selectedCountry
            fragment.viewModel.resetCity()
            fragment.updateCountryDetails()
        }
        return true
    }

}
