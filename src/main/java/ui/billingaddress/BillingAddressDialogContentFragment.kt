/*
 * Wires the billing form through data binding to BillingAddressDialogViewModel, which holds the
 * country, state, province, street and navigation flags, and to AddressEntryDialogViewModel.
 * Results from other destinations (the country menu, address verification and the address book)
 * arrive through this back stack entry's saved state and are passed to the view model. While the
 * view is started, the view model's flows are pushed back into the selection fields and the street
 * field. A true navigateBackWithBillingAddress pops the dialog after a short delay.
 */
package ui.billingaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import addressbook.AddressBookContentFragment
import app.base.ui.BindingFragment
import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.Address
import app.location.mapping.ProvinceNames
import app.location.mapping.StateNames
import app.resources.R
import app.support.events.showDialog
import app.support.showToastMessage
import app.ui.addressentry.AddressEntryDialogViewModel
import app.ui.billingaddress.BillingAddressScreenFragmentDirections
import app.ui.billingaddress.CountryMenuDialogFragment
import app.ui.binding.ContentBillingAddressBinding
import app.ui.datepicker.SelectionFieldView
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.AddressVerifyResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The billing address form of the checkout (content_billing_address) in BillingAddressHostFragment: the country
 * selector opens the country menu, a saved address becomes the checkout's billing address and closes the dialog.
 */
class BillingAddressDialogContentFragment : BindingFragment<ContentBillingAddressBinding>() {

    /**
     * Scoped to this fragment, so the form keeps its state across configuration changes but not
     * after the fragment is removed.
     */
    internal val viewModel by viewModels<BillingAddressDialogViewModel>()
    private val addressEntryDialogViewModel by viewModels<AddressEntryDialogViewModel>()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ContentBillingAddressBinding =
        ContentBillingAddressBinding.inflate(inflater, container, false).apply {
            viewModel = this@BillingAddressDialogContentFragment.viewModel
            addressEntryViewModel = addressEntryDialogViewModel
            controller = this@BillingAddressDialogContentFragment.viewModel.zipCodeController
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.selectionCountry.setOnSelectionClickListener { showCountryMenu() }
        binding.selectionState.setOnSelectionClickListener {
            // Each menu writes the picked name into the flow it is given, and the collectors below
            // show it in the field.
            showMenu(binding.selectionState, StateNames.getStateNamesListWithoutArmedForcesState(), viewModel.billingState)
        }
        binding.selectionProvince.setOnSelectionClickListener {
            showMenu(binding.selectionProvince, ProvinceNames.getProvinceNamesList(), viewModel.billingProvince)
        }
        // The street field has no two-way binding: typed text goes to the view model, and an address it fills comes back.
        binding.editStreetAddress.doAfterTextChanged { viewModel.setStreetAddressText(it?.toString()) }
        // The address book hands the chosen entry back to this entry (selectedBillingAddress), which fills the form.
        binding.buttonAddressBook.setOnClickListener {
            eventBus.showDialog(R.id.dialog_address_book, bundleOf(AddressBookContentFragment.ARG_FOR_BILLING_ADDRESS to true))
        }
        // Reads isChecked inside the click listener, so the view model gets the state after the
        // click has toggled it.
        binding.checkSameAsShipping.setOnClickListener { viewModel.onSameAsShipping(binding.checkSameAsShipping.isChecked) }
        viewModel.verifyAddressHelper.errorMessage.observe(viewLifecycleOwner) { requireContext().showToastMessage(it) }
        // The keys must match the ones the other destinations set on this entry; with no current
        // entry, no results are observed.
        findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            getLiveData<AddressVerifyResult>("callbackFromVerifyAddress").observe(viewLifecycleOwner) { viewModel.verifyAddressCallback(it) }
            getLiveData<String>(CountryMenuDialogFragment.KEY_SELECTED_COUNTRY).observe(viewLifecycleOwner, ::applyCountry)
            getLiveData<Address>("selectedBillingAddress").observe(viewLifecycleOwner) { viewModel.setBillingAddress(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run only while the view is started and restart on each start, when a
            // state flow hands over its current value again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.billingCountry.collect { binding.selectionCountry.value = it?.name.orEmpty() } }
                launch {
                    viewModel.saveOrSelectedBillingStreetAddress.collect {
                        // Setting only text that differs avoids a loop: setText fires
                        // doAfterTextChanged, which would send the same text back to the view
                        // model.
                        if (it != null && it != binding.editStreetAddress.text.toString()) binding.editStreetAddress.setText(it)
                    }
                }
                launch { viewModel.billingState.collect { binding.selectionState.value = it.orEmpty() } }
                launch { viewModel.billingProvince.collect { binding.selectionProvince.value = it.orEmpty() } }
                launch {
                    viewModel.navigateBackWithBillingAddress.collect {
                        if (it) {
                            // A false value does nothing; a true one waits NAVIGATE_BACK_DELAY
                            // before leaving the dialog.
                            delay(BillingAddressDialogViewModel.NAVIGATE_BACK_DELAY)
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }

    private fun showCountryMenu() {
        viewLifecycleOwner.lifecycleScope.launch {
            val action = BillingAddressScreenFragmentDirections.actionShowCountryMenu()
            // Countries without a name are dropped, and a null list gives the menu an empty array.
            action.argCountries = viewModel.getCountriesUseCase().orEmpty().mapNotNull { it.name }.toTypedArray()
            findNavController().navigate(action)
        }
    }

    // A new country clears the fields that follow it (state, province, city and zip code).
    private fun applyCountry(countryName: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            val country = viewModel.getCountriesUseCase().orEmpty().firstOrNull { it.name == countryName }
            // A name that is not in the list, or the country already chosen, leaves every field as
            // it is.
            if (country == null || viewModel.billingCountry.value == country) return@launch
            viewModel.handleUserCountryChange(country)
            viewModel.handleBillingCityUpdate(false)
            viewModel.billingState.value = null
            viewModel.billingProvince.value = null
            viewModel.handleZipCodeWhenUserChangeCountry(false)
            // The city list is emptied too, so the old country's city choices are not offered.
            viewModel.cities.value = emptyList()
        }
    }

    private fun showMenu(anchor: SelectionFieldView, names: List<String>, selected: MutableStateFlow<String?>) {
        // The menu is not shown until a country is chosen.
        if (viewModel.billingCountry.value == null) return
        PopupMenu(context, anchor).apply {
            names.forEach { menu.add(it) }
            setOnMenuItemClickListener {
                // The same menu code serves both state and province, since the target flow is
                // passed in.
                selected.value = it.title.toString()
                true
            }
            show()
        }
    }
}
