/*
 * Shows up to five upcoming calendar product cards on the home screen, and passes state between
 * its own view model, the parent fragment's home view model and a login view model taken from the
 * parent fragment. Once the view exists, four collectors run while the view is at least STARTED.
 * New contents rebuild the cards, the loading flag is copied to the home screen, a finished login
 * starts an address book fetch and a home message reload, and a reload request refreshes the
 * reminders. The add-reminder button either checks reminders or starts web sign-in, and it logs a
 * click event in both cases.
 */
package app.ui.home.featured

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.cart.model.AnalyticsEvent as CalendarEvent
import app.cart.model.LoginOrigin
import app.cart.model.ProductContent
import app.ui.binding.ModuleUpcomingCalendarBinding
import app.base.ui.BindingFragment
import com.shop.mobile.app.ui.content.cards.ProductCardBinder
import ui.home.HomeScreenViewModel
import app.ui.login2.LoginScreenViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.strings.StringLookup

/**
 * Fragment displaying the upcoming calendar events for home screen.
 * Shows up to five events with "Add Reminder" button in section header.
 */
class UpcomingCalendarFragment : BindingFragment<ModuleUpcomingCalendarBinding>() {

    private val viewModel: UpComingCalendarModuleViewModel by viewModels()
    /**
     * This view model is scoped to the parent fragment, so values written here are seen by the
     * home screen.
     */
    private val homeScreenViewModel: HomeScreenViewModel by viewModels(::requireParentFragment)
    private val cardBindings = mutableListOf<ViewDataBinding>()

    // Shared with the parent fragment; tells the login flow to come back to the upcoming calendar.
    private val loginScreenViewModel by lazy {
        requireParentFragment().getViewModel<LoginScreenViewModel> {
            parametersOf(bundleOf("login_redirection" to LoginOrigin.UPCOMING_CALENDAR))
        }
    }

    companion object {
        /**
         * Each emitted content list is cut to this size before cards are built, so a list of eight
         * gives five cards.
         */
        const val MAX_OCCASION_REMINDER_ON_HOME_PAGE = 5

        /**
         * Lets callers write UpcomingCalendarFragment(name); the screen name, which may be null,
         * goes into the arguments bundle.
         */
        operator fun invoke(screenName: String? = null): UpcomingCalendarFragment {
            return UpcomingCalendarFragment().apply {
                arguments = bundleOf(StringLookup.lookupStringFlagged("10277") to screenName)
            }
        }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ModuleUpcomingCalendarBinding {
        return ModuleUpcomingCalendarBinding.inflate(
            inflater,
            container,
            false,
        ).apply {
            // Gives the layout's data-binding expressions access to this fragment's view model.
            viewModel = this@UpcomingCalendarFragment.viewModel
        }
    }

    private fun launchWebSignIn() {
        // Does nothing when the fragment has no activity.
        activity?.let { loginScreenViewModel.onWebSignIn(it) }
    }

    private fun observeUpcomingData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and starts again when it
            // returns, always within this view's lifecycle.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.featuredSubContents.collect { productContentModels ->
                        onContentsLoaded(productContentModels.take(MAX_OCCASION_REMINDER_ON_HOME_PAGE))
                    }
                }
                launch {
                    viewModel.isPriorityApiCallRunning.collect { isRunning ->
                        homeScreenViewModel.isPriorityApiCallRunning.value = isRunning
                    }
                }
                launch {
                    // Resets the flag to false on each emission, so one true value is handled only
                    // once.
                    loginScreenViewModel.navigatedToNextScreen.collect { navigationFlag ->
                        loginScreenViewModel.navigatedToNextScreen.value = false
                        if (navigationFlag) {
                            // Marks the home screen as loading before the fetch begins.
                            homeScreenViewModel.isPriorityApiCallRunning.value = true
                            // The redirect flag must be set before the next line, because its
                            // value is passed to fetchAddressBook.
                            viewModel.updateRedirectToReminder(true)
                            viewModel.fetchAddressBook(viewModel.isRedirectToReminder.value)
                            homeScreenViewModel.isReloadHomeMessages.value = true // To reload home page messages
                        }
                    }
                }

                launch {
                    // Uses the same reset-on-read pattern; the fetch runs only for a logged-in
                    // user who already has reminders.
                    homeScreenViewModel.isReloadUpcomingReminders.collect { isReload ->
                        homeScreenViewModel.isReloadUpcomingReminders.value = false
                        if (isReload && viewModel.isLoggedIn.value && viewModel.reminderList.isNotEmpty()) {
                            viewModel.fetchAddressBook()
                        }
                    }
                }
            }
        }
    }

    /**
     * Called when upcoming data has been loaded.
     */
    private fun onContentsLoaded(
        contents: List<ProductContent>,
    ) {
        // Removes the old views and bindings before adding new ones, so repeated emissions do not
        // stack cards.
        val container = binding.flexContainer
        container.removeAllViews()
        cardBindings.clear()

        contents.forEachIndexed { index, content ->
            val isLast = index == contents.lastIndex

            // Each card attaches itself to the container, and only the last one hides its divider;
            // with three contents, index 2 is the last.
            val cardBinding = ProductCardBinder.newCard(
                content = content,
                variation = app.cart.model.ContentVariation.UPCOMING_CALENDAR,
                root = container,
                attachToRoot = true,
                isHideLastDivider = isLast,
            )

            cardBindings.add(cardBinding)
        }
    }

    override fun onDestroyView() {
        // Releases the card bindings together with the view they belong to.
        cardBindings.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation and is tied to viewLifecycleOwner rather than to the
        // fragment.
        observeUpcomingData()

        binding.tvAddReminder.setOnClickListener {
            if (viewModel.isLoggedIn.value) {
                viewModel.checkForAddReminder()
            } else {
                launchWebSignIn()
            }
            // Logged whether or not the user is signed in.
            viewModel.logGAEvent(CalendarEvent.CALENDAR_ADD_REMINDER_CLICK)
        }
    }
}
