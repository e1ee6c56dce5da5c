/*
 * Shows the subscription section of the shop page and logs its carousel swipes. An init coroutine
 * collects the repository's page blocks while viewModelScope lives. On every emission it passes
 * the first subscription section's content and sub-contents to the inherited update methods and
 * keeps its FAQ. itemCount follows the sub-content list size, and logSwipeEvents keeps the last
 * scroll position between calls.
 */
package app.shop.subscription.ui

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.cart.model.AnalyticsEvent as AnalyticsEvent11
import app.cart.model.AnalyticsParam as AnalyticsKey
import app.cart.model.AnalyticsParam
import app.cart.model.ContentSection
import app.cart.model.FaqSection
import app.cart.model.ProductContent
import app.support.AnalyticsTracker
import app.support.SwipeDirectionCalculator
import app.support.mapState
import app.ui.content.ContentViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import shop.page.content.impl.ShopRepository

class SubscriptionViewModel : ContentViewModel(), KoinComponent {
    private val contentRepository: ShopRepository by inject()
    val itemCount: StateFlow<Int> = subContents.mapState { it.size }
    val selectedIndex = MutableStateFlow(0)
    var faq: FaqSection? = null

    init {
        viewModelScope.launch {
            contentRepository.shopPageBlocks.collect { blocks ->
                val subscription = blocks.filterIsInstance<ContentSection.ShopSubscription>().firstOrNull()
                initialize(subscription?.content)
                faq = subscription?.faq
            }
        }
    }

    fun getFaqTitle(): String {
        return faq?.title ?: resources.getString(R.string.label_shop_subscription_learn_more)
    }

    fun initialize(content: ProductContent?) {
        onUpdateContent(content)
        onUpdateSubContents(content?.subContents)
    }

    private val analyticsTracker: AnalyticsTracker by inject()
    private val resources: Resources by inject()
    /**
     * Starts at 0.0, so the first swipe's direction is measured from that position.
     */
    private var currentScrollPercentage = 0.0

    fun logSwipeEvents(newScrollPercentage: Double) {
        val analyticsData = bundleOf(
            AnalyticsKey.CATEGORY.value to AnalyticsKey.CAROUSEL.value,
            AnalyticsParam.PARAM_VALUE.value to SwipeDirectionCalculator.getDirection(
                currentScrollPercentage,
                newScrollPercentage,
            ).swipeDirectionName,
        )
        // Saved after the direction is computed, so calls with 0.3 then 0.6 compare 0.3 against
        // 0.6.
        currentScrollPercentage = newScrollPercentage
        analyticsTracker.trackEvent(AnalyticsEvent11.SHOP_SUBSCRIPTION_SWIPE, analyticsData)
    }
}
