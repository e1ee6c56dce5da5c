/*
 * Holds the carousel's product contents as a state flow and derives the item count and whether a
 * page indicator shows, alongside a separately held selected index. Swipe events feed
 * loggedSwipeEvents with a scroll percentage. In the celebration flavor, that method compares the
 * percentage with the previously stored one to name a swipe direction, which it sends to the
 * analytics tracker.
 */
package app.ui.scroll

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import app.resources.R
import app.cart.model.AnalyticsParam
import app.cart.model.AnalyticsParam as CarouselEventParam
import app.cart.model.ProductContent
import app.support.AnalyticsTracker
import app.support.AppFlavor
import app.support.SwipeDirectionCalculator
import app.support.mapState
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CarouselViewModel : ViewModel(), KoinComponent {
    val contents = MutableStateFlow<List<ProductContent>>(emptyList())
    private val analyticsTracker: AnalyticsTracker by inject()
    private var currentScrollPercentage = 0.0
    private val resources: Resources by inject()

    /**
     * Outside the celebration flavor nothing is logged or stored, so currentScrollPercentage stays
     * at its last stored value, initially 0.0.
     */
    fun loggedSwipeEvents(newScrollPercentage: Double) {
        if (AppFlavor.isCelebrationApp()) {
            val carouselEventParams = bundleOf(
                CarouselEventParam.CATEGORY.value to
                        CarouselEventParam.CAROUSEL.value,
                AnalyticsParam.PARAM_VALUE.value to
                        SwipeDirectionCalculator.getDirection(
                            currentScrollPercentage,
                            newScrollPercentage
                        ).swipeDirectionName
            )
            // Updated only after the params are built, so the direction compares the previous
            // percentage with the new one rather than the new value with itself.
            currentScrollPercentage = newScrollPercentage
            analyticsTracker.trackSwipeEvent(resources.getString(R.string.label_latest_live_shopping), carouselEventParams)
        }
    }

    val itemCount = contents.mapState { it.size }

    // The page indicator is shown only when there is more than one item
    val showPageIndicator = contents.mapState {
        // Zero or one item gives false, two or more give true.
        it.size > 1
    }

    /**
     * Not derived from contents, so nothing here keeps it within the list size.
     */
    val selectedIndex = MutableStateFlow(0)
}
