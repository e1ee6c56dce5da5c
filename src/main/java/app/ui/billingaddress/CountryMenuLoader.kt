/*
 * Shows a country popup anchored on the country selector and applies the picked country to the
 * fragment's view model. Menu item ids are list indexes, so the click handler looks the country up
 * by id in the same deduplicated list.
 */
package app.ui.billingaddress

import android.view.MenuItem
import android.widget.PopupMenu
import app.base.ui.hideKeyboard
import app.cart.model.CountryDetail

internal class CountryMenuLoader(private val fragment: BillingAddressScreenFragment) {

     suspend fun loadCountries() {
        val countryListPopup = PopupMenu(fragment.context, fragment.binding.selectionCountry)
        // Keeps only the first country for each name; a null result leaves the menu empty.
        val countryList = fragment.viewModel.getCountriesUseCase.invoke()?.distinctBy { it.name }
        countryList?.forEachIndexed { index, countryDetail ->
            countryListPopup.menu.add(0, index, 0, countryDetail.name)
        }
        countryListPopup.setOnMenuItemClickListener { menuItem -> onCountryMenuItemClick(fragment, countryList, menuItem) }
        countryListPopup.show()
    }

    companion object{

        fun onCountryMenuItemClick(fragment: BillingAddressScreenFragment, countryList: List<CountryDetail>?, menuItem: MenuItem): Boolean {
            return selectCountry(fragment,countryList, menuItem)
        }

        private fun selectCountry(fragment: BillingAddressScreenFragment, countryList: List<CountryDetail>?, menuItem: MenuItem): Boolean {
            fragment.hideKeyboard()
            val selectedCountry = countryList?.get(menuItem.itemId)

            // Picking the country that is already selected returns false and leaves every
            // dependent field as it is.
            if (fragment.viewModel.billingCountry.value == selectedCountry) {
                return false
            }

            // A new country clears suggestions, city, state, province, zipcode and cities, and
            // flags the zipcode lookup to run again.
            fragment.viewModel.apply {
                needToCallZipcodeAPI = true
                fragment.addressSuggestionAdapter.suggestionList = listOf()
                handleUserCountryChange(selectedCountry)
                handleBillingCityUpdate(false)
                billingState.value = null
                billingProvince.value = null
                handleZipCodeWhenUserChangeCountry(false)
                setStateOrProvinceValidValue(false)
                cities.value = listOf()
            }
            return true
        }

    }
}
