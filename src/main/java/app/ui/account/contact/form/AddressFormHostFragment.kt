/*
 * Hosts a contact edit form in which the contact passed in the arguments is put into the screen
 * view model, whose occasions list also backs the reminder adapter. A second, fragment-scoped
 * mailing-address form view model starts validation when Save is pressed. Its result is checked
 * here against contact validation and either sends the contact request, stores the address and
 * calls getStreetNameCountryRegion, or scrolls to the error. Results from child dialogs arrive
 * through the navigation saved state handle and are applied directly to the address and reminder
 * adapters, so adapter contents and view model state are kept in step by hand. When the contact
 * callback fires, reload results are written to the previous back stack entry.
 */
package app.ui.account.contact.form

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.resources.R
import app.cart.model.ContactModels
import app.cart.model.AddToCartRequest as RecipientResponse
import app.address.action.AddressAction
import app.address.action.AddressValidation
import app.address.action.OccasionAction
import app.cart.model.getRelationshipList
import app.ui.binding.ContactFormBinding
import app.support.DialogHelper
import app.support.TextWatcherDelegate
import app.support.TextWatcherRegistrar
import app.support.WindowFlags
import app.support.events.showDialog
import app.support.getNavigationResult
import app.support.setSoftInputMode
import app.base.ui.BindingFragment as BaseFragment
import app.ui.checkout.mailingaddress.AddressListAdapter
import app.ui.checkout.mailingaddress.AddressFormViewModel as MailingAddressFormViewModel
import app.ui.account.contact.reminder.ReminderAdapter
import app.contacts.ui.permission.ContactPermissionHelper
import app.contacts.ui.permission.ContactSuccessData
import app.contacts.ui.permission.requestContacts
import app.ui.datepicker.SelectionFieldView as SelectionField
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.AddressVerifyResult as AddressVerificationResult
import app.ui.contactform.ContactFormViewModel as ContactFormScreenViewModel
import app.strings.jbf6758ac
import kotlinx.coroutines.launch

/**
 * Screen for adding or editing a contact with its mailing addresses and reminders.
 */
class AddressFormHostFragment : BaseFragment<ContactFormBinding>(), TextWatcherRegistrar by TextWatcherDelegate() {

    /**
     * Fragment-scoped through viewModels(), so it is kept across configuration changes; onCreate
     * relies on this to tell a fresh instance from a kept one.
     */
    private val viewModel: ContactFormScreenViewModel by viewModels()
    /**
     * Assigned in onCreateBinding; handleAddressCallback uses it, so address results must not be
     * applied before the binding exists.
     */
    private lateinit var mailingAddressAdapter: AddressListAdapter
    /**
     * Assigned in onCreateBinding; the default argument of updateReminderEmptyState reads its
     * itemCount, so that method also needs the binding to exist.
     */
    private lateinit var reminderAdapter: ReminderAdapter
    /**
     * Created once in onCreate and shared by both loading flows through setLoadingVisible.
     */
    private lateinit var loadingDialog: AlertDialog
    /**
     * Assigned in onCreate, before any click can reach requestContactsPermission.
     */
    private lateinit var contactPermissionHelper: ContactPermissionHelper

    /**
     * Also fragment-scoped; it owns the address form state and is handed to the screen view model
     * by initViewModel in onViewCreated.
     */
    private val mailingAddressFormModuleViewModel: MailingAddressFormViewModel by viewModels()
    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ContactFormBinding {
        return ContactFormBinding.inflate(inflater, container, false).apply {
            viewModel = this@AddressFormHostFragment.viewModel
            setSoftInputMode(WindowFlags.SoftInputMode.ADJUST_RESIZE)

            // Initialize mailing address adapter
            mailingAddressAdapter = AddressListAdapter { mailingAddress ->
                // Address item clicked - open appropriate dialog
                eventBus.showDialog(
                    R.id.dialog_mailing_address,
                    bundleOf(
                        "mailingAddress" to mailingAddress,
                        "isEditAddress" to true
                    )
                )
            }
            recyclerAddresses.adapter = mailingAddressAdapter
            // onCreateBinding runs after onCreate, so the recipient read from the arguments is
            // already set; a null recipient or null address list leaves the adapter empty.
            this@AddressFormHostFragment.viewModel.recipient.value?.addresses?.let { mailingAddressAdapter.addAddresses(it) }
            // The adapter receives the view model's occasions list itself, which onCreate has
            // already extended. Add clicks call addReminder with true and the occasion, and
            // visibility toggles go to changeReminderStatusApiCall.
            reminderAdapter = ReminderAdapter(this@AddressFormHostFragment.viewModel.occasions,
                onAddClick = {
                    this@AddressFormHostFragment.viewModel.addReminder(true, occasion = it)
                },
                onVisibilityToggle = { occasionAction ->
                    this@AddressFormHostFragment.viewModel.changeReminderStatusApiCall(occasionAction)
                })
            recyclerReminder.adapter = reminderAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance, so showing and dismissing it repeatedly reuses the
        // same dialog.
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())
        // A view model kept over a configuration change already holds the recipient and its occasions.
        val isNewViewModel = viewModel.recipient.value == null
        // Runs on every onCreate, so the argument value replaces any kept recipient; with no
        // arguments the recipient becomes null.
        viewModel.recipient.value = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed getParcelable is used. Older versions use the untyped call
                // with a safe cast, so an entry of another type yields null rather than throwing.
                bundle.getParcelable(ARG_RECIPIENT_ADDRESS, ContactModels.AddressBookResponse.AddressBookContact::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(ARG_RECIPIENT_ADDRESS) as? ContactModels.AddressBookResponse.AddressBookContact
            }
        }
        viewModel.setReminderEmail(arguments?.getString("reminderEmail"))
        viewModel.setReminderPhone(arguments?.getString(jbf6758ac.k304859ae("11276")))
        // True only on first creation, with no saved state, and when the argument is set; a
        // missing argument counts as false.
        viewModel.isBirthdayReminder.value = savedInstanceState == null && (arguments?.getBoolean("birthdayReminder") ?: false)
        // On a new view model this appends the recipient's occasions to the view model list, which the reminder
        // adapter was built on. With no recipient or null occasions, the list is left as is.
        if (isNewViewModel) viewModel.recipient.value?.let { recipientContact ->
            recipientContact.occasions?.let {
                // Runs only for a new view model, so a kept view model does not get the same
                // occasions appended a second time.
                viewModel.occasions.addAll(it)
            }
        }
        // Called after the recipient, reminder email, phone and birthday flag are set.
        viewModel.setupCallback()
        // Asks for READ_CONTACTS; the picked data is routed to handleAddressBookResult.
        contactPermissionHelper = requestContacts(
            this,
            arrayOf(android.Manifest.permission.READ_CONTACTS),
            false
        ) {
            handleAddressBookResult(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSelectionViews()
        bindClickListeners()
        observeUiState()
        observeNavigationResults()
        registerBackPressHandler()
        updateAddReminderButtonVisibility()
        // Runs last, after the collectors and observers are set up and the Add Reminder visibility
        // check is posted.
        viewModel.initViewModel(mailingAddressFormModuleViewModel)
    }

    override fun onDestroyView() {
        // The flows that would hide the dialog stop with the view lifecycle, so any open dialog is
        // closed here.
        loadingDialog.dismiss()
        super.onDestroyView()
    }

    /**
     * Fills address from picked contact data or opens the address book picker if none.
     */
    private fun handleAddressBookResult(it: ContactSuccessData) {
        // Only the first entry is used. A null or empty list opens the address book dialog
        // instead, and that same list, possibly null, is passed into it.
        val selectedEntry = it.addressBookList?.firstOrNull()
        if (selectedEntry != null) {
            // Fill recipient data from selected address book entry
            viewModel.isGetAddressFromContact.value = true
            viewModel.recipient.value = viewModel.mapAddressFromAddressBookEntry(selectedEntry)
        } else {
            // No contact selected, open the address book dialog
            eventBus.showDialog(
                R.id.dialog_address_book,
                bundleOf(
                    "screenType" to "my_address_book",
                    jbf6758ac.k304859ae("11272") to it.addressBookList
                )
            )
        }
    }

    //region Event Handlers


    /**
     * Opens dialog to add a new mailing address.
     */
    private fun onAddAddressClicked(view: View) {
        // With no recipient yet, the id and names are put into the bundle as nulls.
        val recipient = viewModel.recipient.value
        eventBus.showDialog(
            R.id.dialog_mailing_address,
            bundleOf(
                "rcpId" to recipient?.rcpId,
                "rcpFirstName" to recipient?.rcpFirstName,
                "rcpLastName" to recipient?.rcpLastName
            )
        )
    }

    /**
     * Logs the click and starts adding a new reminder.
     */
    private fun onAddReminderClicked(view: View) {
        viewModel.logGAEventForAddReminderClick()
        viewModel.addReminder()
    }

    /**
     * Requests phone contacts permission to import contact.
     */
    private fun onImportFromPhoneClicked(view: View) {
        requestContactsPermission()
    }

    //endregion

    //region Navigation Results

    /**
     * Observes child fragment results.
     */
    private fun observeNavigationResults() {
        // This handle belongs to this screen's own back stack entry. If it is null, the address
        // list and verification observers are not registered. Both observers are tied to
        // viewLifecycleOwner.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        // Observe address list updates
        savedStateHandle?.getLiveData<AddressAction>("needToReloadAddressList")
            ?.observe(viewLifecycleOwner) { callback ->
                handleAddressCallback(callback)
            }

        getNavigationResult(R.id.screen_contact_form, "needToReloadOccasionList") { callback: OccasionAction? ->
            handleReminderCallback(callback)
        }

        savedStateHandle?.getLiveData<AddressVerificationResult>(jbf6758ac.k304859ae("11273"))
            ?.observe(viewLifecycleOwner) { verificationResult ->
                viewModel.verifyAddressCallback(verificationResult)
            }

        // A recipient returned under the same key used for the arguments replaces the current one,
        // mapped through mapAddressFromRecipient, and sets the same flag as a contact pick does.
        getNavigationResult(R.id.screen_contact_form, ARG_RECIPIENT_ADDRESS) { recipient: RecipientResponse.Recipient ->
            viewModel.isGetAddressFromContact.value = true
            viewModel.recipient.value = viewModel.mapAddressFromRecipient(recipient)
        }
    }

    /**
     * Keeps separate reminder adapter data synchronized with occasion list state.
     */
    private fun handleReminderCallback(callback: OccasionAction?){
        // A null result is ignored. Any non-null result sets isApiCallSucceed, even one that
        // matches none of the three action types.
        callback?.let {
            viewModel.isApiCallSucceed.setValue(true)
            if (callback is OccasionAction.AddOccasion) {
                reminderAdapter.addItem(callback.occasion)
                // The empty state is recomputed only on add and remove, because an update does not
                // change the item count.
                updateReminderEmptyState()
            } else if (callback is OccasionAction.SetOccasion) {
                reminderAdapter.updateItem(callback.occasion)
            } else if (callback is OccasionAction.OccasionCodeAction) {
                reminderAdapter.removeItem(callback.occasionCode)
                updateReminderEmptyState()
            }
            // Visibility is worked out from viewModel.occasions, not from the adapter.
            updateAddReminderButtonVisibility()
        }
    }

    /**
     * Keeps separate address adapter data synchronized with address list state.
     */
    private fun handleAddressCallback(callback: AddressAction?) {
        callback?.let {
            viewModel.isApiCallSucceed.value = true
            if (callback is AddressAction.AddAddress) {
                mailingAddressAdapter.addItem(callback.address)
            } else if (callback is AddressAction.UpdateAddress) {
                mailingAddressAdapter.updateItem(callback.address)
            } else if (callback is AddressAction.DeleteAddress) {
                // A null entry id is passed to removeItem as an empty string.
                mailingAddressAdapter.removeItem(callback.addressBookEntryId.orEmpty())
            }
        }
    }

    /**
     * Handles the result of the mailing address form validation.
     */
    private fun handleMailingAddressFormCallback(mailingAddressFormCallback: AddressValidation) {
        // Every branch first runs checkContactValidation and goes on only when the contact part is
        // valid.
        if (mailingAddressFormCallback is AddressValidation.ScrollToTopError) {
            viewModel.checkContactValidation { isValid ->
                if (isValid && mailingAddressFormCallback.scrollToTopOfView) {
                    // The target sits a dimen_16 gap above the mailing addresses label. For
                    // example, a top of 800 px with the dimen resolving to 48 px scrolls to 752.
                    scrollToPositionOrTop(binding.tvMailingAddresses.top - resources.getDimensionPixelSize(R.dimen.dimen_16))
                }
            }
        } else if (mailingAddressFormCallback == AddressValidation.AllFieldsAreEmpty) {
            viewModel.checkContactValidation { isValid ->
                if (isValid) {
                    // When all address fields are empty, the address request is cleared before the
                    // contact is saved.
                    viewModel.addOrEditContactRequest.value = null
                    viewModel.addOrEditContact()
                } else {
                    scrollToPositionOrTop()
                }
            }
        } else if (mailingAddressFormCallback is AddressValidation.ValidationSuccess) {
            viewModel.checkContactValidation { isValid ->
                if (isValid) {
                    // The validated address is stored first, because getStreetNameCountryRegion is
                    // called with it in place.
                    viewModel.addOrEditContactRequest.value = mailingAddressFormCallback.address
                    viewModel.getStreetNameCountryRegion()
                } else {
                    scrollToPositionOrTop()
                }
            }
        }
        // Resetting to null makes the collector skip this value. The validation lambdas above
        // captured the parameter, so this reset does not affect them even if they run later.
        mailingAddressFormModuleViewModel.mailingAddressFormCallback.value = null
    }

    //endregion

    //region UI State Observation

    /**
     * Observes UI state changes and updates UI accordingly.
     */
    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // With CREATED, the collectors stay active for the whole view lifetime and are
            // cancelled when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    mailingAddressFormModuleViewModel.mailingAddressFormCallback.collect { callback ->
                        if (callback == null) return@collect
                        handleMailingAddressFormCallback(callback)
                    }
                }
                launch {
                    viewModel.contactFormCallback.collect { callback ->
                        if (callback == null) return@collect
                        // sendContactListResults reads contactFormCallback.value, so the reset to
                        // null must come after it.
                        sendContactListResults()
                        viewModel.contactFormCallback.value = null
                    }
                }

                launch {
                    // Both loading flows drive the same dialog, and the latest emission from
                    // either one decides whether it shows.
                    viewModel.isLoading.collect { isLoading ->
                        setLoadingVisible(isLoading)
                    }
                }

                launch {
                    mailingAddressFormModuleViewModel.isMailingLoading.collect { isLoading ->
                        setLoadingVisible(isLoading)
                    }
                }
                // An edited contact's relationship shows in its selector (null leaves the field as it is).
                launch { viewModel.relationship.collect { if (it != null) binding.selectionRelationship.setValue(it) } }
            }
        }
    }

    /**
     * Binds click listeners to buttons.
     */
    private fun bindClickListeners() {
        binding.btnSaveContact.setOnClickListener {
            // Save does not write directly. It starts the address form validation, whose result
            // comes back through mailingAddressFormCallback.
            mailingAddressFormModuleViewModel.initMailingAddressForm()
        }
        binding.btnDeleteContact.setOnClickListener {
            showDeleteContactDialog(it)
        }
        binding.btnAddAddress.setOnClickListener {
            onAddAddressClicked(it)
        }
        binding.btnAddReminder.setOnClickListener {
            onAddReminderClicked(it)
        }
        binding.btnImportFromMyPhone.setOnClickListener {
            onImportFromPhoneClicked(it)
        }
    }

    /**
     * Scrolls the form to the given position, or to the top by default.
     */
    private fun scrollToPositionOrTop(scrollPosition: Int = 0) {
        // The horizontal position is always 0, so only the vertical offset changes.
        binding.nsvAddNewAddress.smoothScrollTo( 0, scrollPosition)
    }

    //endregion

    /**
     * Confirms contact deletion before calling the specific contact removal flow.
     */
    private fun showDeleteContactDialog(view: View) {
        // The contact is removed only when the positive button is pressed.
        DialogHelper.showConfirmDialog(
            context = requireContext(),
            title = resources.getString(R.string.dialog_contact_delete_title),
            message = resources.getString(R.string.dialog_contact_delete_message),
            positiveButtonName = resources.getString(R.string.dialog_contact_delete_positive_button_name),
            negativeButtonName = resources.getString(R.string.label_cancel),
            listener = {
                viewModel.removeSpecificContact()
            }
        )
    }

    /**
     * Writes two results to the previous back stack entry; if there is no previous entry, nothing
     * is written.
     */
    private fun sendContactListResults() {
        // Notify the previous screen to reload contacts
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "needToReloadContactList", true)
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            jbf6758ac.k304859ae("11274"), viewModel.contactFormCallback.value)
    }

    private fun setupSelectionViews() {
        binding.selectionRelationship.setOnSelectionClickListener {
            showRelationshipMenu(binding.selectionRelationship, getRelationshipList())
        }
        // Each text change in the field is written to viewModel.relationship.
        binding.selectionRelationship.doAfterTextChanged {
            viewModel.relationship.value = it
        }
    }

    /**
     * Toggles a loading overlay using the reusable dialog helper.
     */
    private fun setLoadingVisible(show: Boolean) {
        if (show) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    private fun requestContactsPermission() {
        contactPermissionHelper.requestReadContactsPermission()
    }

    /**
     * Handles system back without saving the form.
     */
    private fun registerBackPressHandler() {
        // The callback is enabled and tied to the view lifecycle. Back just navigates up, leaving
        // unsaved form changes behind.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })
    }

    /**
     * Keeps add-reminder visibility synchronized after reminder list changes.
     */
    private fun updateAddReminderButtonVisibility() {
        // Posting defers the check until the button's queued work runs. The isUnSafeFragment check
        // skips it if the fragment can no longer touch its views by then.
        binding.btnAddReminder.post {
            if (isUnSafeFragment()) return@post
            // Shown while occasions are fewer than totalOccasionSize. For example, 3 of 5 shows
            // it, and 5 of 5 hides it.
            binding.btnAddReminder.isVisible = viewModel.occasions.size < viewModel.totalOccasionSize
        }
    }

    /**
     * The default is read from reminderAdapter.itemCount at call time, and null counts as 0, which
     * marks the list empty.
     */
    private fun updateReminderEmptyState(itemCount: Int? = reminderAdapter.itemCount) {
        viewModel.isReminderListEmpty.value = (itemCount ?: 0) == 0
    }

    private fun showRelationshipMenu(view: SelectionField, items: List<String>) {
        // Use a PopupMenu to show relationship options anchored to the SelectionField
        val popup = PopupMenu(context, view)
        // One menu item per relationship string, added in list order.
        items.forEach { popup.menu.add(it) }
        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                // Returning true marks the click as consumed.
                view.setValue(item.title.toString())
                return true
            }
        })
        popup.show()
    }

    companion object {
        /**
         * Used both as the arguments key and as the navigation result key read in
         * observeNavigationResults.
         */
        const val ARG_RECIPIENT_ADDRESS = "recipientAddress"

        @JvmField
        val NEED_TO_RELOAD_ADDRESS_LIST: String = jbf6758ac.k304859ae("11269")
    }
}
