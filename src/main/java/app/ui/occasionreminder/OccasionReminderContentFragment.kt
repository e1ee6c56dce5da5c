/*
 * Shows and edits one occasion reminder by binding a form to a fragment-scoped view model.
 * onCreate builds the loading dialog and permission delegate, then copies the navigation arguments
 * into the view model once. onViewCreated wires the listeners, the phone watcher and the reminder
 * option list, and starts flow collectors that push view model changes back into the views.
 * Contacts arrive through this entry's saved state handle. The saved or deleted result is written
 * to the previous entry's handle. Saving copies the date picker values into the view model before
 * it validates.
 */
package app.ui.occasionreminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ListPopupWindow
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.resources.R
import app.cart.model.ContactModels
import app.ui.binding.ContentOccasionReminderBinding
import app.support.DialogHelper
import app.support.PhoneNumberFormatter
import app.support.PhoneNumberTextWatcher
import app.support.TextWatcherDelegate
import app.support.TextWatcherRegistrar
import app.support.events.postOpenDialogEvent
import app.notification.permission.NotificationPermissionDelegate
import app.notification.permission.NotificationPermissionDelegate as NotificationPermissionDelegateImpl
import app.support.orFalse
import app.support.removeOnTextEditingCompleteListener
import app.support.showToast
import app.base.ui.BindingFragment as BaseFragment
import app.ui.datepicker.DatePickerView
import app.base.ui.hideKeyboard
import app.ui.occasionreminder.OccasionReminderDialogViewModel as OccasionReminderViewModel
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import runtime.strings.StringTable

/**
 * A fragment representing the content area for the Occasion Reminder.
 *
 * This fragment is responsible for displaying and managing the details of an occasion reminder.
 */
class OccasionReminderContentFragment : BaseFragment<ContentOccasionReminderBinding>(),
    TextWatcherRegistrar by TextWatcherDelegate() {

    /**
     * Scoped to the fragment through viewModels(), so it outlives view recreation;
     * getDataFromBundle relies on this to skip reloading arguments.
     */
    val viewModel: OccasionReminderViewModel by viewModels()
    /**
     * Built in onCreate; its three callbacks write granted, denied and permanently denied flags
     * into the view model.
     */
    private var notificationPermissionDelegate: NotificationPermissionDelegate? = null
    /**
     * Created in onCreate, toggled by the isLoading flow and dismissed in onDestroy.
     */
    private lateinit var loadingDialog: AlertDialog
    /**
     * Rebuilt on every onViewCreated over the view model's reminderOptions.
     */
    private lateinit var reminderAdapter: ReminderOptionAdapter

    /** @see BaseFragment.onCreateBinding */
    override fun onCreateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ContentOccasionReminderBinding {
        // attachToRoot is false, so the root is not added to the container here.
        return ContentOccasionReminderBinding.inflate(inflater, container, false).apply {
            viewModel = this@OccasionReminderContentFragment.viewModel
            onClick = View.OnClickListener {
                with(this@OccasionReminderContentFragment.viewModel) {
                    // A null selection counts as false, so the first tap from an unset state
                    // selects: null gives !false = true.
                    updateNotificationSelected(!isNotificationSelected.value.orFalse())
                }
            }
            onNotificationPermissionClickListener = View.OnClickListener {
                // Hands the current permission flags to the delegate rather than changing them
                // here.
                refreshNotificationPermission()
            }
        }
    }

    /** @see BaseFragment.onCreate */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the view exists, so the isLoading collector and onDestroy always find it
        // initialised.
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())
        // The three lambdas map the delegate's outcomes to view model flags: granted true, granted
        // false, and permanently denied true.
        notificationPermissionDelegate = NotificationPermissionDelegateImpl(
            this,
            { viewModel.setNotificationPermissionGranted(true) },
            { viewModel.setNotificationPermissionGranted(false) },
            { viewModel.setNotificationPermissionDeniedPermanently(true) }
        )
        // Runs after the delegate is built; the guard inside skips it whenever the view model
        // already holds a remindMe value.
        getDataFromBundle()
    }

    /** @see BaseFragment.onViewCreated */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeUiState()
        // Each error message emitted while the view is alive is shown as a toast.
        viewModel.errorMessage.observe(viewLifecycleOwner) { requireContext().showToast(it) }
        observeContactSelection()
        setClickListeners()

        // Passes the view lifecycle, so the phone watcher is registered against the view, not the
        // fragment.
        registerTextWatcherWithEditText(
            binding.editPhoneNumber,
            PhoneNumberTextWatcher(),
            viewLifecycleOwner.lifecycle
        )
        // The callback clears focus from the phone field and hides the keyboard.
        binding.editPhoneNumber.removeOnTextEditingCompleteListener { binding.editPhoneNumber.clearFocus(); hideKeyboard() }

        // The adapter's callback re-runs checkForReminderOptionError in the view model.
        reminderAdapter = ReminderOptionAdapter(viewModel.reminderOptions) {
            viewModel.checkForReminderOptionError()
        }
        binding.rvReminders.adapter = reminderAdapter

        // Switch on remindMe for a new reminder that is not opened from the upcoming calendar
        if (viewModel.isEditReminder.value != true && viewModel.isFromUpcomingCalendar.value != true) {
            // Runs on every view creation. Once set, it also makes getDataFromBundle return early
            // when the fragment is recreated with the same view model.
            viewModel.isRemindMeOn.value = true
        }
    }

    /**
     * Initializes data based on the arguments provided in the screen.
     */
    private fun getDataFromBundle() {
        // Return if data already found
        if (viewModel.isRemindMeOn.value != null) return

        // Missing arguments read as false through orFalse, and as null for the string fields, so
        // an empty bundle yields a new, non-birthday, non-calendar reminder.
        viewModel.isEditReminder.value = arguments?.getBoolean(StringTable.lookupString("10578")).orFalse()
        viewModel.rcpId = arguments?.getString("rcpId")
        viewModel.rcpFirstName = arguments?.getString("rcpFirstName")
        viewModel.rcpLastName = arguments?.getString("rcpLastName")
        viewModel.occasionCodes = arguments?.getStringArrayList(ARG_SAVED_OCCASION_CODE_LIST)
        viewModel.isFromAddBirthday.value = arguments?.getBoolean(StringTable.lookupString("10579")).orFalse()
        viewModel.isFromUpcomingCalendar.value =
            arguments?.getBoolean(ARG_IS_FROM_UPCOMING_CALENDAR).orFalse()
        viewModel.setReminderEmail(arguments?.getString("reminderEmail"))
        // Called only after every argument value above is stored in the view model.
        viewModel.setOccasionList()

        if (viewModel.isFromAddBirthday.value == true) {
            // The occasionName collector in observeUiState later shows this label in the occasion
            // selector.
            viewModel.occasionName.value = getString(R.string.label_occasion_birthday)
        }
        PhoneNumberFormatter.formattedPhoneNumber(arguments?.getString("reminderPhone"))
            .let {
                // An empty formatted result leaves the existing phone text unchanged instead of
                // clearing it.
                if (it.isNotEmpty())
                    viewModel.reminderPhone.text.value = it
            }
    }

    /**
     * Passes the current notification permission state to the notification permission delegate.
     */
    private fun refreshNotificationPermission() {
        // Null flags are passed as false. If no delegate exists, nothing happens.
        notificationPermissionDelegate?.onPermissionResult(
            viewModel.isNotificationPermissionGranted.value.orFalse(),
            viewModel.isNotificationPermissionDeniedPermanently.value.orFalse()
        )
    }

    /**
     * Observes the contact selection result from the navigation back stack.
     */
    private fun observeContactSelection() {
        // Listens on the current back stack entry's handle, so a result written there by the
        // contact picker is delivered here. Only the first contact is used; a null or empty list
        // changes nothing.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<ContactModels.AddressBookResponse>(
            StringTable.lookupString("10580")
        )?.observe(viewLifecycleOwner) { response ->
            response.contactList?.firstOrNull()?.let { rcp ->
                binding.selectionContact.clear()
                binding.selectionContact.setValue(rcp.fullName)
                // Resets the occasion choice because it belonged to the previous contact. The null
                // occasionName is skipped by the filterNotNull collector, so the default label
                // stays.
                binding.selectionOccasionType.resetToDefault(getString(R.string.label_module_reminder_occasion))
                viewModel.occasionName.value = null
                viewModel.rcpId = rcp.rcpId
                viewModel.rcpFirstName = rcp.rcpFirstName
                viewModel.rcpLastName = rcp.rcpLastName
                // A contact without occasions gives null codes, and each occasion with a null
                // value becomes an empty string.
                viewModel.occasionCodes =
                    rcp.occasions?.map { event ->
                        event.occasion ?: ""
                    } as ArrayList<String>?
                viewModel.reminderPhone.text.value = response.phoneNo
                // Runs after the contact's id and occasion codes are stored.
                viewModel.filterOccasionsForCalendarReminder()
            }
        }
    }

    /**
     * Displays a popup window with a list of selectable occasions.
     */
    private fun showOccasionDropdown() {
        // No dropdown in edit mode or when there are no occasions to pick.
        if (viewModel.isEditReminder.value == true || viewModel.occasions.isEmpty()) return

        val selectionOccasionType: View = binding.selectionOccasionType
        val occasions = viewModel.occasions
        ListPopupWindow(
            selectionOccasionType.context,
            null,
            androidx.appcompat.R.attr.listPopupWindowStyle
        ).apply {
            anchorView = selectionOccasionType
            setAdapter(
                ArrayAdapter(
                    selectionOccasionType.context,
                    android.R.layout.simple_list_item_1,
                    occasions
                )
            )
            // The name and the code are both taken by the same position, so the view model's code
            // lookup must follow the order of occasions.
            setOnItemClickListener { _, _, position, _ ->
                val selectedItem = occasions[position]
                viewModel.occasionName.value = selectedItem
                viewModel.occasionCode.value =
                    viewModel.getOccasionCodeFromName(position).occasionCode
                viewModel.setOccasionDate()
                viewModel.checkEmptyField(R.string.error_select_occasion)
                // Closes the popup after one pick; a new popup is built on the next click.
                dismiss()
            }
            show()
        }
    }

    /**
     * Observes changes in the UI state and reacts accordingly.
     */
    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run while the view lifecycle is at least CREATED and are cancelled when
            // the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch { viewModel.scrollToPosition.collect { scrollToPosition(it) } }
                launch { viewModel.resetOccasionDate.collect { resetOccasionDate() } }
                launch { viewModel.isLoading.collect { showLoadingDialog(it) } }
                // The emitted value itself is unused; any non-null reminder data triggers
                // setReminderData.
                launch { viewModel.reminderData.filterNotNull().collect { viewModel.setReminderData() } }
                // The chosen occasion (picked, a birthday's, or the edited reminder's) shows in its selector.
                launch { viewModel.occasionName.filterNotNull().collect { binding.selectionOccasionType.run { clear(); setValue(it) } } }
                // The saved or deleted occasion goes back to the screen that opened the reminder.
                launch {
                    viewModel.occasionReminderDialogCallback.filterNotNull().collect {
                        // Written under NEED_TO_RELOAD_OCCASION_LIST; if there is no previous
                        // entry, nothing is stored.
                        findNavController().previousBackStackEntry?.savedStateHandle?.set(NEED_TO_RELOAD_OCCASION_LIST, it)
                    }
                }
            }
        }
    }

    /**
     * Sets click listeners for various views in the layout.
     */
    private fun setClickListeners() {
        binding.selectionContact.setOnClickListener { openContactPicker() }
        binding.selectionOccasionType.setOnClickListener {
            // In the calendar flow, an rcpId that is null or empty blocks the occasion dropdown.
            if (viewModel.isFromUpcomingCalendar.value == true && viewModel.rcpId.isNullOrEmpty()) {
                // Show error toast if user hasn't selected a contact yet
                requireContext().showToast(getString(R.string.error_select_contact_first))
            } else {
                showOccasionDropdown()
            }
        }
        binding.buttonSaveReminder.setOnClickListener { saveReminderIfValid() }
        binding.buttonDeleteReminder.setOnClickListener { confirmDeleteReminder() }
        // Each month, day or year pick passes that part to switchOnRemindMe. The year can be null.
        binding.dpvOccasionDate.setDateSelectListener(object : DatePickerView.DateSelectListener {
            override fun onMonthSelect(month: String) {
                viewModel.switchOnRemindMe(month)
            }

            override fun onDaySelect(day: String) {
                viewModel.switchOnRemindMe(day)
            }

            override fun onYearSelect(year: String?) {
                viewModel.switchOnRemindMe(year)
            }
        })
    }

    /**
     * Opens a contact picker dialog for selecting a contact.
     */
    private fun openContactPicker() {
        // Opens the contact selection dialog by its id through the event bus.
        eventBus.postOpenDialogEvent(R.id.dialog_select_contact)
    }

    /**
     * Saves the reminder if all required fields are valid.
     */
    private fun saveReminderIfValid() {
        if (viewModel.isFromUpcomingCalendar.value == true) {
            // These calls show field errors in the views. Whether anything is saved is decided by
            // validateAndSaveReminder.
            binding.selectionContact.validateField(getString(R.string.error_select_contact))
        }
        binding.selectionOccasionType.validateField(getString(R.string.error_select_occasion))
        if (viewModel.isShowDateSelection.value == true) {
            binding.dpvOccasionDate.validateFields()
        }
        // The picker values are copied even when date selection is hidden, so validation always
        // sees the picker's current state.
        binding.dpvOccasionDate.apply {
            viewModel.occasionMonth.value = getMonthValue()
            viewModel.occasionDay.value = dayValue
            viewModel.occasionYear.value = yearValue
        }
        viewModel.validateAndSaveReminder()
    }

    /**
     * Asks for confirmation before deleting the reminder.
     */
    private fun confirmDeleteReminder() {
        // deleteOccasionReminder is passed as the action for the confirmation dialog.
        DialogHelper.showConfirmationDialog(
            context = requireContext(),
            title = resources.getString(R.string.dialog_occasion_reminder_delete_title),
            message = resources.getString(R.string.dialog_occasion_reminder_delete_message),
            positiveButtonText = resources.getString(R.string.dialog_occasion_reminder_delete_positive_button),
            negativeButtonText = resources.getString(R.string.dialog_occasion_reminder_delete_negative_button)
        ) { viewModel.deleteOccasionReminder() }
    }

    /**
     * Toggles the visibility of the loading dialog.
     */
    private fun showLoadingDialog(isShowing: Boolean) {
        if (isShowing) loadingDialog.show() else loadingDialog.dismiss()
    }

    /** @see BaseFragment.onDestroy */
    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the fragment.
        loadingDialog.dismiss()
        super.onDestroy()
    }

    /**
     * Resets the occasion date fields.
     */
    private fun resetOccasionDate() {
        viewModel.occasionMonth.value = null
        viewModel.occasionDay.value = null
        viewModel.occasionYear.value = null
        // The view model values and the picker fields are both cleared, so the next save copies
        // empty values.
        binding.dpvOccasionDate.resetAllFields()
    }

    /**
     * Scrolls the NestedScrollView to the specified position.
     *
     * @param scrollPosition The position to scroll to.
     */
    private fun scrollToPosition(scrollPosition: Int = 0) {
        // Scrolls vertically only; x stays at 0.
        binding.nsvReminder.smoothScrollTo(0, scrollPosition)
    }

    /**
     * Argument keys that callers put in the fragment's bundle, plus the key used for the result
     * sent back to the previous back stack entry.
     */
    companion object {
        /**
         * Argument key for specifying whether the screen is in edit mode.
         */
        @JvmField
        val ARG_IS_EDIT: String = StringTable.lookupString("10577")

        /**
         * Argument key for specifying whether the screen is for a birthday reminder.
         */
        const val ARG_IS_BIRTHDAY_REMINDER = "birthdayReminder"

        /**
         * Argument key for specifying whether the screen is from the upcoming calendar.
         */
        const val ARG_IS_FROM_UPCOMING_CALENDAR = "upcomingCalendar"

        /**
         * Argument key for passing saved occasion code list
         */
        const val ARG_SAVED_OCCASION_CODE_LIST = "savedOccasionCodeList"

        /**
         * Argument key for reminder data
         */
        const val ARG_REMINDER_DATA = "reminderData"

        /**
         * Key for needToReloadOccasionList
         */
        const val NEED_TO_RELOAD_OCCASION_LIST = "needToReloadOccasionList"
    }
}
