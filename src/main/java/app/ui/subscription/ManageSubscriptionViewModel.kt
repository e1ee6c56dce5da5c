/*
 * Loads a page of subscriptions for the selected status from SubscriptionRepository and turns it
 * into rows in items. refresh starts again at the first page. loadNextPage swaps the
 * older-subscriptions link for a loading row and fetches currentPage. load cancels any fetch still
 * running. First-page errors go to errorDialogMessage and later-page errors to errorMessage, and
 * each stays set until reset. Changing the status does not load by itself, so a caller has to
 * refresh afterwards.
 */
package app.ui.subscription

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.model.AnalyticsEvent
import app.cart.model.AnalyticsParam
import app.cart.model.AnalyticsScreen
import app.network.ApiErrorHandler
import app.network.constants.Result as ApiResult
import app.subscription.listing2.SubscriptionListingEntry
import app.subscription.listing2.SubscriptionStatus
import app.subscription.repository.SubscriptionRepository
import app.support.AnalyticsTracker
import com.example.app.core.data.repository.profile.ProfileRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The signed-in customer's subscriptions of one status, a page at a time: each subscription gives
 * a header row and an item row; a row to load older ones follows while the service reports more.
 */
class ManageSubscriptionViewModel : ViewModel(), KoinComponent {
    companion object {
        const val START_PAGE_NO = 1
    }

    private val subscriptionRepository: SubscriptionRepository by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val profileRepository: ProfileRepository by inject()

    private val internalSelectedSubscriptionStatus = MutableStateFlow(SubscriptionStatus.ACTIVE)
    val selectedSubscriptionStatus: StateFlow<SubscriptionStatus> = internalSelectedSubscriptionStatus.asStateFlow()
    /**
     * The list starts with one full-screen Loading row, so a loader shows before the first load
     * finishes.
     */
    val items = MutableStateFlow<List<SubscriptionListItem>>(listOf(SubscriptionListItem.Loading))
    val isLoading = MutableStateFlow(false)
    val errorMessage = MutableStateFlow<String?>(null)
    val errorDialogMessage = MutableStateFlow<String?>(null)
    /**
     * This is the next page to request. It moves forward only when a page brings subscriptions.
     */
    private var currentPage = START_PAGE_NO
    private var job: Job? = null

    fun updateSelectedSubscriptionStatus(subscriptionStatus: SubscriptionStatus) {
        internalSelectedSubscriptionStatus.value = subscriptionStatus
    }

    fun refresh() {
        currentPage = START_PAGE_NO
        load()
    }

    fun reloadIfEmpty() {
        // Content without item rows, such as the Empty row, a loader or the link, counts as empty.
        // So a status with no subscriptions is fetched again.
        if (items.value.none { it is SubscriptionListItem.SubscriptionItem }) refresh()
    }

    fun loadNextPage() {
        // Removing the link and appending a loader keeps the customer from asking for the same
        // page twice while it loads.
        items.value = items.value - SubscriptionListItem.ViewOlderOrdersLink + SubscriptionListItem.LoadMoreLoading
        load()
    }

    fun resetErrorMessage() {
        errorMessage.value = null
    }

    fun resetErrorDialogMessage() {
        errorDialogMessage.value = null
    }

    fun trackViewAccountSubscriptionEvent() = analyticsTracker.trackEvent(
        event = AnalyticsEvent.VIEW_ACCOUNT_SUBSCRIPTION,
        params = bundleOf(
            AnalyticsParam.PARAM.value to AnalyticsScreen.MY_SUBSCRIPTION.value,
            AnalyticsParam.USER_TYPE.value to profileRepository.getCustomerType()
        )
    )

    fun trackSubscriptionItemClickEvent(subscriptionStatus: SubscriptionStatus) = analyticsTracker.trackEvent(
        event = AnalyticsEvent.SUBSCRIPTION_ITEM_CLICK,
        params = bundleOf(
            AnalyticsParam.PARAM.value to AnalyticsScreen.MY_SUBSCRIPTION.value,
            AnalyticsParam.TYPE.value to subscriptionStatus.subscriptionStatus
        )
    )

    // A newer load (another status, a refresh) cancels the one in flight, so only its page lands.
    private fun load() {
        job?.cancel()
        // The page and status are captured before launching, so the request and addPage use the
        // values from call time even if they change meanwhile.
        val page = currentPage
        val status = selectedSubscriptionStatus.value
        job = viewModelScope.launch {
            try {
                // Only the first page sets the full loading state. Later pages rely on the
                // LoadMoreLoading row.
                isLoading.value = page == START_PAGE_NO
                when (val result = subscriptionRepository.getSubscriptionListingByStatus(page, status)) {
                    is ApiResult.Success -> addPage(page, result.value)
                    is ApiResult.Failure -> {
                        // A failed later page gives its link back, so the customer can ask again.
                        items.value = items.value - SubscriptionListItem.LoadMoreLoading - SubscriptionListItem.Loading +
                            listOfNotNull(SubscriptionListItem.ViewOlderOrdersLink.takeIf { page != START_PAGE_NO })
                        val message = ApiErrorHandler.handleError(result.error)
                        if (page == START_PAGE_NO) errorDialogMessage.value = message else errorMessage.value = message
                    }
                }
            } finally {
                // A cancelled job leaves isLoading to the newer job that replaced it.
                if (isActive) isLoading.value = false
            }
        }
    }

    private fun addPage(page: Int, entry: SubscriptionListingEntry?) {
        // The first page replaces everything. Later pages keep only the header and item rows,
        // dropping loaders and the link.
        val shown = if (page == START_PAGE_NO) emptyList() else items.value.filter {
            it is SubscriptionListItem.SubscriptionHeader || it is SubscriptionListItem.SubscriptionItem
        }
        // The item count offsets the new indexes. For example, with 10 items shown, the new page's
        // first item gets index 10.
        val shownCount = shown.count { it is SubscriptionListItem.SubscriptionItem }
        val details = entry?.subscriptionProductDetail.orEmpty()
        val list = shown + details.flatMapIndexed { index, detail ->
            listOf(SubscriptionListItem.SubscriptionHeader(detail), SubscriptionListItem.SubscriptionItem(detail, shownCount + index))
        }
        items.value = when {
            // When there are no rows at all, the single Empty row is shown.
            list.isEmpty() -> listOf(SubscriptionListItem.Empty)
            // For example, 10 shown plus 10 new against a totalCount of 25 gives 20 < 25, so the
            // link is added. With a totalCount of 20, it is not.
            entry != null && shownCount + details.size < entry.totalCount -> list + SubscriptionListItem.ViewOlderOrdersLink
            else -> list
        }
        // An empty page leaves currentPage unchanged, so a later loadNextPage asks for the same
        // page again.
        if (details.isNotEmpty()) currentPage = page + 1
    }
}
