/*
 * Lets the user edit the recipient of an existing order. On first creation onViewCreated seeds
 * ModifyRecipientViewModel from the "recipientDetail" argument, then wires the selection popups,
 * street-address autocomplete and zip code handling, and collects view-model flows while the view
 * is started. Typed street text passes through onStreetAddressTextChanged and setAddress, which
 * may fetch cities first and then send text, state, zip and country code to
 * AddressEntryDialogViewModel. That view model's address and suggestion flows feed back into the
 * field and the adapter. Saving validates, scrolling to the failing field if needed, and a
 * non-null saved recipient is written to the previous back stack entry before the screen pops.
 */
package app.ui.address

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.resources.R
import app.cart.model.CountryCode
import app.delivery.model.RecipientDetails
import app.location.mapping.StateNames
import app.ui.binding.ModifyOrderRecipientBinding
import app.support.PhoneNumberTextWatcher
import app.support.TextWatcherDelegate
import app.support.TextWatcherRegistrar
import app.support.addPadding
import app.support.getNavigationResult
import app.support.observeZipCodeFor
import app.support.orDefault
import app.support.setOnImeDoneAction
import app.support.setTextChangedListener
import app.support.showToast
import app.support.textwatcher.UsAndCanadaZipcodeTextWatcher
import app.base.ui.BindingFragment
import app.base.ui.hideKeyboard
import app.ui.addressentry.AddressEntryDialogViewModel
import app.ui.addressentry.AddressSuggestionAdapter
import app.ui.addressentry.setUpStreetAddressAutoCompleteTextView
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.AddressVerifyResult as ConfirmAddressResult
import app.ui.datepicker.SelectionFieldView as SelectionField
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import app.strings.jbf6758ac
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * TextWatcherRegistrar is implemented by delegation to a TextWatcherDelegate, which supplies the
 * registerTextWatcherWithEditText call used in onCreateBinding.
 */
class ModifyOrderRecipientFragment : BindingFragment<ModifyOrderRecipientBinding>() , TextWatcherRegistrar by TextWatcherDelegate(){

  /**
   * Scoped to this fragment through viewModels(), so it outlives view recreation; that is why the
   * argument is only read when there is no saved state.
   */
  private val modifyOrderRecipientScreenViewModel: ModifyRecipientViewModel by viewModels()
  /**
   * Set in onCreate, before any view exists, so the progress collector can show or dismiss it;
   * onDestroyView still checks isInitialized before touching it.
   */
  private lateinit var loadingDialog: AlertDialog
  private val addressEntryDialogViewModel: AddressEntryDialogViewModel by viewModels()
  /**
   * Created once per fragment instance; only its suggestionList is reassigned, from the
   * suggestions flow and when suggestions are cleared.
   */
  private val addressSuggestionAdapter: AddressSuggestionAdapter by lazy { AddressSuggestionAdapter() }
  private val usZipcodeTextWatcher by lazy { UsAndCanadaZipcodeTextWatcher() }

  /**
   * A single lazily built watcher is reused each time the view is set up; only onTextChanged acts,
   * forwarding the current text to onStreetAddressTextChanged.
   */
  private val textWatcher: TextWatcher by lazy {
    object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onStreetAddressTextChanged(s)
      }

      override fun afterTextChanged(s: Editable?) {}
    }
  }

  override fun onCreateBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): ModifyOrderRecipientBinding {
    // Inflated without attaching to the container; the binding variables below are set before
    // returning so data-binding expressions see both view models, the zip code controller and the
    // click handlers.
    val binding = ModifyOrderRecipientBinding.inflate(inflater, container, false)
    binding.viewModel = modifyOrderRecipientScreenViewModel
    binding.addressEntryViewModel = addressEntryDialogViewModel
    binding.controller = modifyOrderRecipientScreenViewModel.zipCodeController
    binding.setOnSaveClicked { validateAndSave() }
    binding.setOnLocationTypeClicked { showLocationTypeMenu() }
    // Registration is tied to the view lifecycle rather than the fragment's, so it follows the
    // binding it belongs to.
    registerTextWatcherWithEditText(binding.editPhoneNumber, PhoneNumberTextWatcher(), viewLifecycleOwner.lifecycle)

    return binding
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())
  }

  override fun onDestroyView() {
    // A dialog still showing when the view goes away is dismissed so it does not outlive the
    // screen.
    if (::loadingDialog.isInitialized && loadingDialog.isShowing) {
      loadingDialog.dismiss()
    }

    binding.editZipCode.removeTextChangedListener(usZipcodeTextWatcher)

    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Only seeded on first creation; after recreation the retained view model already holds the
    // user's edits, and seeding again would overwrite them.
    if (savedInstanceState == null) {
      val recipientDetails = arguments?.let {
        // API 33 and later use the typed getParcelable; older versions use the untyped call with a
        // safe cast. A missing or wrongly typed argument reaches initializeRecipientDetails as
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          it.getParcelable("recipientDetail", RecipientDetails::class.java)
        } else {
          @Suppress("DEPRECATION")
          it.getParcelable<android.os.Parcelable>("recipientDetail") as? RecipientDetails
        }
      }
      modifyOrderRecipientScreenViewModel.initializeRecipientDetails(recipientDetails)
    }

    setupSelectionViews()
    // The Done action on the phone keyboard clears focus and hides the keyboard.
    binding.editPhoneNumber.setOnImeDoneAction {
      binding.editPhoneNumber.clearFocus()
      this.hideKeyboard()
    }
    setUpHint()
    setUpListeners()
    collectWhileStarted()
    observeNavigationResult()
    // The country name is read once, at view creation, and falls back through orDefault when no
    // country is set.
    observeZipCodeForCountry(modifyOrderRecipientScreenViewModel.countryDetail.value?.name.orDefault())
  }

  private fun observeZipCodeForCountry(countryName: String){
    // Cities are fetched only when the callback flag is true and either the view model requires
    // zip validation or no cities are loaded yet. For example, a true flag with validation not
    // required and three cities already loaded fetches nothing.
    binding.editZipCode.observeZipCodeFor(countryName) { isZipCodeValidationRequired ->
      if (isZipCodeValidationRequired && (modifyOrderRecipientScreenViewModel.isZipCodeValidationRequired || modifyOrderRecipientScreenViewModel.cityList.value.isNullOrEmpty())) {
        modifyOrderRecipientScreenViewModel.fetchCities(false)
      }
    }
  }

  private fun setUpHint(){
    binding.selectionState.setHint(getString(R.string.label_screen_billing_address_country))
    binding.selectionApoFpoState.setHint(getString(R.string.label_checkout_state))
    binding.selectionState.setHint(getString(R.string.label_checkout_state))
  }

  private fun setUpListeners() {

    // The search action on the zip code keyboard loads the cities for a valid zip code
    binding.editZipCode.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        // Same rule as the zip code observer, gated on a valid zip: without required validation a
        // fetch happens only for a null or empty city list, otherwise cities are always refetched.
        if (modifyOrderRecipientScreenViewModel.isValidZipCode) {
          if (!modifyOrderRecipientScreenViewModel.isZipCodeValidationRequired) {
            if (modifyOrderRecipientScreenViewModel.cityList.value.isNullOrEmpty()) {
              modifyOrderRecipientScreenViewModel.fetchCities(false)
            }
          } else {
            modifyOrderRecipientScreenViewModel.fetchCities(false)
          }
        }
        // Consuming the search action stops default handling; any other action returns false so
        // the framework handles it.
        true
      } else {
        false
      }
    }

  }

  private fun validateAndSave(){
    // Runs in the fragment's lifecycleScope. Validation receives scrollToFieldError as its error
    // callback, and the saved result comes back later through updatedRecipientDetails.
    lifecycleScope.launch {
      if (modifyOrderRecipientScreenViewModel.isValidShippingAddress(::scrollToFieldError)) {
        modifyOrderRecipientScreenViewModel.updateRecipientDetails()
      }
    }
  }

  private fun setupSelectionViews(){
    binding.selectionLocationType.setOnSelectionClickListener {
      showSelectionMenu(binding.selectionLocationType, modifyOrderRecipientScreenViewModel.locationTypeList)
    }

    // The country cannot be changed here; the field is disabled and restyled to match.
    binding.selectionCountry.disableView()
    binding.selectionCountry.changeAppearanceForDisabledState()

    binding.selectionCity.setOnSelectionClickListener {
      // An empty city list opens no menu.
      if (modifyOrderRecipientScreenViewModel.cityList.value?.isEmpty().orDefault()) return@setOnSelectionClickListener
      binding.selectionCity.showPopupMenu(
        modifyOrderRecipientScreenViewModel.cityList.value
          .orEmpty()
      ) {
        binding.selectionCity.value = it
      }
    }

    // U.S. state drop-down without the Armed Forces states
    binding.selectionState.setOnSelectionClickListener {
      // Both state menus need a country detail. This one lists StateNames without the Armed Forces
      // states, while the APO/FPO menu lists the values of the apoAndFpoStates map.
      if (modifyOrderRecipientScreenViewModel.countryDetail.value == null) return@setOnSelectionClickListener
      binding.selectionState.showPopupMenu(StateNames.getStateNamesListWithoutArmedForcesState()) {
        binding.selectionState.value = it
      }
    }

    binding.selectionApoFpoState.setOnSelectionClickListener {
      if (modifyOrderRecipientScreenViewModel.countryDetail.value == null) return@setOnSelectionClickListener
      binding.selectionApoFpoState.showPopupMenu(
        modifyOrderRecipientScreenViewModel.apoAndFpoStates.value.values.toList()
      ) {
        binding.selectionApoFpoState.value = it
      }
    }

    // Unlike the state menus, the APO/FPO city menu has no country check.
    binding.selectionApoFpoCity.setOnSelectionClickListener {
      binding.selectionApoFpoCity.showPopupMenu(
        modifyOrderRecipientScreenViewModel.apoAndFpoCities.value
      ) {
        binding.selectionApoFpoCity.value = it
      }
    }

    // Selection text changes are copied into the view model so its validation sees the current
    // location type and state.
    binding.selectionLocationType.doAfterTextChanged {
      modifyOrderRecipientScreenViewModel.selectedLocationType.value = it.toString()
    }

    binding.selectionState.doAfterTextChanged {
      modifyOrderRecipientScreenViewModel.stateProvince.value = it.toString()
    }

    setUpStreetAddressAutoCompleteTextView()
  }

  private fun setUpStreetAddressAutoCompleteTextView() {

    // When an address is found, addPadding is called with padding = false and its callback clears
    // the suggestions; when none is found it uses the default arguments. Picking a suggestion
    // hides the keyboard and formats the non-null suggestion.
    binding.editStreetAddress.setUpStreetAddressAutoCompleteTextView(
      onAddressFound = {
        binding.textLayoutStreetAddress.addPadding(
          container = binding.llRecipientContainer,
          parent = binding.nsvRecipientAddress,
          padding = false,
        ) {
          clearAddressSuggestions()
        }
      },
      onAddressNotFound = {
        binding.textLayoutStreetAddress.addPadding(binding.llRecipientContainer , binding.nsvRecipientAddress)
      },
      onSuggestionSelected = {
        this.hideKeyboard()
        it?.let { modifyOrderRecipientScreenViewModel.formatStreetAddress(it) }
      }
    )

    binding.editStreetAddress.setTextChangedListener(textWatcher)
  }

  private fun clearAddressSuggestions() {
    // Both the view model's suggestions and the adapter list are cleared; the suggestions
    // collector maps the null back to an empty list as well.
    addressEntryDialogViewModel.addressSuggestions.value = null
    addressSuggestionAdapter.suggestionList = emptyList()
  }

  private fun onStreetAddressTextChanged(text: CharSequence?) {
    // Text is trimmed, so "  12 Main St " becomes "12 Main St"; blank input is ignored, and text
    // equal to the view model's street address triggers no lookup.
    val address = text?.toString()?.trim() ?: ""
    if (address.isEmpty()) return
    if (address != modifyOrderRecipientScreenViewModel.streetAddress.text.value) {
      setAddress(address)
    }
  }

  // Only U.S. and Canadian addresses outside APO/FPO locations are looked up
  private fun setAddress(text: String) {
    // isPerformingCompletion is true while the autocomplete view replaces its text with a chosen
    // suggestion, so picking a suggestion does not start another lookup.
    if (!binding.editStreetAddress.isPerformingCompletion &&
      modifyOrderRecipientScreenViewModel.isCountryIsUSAOrCanada.value &&
      !modifyOrderRecipientScreenViewModel.showApoFpoState.value
    ) {
      // When zip validation is required, cities are fetched first: success checks the response's
      // cities, and error falls back to the currently loaded list. Otherwise the loaded list is
      // checked directly.
      if (modifyOrderRecipientScreenViewModel.isZipCodeValidationRequired) {
        modifyOrderRecipientScreenViewModel.fetchCities(
          onSuccess = { response ->
            if (isFetchStreetAddressFromApi(response?.cityList?.city.orEmpty())) {
              setAddressInAddressEntryDialogViewModel(text)
            }
          },
          onError = {
            if (isFetchStreetAddressFromApi(modifyOrderRecipientScreenViewModel.cityList.value)) {
              setAddressInAddressEntryDialogViewModel(text)
            }
          }
        )
      } else if (isFetchStreetAddressFromApi(modifyOrderRecipientScreenViewModel.cityList.value)) {
        setAddressInAddressEntryDialogViewModel(text)
      }
    }
  }

  private fun setAddressInAddressEntryDialogViewModel(text: String) {
    // Zip and state go to the lookup only when the entered zip was validated; otherwise both are
    // null. A missing country detail defaults to the US three-letter code.
    val zipCode = if (modifyOrderRecipientScreenViewModel.isEnteredZipCodeValidated) {
      modifyOrderRecipientScreenViewModel.recipientZipCode.text.value
    } else {
      null
    }
    val state = if (modifyOrderRecipientScreenViewModel.isEnteredZipCodeValidated) {
      modifyOrderRecipientScreenViewModel.getKeyByStateName()
    } else {
      null
    }
    val countryDetail = modifyOrderRecipientScreenViewModel.countryDetail.value
    addressEntryDialogViewModel.setAddress(
      text,
      state,
      zipCode,
      countryDetail?.threeLetterCountryCode.orDefault(CountryCode.US.toCountryCode())
    )
  }

  private fun showSelectionMenu(selectionView: SelectionField, items: List<String>) {

    PopupMenu(context, selectionView).apply {
      items.forEach { name ->
        menu.add(name)
      }

      // Only the location type field triggers form validation after a pick.
      setOnMenuItemClickListener {
        selectionView.value = it.title.toString()

        if (selectionView == binding.selectionLocationType)
          modifyOrderRecipientScreenViewModel.validateForm()
        true
      }
      show()
    }
  }

  /**
   * Bound to the location-type click in the layout; like the popup above, it sets the value and
   * revalidates.
   */
  private fun showLocationTypeMenu() {
    binding.selectionLocationType.showPopupMenu(modifyOrderRecipientScreenViewModel.locationTypeList) {
      binding.selectionLocationType.value = it
      modifyOrderRecipientScreenViewModel.validateForm()
    }
  }

  // Popup anchored to this view; every item reports its own text when picked
  private fun View.showPopupMenu(items: List<String>, onItemSelected: (String) -> Unit) {
    val popupMenu = PopupMenu(context, this)
    items.forEach { item ->
      popupMenu.menu.add(item)?.setOnMenuItemClickListener {
        onItemSelected(item)
        true
      }
    }
    popupMenu.show()
  }

  // Passes the address verification result back to the view model
  private fun observeNavigationResult() {
    // The result is registered for this destination under a fixed key and typed as
    // ConfirmAddressResult.
    getNavigationResult(R.id.screen_order_modify_recipient, jbf6758ac.k304859ae("11425")) { result: ConfirmAddressResult ->
      modifyOrderRecipientScreenViewModel.verifyAddressCallback(result)
    }
  }

  private fun scrollToFieldError(fieldError: String) {
    // Maps the field-error key reported by validation to the view to reveal. An unknown key yields
    // null and no scrolling, and "invalidBillingAddress" points at the street address layout.
    val targetView: View? = when (fieldError) {
      "firstName" -> binding.textLayoutFirstName
      jbf6758ac.k304859ae("11429") -> binding.textLayoutLastName
      "organization" -> binding.textLayoutOrganizationName
      "phoneNumber" -> binding.clPhoneNo
      "zipCode" -> binding.textLayoutZip
      "state" -> binding.selectionState
      jbf6758ac.k304859ae("11430") -> binding.selectionCountry
      "city" -> binding.textLayoutCity
      "locationType" -> binding.selectionLocationType
      "invalidBillingAddress" -> binding.textLayoutStreetAddress
      else -> null
    }

    targetView?.apply {
      binding.nsvRecipientAddress.smoothScrollTo(0, targetView.top)
    }
  }

  private fun collectWhileStarted() {
    viewLifecycleOwner.lifecycleScope.launch {
      // Collectors are cancelled when the view stops and restarted when it starts. Each flow gets
      // its own launch so one collector never blocks another.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

        launch {
          addressEntryDialogViewModel.address
            .filterNotNull()
            .collect {
              // setText fires the street address watcher, which skips the lookup only when the
              // text equals the view model's street address. The dropdown is then closed so the
              // set address does not reopen suggestions.
              binding.editStreetAddress.setText(it)
              binding.editStreetAddress.dismissDropDown()
            }
        }
        launch {
          addressEntryDialogViewModel.addressSuggestions.collect {
              addressSuggestionAdapter.suggestionList = it.orEmpty()
          }
        }

        launch {
          modifyOrderRecipientScreenViewModel.countryAndStateName.collect {
            // An empty value leaves the state text views untouched.
            if (it.isNotEmpty()) {
              modifyOrderRecipientScreenViewModel.setStateNamesInTextView(binding)
            }
          }
        }

        launch {
          // Null errors are filtered here and blank messages are dropped in showMessage, so only
          // real text becomes a toast.
          modifyOrderRecipientScreenViewModel.validationErrorType.filterNotNull().collect { showMessage(it) }
        }

        launch {
          modifyOrderRecipientScreenViewModel.isProgressBarShown.collect {
            setLoadingVisible(it)
          }
        }

        launch {
          // The saved recipient goes back to the order being modified, which reads it under
          // KEY_UPDATED_RECIPIENT_DETAIL.
          modifyOrderRecipientScreenViewModel.updatedRecipientDetails.filterNotNull().collect {
            // A missing previous entry skips storing the result, but the pop still happens.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(KEY_UPDATED_RECIPIENT_DETAIL, it)
            findNavController().popBackStack()
          }
        }
      }
    }
  }

  private fun setLoadingVisible(isLoading: Boolean) {
    // Relies on the dialog built in onCreate, which has always run before the view's collectors
    // start.
    if (isLoading) {
      loadingDialog.show()
    } else {
      loadingDialog.dismiss()
    }
  }

  // Street address suggestions are fetched unless the recipient is at an APO/FPO state or city
  private fun isFetchStreetAddressFromApi(cityList: List<String>?) = !modifyOrderRecipientScreenViewModel.showApoFpoState.value &&
          (cityList == null || !modifyOrderRecipientScreenViewModel.isApoAndFpoCity(cityList))

  private fun showMessage(message: String?) {
    if (!message.isNullOrBlank()) {
      requireContext().showToast(message, true)
    }
  }

  companion object {
    /**
     * Exposed to Java as a plain static field without a getter; ARG_RECIPIENT_DETAIL matches the
     * literal key read in onViewCreated.
     */
    @JvmField
    val ARG_BRAND_CODE: String = jbf6758ac.k304859ae("11424")
    const val KEY_UPDATED_RECIPIENT_DETAIL = "key_updated_recipient_detail"
    const val ARG_RECIPIENT_DETAIL = "recipientDetail"
  }
}
