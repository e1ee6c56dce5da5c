/*
 * Runs a billing-address form screen. It binds the layout to BillingAddressViewModel and
 * AddressEntryDialogViewModel, and it feeds the view models from text watchers, popup menus and
 * results that come back from other destinations through the current back stack entry's
 * savedStateHandle. Typed street text goes to address suggestions only when the selected country
 * is the USA or Canada. The view model's needToCallZipcodeAPI flag is shared state: state,
 * province, city and country changes set it, and the zip-code validation callback reads and clears
 * it before asking for a zip lookup. onCreate must create the loading dialog before anything shows
 * or hides it.
 */
package app.ui.billingaddress

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupMenu

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import app.resources.R
import app.support.TextWatcherLifecycleObserver
import app.support.showToast
import app.support.TextWatcherRegistrar
import app.support.WindowFlags
import app.support.setSoftInputMode
import app.support.setupZipCodeField
import app.support.expandForDropdown
import app.support.collapseForDropdown
import app.support.attachTextWatcher
import app.support.setOnImeActionListener
import app.support.PhoneNumberTextWatcher
import app.support.zipcode.UsZipcodeTextWatcher
import app.support.zipcode.CanadaZipcodeTextWatcher
import app.ui.binding.BillingAddressBinding
import app.location.mapping.StateNames
import app.location.mapping.ProvinceNames
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.AddressVerifyResult
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import app.ui.addressentry.AddressEntryDialogViewModel
import app.ui.addressentry.AddressSuggestionAdapter
import app.base.ui.hideKeyboard
import app.base.ui.BindingFragment as BaseFragment

import app.strings.jbf6758ac

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fragment for the billing address form. It also serves as a TextWatcherRegistrar by forwarding
 * registrations to a lifecycle-aware delegate.
 */
class BillingAddressScreenFragment : BaseFragment<BillingAddressBinding>(), TextWatcherRegistrar {

    internal val viewModel by viewModels<BillingAddressViewModel>()
    internal val addressEntryDialogViewModel by viewModels<AddressEntryDialogViewModel>()
    /**
     * Holds watcher registrations made through registerTextWatcherWithEditText, each tied to the
     * lifecycle passed in with it.
     */
    private val textWatcherDelegate = TextWatcherLifecycleObserver()
    /**
     * Lazy, so each zip watcher is a single instance; onDestroyView removes these same instances
     * from the zip field.
     */
    internal val usZipcodeTextWatcher by lazy { UsZipcodeTextWatcher() }
    internal val canadaZipcodeTextWatcher by lazy { CanadaZipcodeTextWatcher() }

    internal val addressSuggestionAdapter by lazy { AddressSuggestionAdapter() }

    /**
     * Lazy single watcher for the street field; only onTextChanged does work, and it passes the
     * current text to handleAddressTextChange.
     */
    internal val textWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                handleAddressTextChange(s)
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
    }

    /**
     * Assigned in onCreate; calling setLoadingDialogVisible or onDestroyView before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadingDialog: androidx.appcompat.app.AlertDialog

    /**
     * Sets the binding's view models and the zip controller, switches the window to adjust-resize,
     * and registers a phone formatter that is scoped to the view lifecycle.
     */
    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): BillingAddressBinding =
        BillingAddressBinding.inflate(inflater, container, false).apply {
            viewModel = this@BillingAddressScreenFragment.viewModel
            addressEntryViewModel = addressEntryDialogViewModel
            controller = this@BillingAddressScreenFragment.viewModel.zipCodeController

            this@BillingAddressScreenFragment.setSoftInputMode(
                WindowFlags.SoftInputMode.ADJUST_RESIZE,
            )

            val phoneNumberTextWatcher = PhoneNumberTextWatcher()
            registerTextWatcherWithEditText(
                editPhoneNumber,
                phoneNumberTextWatcher,
                viewLifecycleOwner.lifecycle,
            )
        }

    // Observe Flows for Addresses Form
    private fun observeAddressesFormFlow() {
        // repeatOnLifecycle cancels the block when the view stops and runs it again on each start,
        // so collectors never outlive the visible view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectBillingState(this)
                viewModel.handleLoadingState()
            }
        }
    }

    private fun observeCreatedState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Scoped to CREATED, so this block keeps running while the view is stopped and ends
            // only when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.launchCoroutine(this)
                BillingAddressLaunchCoroutine(this@BillingAddressScreenFragment)
            }
        }
    }

    /**
     * Whitespace is trimmed and blank text is ignored, so "  12 Main St " is sent as "12 Main St"
     * and "   " sends nothing. Text equal to the model's street value is also skipped, so echoing
     * the model's own value back does not start a new lookup.
     */
    private fun handleAddressTextChange(streetStr: CharSequence?) {
        val streetAddress = streetStr?.toString()?.trim() ?: ""
        if (streetAddress.isEmpty()) return
        if (streetAddress != viewModel.billingStreetAddress.text.value) {
            setAddress(streetAddress)
        }
    }

    /**
     * Within the callback, a cleared flag is first recomputed from whether the entered zip is
     * already validated. A lookup runs only when the zip is valid and either the flag is set or no
     * cities are loaded. It clears the street selection and city, then resets the flag before the
     * call so repeated callbacks do not trigger another lookup.
     */
    internal fun setupZipCodeValidation(countryName: String) {
        setupZipCodeField(binding.editZipCode, countryName) { isValid ->
            if (!viewModel.needToCallZipcodeAPI) {
                viewModel.needToCallZipcodeAPI = !viewModel.isEnteredZipCodeValidated()
            }
            if (isValid && (viewModel.needToCallZipcodeAPI || viewModel.cities.value.isEmpty())) {
                viewModel.streetAddressSelected = false
                viewModel.billingSelectionCity.value = null
                viewModel.needToCallZipcodeAPI = false
                viewModel.setAndValidateZipcode(binding.editZipCode)
            }
        }
    }

    /**
     * Shows or hides the dialog created in onCreate.
     */
    internal fun setLoadingDialogVisible(isVisible: Boolean) {
        if (isVisible) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    /**
     * Each AddressVerifyResult stored under this key is passed to verifyAddressCallback while the
     * view lifecycle is active.
     */
    private fun observeAddressResult() {
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<AddressVerifyResult>(
            jbf6758ac.k304859ae("11177"),
        )?.observe(viewLifecycleOwner) {
            // Update address
            viewModel.verifyAddressCallback(it)
        }
    }

    // The country picked in the country menu (CountryMenuDialogFragment) comes back here.
    private fun observeCountryResult() {
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
            CountryMenuDialogFragment.KEY_SELECTED_COUNTRY,
        )?.observe(viewLifecycleOwner) { countryName ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Matches by name only; a name with no matching country is ignored.
                val country = viewModel.getCountries().firstOrNull { it.name == countryName }
                // Picking the current country again leaves the fields that follow it untouched.
                if (country == null || viewModel.billingCountry.value == country) return@launch
                // A new country invalidates city, state, province, zip and suggestions.
                viewModel.needToCallZipcodeAPI = true
                // Old suggestions belong to the previous country, so the list is emptied before
                // the view model switches countries.
                addressSuggestionAdapter.suggestionList = listOf()
                viewModel.handleUserCountryChange(country)
                viewModel.handleBillingCityUpdate(false)
                viewModel.billingState.value = null
                viewModel.billingProvince.value = null
                viewModel.handleZipCodeWhenUserChangeCountry(false)
                viewModel.cities.value = listOf()
            }
        }
    }

    /**
     * Empty messages show no toast.
     */
    internal fun showErrorToast(errorMessage: String) {
        if (errorMessage.isNotEmpty()) {
            requireContext().showToast(errorMessage, true)
        }
    }

    companion object {
        /**
         * Key of the boolean argument read in onCreate; a missing key counts as false.
         */
        const val ARG_IS_EDIT = "isEditMode"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())
        // Without arguments, loadBillingDetails is never called.
        arguments?.let {
            viewModel.loadBillingDetails(it.getBoolean(ARG_IS_EDIT, false))
        }
    }

    /**
     * Runs before super, while the binding is still readable: the zip watchers are detached and
     * the dialog is closed so that neither outlives the view.
     */
    override fun onDestroyView() {
        binding.editZipCode.removeTextChangedListener(usZipcodeTextWatcher)
        binding.editZipCode.removeTextChangedListener(canadaZipcodeTextWatcher)
        loadingDialog.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the state or province selector opens its popup; each selector also gets its hint
        // text.
        binding.selectionState.setOnSelectionClickListener {
            showStateMenu(it)
        }
        binding.selectionState.setHint(
            getString(R.string.label_screen_billing_address_state))

        binding.selectionProvince.setOnSelectionClickListener {
            showProvinceMenu(it)
        }
        binding.selectionProvince.setHint(
            getString(R.string.label_screen_billing_address_province))

        // The country selector opens the country menu destination instead of a popup.
        binding.selectionCountry.setOnSelectionClickListener {
            onActionViewClicked(it)
        }

        setUpStreetAddressAutoCompleteTextView()

        // The IME action on the phone field ends editing by clearing focus and hiding the
        // keyboard.
        binding.editPhoneNumber.setOnImeActionListener {
            binding.editPhoneNumber.clearFocus()
            hideKeyboard(this@BillingAddressScreenFragment)
        }
        binding.selectionCity.setOnSelectionClickListener {
            showCityMenu(it)
        }

        // Observe Lifecycle flows
        observeAddressesFormFlow()
        // The observers are registered only after all click listeners are set up.
        observeCreatedState()
        observeAddressResult()
        observeCountryResult()
    }

    /**
     * Forwards to the delegate so that the watcher follows the given lifecycle.
     */
    override fun registerTextWatcherWithEditText(
        editText: EditText,
        textWatcher: TextWatcher,
        lifecycle: Lifecycle,
    ) {
        textWatcherDelegate.registerTextWatcherWithEditText(editText, textWatcher, lifecycle)
    }

    /**
     * Passes the typed street address to the Address View Model. Nothing is passed while a
     * suggestion from the list is being applied.
     *
     * @param address The normalized address string to be set.
     */
    private fun setAddress(address: String) {
        // Only done for the USA and Canada
        if (!binding.editStreetAddress.isPerformingCompletion() && viewModel.isCountryIsUSAOrCanada.value == true) {
            // When no country is set, the country code falls back to a fixed string.
            addressEntryDialogViewModel.setAddress(
                address,
                countryCode = viewModel.billingCountry.value?.threeLetterCountryCode
                    ?: jbf6758ac.k304859ae("11179"),
            )
        }
    }

    /**
     * The first callback expands the street layout inside the scroll container for the dropdown,
     * and the second collapses it. The third hides the keyboard and formats a picked suggestion,
     * and a null pick is ignored. The shared street text watcher is attached afterwards.
     */
    private fun setUpStreetAddressAutoCompleteTextView() {
        binding.editStreetAddress.apply {
            app.ui.addressentry.AddressAutoCompleteHelper.setUpStreetAddressAutoCompleteTextView(
                this,
                {
                    binding.textLayoutStreetAddress.expandForDropdown(
                        binding.llContainer,
                        binding.svBillingAddress,
                        false,
                        StreetAddressEditAction(this@BillingAddressScreenFragment),
                    )
                },
                {
                    binding.textLayoutStreetAddress.collapseForDropdown(
                        binding.llContainer,
                        binding.svBillingAddress,
                    )
                },
                { selectedAddress ->
                    hideKeyboard(this@BillingAddressScreenFragment)
                    selectedAddress?.let {
                        viewModel.formatStreetAddress(it)
                    }
                },
            )

            // Add text watcher listener
            attachTextWatcher(textWatcher)
        }
    }

    /**
     * Null country names are dropped before the list is passed to the menu; the pick comes back
     * through observeCountryResult.
     */
    private fun onActionViewClicked(it: View) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val countryName = viewModel.getCountries().mapNotNull { it.name }.toTypedArray()

            val action = BillingAddressScreenFragmentDirections.actionShowCountryMenu()
            action.argCountries = countryName
            findNavController().navigate(action)
        }
    }

    /**
     * Opens no menu until a country is set. Picking the current province returns false and leaves
     * the lookup flag as it was; any other pick sets the flag and stores the province.
     */
    private fun showProvinceMenu(view: View) {
        if (viewModel.billingCountry.value == null) return

        PopupMenu(context, binding.selectionProvince).apply {
            ProvinceNames.getProvinceNamesList().forEach {
                menu.add(it)
            }
            setOnMenuItemClickListener {
                val newProvince = it.title.toString()
                if (viewModel.billingProvince.value == newProvince) {
                    return@setOnMenuItemClickListener false
                }
                viewModel.needToCallZipcodeAPI = true
                viewModel.billingProvince.value = newProvince
                true
            }
            show()
        }
    }

    /**
     * Province takes priority over state; when neither field is shown, nothing is validated.
     */
    internal fun validateRegionField() {
        if (viewModel.isShowProvinceField.value) {
            binding.selectionProvince.validateField(
                getString(R.string.template_checkout_field_required_2, getString(R.string.label_checkout_province_lowercase)),
            )
        } else if (viewModel.isShowStateField.value) {
            binding.selectionState.validateField(
                getString(R.string.template_checkout_field_required_2, getString(R.string.label_checkout_state_lowercase)),
            )
        }
    }

    /**
     * Works like the province menu but uses the list from StateNames and the billingState value.
     */
    private fun showStateMenu(view: View) {
        if (viewModel.billingCountry.value == null) return

        PopupMenu(context, binding.selectionState).apply {
            StateNames.getStateNamesListWithoutArmedForcesState().forEach {
                menu.add(it)
            }
            setOnMenuItemClickListener {
                val newState = it.title.toString()
                if (viewModel.billingState.value == newState) {
                    return@setOnMenuItemClickListener false
                }
                viewModel.needToCallZipcodeAPI = true
                viewModel.billingState.value = newState
                true
            }
            show()
        }
    }

    /**
     * Lists the loaded cities in order; when no cities are loaded, the popup opens with no items.
     */
    private fun showCityMenu(view: View) {
        PopupMenu(context, binding.selectionCity).apply {
            viewModel.cities.value.forEach {
                menu.add(it)
            }
            setOnMenuItemClickListener {
                applyCitySelection(it.title.toString())
            }
            show()
        }
    }

    /**
     * Returns false for the city that is already selected, so nothing changes. Otherwise it sets
     * the lookup flag and updates both the selector and the model. The "not shown" entry calls
     * handleBillingCityUpdate(false) instead of copying the label into the city text. Picking
     * "Springfield" sets both the selection and the billingCity text to "Springfield".
     */
    private fun applyCitySelection(title: String): Boolean {
        if (viewModel.billingSelectionCity.value == title) {
            return false
        }
        viewModel.needToCallZipcodeAPI = true
        binding.selectionCity.value = title
        viewModel.billingSelectionCity.value = title

        if (title == (resources.getString(R.string.label_city_not_shown))) {
            viewModel.handleBillingCityUpdate(false)
        } else {
            viewModel.billingCity.text.value = title
        }
        return true
    }
}
