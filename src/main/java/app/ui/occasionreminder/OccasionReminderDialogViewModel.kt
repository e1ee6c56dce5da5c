/*
 * Backs the dialog that adds, edits or deletes an occasion reminder for a recipient, keeping every
 * form field in state flows that setReminderData seeds once from the saved "reminderData" entry.
 * Collectors started in init keep isRemindMeOn in step with the chosen channels, and turning it on
 * picks a default reminder option. validateAndSaveReminder checks the top fields, the remind-me
 * switch, the phone and the options in turn; saveOccasionReminder then builds a request through
 * createOccasionRequest and either calls the address book API or, with no rcpId, hands the request
 * straight back as a response. Outcomes reach the caller through occasionReminderDialogCallback
 * before navigating back, and failures go to errorMessage. The permission setters drive the
 * notification instruction flows.
 */
package app.ui.occasionreminder

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.location.mapping.OccasionUtils
import app.cart.model.AnalyticsParam
import app.cart.model.AnalyticsScreen
import app.cart.model.AnalyticsEvent as CalendarEvent
import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.ContactOccasion as OccasionReminderResponse
import app.cart.model.OccasionReminderRequest
import app.cart.model.ReminderOption
import app.address.action.OccasionAction
import com.example.app.core.data.repository.profile.ProfileRepository
import address.impl.AddressBookApi as OccasionRepository
import app.analytics.tracking.FeatureFlags
import com.example.mobile.app.data.network.constants.NetworkStatus
import app.network.constants.Result
import app.network.ApiErrorHandler
import com.example.app.core.domain.login.LoginRepository
import app.support.AddressUtils
import app.support.AnalyticsTracker
import app.support.EventStream
import app.support.PhoneNumberFormatter
import app.support.SingleLiveEvent
import app.support.ValidatorFactory
import app.support.mapState
import app.support.navigation.navigateBack
import app.support.navigation.navigateTo
import app.support.orDefault
import app.ui.location.ValidatedField
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.strings.StringLookup

class OccasionReminderDialogViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel(), KoinComponent {

    /**
     * Used only for navigateTo and navigateBack.
     */
    private val eventBus: EventStream by inject()
    /**
     * Filled by setReminderData from the existing reminder; sent in the request and used as the id
     * for edit and delete, where null becomes an empty string.
     */
    private val occasionId: MutableStateFlow<String?> = MutableStateFlow(null)
    private val addressRepository: OccasionRepository by inject()
    private val loginRepository: LoginRepository by inject()
    private val resources: Resources by inject()
    private val apptimizeRepository: FeatureFlags by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val profileRepository: ProfileRepository by inject()
    /**
     * Set just before navigating back: SetOccasion after an edit, AddOccasion after an add,
     * OccasionCodeAction after a delete.
     */
    val occasionReminderDialogCallback: MutableStateFlow<OccasionAction?> = MutableStateFlow(null)
    /**
     * Read once at construction; when false, createOccasionRequest sends every reminder option as
     * selected.
     */
    val isShowSendReminderModuleInAddressBook: Boolean = apptimizeRepository.isShowSendReminderModuleInAddressBook()

    /**
     * Read from the saved state under "reminderData"; null when a new reminder is being made.
     */
    val reminderData: MutableStateFlow<OccasionReminderResponse?> =
        MutableStateFlow(savedStateHandle["reminderData"])
    val occasionName: MutableStateFlow<String?> = MutableStateFlow(null)
    val occasionMonth: MutableStateFlow<String?> = MutableStateFlow(null)
    val occasionDay: MutableStateFlow<String?> = MutableStateFlow(null)
    val occasionYear: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Null means setReminderData has not run yet; while null, refreshRemindMeState does nothing
     * and setReminderData may still seed the form.
     */
    val isRemindMeOn: MutableStateFlow<Boolean?> = MutableStateFlow(null)


    val isEditReminder: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isEmailReminder: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isPhoneReminder: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isSendReminderOptionExpanded: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val isShowDateSelection: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isShowSendReminderError: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isFromAddBirthday: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isFromUpcomingCalendar: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Null until the first validateAndSaveReminder call.
     */
    val isTopFieldsValid: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /**
     * Built on first access, reading reminderData at that moment, so the option flags reflect the
     * existing reminder. The list order matters: defaultSelectReminderOption selects the first
     * entry, the one-month option. The user's choices live in these objects' isSelected and are
     * copied into the private flags only when a request is built.
     */
    val reminderOptions: List<ReminderOption> by lazy {
        listOf(
            ReminderOption(
                resources.getString(R.string.reminder_options_1_month_before), reminderData.value?.isOneMonth()
            ),
            ReminderOption(
                resources.getString(R.string.reminder_options_2_weeks_before), reminderData.value?.isTwoWeek()
            ),
            ReminderOption(
                resources.getString(R.string.reminder_options_1_week_before), reminderData.value?.isOneWeek()
            ),
            ReminderOption(
                resources.getString(R.string.reminder_options_3_days_before), reminderData.value?.isThreeDays()
            ),
            ReminderOption(resources.getString(R.string.reminder_options_1_day_before), reminderData.value?.isOneDay())
        )
    }

    val errorMessage: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * The address sent in every request, whether or not the email channel is on.
     */
    val reminderEmail: ValidatedField = ValidatedField.create(viewModelScope, ValidatorFactory.email())

    val reminderPhone: ValidatedField = ValidatedField.create(
            viewModelScope, ValidatorFactory.phoneNumber(
                R.string.label_module_reminder_mobile_number
            )
        )

    /**
     * Labels taken from the occasion map's values; getOccasionCodeFromName resolves a position
     * against this list, so it must be rebuilt before positions are used.
     */
    var occasions: List<String> = emptyList()
    /** The code of the chosen occasion, as the occasion list keys it. */
    val occasionCode: MutableStateFlow<String?> = MutableStateFlow(null)
    /** Where the form scrolls to show a field in error. */
    val scrollToPosition = MutableSharedFlow<Int>()
    /** Emits when the chosen occasion has no date of the recipient's, so the date fields are cleared. */
    val resetOccasionDate = MutableSharedFlow<Unit>()
    /**
     * Codes left out of the occasion list by setOccasionList and
     * filterOccasionsForCalendarReminder.
     */
    var occasionCodes: List<String>? = null
    /**
     * Null or empty means nothing is sent to the server: save and delete only report back locally.
     * When opened from the upcoming calendar it is required for validation.
     */
    var rcpId: String? = null
    var rcpFirstName: String? = null
    var rcpLastName: String? = null
    /**
     * The five option flags sent in the request; seeded by setReminderData and overwritten in
     * createOccasionRequest according to its branch.
     */
    private var isOneDaySelected = false
    private var isOneMonthSelected = false
    private var isOneWeekSelected = false
    private var isThreeDaysSelected = false
    private var isTwoWeekSelected = false

    val isShowAppNotification: Boolean by lazy {
        apptimizeRepository.isShowAppNotificationInReminderScreen()
    }

    /**
     * Backed by the saved state, so the choice survives recreation; its first value comes from the
     * reminder's subscribedPushNotification. Writes go through updateNotificationSelected.
     */
    val isNotificationSelected: StateFlow<Boolean> = savedStateHandle.getStateFlow(
        key = KEY_APP_NOTIFICATION_SELECTED,
        initialValue = reminderData.value?.subscribedPushNotification.orDefault()
    )

    private val _isNotificationPermissionGranted = MutableStateFlow<Boolean?>(null)
    /**
     * Null until one of the permission setters runs.
     */
    val isNotificationPermissionGranted = _isNotificationPermissionGranted.asStateFlow()

    private val _isNotificationPermissionDeniedPermanently = MutableStateFlow<Boolean?>(null)
    val isNotificationPermissionDeniedPermanently =
        _isNotificationPermissionDeniedPermanently.asStateFlow()

    /**
     * True only with the feature on, remind-me on and permission known to be refused; a null
     * permission state counts as not refused. Upstream stays collected for five seconds after the
     * last subscriber leaves.
     */
    val isShowNotificationEnabledInstruction: StateFlow<Boolean> =
        combine(isRemindMeOn, isNotificationPermissionGranted) { isRemindMeOn, isNotificationPermissionGranted ->
            isShowAppNotification && isRemindMeOn.orDefault()
                    && isNotificationPermissionGranted != null && !isNotificationPermissionGranted
        }.stateIn(
            scope = viewModelScope, started = SharingStarted.WhileSubscribed(5_000), initialValue = false
        )

    /**
     * Null gives the flagged lookup text, true the settings instruction, false the rationale
     * instruction.
     */
    val notificationEnabledInstructionDescription: StateFlow<String> =
        isNotificationPermissionDeniedPermanently.mapState {
            when (it) {
                null -> StringLookup.lookupStringFlagged("10617")
                true -> resources.getString(R.string.label_module_reminder_app_notification_settings_turn_on_instruction)
                else -> resources.getString(R.string.label_module_reminder_app_notification_rationale__turn_on_instruction)
            }
        }

    /**
     * No button text while the permission state is unknown.
     */
    val notificationEnabledInstructionActionButtonText: StateFlow<String> =
        isNotificationPermissionDeniedPermanently.mapState {
            when (it) {
                null -> ""
                true -> resources.getString(R.string.label_module_reminder_app_notification_go_to_settings)
                else -> resources.getString(R.string.label_allow_notifications)
            }
        }

    init {
        // Keeps the remind-me state in step with the chosen reminder channels
        viewModelScope.launch {
            // State flows emit their current value on collection, so each collector runs once at
            // start; with isRemindMeOn still null those first refreshes return early.
            launch { isNotificationSelected.collect { refreshRemindMeState() } }
            launch { isEmailReminder.collect { refreshRemindMeState() } }
            launch { isPhoneReminder.collect { refreshRemindMeState() } }
            // Turning remind-me on selects a default option if none is chosen.
            launch { isRemindMeOn.collect { if (it == true) defaultSelectReminderOption() } }
        }
    }

    /**
     * A null result, such as an empty response list, is ignored and the dialog stays open.
     */
    private fun processReminderResult(reminderResult: OccasionReminderResponse?) {
        if (reminderResult == null) return
        if (reminderResult.status != NetworkStatus.OK.code) {
            // A non-OK status shows the server's message, or an empty string when it has none.
            errorMessage.value = reminderResult.errorMessage ?: ""
        } else {
            notifyReminderSaved(reminderResult)
        }
    }

    private fun notifyReminderDeleted() {
        // The key comes from the current occasion name.
        occasionReminderDialogCallback.value = OccasionAction.OccasionCodeAction(
            OccasionUtils.getOccasionKeyUsingOccasionName(occasionName.value)
        )

        navigateBack(eventBus)
    }

    private fun notifyReminderSaved(occasion: OccasionReminderResponse) {
        occasionReminderDialogCallback.value =
            if (isEditReminder.value) OccasionAction.SetOccasion(occasion) else OccasionAction.AddOccasion(occasion)

        navigateBack(eventBus)

        // The analytics event is sent only for saves started from the upcoming calendar.
        if (isFromUpcomingCalendar.value) {
            analyticsTracker.trackEvent(
                CalendarEvent.CALENDAR_REMINDER_ADDED.value, bundleOf(
                    AnalyticsParam.PARAM.value to AnalyticsScreen.HOME_CALENDAR.value,
                    AnalyticsParam.PARAM_VALUE.value to occasionName.value,
                    AnalyticsParam.USER_TYPE.value to profileRepository.getCustomerType()
                )
            )
        }
    }

    private fun isNoneReminderOptionSelected(): Boolean {
        return reminderOptions.none { reminderOption ->
            reminderOption.isSelected.orDefault()
        }
    }

    /**
     * Push is requested only when remind-me is on, the notification feature is shown and the
     * notification choice is set.
     */
    private fun isSubscribedForPushNotification() =
        isRemindMeOn.value.orDefault() && isShowAppNotification &&
                isNotificationSelected.value.orDefault()

    private fun refreshRemindMeState() {
        // Returns while isRemindMeOn is null, so startup emissions cannot switch it on.
        isRemindMeOn.value.takeUnless { it == null } ?: return
        // Remind-me becomes true if any channel is chosen and false when none is; for example,
        // clearing email with phone and notification off turns it off.
        isRemindMeOn.value = isNotificationSelected.value.orDefault() ||
                isEmailReminder.value || isPhoneReminder.value
    }

    private fun createOccasionRequest(): OccasionReminderRequest {
        // Three cases: without the options module all five flags are set; from the upcoming
        // calendar one-day is set and the other four keep what setReminderData gave them;
        // otherwise the flags are copied from the options.
        if (!isShowSendReminderModuleInAddressBook) {
            // Without the reminder options module every option is sent as selected
            isOneDaySelected = true
            isThreeDaysSelected = true
            isOneWeekSelected = true
            isTwoWeekSelected = true
            isOneMonthSelected = true
        } else if (isFromUpcomingCalendar.value) {
            isOneDaySelected = true
        } else {
            restoreReminderOptionSelections()
        }

        return OccasionReminderRequest(
            rcpFirstName,
            rcpLastName,
            loginRepository.userProfile.value?.firstName,
            loginRepository.userProfile.value?.lastName,
            occasionId.value,
            rcpId,
            OccasionUtils.getOccasionKeyUsingOccasionName(occasionName.value),
            occasionDay.value,
            occasionMonth.value,
            occasionYear.value.takeIf { !it.isNullOrEmpty() },
            reminderEmail.text.value,
            if (isPhoneReminder.value) {
                // The phone is sent unformatted, and only when the phone channel is on.
                PhoneNumberFormatter.revertFormattedPhoneNumber(reminderPhone.text.value)
            } else {
                null
            },
            isSubscribedForPushNotification(),  // isSubscribedForPushNotification
            isEmailReminder.value || isFromUpcomingCalendar.value, // isSubscribedForEmail
            isPhoneReminder.value,
            isOneDaySelected,
            isThreeDaysSelected,
            isOneWeekSelected,
            isTwoWeekSelected,
            isOneMonthSelected,
            occasionName.value,
            localizedText = StringLookup.lookupStringFlagged("10690"),
        )
    }

    /**
     * Matches each option by comparing its label with the same resource strings used to build
     * reminderOptions, so the two must stay identical.
     */
    private fun restoreReminderOptionSelections() {
        reminderOptions.forEach { reminderOption ->
            when (reminderOption.reminderOptionName) {

                resources.getString(R.string.reminder_options_1_month_before) -> {
                    isOneMonthSelected = reminderOption.isSelected.orDefault()
                }

                resources.getString(R.string.reminder_options_2_weeks_before) -> {
                    isTwoWeekSelected = reminderOption.isSelected.orDefault()
                }

                resources.getString(R.string.reminder_options_1_week_before) -> {
                    isOneWeekSelected = reminderOption.isSelected.orDefault()
                }

                resources.getString(R.string.reminder_options_3_days_before) -> {
                    isThreeDaysSelected = reminderOption.isSelected.orDefault()
                }

                resources.getString(R.string.reminder_options_1_day_before) -> {
                    isOneDaySelected = reminderOption.isSelected.orDefault()
                }
            }
        }
    }

    private suspend fun handleApiFailureCase(exception: Exception) {
        errorMessage.value = ApiErrorHandler.handleError(exception)
    }

    /**
     * Without rcpId the request is turned into a response locally and reported as saved. Otherwise
     * one request is sent as a one-item list to edit or add, and only the first item of the reply
     * is handled.
     */
    private fun saveOccasionReminder() {
        viewModelScope.launch {
            try {
                val request = createOccasionRequest()
                if (rcpId.isNullOrEmpty()) notifyReminderSaved(request.toResponse())
                else {
                    isLoading.value = true
                    val result =
                        if (isEditReminder.value) addressRepository.editOccasionReminder(listOf(request), occasionId.value.orEmpty())
                        else addressRepository.addOccasionReminder(listOf(request))

                    when (result) {
                        is Result.Success -> {
                            processReminderResult(result.value.firstOrNull())
                        }

                        is Result.Failure -> {
                            handleApiFailureCase(result.error)
                        }
                    }
                }
            } finally {
                // Runs on success, failure, exception or cancellation, so the spinner is always
                // cleared.
                isLoading.value = false
            }
        }
    }

    fun openContactBook() {
        navigateTo(eventBus, R.id.screen_contact_book)
    }

    fun checkForReminderOptionError() {
        // The error flag equals "no option selected", so it also clears once one is chosen.
        isShowSendReminderError.value = isNoneReminderOptionSelected()
    }

    fun defaultSelectReminderOption() {
        // Only acts when nothing is selected, so an existing choice is never replaced.
        if (isNoneReminderOptionSelected()) {
            reminderOptions.firstOrNull()?.isSelected = true
            // Recomputes the error flag so it clears after the default is picked.
            checkForReminderOptionError()
        }
    }

    fun deleteOccasionReminder() {
        viewModelScope.launch {
            try {
                // Without rcpId nothing is deleted remotely; the caller is only told the occasion
                // is gone.
                if (rcpId.isNullOrEmpty()) notifyReminderDeleted()
                else {
                    isLoading.value = true
                    when (val result = addressRepository.deleteOccasionReminder(occasionId.value.orEmpty())) {
                        is Result.Success -> {
                            notifyReminderDeleted()
                        }

                        is Result.Failure -> {
                            // On failure the error is shown and the dialog stays open.
                            handleApiFailureCase(result.error)
                        }
                    }
                }
            } finally {
                isLoading.value = false
            }
        }
    }

    fun filterOccasionsForCalendarReminder() {
        val occasionCodesToFilter = AddressUtils.getOccasionCodesToFilterCalendarReminderData()
        // Keeps only occasions in the calendar filter set that are not already in occasionCodes.
        occasions = OccasionUtils.getOccasionMap()
            .filter { it.key in occasionCodesToFilter && it.key !in occasionCodes.orEmpty() }.values.toMutableList()
    }

    fun onClickReminderOptionLabel() {
        isSendReminderOptionExpanded.value = !isSendReminderOptionExpanded.value
    }

    fun setNotificationPermissionDeniedPermanently(isPermissionDeniedPermanently: Boolean) {
        // A permanent denial also marks the permission as not granted.
        _isNotificationPermissionGranted.value = false
        _isNotificationPermissionDeniedPermanently.value = isPermissionDeniedPermanently
    }

    fun setNotificationPermissionGranted(isPermissionGranted: Boolean) {
        _isNotificationPermissionGranted.value = isPermissionGranted
        // Any grant result resets the permanent-denial flag, so a refusal here shows the rationale
        // text.
        _isNotificationPermissionDeniedPermanently.value = false
    }

    fun setOccasionList() {
        occasions = OccasionUtils.getOccasionMap()
            .filter { it.key !in occasionCodes.orEmpty() }.values.toMutableList()
    }

    fun setReminderData() {
        // Seeds the form only once; later calls keep the user's edits.
        if (isRemindMeOn.value != null) return

        val existingReminder = reminderData.value

        // The name is only overwritten when the occasion code maps to a label.
        OccasionUtils.getOccasionLabel(existingReminder?.occasion)?.let {
            occasionName.value = it
        }
        occasionId.value = existingReminder?.occasionId

        occasionDay.value = existingReminder?.dateDD
        occasionMonth.value = existingReminder?.dateMM
        occasionYear.value = existingReminder?.dateYYYY
        isRemindMeOn.value = existingReminder?.isRemindMeON.orDefault()
        // Stores the current saved-state value back under the same key.
        updateNotificationSelected(isNotificationSelected.value.orDefault(false))
        isEmailReminder.value = existingReminder?.subscribedEmail.orDefault()
        isPhoneReminder.value = existingReminder?.subscribedPhone.orDefault()
        isOneDaySelected = existingReminder?.isOneDay().orDefault()
        isThreeDaysSelected = existingReminder?.isThreeDays().orDefault()
        isOneWeekSelected = existingReminder?.isOneWeek().orDefault()
        isTwoWeekSelected = existingReminder?.isTwoWeek().orDefault()
        isOneMonthSelected = existingReminder?.isOneMonth().orDefault()

        // The phone is copied only when the reminder has one; the email is set separately by
        // setReminderEmail.
        if (!existingReminder?.reminderPhone.isNullOrEmpty()) {
            reminderPhone.text.value = existingReminder?.reminderPhone
        }
    }

    /** The occasion shown at [position] of [occasions], with its code. */
    fun getOccasionCodeFromName(position: Int): OccasionAction.OccasionCodeAction =
        OccasionAction.OccasionCodeAction(OccasionUtils.getOccasionKeyUsingOccasionName(occasions.getOrNull(position)))

    /**
     * The date fields are asked for only for the occasions of the date selection group (birthdays,
     * anniversaries, ...); for the others the date is cleared.
     */
    fun setOccasionDate() {
        // Without a chosen occasion the date visibility is left as it was.
        val name = occasionName.value ?: return
        // The name is tested as a substring of one resource string, so any name contained in that
        // string turns the date fields on.
        isShowDateSelection.value = resources.getString(R.string.date_selection_occasion_group).contains(name)
        // emit suspends, so it runs in a coroutine.
        if (!isShowDateSelection.value) viewModelScope.launch { resetOccasionDate.emit(Unit) }
    }

    /** A required choice left empty shows [errorMessageRes]. */
    fun checkEmptyField(errorMessageRes: Int) {
        if (occasionName.value.isNullOrEmpty()) errorMessage.value = resources.getString(errorMessageRes)
    }

    fun setReminderEmail(email: String?) {
        // A null email falls back to the signed-in profile's email.
        reminderEmail.text.value = email.orDefault(loginRepository.userProfile.value?.email.orDefault())
    }

    fun switchOnRemindMe(selectedValue: String?) {
        // Only ever switches remind-me on, and never when opened from the upcoming calendar.
        if (!isFromUpcomingCalendar.value && !selectedValue.isNullOrEmpty()) {
            isRemindMeOn.value = true
        }
    }

    fun validateAndSaveReminder() {

        // Runs before the coroutine so the option error is current when checked below.
        checkForReminderOptionError()

        viewModelScope.launch {
            isTopFieldsValid.value = when {
                // From the upcoming calendar a recipient is required.
                isFromUpcomingCalendar.value && rcpId.isNullOrEmpty() -> false
                occasionName.value.isNullOrEmpty() -> false
                // Dated occasions need day and month; the year stays optional.
                isShowDateSelection.value -> {
                    !occasionDay.value.isNullOrEmpty() && !occasionMonth.value.isNullOrEmpty()
                }

                else -> true
            }

            if (!isTopFieldsValid.value.orDefault()) {
                // Scrolls back to the top fields.
                scrollToPosition.emit(0)
                return@launch
            }

            if (!isRemindMeOn.value.orDefault()) {
                // With remind-me off the save goes ahead without checking channels, phone or
                // options.
                saveOccasionReminder()
                return@launch
            }

            // The phone is validated only when the phone channel is on; an invalid number stops
            // the save.
            if (isPhoneReminder.value && !reminderPhone.validateNow()) return@launch

            if (!isShowSendReminderError.value) saveOccasionReminder()
        }
    }

    fun uncheckReminderOption() {
        // Clears every option without recomputing the error flag.
        reminderOptions.forEach { it.isSelected = false }
    }

    fun updateNotificationSelected(isNotificationSelected: Boolean) {
        // Writing here updates isNotificationSelected, which triggers refreshRemindMeState.
        savedStateHandle[KEY_APP_NOTIFICATION_SELECTED] = isNotificationSelected
    }

    companion object {
        /**
         * Saved-state key behind isNotificationSelected.
         */
        const val KEY_APP_NOTIFICATION_SELECTED = "key_app_notification_selected"
    }
}
