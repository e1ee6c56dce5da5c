/*
 * Builds the state of an upcoming-calendar module: title texts, a date-sorted list of featured
 * entries that mixes holidays with per-contact occasion reminders, and a label for the reminder
 * button. initialize receives the module content, either from the home blocks or from a direct
 * caller. Entries with an empty occasionCode are holidays, and the rest act as occasion templates.
 * When the user is logged in and templates exist, address-book contacts are filtered and turned
 * into dated, titled entries. A saved redirect flag, cleared on every initialize, makes the end of
 * that path open either the add-reminder dialog or the contact book.
 */
package app.ui.home.featured

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.account.api.OccasionType
import app.cart.model.AddonCategory
import app.cart.model.AnalyticsEventSource
import app.cart.model.AnalyticsParam
import app.cart.model.AnalyticsScreen as AnalyticsScreen2
import app.cart.model.AnalyticsEvent as CalendarEvent
import app.cart.model.ContactModels.AddressBookResponse
import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact
import app.cart.model.ContentSection
import app.cart.model.ProductContent
import app.content.raw.RawLink
import app.home.HomeRepository
import com.example.app.core.data.repository.profile.ProfileRepository
import app.recommendedproducts.ContactsWithAddressesAndOccasionsUseCase
import com.example.app.core.domain.login.LoginRepository
import app.support.AnalyticsTracker
import app.support.EventStream
import app.support.appendSpace
import app.support.createFormatter
import app.support.getIsLoggedInStateFlow
import app.support.navigation.navigate
import app.support.orDefault
import app.support.parseDate
import app.ui.content.ContentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.strings.StringLookup

/**
 * Collaborators are resolved lazily through Koin. savedStateHandle holds the redirect flag so that
 * it survives process recreation.
 */
class UpComingCalendarModuleViewModel(
    private val savedStateHandle: SavedStateHandle,

    ) : ContentViewModel(), KoinComponent {

    private val loginRepository: LoginRepository by inject()
    private val getContactsWithAddressesAndOccasionsUseCase: ContactsWithAddressesAndOccasionsUseCase by inject()
    private val homePageContentRepository: HomeRepository by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val profileRepository: ProfileRepository by inject()
    private val resources: Resources by inject()
    private val eventBus: EventStream by inject()

    /**
     * Read synchronously through .value in initialize and openAddReminderDialog, so those checks
     * see only the login state at the moment of the call.
     */
    val isLoggedIn =
        loginRepository.getIsLoggedInStateFlow(viewModelScope)

    val blockTitle = MutableStateFlow<String?>(null)
    val blockSubtitle = MutableStateFlow<String?>(null)
    val upcomingText = MutableStateFlow<String?>(null)
    /**
     * Set only from the response's totalEntries, not from the filtered list, so a user whose
     * contacts have no upcoming occasions still counts as having contacts.
     */
    private val hasContacts = MutableStateFlow(false)
    val featuredSubContents = MutableStateFlow<List<ProductContent>>(emptyList())
    /**
     * Cached per instance and written only by a successful fetch. A failed fetch keeps the
     * previous value, and initialize reuses it on a redirect.
     */
    private var addressBookResult: AddressBookResponse? = null
    val isLoading = MutableStateFlow(false)
    /**
     * Raised only while a redirect-driven fetch is in flight, unlike isLoading, which covers every
     * fetch.
     */
    val isPriorityApiCallRunning = MutableStateFlow(false)
    val isRedirectToReminder = savedStateHandle.getStateFlow(IS_REDIRECT_TO_REMINDER, false)

    fun updateRedirectToReminder(redirectToReminder: Boolean) {
        savedStateHandle[IS_REDIRECT_TO_REMINDER] = redirectToReminder
    }

    /**
     * Logged out gives the sign-in label, logged in with contacts gives the add-reminder label,
     * and logged in without contacts gives the add-contact-and-reminder label. The add-reminder
     * label is the initial value until the first combined emission.
     */
    val addReminderButtonText = combine(hasContacts, isLoggedIn) { hasContacts, isLoggedIn ->
        when {
            !isLoggedIn -> {
                resources.getString(R.string.label_upcoming_calendar_sign_in_to_add_a_reminder)
            }

            isLoggedIn && hasContacts -> {
                resources.getString(R.string.label_upcoming_calendar_add_a_reminder)
            }

            else -> {
                resources.getString(R.string.label_button_add_contact_and_reminder)
            }
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        resources.getString(R.string.label_upcoming_calendar_add_a_reminder)
    )

    init {
        viewModelScope.launch {
            launch {
                // Home blocks are only observed when the module is shown on the home screen
                if (savedStateHandle.get<String>(StringLookup.lookup("10335")) == "home") {
                    // Every homeBlocks emission reruns initialize, passing null content when no
                    // UpComingCalendar section is present.
                    homePageContentRepository.homeBlocks.collect { homeBlocks ->
                        val upComingModule =
                            homeBlocks.firstOrNull { homeBlock -> homeBlock is ContentSection.UpComingCalendar } as ContentSection.UpComingCalendar?

                        initialize(upComingModule?.content)
                    }
                }
            }
        }
    }

    private fun openContactBook() {
        eventBus.navigate(
            R.id.screen_contact_book
        )
    }

    /**
     * Does nothing when the user is logged out, so checkForAddReminder has no visible effect in
     * that case.
     */
    private fun openAddReminderDialog() {
        if (isLoggedIn.value) {
            eventBus.navigate(
                R.id.dialog_add_reminder,
                bundleOf("upcomingCalendar" to true)
            )
        }
    }

    /**
     * Holidays and occasion templates are split by whether occasionCode is null or empty. Both
     * getters read the current subContents, so results change after onUpdateSubContents.
     */
    private val holidayList: List<ProductContent>
        get() {
            return subContents.value.filter { it.occasionCode.isNullOrEmpty() }
        }

    val reminderList: List<ProductContent>
        get() {
            return subContents.value.filter { !it.occasionCode.isNullOrEmpty() }
        }

    /**
     * For first name Ann, last name smith and holiday Birthday, this builds "Ann S", then the
     * apostrophe-s string, a space and "Birthday". A null last name adds nothing. JustBecause
     * occasions also get the reminder label appended.
     */
    private fun getReminderTitle(contact: AddressBookContact, reminder: ProductContent?): String {
        val reminderName = buildString {
            append(contact.rcpFirstName)
            appendSpace()
            append(
                contact.rcpLastName?.take(1)?.uppercase() ?: ""
            )
            append(resources.getString(R.string.label_upcoming_calendar_apostrophes_s))
            appendSpace()
            append(reminder?.holiday ?: "")
            if (reminder?.occasionCode == OccasionType.JustBecause.code) {
                appendSpace()
                append(resources.getString(R.string.label_upcoming_calendar_reminder))
            }
        }
        return reminderName
    }

    /**
     * Each remaining occasion of each contact becomes one entry. The first subContent with the
     * same code supplies the holiday name and collection URL. The entry's date is the contact's
     * reminder date, not the template's date.
     */
    private fun getReminders(filteredContacts: List<AddressBookContact>) {
        val occasionReminders = mutableListOf<ProductContent>()

        filteredContacts.forEach { contact ->
            contact.occasions?.forEach { occasion ->
                val matchingOccasion = subContents.value.find { content ->
                    content.occasionCode == occasion.occasion
                }
                val title = getReminderTitle(contact, matchingOccasion)
                // The deep link is built from the title plus the contact's rcpId and default
                // address-book entry, so each entry targets one recipient.
                val occasionContent = ProductContent(
                    categoryName = AddonCategory.HOME_UPCOMING_CALENDAR.categoryName,
                    deepLink = RawLink(title, matchingOccasion?.collectionUrl)
                        .buildUrl(
                            rcpId = contact.rcpId,
                            addressId = contact.defaultAddressBookEntry
                        ),
                    title = title,
                    holidayDate = occasion.hPReminderDate,
                    collectionUrl = matchingOccasion?.collectionUrl,
                    occasionCode = occasion.occasion
                )
                occasionReminders.add(occasionContent)
            }
        }

        // Holidays are appended after the reminders, so the final sort interleaves both kinds by
        // date.
        occasionReminders.addAll(holidayList)

        featuredSubContents.value = sortByHolidayDate(occasionReminders)
    }

    /**
     * Sorts the given list in place by yyyy-MM-dd date and returns that same list. Lists of size 0
     * or 1 are returned untouched.
     */
    private fun sortByHolidayDate(occasionReminders: MutableList<ProductContent>): MutableList<ProductContent> {
        if (occasionReminders.size > 1) {
            occasionReminders.sortBy { parseDate(it.holidayDate, createFormatter("yyyy-MM-dd")) }
        }
        return occasionReminders
    }

    /**
     * An occasion is kept only if its code is offered by the current content, remind-me is on, and
     * it falls within a 30-day time frame.
     */
    private fun buildRemindersFromContacts(addressBookResult: AddressBookResponse?) {
        val availableOccasions =
            content.value?.subContents?.map { it.occasionCode } ?: emptyList()
        val filteredContacts = mutableListOf<AddressBookContact>()

        val contacts = addressBookResult?.contactList
        contacts?.forEach { contact ->
            val occasions = contact.occasions?.filterTo(mutableListOf()) { occasion ->
                availableOccasions.contains(occasion.occasion) && occasion.isRemindMeON && occasion.isOccasionInTimeFrame(
                    days = 30
                )
            }

            if (occasions?.isNotEmpty().orDefault()) {
                // Filtered occasions go into a copy, so the cached addressBookResult keeps each
                // contact's full occasion list for later rebuilds.
                filteredContacts.add(contact.copy(occasions = occasions))
            }
        }

        // When no contact qualifies, including when addressBookResult is null, only holidays are
        // shown.
        if (filteredContacts.size > 0) {
            getReminders(filteredContacts)
        } else {
            featuredSubContents.value = sortByHolidayDate(holidayList.toMutableList())
        }
    }

    /**
     * The list is rebuilt before hasContacts is updated, and checkForAddReminder must run after
     * the update because it reads hasContacts.
     */
    private fun updateHasContacts(isRedirectToReminder: Boolean = false) {
        buildRemindersFromContacts(addressBookResult)
        hasContacts.value = addressBookResult?.totalEntries.orDefault() > 0

        if (isRedirectToReminder) {
            checkForAddReminder()
        }
    }

    /**
     * Opens the contact book when the user has no contacts, so that one can be added before a
     * reminder.
     */
    fun checkForAddReminder() {
        if (hasContacts.value) {
            openAddReminderDialog()
        } else {
            openContactBook()
        }
    }

    /**
     * Texts are set first, then the content, and reminderList is read only after
     * onUpdateSubContents so that it sees the new templates.
     */
    fun initialize(content: ProductContent?) {
        blockTitle.value = content?.title
        blockSubtitle.value = content?.subtitle
        upcomingText.value = content?.description
        onUpdateContent(content)
        onUpdateSubContents(content?.subContents)
        val upcomingReminders = reminderList
        val redirectToReminder = isRedirectToReminder.value
        // The flag is captured and then cleared, so later reruns, such as new homeBlocks
        // emissions, do not redirect again.
        updateRedirectToReminder(false)

        if (upcomingReminders.isNotEmpty() && isLoggedIn.value) {
            // A redirect with already loaded contacts skips the network call. Every other
            // logged-in case with templates fetches again.
            if (redirectToReminder && !addressBookResult?.contactList.isNullOrEmpty()) {
                updateHasContacts(redirectToReminder)
                // Reuse the address book already loaded for this instance
            } else {
                fetchAddressBook(redirectToReminder)
            }
        } else {
            // Covers logged-out users and content without occasion templates: only holidays are
            // shown, sorted by date.
            featuredSubContents.value = sortByHolidayDate(holidayList.toMutableList())
        }
    }

    fun logGAEvent(eventName: AnalyticsEventSource) {
        // Each event carries the calendar screen name and the customer type from
        // profileRepository.
        analyticsTracker.trackEvent(
            eventName.analyticsEventName(), bundleOf(
                AnalyticsParam.PARAM.value to AnalyticsScreen2.HOME_CALENDAR.value,
                AnalyticsParam.USER_TYPE.value to profileRepository.getCustomerType()
            )
        )
    }

    fun onClickViewAllEvents() {
        // Passes the block title and a snapshot of the current featured list to the view-all
        // screen.
        eventBus.navigate(
            R.id.screen_view_all_calendar_events,
            bundleOf(
                StringLookup.lookup("10279") to blockTitle.value,
                "events" to featuredSubContents.value
            )
        )
        logGAEvent(CalendarEvent.CALENDAR_VIEW_MORE_CLICK)
    }

    /**
     * The address book call runs on IO. On failure the error is only printed, and finally still rebuilds the list from
     * the previous addressBookResult (null gives holidays only). The priority flag is raised only
     * for redirect calls.
     */
    fun fetchAddressBook(isRedirectToReminder: Boolean = false) {
        viewModelScope.launch {
            try {
                if (isRedirectToReminder) {
                    isPriorityApiCallRunning.value = true
                }
                isLoading.value = true
                // Assigned only when the use case returns normally, so an exception leaves the
                // previous result in place.
                addressBookResult = withContext(Dispatchers.IO) {
                    getContactsWithAddressesAndOccasionsUseCase()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                isLoading.value = false
                // Runs after the IO block has returned, back on viewModelScope's dispatcher. It
                // also runs when the coroutine is cancelled.
                updateHasContacts(isRedirectToReminder)
                if (isRedirectToReminder) {
                    isPriorityApiCallRunning.value = false
                }
            }
        }
    }

    companion object {
        /**
         * Key under which savedStateHandle stores the redirect flag.
         */
        private const val IS_REDIRECT_TO_REMINDER = "is_redirect_to_reminder"
    }
}
