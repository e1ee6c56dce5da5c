/*
 * Holds checkout delivery time state: the loaded options response, the current choice and the
 * prior one, each a public mutable flow starting at null.
 */
package app.ui.checkout.dtw

import androidx.lifecycle.ViewModel
import app.cart.model.AnalyticsEvent as AnalyticsEvent9
import app.cart.model.DTWOptionsResponse as DtwOptionsResponse
import app.support.AnalyticsTracker
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DtwViewModel : ViewModel(), KoinComponent {

    /**
     * Koin resolves this lazily, on the first tracked event.
     */
    private val analyticsTracker: AnalyticsTracker by inject()

    val dtwOptionsResponse: MutableStateFlow<DtwOptionsResponse?> = MutableStateFlow(null)
    val selectedItem: MutableStateFlow<DtwOptionsResponse.DtwOption?> = MutableStateFlow(null)
    /**
     * Callers write all three flows directly; nothing here updates them.
     */
    val previousSelectedItem: MutableStateFlow<DtwOptionsResponse.DtwOption?> = MutableStateFlow(null)

    fun logScreenViewEvent() {
        analyticsTracker.trackEvent(AnalyticsEvent9.CHECKOUT_DTW_VIEW)
    }
}
