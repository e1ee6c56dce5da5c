/*
 * Holds an outage screen's animation, texts, button label and refresh flag as observable flows,
 * starting with the network-outage content. loadContents picks a content set by OutageType and
 * writes it into these flows. isInternetOrOrderHistoryOutage is derived only from outageType,
 * which loadContents never sets, so callers must set it separately. Koin supplies Resources and
 * NetworkConnection.
 */
package app.ui.outage

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.resources.R
import app.support.NetworkConnection
import app.support.OutageType

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OutageViewModel : ViewModel(), KoinComponent {

    /**
     * The Koin lookup is lazy, but the initializers below read it during construction, so
     * Resources must be resolvable before this view model is created.
     */
    private val resources by inject<Resources>()
    val networkConnection by inject<NetworkConnection>()

    /**
     * These defaults match the NETWORK_ERROR content, except that isRefreshPage starts false here
     * and NETWORK_ERROR never writes buttonLabel or pageTitle.
     */
    val lottieContent = MutableStateFlow(R.RawResourceIds.cp_network_outage)
    val title = MutableStateFlow(resources.getString(R.StringResources.label_screen_outage_oh_no))
    val pageTitle = MutableStateFlow(resources.getString(R.StringResources.label_error))
    val text = MutableStateFlow(resources.getString(R.StringResources.label_screen_outage_network_text))
    val buttonLabel = MutableStateFlow(resources.getString(R.StringResources.label_screen_outage_refresh_page))
    val isRefreshPage = MutableStateFlow(false)
    val outageType = MutableStateFlow<OutageType?>(null)
    /**
     * Collected eagerly in viewModelScope and starting at false, so its value tracks outageType
     * from construction onward. For example, ORDER_HISTORY_ERROR gives true, while null or
     * PAGE_ERROR gives false.
     */
    val isInternetOrOrderHistoryOutage: StateFlow<Boolean> = outageType.map { outageType ->
        outageType == OutageType.INTERNET_CONNECTION_ERROR || outageType == OutageType.ORDER_HISTORY_ERROR
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Each branch assigns only the flows it names, and the rest keep their initial or earlier
     * values. For example, INTERNET_CONNECTION_ERROR followed by NETWORK_ERROR keeps the try-again
     * label and no-connection page title.
     */
    fun loadContents(type: OutageType) {
        when (type) {
            OutageType.PAGE_ERROR -> {
                lottieContent.value = (R.RawResourceIds.cp_error_animation)
                title.value = (resources.getString(R.StringResources.label_screen_outage_oops))
                text.value = (resources.getString(R.StringResources.copy_screen_outage_text))
                isRefreshPage.value = (false)
            }
            OutageType.NETWORK_ERROR -> {
                lottieContent.value = (R.RawResourceIds.cp_network_outage)
                title.value = (resources.getString(R.StringResources.label_screen_outage_oh_no))
                text.value = (resources.getString(R.StringResources.label_screen_outage_network_text))
                isRefreshPage.value = (true)
            }
            OutageType.INTERNET_CONNECTION_ERROR -> {
                lottieContent.value = (R.RawResourceIds.cp_network_outage)
                title.value = (resources.getString(R.StringResources.label_screen_outage_no_connection_detected))
                text.value = (resources.getString(R.StringResources.label_screen_outage_no_internet_text))
                buttonLabel.value = (resources.getString(R.StringResources.label_screen_outage_try_again))
                pageTitle.value = (resources.getString(R.StringResources.label_screen_outage_no_connection))
                isRefreshPage.value = (true)
            }
            OutageType.ORDER_HISTORY_ERROR -> {
                lottieContent.value = (R.RawResourceIds.cp_network_outage)
                // The empty title is written rather than skipped, so a title from an earlier call
                // does not carry over.
                title.value = ""
                text.value = (resources.getString(R.StringResources.label_screen_outage_order_history_error_text))
                buttonLabel.value = (resources.getString(R.StringResources.label_screen_outage_refresh))
                isRefreshPage.value = (true)
            }
            OutageType.SUBSCRIPTION_DETAILS_ERROR -> {
                lottieContent.value = (R.RawResourceIds.cp_network_outage)
                title.value = ""
                text.value = (resources.getString(R.StringResources.label_screen_outage_subscription_details_error_text))
                buttonLabel.value = (resources.getString(R.StringResources.label_screen_outage_refresh))
                isRefreshPage.value = (true)
            }
            else -> {}
        }
    }
}
