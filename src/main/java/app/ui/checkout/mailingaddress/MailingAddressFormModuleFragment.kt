/*
 * Runs an address form for a US or Canadian mailing address: country, zip code, city, state or
 * province, APO/FPO choices, phone number and a street field with autocomplete suggestions. The
 * form state lives in AddressFormViewModel, shared with the parent fragment, and street lookups
 * and their suggestions go through an AddressEntryDialogViewModel scoped to this fragment. Typing
 * in the street field goes through handleStreetAddressInput and setAddress, which may validate the
 * zip code before asking for suggestions. Flows from the view models are collected back into the
 * views, and popup menus write the user's choices into the fields and the view model.
 */
package app.ui.checkout.mailingaddress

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
import app.resources.R
import com.example.shop.app.data.mapping.CountryDetailRepository as CountryRepository
import app.location.mapping.StateNames
import app.cart.model.CountryCode
import app.ui.binding.AddressFormBinding2 as AddressFormBinding
import app.support.PhoneNumberTextWatcher
import app.support.TextWatcherDelegate
import app.support.TextWatcherRegistrar
import app.support.WindowFlags
import app.support.addTextWatcher
import app.support.orDefault
import app.support.setSoftInputMode
import app.support.setupAddressTextWatcher
import app.support.setupFocusScroll
import app.support.setupImeDone
import app.support.form.AddressFormState
import app.support.address.AddressHelper
import app.base.ui.BindingFragment
import app.ui.account.contact.form.AddressFormHostFragment as ContactFormFragment
import app.ui.contactform.ContactFormViewModel
import app.base.ui.hideKeyboard
import app.ui.addressentry.AddressEntryDialogViewModel
import app.ui.addressentry.AddressSuggestionAdapter
import app.ui.addressentry.setUpStreetAddressAdapter
import app.ui.addressentry.setUpStreetAddressAutoCompleteTextView
import app.ui.addressentry.setTextWithDisabledTextWatcher
import app.ui.dialog.mailingaddress.MailingAddressDialogContentFragment as MailingAddressFragment
import app.ui.datepicker.SelectionFieldView
import kotlinx.coroutines.launch
import app.strings.StringLookup

/**
 * Address form module for entering a mailing address.
 */
class MailingAddressFormModuleFragment : BindingFragment<AddressFormBinding>(), TextWatcherRegistrar {

    // Delegate for text watcher management
    private val textWatcherDelegate = TextWatcherDelegate()

    // View models
    private val viewModel: AddressFormViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    // Shared with the parent fragment
    private val contactFormScreenViewModel: ContactFormViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Scoped to this fragment rather than the parent, so suggestions and lookups live only as long
     * as this fragment does.
     */
    private val addressEntryDialogViewModel: AddressEntryDialogViewModel by viewModels(
        ownerProducer = { this },
    )

    // Address suggestion adapter
    private val addressSuggestionAdapter: AddressSuggestionAdapter by lazy { AddressSuggestionAdapter(emptyList()) }

    private val usZipcodeTextWatcher: AddressFormState by lazy { AddressFormState() }

    private val canadaZipcodeTextWatcher: AddressHelper by lazy { AddressHelper() }

    // Text watcher for street address input
    private val textWatcher: TextWatcher by lazy {
        // Attached to the street field in setUpStreetAddressAutoCompleteTextView and handed to
        // setTextWithDisabledTextWatcher when the view model sets the street, so only user typing
        // reaches the lookup.
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The lookup compares the new text with the view model's, so the view model gets it
                // after.
                handleStreetAddressInput(s)
                viewModel.streetAddress.text.value = s?.toString()
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
    }

    /**
     * Binds both view models and the zip-code controller to the layout, then registers the phone
     * formatter against the view lifecycle so the watcher follows the view, not the fragment.
     */
    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup?): AddressFormBinding {
        return AddressFormBinding.inflate(inflater, parent, false).apply {
            viewModel = this@MailingAddressFormModuleFragment.viewModel
            addressEntryViewModel = addressEntryDialogViewModel
            controller = this@MailingAddressFormModuleFragment.viewModel.zipCodeController

            // Phone number formatting and keyboard support
            setSoftInputMode(WindowFlags.SoftInputMode.ADJUST_RESIZE)
            registerTextWatcherWithEditText(
                editPhoneNumber,
                PhoneNumberTextWatcher(),
                viewLifecycleOwner.lifecycle,
            )
        }
    }

    /**
     * Detaches both zip-code watchers from the field while the binding is still in use, before the
     * base class's teardown runs.
     */
    override fun onDestroyView() {
        binding.editZipCode.removeTextChangedListener(usZipcodeTextWatcher)
        binding.editZipCode.removeTextChangedListener(canadaZipcodeTextWatcher)
        super.onDestroyView()
    }

    /**
     * Initializes views and sets up keyboard/scroll behaviors on view creation.
     *
     * @param view The fragment's root view.
     * @param savedInstanceState Optional saved instance state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Menus and the street watcher are wired before initialize() and before the collectors
        // start, so the first emitted values land on views that already have their listeners.
        super.onViewCreated(view, savedInstanceState)
        setupSelectionViews()
        binding.editPhoneNumber.setupImeDone {
            binding.editPhoneNumber.clearFocus()
            hideKeyboard()
        }
        binding.selectionState.setHint(getString(R.string.label_checkout_state))
        binding.selectionProvince.setHint(getString(R.string.label_checkout_province))
        viewModel.initialize()
        launchLifecycleCollectors()
    }

    /**
     * Passes registration on to textWatcherDelegate with the caller's lifecycle; onCreateBinding
     * uses it with the view lifecycle for the phone field.
     */
    override fun registerTextWatcherWithEditText(editText: EditText, textWatcher: TextWatcher, lifecycle: Lifecycle) {
        textWatcherDelegate.registerTextWatcherWithEditText(editText = editText, textWatcher = textWatcher, lifecycle = lifecycle)
    }

    /**
     * Collects address form state using lifecycle-aware coroutines and updates UI accordingly.
     */
    private fun launchLifecycleCollectors() {
        // Collected only while the view is at least STARTED; each non-null country name re-runs
        // onCountryNameChanged, which sets up the zip field for that country.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.countryDetail.collect { countryDetail ->
                    countryDetail?.name?.let { onCountryNameChanged(it) }
                }
            }
        }

        // City and state collectors run in child launches because each collect suspends for good;
        // the street collector runs last in the block itself. Both the state and province fields
        // receive the same stateProvince value.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The city and state that the zip check or a chosen address found show in their
                // menus.
                launch { viewModel.city.text.collect { binding.selectionCity.value = it.orEmpty() } }
                launch {
                    viewModel.stateProvince.collect {
                        binding.selectionState.value = it.orEmpty()
                        binding.selectionProvince.value = it.orEmpty()
                    }
                }
                // A street set by the view model (a filled-in or chosen address) is shown without a
                // new lookup.
                viewModel.streetAddress.text.collect { street ->
                    if (street != binding.editStreetAddress.text?.toString()) {
                        // The inequality check also stops echoes: the watcher writes the typed
                        // text into the view model, and that same text comes back here but matches
                        // the field, so the field is not reset.
                        binding.editStreetAddress.setTextWithDisabledTextWatcher(street, textWatcher)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Unlike the other collectors this runs from CREATED, so suggestions keep reaching the
            // adapter while the view is stopped, until the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                addressEntryDialogViewModel.addressSuggestions.collect { suggestions ->
                    binding.editStreetAddress.setUpStreetAddressAdapter(addressSuggestionAdapter, suggestions)
                }
            }
        }
    }

    private fun setUpStreetAddressAutoCompleteTextView() {
        var addressLayout: View? = null
        var nestedScrollView: View? = null
        // The container and scroll view come from the parent's layout, and only these two parent
        // types are known; under any other parent both stay null and onAddressNotFound does
        // nothing.
        when (val parent = parentFragment) {
            is ContactFormFragment -> {
                addressLayout = parent.view?.findViewById(R.id.ll_container)
                nestedScrollView = parent.view?.findViewById(R.id.nsv_add_new_address)
            }

            is MailingAddressFragment -> {
                addressLayout = parent.view?.findViewById(R.id.layout_mailing_address_root)
                nestedScrollView = parent.view?.findViewById(R.id.nsv_mailing_address)
            }
        }

        // Three callbacks: a found address scrolls with this module's own container and scroll
        // view, a missing one scrolls the parent, and a chosen suggestion is formatted by the view
        // model.
        binding.editStreetAddress.setUpStreetAddressAutoCompleteTextView(
            onAddressFound = {
                binding.textLayoutStreetAddress.setupFocusScroll(
                    binding.llContainer,
                    binding.nsvAddNewAddress,
                    false,
                ) {
                    // Runs from the focus-scroll callback and clears both the suggestion flow and
                    // the adapter.
                    resetAddressSuggestions()
                }
            },
            onAddressNotFound = {
                val container = addressLayout
                val scrollView = nestedScrollView
                if (container != null && scrollView != null) {
                    // Scrolls so the street field sits at the top of the parent's scroll view, for
                    // example a container top of 400 and a field top of 120 scroll to y = 520.
                    scrollView.scrollTo(0, container.top + binding.textLayoutStreetAddress.top)
                }
            },
            onSuggestionSelected = { address ->
                hideKeyboard()
                address?.let {
                    viewModel.formatStreetAddress(it)
                }
            },
        )
        // Added after the autocomplete setup, so the watcher is in place before the collectors
        // start writing the street.
        binding.editStreetAddress.addTextWatcher(textWatcher)
    }

    /**
     * Clears the flow value and the adapter together, so a later collection does not bring back
     * stale suggestions.
     */
    private fun resetAddressSuggestions() {
        addressEntryDialogViewModel.addressSuggestions.value = null
        addressSuggestionAdapter.setSuggestionList(emptyList())
    }

    /**
     * Handles street address changes and passes a changed, non-empty address on to [setAddress].
     *
     * @param s The CharSequence representing the street address text.
     */
    private fun handleStreetAddressInput(s: CharSequence?) {
        // A null sequence falls back to a looked-up string; otherwise the text is trimmed before
        // it is checked and compared.
        val streetAddress = s?.toString()?.trim() ?: StringLookup.lookup("11218")

        if (streetAddress.isNotEmpty()) {
            val streetAddressText = viewModel.streetAddress.text.value
            // Compares trimmed input with the untrimmed text last stored by the watcher. With "12
            // Main St" stored, typing a space gives "12 Main St " which trims to the same value
            // and starts no lookup; typing "A" next does start one.
            if (streetAddress != streetAddressText) {
                setAddress(streetAddress)
            }
        }
    }

    /**
     * Sets up the zip code field for the given country and validates the zip code when needed.
     */
    private fun onCountryNameChanged(countryName: String) {
        // The callback's flag gates validation; when it is true the zip is validated without a
        // callback if the view model requires it or no cities are known yet.
        binding.editZipCode.setupAddressTextWatcher(
            countryName = countryName,
        ) { isCountryAndCanada ->
            if (isCountryAndCanada) {
                if (viewModel.isZipCodeValidationRequired || viewModel.cityList.value.isNullOrEmpty()) {
                    viewModel.validateZipCode(false)
                }
            }
        }
    }

    private fun isFetchStreetAddressFromApi(cityList: List<String>?): Boolean {
        // True only outside APO/FPO state mode and when the city list is null or not an APO/FPO
        // city list. For example, with APO/FPO shown the answer is false whatever the cities are.
        return !viewModel.showApoFpoState.value && (cityList == null || !viewModel.isApoAndFpoCity(cityList))
    }

    // region onclick listeners
    private fun onCountryClick(view: View) {
        // In APO/FPO mode the menu offers only the US; otherwise it offers the US and Canada, each
        // looked up by name from the repository.
        val countries = if (viewModel.showApoFpoState.value) {
            // APO / FPO is available for only US country
            listOf(
                CountryRepository.getCountryDetailByCountryName(CountryCode.US.value),
            )
        } else {
            listOf(
                CountryRepository.getCountryDetailByCountryName(CountryCode.US.value),
                CountryRepository.getCountryDetailByCountryName(CountryCode.CANADA.value),
            )
        }

        PopupMenu(binding.selectionCountry.context, binding.selectionCountry).apply {
            // Each item sets the field, tells the view model the country changed and drops the old
            // suggestions, because they belong to the previous country.
            countries.forEach { country ->
                menu.add(country?.name)?.setOnMenuItemClickListener { menuItem ->
                    binding.selectionCountry.value = country?.name.orEmpty()
                    viewModel.onCountryChanged()
                    addressSuggestionAdapter.setSuggestionList(emptyList())
                    true
                }
            }
        }.show()
    }

    private fun onApoFpoCitySelectionClick(view: View) {
        PopupMenu(binding.selectionApoFpoCity.context, binding.selectionApoFpoCity).apply {
            // Picking a city here only sets the field; the view model's city is not updated from
            // this menu.
            viewModel.apoAndFpoCities.value.forEach { city ->
                menu.add(city)?.setOnMenuItemClickListener { menuItem ->
                    binding.selectionApoFpoCity.value = city
                    true
                }
            }
        }.show()
    }

    private fun onLocationTypeClick(view: View) {
        showSelectionMenu(binding.selectionLocationType, viewModel.locationTypeList)
    }

    private fun onCitySelectionClick(view: View) {
        // An empty city list opens no menu, since there is nothing to choose until the zip code
        // has supplied cities.
        if (viewModel.cityList.value?.isEmpty().orDefault()) return
        PopupMenu(binding.selectionCity.context, binding.selectionCity).apply {
            val cities = viewModel.cityList.value ?: emptyList()
            cities.forEach { city ->
                menu.add(city)?.setOnMenuItemClickListener { menuItem ->
                    binding.selectionCity.value = city
                    true
                }
            }
        }.show()
    }

    private fun onStateSelectionClick(view: View) {
        // Offers the state names without the armed-forces entries, which have their own APO/FPO
        // menus.
        showSelectionMenu(binding.selectionState, StateNames.getStateNamesListWithoutArmedForcesState())
    }

    private fun onProvinceClick(view: View) {
        showSelectionMenu(
            binding.selectionProvince,
            resources.getStringArray(R.array.canada_provinces).toList(),
        )
    }

    private fun onApoFpoStateClick(view: View) {
        // No menu opens until a country detail is loaded; the menu lists the values of the APO/FPO
        // state map.
        if (viewModel.countryDetail.value == null) return
        PopupMenu(binding.selectionApoFpoState.context, binding.selectionApoFpoState).apply {
            viewModel.apoAndFpoStates.value.values.toList().let { states ->
                states.forEach { state ->
                    menu.add(state)?.setOnMenuItemClickListener { menuItem ->
                        binding.selectionApoFpoState.value = state
                        true
                    }
                }
            }
        }.show()
    }

    private fun setAddress(address: String) {
        // A lookup is asked for only while the field is not filling in a chosen suggestion
        // (AutoCompleteTextView's completion flag), the country is the US or Canada, and APO/FPO
        // mode is off.
        if (binding.editStreetAddress.isPerformingCompletion.not() && viewModel.isCountryIsUSAOrCanada.value &&
            !viewModel.showApoFpoState.value
        ) {
            // When validation is required, the decision waits for the zip check: on success it
            // uses the response's cities (an empty list when none), on error the view model's
            // current list.
            if (viewModel.isZipCodeValidationRequired) {
                viewModel.validateZipCode(
                    onSuccess = { response ->
                        val city = response?.cityList?.city
                        if (isFetchStreetAddressFromApi(city ?: emptyList())) {
                            setAddressInAddressEntryDialogViewModel(address)
                        }
                    },
                    onError = {
                        if (isFetchStreetAddressFromApi(viewModel.cityList.value)) {
                            setAddressInAddressEntryDialogViewModel(address)
                        }
                    },
                )
            } else {
                if (isFetchStreetAddressFromApi(viewModel.cityList.value)) {
                    setAddressInAddressEntryDialogViewModel(address)
                }
            }
        }
    }

    private fun setAddressInAddressEntryDialogViewModel(address: String) {
        // The zip code and state key go with the lookup only once the entered zip has been
        // validated; otherwise both are sent as null so an unchecked zip does not narrow the
        // search.
        val zipCode = if (viewModel.isEnteredZipCodeValidated) {
            viewModel.zipCode.text.value
        } else {
            null
        }
        val keyByStateName = if (viewModel.isEnteredZipCodeValidated) {
            viewModel.keyByStateName
        } else {
            null
        }
        // Takes the three-letter code of the current country and falls back to the US code when no
        // detail is loaded.
        val newDetails = viewModel.countryDetail.value?.threeLetterCountryCode.orDefault(CountryCode.US.toCountryCode())
        addressEntryDialogViewModel.setAddress(address, keyByStateName, zipCode, newDetails)
    }

    // endregion

    private fun showSelectionMenu(selectionView: SelectionFieldView, items: List<String>) {
        PopupMenu(context, selectionView).apply {
            items.forEach { menu.add(it) }
            // The chosen title becomes the field value; the view model is then updated according
            // to which field the menu belongs to.
            setOnMenuItemClickListener { menuItem ->
                selectionView.value = menuItem.title.toString()
                // The country field gets the same handling as in onCountryClick: the view model is
                // notified and the old suggestions are cleared.
                if (selectionView == binding.selectionCountry) {
                    viewModel.onCountryChanged()
                    addressSuggestionAdapter.setSuggestionList(emptyList())
                } else if (selectionView == binding.selectionProvince || selectionView == binding.selectionState) {
                    // State and province write the shared stateProvince, which the collector then
                    // copies into both the state and province fields.
                    viewModel.stateProvince.value = menuItem.title.toString()
                }
                true
            }
        }.show()
    }

    /**
     * Each selection field opens its own menu; the city field also pushes any non-empty text back
     * to the view model's city.
     */
    private fun setupSelectionViews() {
        binding.selectionLocationType.setOnSelectionClickListener { onLocationTypeClick(it) }
        binding.selectionCountry.setOnSelectionClickListener { onCountryClick(it) }
        binding.selectionCity.setOnSelectionClickListener { onCitySelectionClick(it) }
        binding.selectionState.setOnSelectionClickListener { onStateSelectionClick(it) }
        binding.selectionProvince.setOnSelectionClickListener { onProvinceClick(it) }
        binding.selectionApoFpoState.setOnSelectionClickListener { onApoFpoStateClick(it) }
        binding.selectionApoFpoCity.setOnSelectionClickListener { onApoFpoCitySelectionClick(it) }
        // A city picked from the zip code's cities is the form's city.
        binding.selectionCity.doAfterTextChanged { if (it.isNotEmpty()) viewModel.city.text.value = it }

        // Street autocomplete is set up last, after the selection listeners.
        setUpStreetAddressAutoCompleteTextView()
    }
}
