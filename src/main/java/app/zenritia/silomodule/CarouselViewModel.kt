/*
 * Holds the state of a product carousel as state flows and logs swipe analytics. Item count and
 * page-indicator visibility are derived from contents, while the selected index, title and
 * variation are set from outside. Each swipe call works out a direction by comparing the new
 * scroll percentage with the previous one, so calls must arrive in scroll order.
 */
package app.zenritia.silomodule

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel

import app.strings.StringLookup

import app.cart.model.AnalyticsValue as AnalyticsAction
import app.cart.model.AnalyticsParam as AnalyticsKey
import app.cart.model.AnalyticsParam
import app.cart.model.AnalyticsScreen
import app.cart.model.ContentVariation
import app.cart.model.ProductContent
import app.support.AnalyticsTracker
import app.support.SwipeDirectionCalculator
import app.support.mapState
import app.support.toSlug

import kotlinx.coroutines.flow.MutableStateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CarouselViewModel : ViewModel(), KoinComponent {

    private val analyticsTracker: AnalyticsTracker by inject()

    /**
     * Last reported scroll percentage; it starts at zero, so the first swipe is measured from
     * 0.00.
     */
    private var currentScrollPercentage: Double = 0.00

    var variation: ContentVariation = ContentVariation.PRODUCT
    val contents = MutableStateFlow<List<ProductContent>>(listOf())
    val itemCount = contents.mapState { it.size }
    // The page indicator is shown only when there is more than one item.
    val showPageIndicator = contents.mapState { it.size > 1 }
    val selectedIndex = MutableStateFlow(0)
    val title = MutableStateFlow<String?>(null)

    fun loggedSwipeEvents(newScrollPercentage: Double) {

        val params = bundleOf(
            AnalyticsKey.CATEGORY.value to AnalyticsKey.CAROUSEL.value,
            AnalyticsParam.PARAM_VALUE.value to SwipeDirectionCalculator.getDirection(currentScrollPercentage, newScrollPercentage).swipeDirectionName
        )
        // Stored only after the direction is computed, because that computation needs the previous
        // value.
        currentScrollPercentage = newScrollPercentage

        // Event name: screen, carousel title slug and action, joined by a separator.
        val separator = StringLookup.resolve("9780")
        analyticsTracker.trackEvent(AnalyticsScreen.HP.value + separator + title.value?.toSlug() + separator + AnalyticsAction.SWIPE.value, params)
    }

    fun updateVariationAndTitle(variation: ContentVariation?, title: String?) {
        // A null variation keeps the current one, whereas a null title clears the title.
        this.variation = variation ?: this.variation
        this.title.value = title
    }
}
