/*
 * Shows an editable recipient address form, binds it to RecipientAddressViewModel, and sends typed
 * street text to AddressEntryDialogViewModel for address suggestions. onCreate builds the loading
 * dialog and reads the single-mode flag. onViewCreated wires the selection popups and buttons,
 * seeds the view model from the arguments, starts collecting its flows and listens for navigation
 * results. Street typing runs onStreetAddressTextChanged, then setAddress, then an optional zip
 * validation, then setAddressInAddressEntryDialogViewModel; suggestions flow back into the
 * adapter. Closing writes a refreshSubscriptionDetails flag on the previous back stack entry and
 * dismisses the parent DialogFragment.
 */
package app.address.ui

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.resources.R
import com.example.shop.app.data.mapping.CountryDetailRepository as CountryRepository
import app.location.mapping.StateNames
import app.cart.model.AddToCartRequest as AddressModels
import app.cart.model.CartModels
import app.cart.model.CountryCode
import app.cart.model.CountryDetail
import app.cart.model.LocationType
import app.ui.binding.ContentRecipientAddressBinding
import app.support.AddressUtils
import app.support.AppFlavor
import app.support.NavigationResults
import app.support.PhoneNumberTextWatcher
import app.support.TextWatcherDelegate
import app.support.TextWatcherRegistrar
import app.support.attachTextWatcher
import app.support.checkForInvalidAddress
import app.support.events.showDialog
import app.support.orDefault
import app.support.setOnEditActionDone
import app.support.showStreetAddressError
import app.support.showToast
import app.support.valueOrDefault
import app.support.zipcode.CanadaZipcodeTextWatcher
import app.support.zipcode.UsZipcodeTextWatcher
import app.base.ui.BindingFragment as BaseFragment
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import app.ui.addressentry.AddressAutoCompleteHelper
import app.ui.addressentry.AddressEntryDialogViewModel
import app.ui.addressentry.AddressSuggestionAdapter
import app.ui.addressentry.setTextWithDisabledTextWatcher
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.AddressVerifyResult as AddressVerificationResult
import app.base.ui.hideKeyboard
import app.ui.datepicker.SelectionFieldView
import app.strings.jbf6758ac
import kotlinx.coroutines.launch

/**
 * TextWatcherRegistrar is implemented by delegating to a TextWatcherDelegate instance, which
 * supplies registerTextWatcherWithEditText used in onCreateBinding.
 */
class RecipientAddressContentFragment :
	BaseFragment<ContentRecipientAddressBinding>(),
	TextWatcherRegistrar by TextWatcherDelegate() {
	/**
	 * Scoped to this fragment by viewModels(); the layout binding, the flow collectors and every
	 * popup handler read or write it.
	 */
	val viewModel: RecipientAddressViewModel by viewModels()

	/**
	 * A second fragment-scoped view model that holds addressSuggestions; it receives search input
	 * from setAddressInAddressEntryDialogViewModel.
	 */
	private val addressEntryDialogViewModel: AddressEntryDialogViewModel by viewModels()
	/**
	 * Filled by the addressSuggestions collector and emptied by clearAddressSuggestions.
	 */
	private val addressSuggestionAdapter: AddressSuggestionAdapter by lazy { AddressSuggestionAdapter() }

	/**
	 * Both zip watchers are removed from editZipCode in onDestroyView; being lazy, removing one
	 * that was never used creates it first.
	 */
	private val usZipcodeTextWatcher: UsZipcodeTextWatcher by lazy {
		UsZipcodeTextWatcher()
	}

	private val canadaZipcodeTextWatcher: CanadaZipcodeTextWatcher by lazy {
		CanadaZipcodeTextWatcher()
	}

	/**
	 * One shared instance, because the same object is attached to editStreetAddress and passed to
	 * setTextWithDisabledTextWatcher when the view model writes the street.
	 */
	private val textWatcher: TextWatcher by lazy {
		object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

			/**
			 * Example: the view model holds "12 Main" and the user types "12 Main S"; the texts
			 * differ, so setAddress runs, and the collector then finds the field and view model
			 * equal and leaves the field alone.
			 */
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				onStreetAddressTextChanged(s)
				// The lookup compares the new text with the view model's, so the view model gets it after.
				viewModel.streetAddress.text.value = s?.toString()
			}

			override fun afterTextChanged(s: Editable?) = Unit
		}
	}

	/**
	 * Created in onCreate, so showLoading and onDestroyView depend on onCreate having run first.
	 */
	private lateinit var loadingDialog: AlertDialog

	companion object {
		@JvmField
		val ARG_PRODUCT_ID: String = jbf6758ac.k304859ae("10562")
		const val ARG_RECIPIENT_ADDRESS = "recipientAddress"
		const val ARG_BRAND_ID = "brandId"
		const val ARG_CART_ITEM_ID = "cartItemId"
		const val ARG_GUEST_EMAIL = "guestEmail"
		const val ARG_START_DATE = "startDate"
		const val ARG_IS_SINGLE_MODE = "isSingleMode"
	}

	/**
	 * Hands both view models and the zip controller to the layout's data-binding variables, and
	 * registers a phone number formatter on editPhoneNumber against the view lifecycle.
	 */
	override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) =
		ContentRecipientAddressBinding.inflate(inflater, container, false).apply {
			viewModel = this@RecipientAddressContentFragment.viewModel
			addressEntryViewModel = addressEntryDialogViewModel
			controller = this@RecipientAddressContentFragment.viewModel.zipCodeController
			registerTextWatcherWithEditText(editPhoneNumber, PhoneNumberTextWatcher(), viewLifecycleOwner.lifecycle)
		}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The dialog is tied to the fragment rather than the view, while onDestroyView dismisses
		// it. A missing isSingleMode key reads as false; null arguments leave the view model value
		// untouched.
		loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())

		// Get isSingleMode from arguments and set it in viewModel
		arguments?.let { bundle ->
			viewModel
				.isSingleMode()
				.value = bundle.getBoolean(ARG_IS_SINGLE_MODE)
		}
	}

	/**
	 * Both zip watchers are removed, because the country picks which one is attached; dismissing
	 * the dialog keeps it from staying on screen once the view is gone.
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
		// Popup listeners and the street watcher are set before initializeFromArguments starts the
		// collectors that push values into those fields.
		setupSelectionViews()
		binding
			.editPhoneNumber
			.setOnEditActionDone {
				// The Done action on the phone field drops focus and hides the keyboard instead of
				// moving to another field.
				binding.editPhoneNumber.clearFocus()
				hideKeyboard()
			}
		binding.buttonSaveAddress.setOnClickListener {
			onSaveAddressClick(this)
		}

		binding.buttonAddressBook.setOnClickListener {
			handleAddressBookClick(this, it)
		}
		// The APO/FPO state field and the regular state field use the same label.
		binding.selectionApoFpoState.setHint(getString(R.string.label_checkout_state))
		binding.selectionState.setHint(getString(R.string.label_checkout_state))
		binding.selectionProvince.setHint(getString(R.string.label_checkout_province))

		initializeFromArguments()
		observeNavigationResults()
	}

	private fun initializeFromArguments() {
		// API 33 and later use the typed getParcelable; older versions use the deprecated call,
		// where as? turns a value of another type into null.
		val recipient =
			arguments?.let { bundle ->
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					bundle.getParcelable(ARG_RECIPIENT_ADDRESS, CartModels.Recipient::class.java)
				} else {
					@Suppress("DEPRECATION")
					bundle.getParcelable(ARG_RECIPIENT_ADDRESS) as? CartModels.Recipient
				}
			}
		// A missing guest email or cart item id falls back to the same looked-up string.
		val guestEmail = arguments?.getString(ARG_GUEST_EMAIL) ?: jbf6758ac.k304859ae("10563")
		val cartItemId = arguments?.getString(ARG_CART_ITEM_ID) ?: jbf6758ac.k304859ae("10563")

		viewModel.run {
			// Recipient details are set before initialize(), and collection starts only after
			// both.
			initializeRecipientDetails(
				selectedRecipientAddress = recipient,
				guestEmail = guestEmail,
				cartItemId = cartItemId,
			)

			initialize()
			collectViewModelState()
		}
	}

	/**
	 * repeatOnLifecycle cancels every collector when the view stops and restarts them on start.
	 * Each flow gets its own child coroutine so that one suspended collect cannot block the
	 * others.
	 */
	private fun collectViewModelState() {
		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				launch { viewModel.fieldError.collect { scrollToFieldError(it) } }
				launch { viewModel.errorMessage.collect { showMessage(it) } }
				launch { viewModel.isLoading.collect { showLoading(it) } }
				// The country and state that the recipient opened with, or that a menu picked, show in their fields.
				launch {
					viewModel.selectedCountryName.collect {
						// The zip input is reconfigured for each country emission before the
						// country field shows the name.
						setupZipCodeForCountry(it)
						binding.selectionCountry.value = it
					}
				}
				launch {
					viewModel.stateProvince.collect {
						// The state and province fields get the same value, and null becomes an
						// empty string.
						binding.selectionState.value = it.orEmpty()
						binding.selectionProvince.value = it.orEmpty()
					}
				}
				launch { collectLocationType() }
				// When dismissed this way, the refresh flag is set to whether the screen was
				// opened from the subscription screen.
				launch { viewModel.dismissEvent.collect { setRefreshSubscriptionAndDismiss(viewModel.isFromSubscriptionScreen) } }
				// A street set by the view model (the recipient opened, a chosen suggestion) shows without a new lookup.
				launch {
					viewModel.streetAddress.text.collect {
						if (it != binding.editStreetAddress.text?.toString()) binding.editStreetAddress.setTextWithDisabledTextWatcher(it, textWatcher)
					}
				}
				launch {
					addressEntryDialogViewModel.addressSuggestions.collect {
						// Each emission of the suggestion list rebuilds the street field's
						// dropdown through the helper.
						AddressAutoCompleteHelper.setUpStreetAddressAdapter(binding.editStreetAddress, addressSuggestionAdapter, it)
					}
				}
			}
		}
	}

	/**
	 * Example: the user typed zip 10001 but it is not validated yet; stateAbbreviation and zipCode
	 * go as null and the search uses only the text and the country code.
	 */
	private fun setAddressInAddressEntryDialogViewModel(text: String) {
		addressEntryDialogViewModel.setAddress(
			searchAddress = text,
			// For API call, only pass value if zip code is validated; otherwise pass null
			stateAbbreviation = if (viewModel.isEnteredZipCodeValidated) viewModel.keyByStateName else null,
			zipCode =
			if (viewModel.isEnteredZipCodeValidated) {
				viewModel.zipCode.text.value
			} else {
				null
			},
			// country: pass 3-letter country code from countryDetail (defaults to USA)
			countryCode = viewModel.countryDetail.value?.threeLetterCountryCode
				.orDefault(CountryCode.US.toCountryCode()),
		)
	}

	private fun handleAddressBookClick(
		fragment: RecipientAddressContentFragment,
		view: View,
	) {
		// Logged-in users get the address book dialog; guests are sent back with a flag instead.
		val isLoggedIn = fragment.viewModel.isLoggedIn().value

		if (isLoggedIn) {
			// Navigate up first unless opened from the subscription screen, then show the address book
			if (!fragment.viewModel.isFromSubscriptionScreen) {
				fragment
					.findNavController()
					.navigateUp()
			}
			// The first bundle pair depends on the screen type: on "pdp", "plp" or
			// "manageSubscriptionDetails" a looked-up key maps to the literal "recipientAddress",
			// and on any other type cartItemId carries the selected cart item's id, which may be
			// null.
			fragment.eventBus.showDialog(
				R.id.dialog_address_book,
				bundleOf(
					if (setOf(
							"pdp",
							"plp",
							"manageSubscriptionDetails",
						).contains(
							fragment.viewModel.isScreenType().value,
						)
					) {
						jbf6758ac.k304859ae("10566") to ARG_RECIPIENT_ADDRESS
					} else {
						ARG_CART_ITEM_ID to fragment
							.viewModel
							.selectedCartItem
							.value
							?.cartItemId
					},
					"isUseAsBillingAddress" to
						fragment
							.viewModel
							.isUseAsBillingAddress()
							.value,
					"isQuickPayCheckout" to
						fragment
							.viewModel
							.isQuickPayCheckout,
				),
			)
		} else {
			// For guest users: set a flag on the previous entry before navigating up
			val navController = fragment.findNavController()
			// If there is no previous entry, the flag is skipped but navigateUp still runs.
			navController
				.previousBackStackEntry
				?.savedStateHandle
				?.set(jbf6758ac.k304859ae("10567"), true)
			navController.navigateUp()
		}
	}

	/**
	 * Two result channels: an address verification result on this entry's saved state, passed to
	 * verifyAddressCallback, and a recipient returned from the recipient address dialog.
	 */
	private fun observeNavigationResults() {
		findNavController()
			.currentBackStackEntry
			?.savedStateHandle
			?.getLiveData<AddressVerificationResult>(jbf6758ac.k304859ae("10564"))
			?.observe(viewLifecycleOwner) { result ->
				viewModel.verifyAddressCallback(result)
			}

		NavigationResults.getNavigationResult(
			this@RecipientAddressContentFragment,
			R.id.dialog_recipient_address,
			"recipientAddress",
		) { recipient: AddressModels.Recipient? ->
			recipient?.let { selected ->
				if (viewModel.isNoChangedInZipcode(selected.zipCode) &&
					viewModel.isNoChangedInAddress(selected) &&
					viewModel.isNoChangedInOtherFields(selected)
				) {
					// Nothing changed: dismiss without refreshing subscription details
					setRefreshSubscriptionAndDismiss(
						refreshSubscription = false,
					)
				} else {
					// The address changed, so the zip to check comes from getRecipientZipCode, not
					// straight from the result.
					val finalZipcode =
						viewModel.getRecipientZipCode(
							selected.zipCode,
						)

					// Example: a locationType of null, "" or "  " becomes
					// LocationType.RESIDENCE.value, while any non-blank value is kept.
					val locationType =
						selected
							.locationType
							?.takeIf {
								!it.isBlank()
							} ?: LocationType.RESIDENCE.value

					// Something changed: check product availability for the zip code
					viewModel.checkProductAvailabilityForZipcode(
						zipCode = finalZipcode,
						locationType = locationType,
						onSuccess = {
							viewModel.updateSubscriptionAddress(selected)
							setRefreshSubscriptionAndDismiss(
								refreshSubscription = true,
							)
						},
					)
				}
			}
		}
	}

	/**
	 * The flag is written before dismissing so the previous entry can read it once it is back on
	 * screen.
	 */
	private fun setRefreshSubscriptionAndDismiss(refreshSubscription: Boolean) {
		findNavController()
			.previousBackStackEntry
			?.savedStateHandle
			?.set("refreshSubscriptionDetails", refreshSubscription)
		dismiss()
	}

	/**
	 * On "pdp" and one looked-up screen type, the address saves without a cart link: success
	 * dismisses and failure shows the message. Other screen types run the suspend save in the
	 * fragment's lifecycleScope.
	 */
	private fun onSaveAddressClick(fragment: RecipientAddressContentFragment) {
		if (
			setOf("pdp", jbf6758ac.k304859ae("10565"))
				.contains(fragment.viewModel.isScreenType().value)
		) {
			fragment.viewModel.saveAddressWithoutLinkToCartItem(
				{ fragment.dismiss() },
				{ fragment.showMessage(it) },
			)
		} else {
			fragment.lifecycleScope.launch {
				fragment.viewModel.saveAddressWithLinkToCartItem()
			}
		}
	}

	/**
	 * Each selection field opens its own popup, and location type text changes are copied into the
	 * view model.
	 */
	private fun setupSelectionViews() {
		binding.selectionLocationType.setOnSelectionClickListener {
			setupSelectionViewsLocationType(it)
		}
		binding.selectionCountry.setOnSelectionClickListener {
			setupSelectionViewsCountry(it)
		}
		binding.selectionCity.setOnSelectionClickListener {
			setupSelectionViewsCity(it)
		}
		binding.selectionApoFpoState.setOnSelectionClickListener {
			setupSelectionViewsApoFpoState(it)
		}
		binding.selectionState.setOnSelectionClickListener {
			setupSelectionViewsState(it)
		}
		binding.selectionProvince.setOnSelectionClickListener {
			setupSelectionViewsProvince(it)
		}
		binding.selectionApoFpoCity.setOnSelectionClickListener {
			setupSelectionViewsApoFpoCity(it)
		}
		binding.selectionLocationType.doAfterTextChanged {
			viewModel.locationType.value = it
		}
		setUpStreetAddressAutoCompleteTextView()
	}

	private fun setupSelectionViewsCountry(view: View) {
		val countries = getAvailableCountriesList()
		// A null or empty country list opens no menu.
		if (countries.isNullOrEmpty()) return

		with(binding.selectionCountry) {
			// Filter to only US when APO/FPO is selected
			val filteredCountries =
				if (viewModel.showApoFpoState.value) {
					// This lookup may return null, which is why the name extractor and the
					// selection both handle null.
					listOf(CountryRepository.getCountryDetailByCountryName(CountryCode.US.value))
				} else {
					countries
				}

			setFilteredPopupMenuItems(
				items = filteredCountries,
				nameExtractor = { it?.name },
				onItemSelected = { selectedItem ->
					selectedItem?.let { viewModel.setSelectedCountry(it) }
				},
			)
		}
	}

	private fun setupSelectionViewsCity(view: View) {
		// An empty city list opens no menu.
		if (viewModel.cityList.value?.isEmpty().valueOrDefault()) return
		with(binding.selectionCity) {
			val cityList = viewModel.cityList.value ?: emptyList()
			setPopupMenuItemsWithExitInvisible(
				itemList = cityList,
				titleGetter = { it },
				onItemSelected = { item, _ -> viewModel.setSelectedCity(item) },
			)
		}
	}

	private fun setupSelectionViewsApoFpoState(view: View) {
		// State-like menus open only once the view model has a country detail.
		if (viewModel.countryDetail.value == null) return
		with(binding.selectionApoFpoState) {
			setPopupMenuItemsWithExitInvisible(
				itemList = viewModel.apoAndFpoStates.value.values.toList(),
				titleGetter = { it },
				onItemSelected = { stateName, _ ->
					if (viewModel.apoAndFpoStates.value.any { it.value == stateName }) {
						viewModel.setApoFpoStateSelected(stateName)
					}
				},
			)
		}
	}

	private fun setupSelectionViewsState(view: View) {
		if (viewModel.countryDetail.value == null) return
		with(binding.selectionState) {
			setPopupMenuItemsWithExitInvisible(
				itemList = StateNames.getStateNamesListWithoutArmedForcesState(),
				titleGetter = { it },
				onItemSelected = { item, _ -> viewModel.setSelectedState(item) },
			)
		}
	}

	private fun setupSelectionViewsProvince(view: View) {
		if (viewModel.countryDetail.value == null) return
		with(binding.selectionProvince) {
			setPopupMenuItemsWithExitInvisible(
				itemList = resources.getStringArray(R.array.canada_provinces).toList(),
				titleGetter = { it },
				onItemSelected = { item, _ -> viewModel.setSelectedProvince(item) },
			)
		}
	}

	private fun setupSelectionViewsApoFpoCity(view: View) {
		with(binding.selectionApoFpoCity) {
			setPopupMenuItemsWithExitInvisible(
				itemList = viewModel.apoAndFpoCities.value,
				titleGetter = { it },
				onItemSelected = { item, _ -> viewModel.setSelectedApoFpoCity(item) },
			)
		}
	}

	private fun setupSelectionViewsLocationType(view: View) {
		// The chosen title is written into the field, and the doAfterTextChanged hook in
		// setupSelectionViews then forwards it to the view model.
		showPopupMenu(binding.selectionLocationType, viewModel.locationTypeList)
	}

	// --- Property Helpers and Data Retrieval ---

	private fun getAvailableCountriesList(): List<CountryDetail>? {
		var countries: List<CountryDetail>? = viewModel.availableCountriesList.value
		// When the flavour check is false and the view model has no countries, the list falls back
		// to the US and Canada details, dropping any the repository cannot find.
		if (!AppFlavor.isFlowersApp() && countries.isNullOrEmpty()) {
			countries =
				listOf(
					CountryCode.US.value,
					CountryCode.CANADA.value,
				).mapNotNull { countryName ->
					CountryRepository.getCountryDetailByCountryName(countryName)
				}
		}
		return countries
	}

	private fun setAddress(streetAddress: String) {
		// Skipped while the field is filling in a chosen suggestion, so that picking one does not
		// start a new lookup.
		if (binding.editStreetAddress.isPerformingCompletion) return
		if (viewModel.isCountryIsUSAOrCanada.value && !viewModel.showApoFpoState.value) {
			// When validation is required, the zip is validated first. On success the fresh city
			// list from the response decides the lookup; on error the view model's current list
			// decides it.
			if (viewModel.isZipCodeValidationRequired) {
				viewModel.validateZipCode(
					onSuccess = { response ->
						if (isFetchStreetAddressFromApi(response?.cityList?.city ?: emptyList())) {
							setAddressInAddressEntryDialogViewModel(streetAddress)
						}
					},
					onError = {
						if (isFetchStreetAddressFromApi(viewModel.cityList.value)) {
							setAddressInAddressEntryDialogViewModel(streetAddress)
						}
					},
				)
			} else if (isFetchStreetAddressFromApi(viewModel.cityList.value)) {
				setAddressInAddressEntryDialogViewModel(streetAddress)
			}
		}
	}

	/**
	 * Condition to fetch street address from API:
	 * - APO/FPO flow is NOT active
	 * - the city list is NOT an APO/FPO city list
	 */
	private fun isFetchStreetAddressFromApi(cityList: List<String>?): Boolean {
		val notInApoFpoFlow = !viewModel.showApoFpoState.value
		// Example: a null list gives null from let, and null != false is true, so the lookup is
		// allowed; a list the view model reports as APO/FPO gives false.
		val notApposFpo = cityList?.let { !viewModel.isApoAndFpoCity(it) } != false
		return notInApoFpoFlow && notApposFpo
	}

	/** An APO/FPO recipient's state and city show in the APO/FPO fields, which take the place of the others. */
	internal fun onApoFpoSelected() {
		// Reads the view model's current state and city, so it shows only values already set
		// there; null shows as empty.
		binding.selectionApoFpoState.value = viewModel.stateProvince.value.orEmpty()
		binding.selectionApoFpoCity.value = viewModel.city.text.value.orEmpty()
	}

	private fun setupZipCodeForCountry(countryName: String) {
		val editZipCode = binding.editZipCode
		// When the helper reports the input set and validation is required or no cities are known,
		// validation runs with isAvoidDuplicateApiCall set to false.
		AddressUtils.setupZipCode(editZipCode, countryName) { isSetInput ->
			if (isSetInput &&
				(
					viewModel.isZipCodeValidationRequired ||
						viewModel.cityList.value.isNullOrEmpty()
				)
			) {
				viewModel.validateZipCode(isAvoidDuplicateApiCall = false)
			}
		}
	}

	private fun showLoading(show: Boolean) {
		if (show) loadingDialog.show() else loadingDialog.dismiss()
	}

	/**
	 * If the parent is not a DialogFragment, nothing happens; dismissAllowingStateLoss still works
	 * after the state has been saved.
	 */
	private fun dismiss() {
		(parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
	}

	// --- Event Handlers ---

	private fun scrollToFieldError(fieldError: String) {
		val fieldViews =
			mapOf(
				"firstName" to binding.textLayoutFirstName,
				"lastName" to binding.textLayoutLastName,
				jbf6758ac.k304859ae("10571") to binding.textLayoutOrganizationName,
				"phoneNumber" to binding.clPhoneNo,
				"zipCode" to binding.textLayoutZip,
				"state" to binding.selectionState,
				"country" to binding.selectionCountry,
				jbf6758ac.k304859ae("10572") to binding.textLayoutCity,
				"locationType" to binding.selectionLocationType,
				"invalidBillingAddress" to binding.textLayoutStreetAddress,
			)

		// Unknown keys are ignored. An invalid billing address scrolls to the street field.
		fieldViews[fieldError]?.let { view ->
			binding.nsvRecipientAddress.smoothScrollTo(0, view.top)
		}
	}

	private fun showMessage(message: String) {
		// Empty messages are dropped, so an empty emission shows no toast.
		if (message.isNotEmpty()) {
			showToast(requireContext(), message, true)
		}
	}

	private fun setSelectedMenuTitle(
		selectionFieldView: SelectionFieldView,
		menuItem: MenuItem,
	): Boolean {
		selectionFieldView.setValue(menuItem.title.toString())
		// Returning true marks the menu click as handled.
		return true
	}

	// --- Popup Menu Helpers ---

	private fun showPopupMenu(
		view: SelectionFieldView,
		items: List<String>,
	) {
		val menu = PopupMenu(context, view)
		for (item in items) {
			menu.menu.add(item)
		}
		menu.setOnMenuItemClickListener { setSelectedMenuTitle(view, it) }
		menu.show()
	}

	private fun <T> SelectionFieldView.setFilteredPopupMenuItems(
		items: List<T>,
		nameExtractor: (T) -> String?,
		onItemSelected: (T) -> Unit,
	) {
		val menu = PopupMenu(context, this)
		// Each item gets its own listener, so the callback receives the typed item itself rather
		// than matching by its title.
		items.forEach { item ->
			val menuItem = menu.menu.add(nameExtractor(item))
			menuItem?.setOnMenuItemClickListener {
				setValue(nameExtractor(item).orEmpty())
				onItemSelected(item)
				true
			}
		}
		menu.show()
	}

	private fun <T> SelectionFieldView.setPopupMenuItemsWithExitInvisible(
		itemList: List<T>,
		titleGetter: (T) -> String,
		onItemSelected: (T, Int) -> Unit,
	) {
		val popupMenu = PopupMenu(context, this)
		val menu = popupMenu.menu
		// The listener receives the item and its position; duplicate titles still resolve to their
		// own item.
		itemList.forEachIndexed { index, item ->
			menu.add(titleGetter(item))?.apply {
				setOnMenuItemClickListener {
					setValue(titleGetter(item))
					onItemSelected(item, index)
					true
				}
			}
		}
		popupMenu.show()
	}

	private fun setUpStreetAddressAutoCompleteTextView() {
		// The helper receives three callbacks in order: show the street error and refocus the
		// field, check for an invalid address, and hide the keyboard and format a non-null chosen
		// suggestion.
		AddressAutoCompleteHelper.setUpStreetAddressAutoCompleteTextView(
			binding.editStreetAddress,
			{
				binding.textLayoutStreetAddress.showStreetAddressError(
					binding.flexContainer,
					binding.nsvRecipientAddress,
					false,
				) {
					binding.editStreetAddress.requestFocus()
				}
			},
			{
				binding.textLayoutStreetAddress.checkForInvalidAddress(
					binding.flexContainer,
					binding.nsvRecipientAddress,
				)
			},
			{ item ->
				hideKeyboard()
				if (item != null) {
					viewModel.formatStreetAddress(item)
				}
			},
		)
		// The shared watcher is attached after the helper setup, which routes typing to
		// onStreetAddressTextChanged.
		binding.editStreetAddress.attachTextWatcher(textWatcher)
	}

	private fun clearAddressSuggestions() {
		// Clears both the view model's list and the adapter, so neither shows stale suggestions.
		addressEntryDialogViewModel.addressSuggestions.value = null
		addressSuggestionAdapter.setSuggestionList(emptyList())
	}

	private fun onStreetAddressTextChanged(text: CharSequence?) {
		// The text is trimmed before comparing: if the view model holds "1 Main St" and the field
		// shows " 1 Main St ", no lookup runs.
		val streetAddress = text?.toString()?.trim() ?: ""
		// Ignore empty input
		if (streetAddress.isEmpty()) {
			return
		}

		if (streetAddress != viewModel.streetAddress.text.value) {
			setAddress(streetAddress)
		}
	}
}
