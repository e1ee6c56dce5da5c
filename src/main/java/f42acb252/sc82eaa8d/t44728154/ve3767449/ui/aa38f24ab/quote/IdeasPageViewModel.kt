/*
 * Supplies the shared content view model with the testimonial section of the ideas page and logs
 * carousel swipes. On creation it checks the saved screen name and, only for "ideas", collects the
 * repository's block list, sending the first TestimonialExchange section of each emission through
 * initialize. That stores the section's title and hands its content to onUpdateContent. The stored
 * title later labels swipe analytics events.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.aa38f24ab.quote

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.cart.model.AnalyticsParam as AnalyticsKey
import app.cart.model.AnalyticsParam
import app.cart.model.ContentSection
import app.cart.model.ProductContent
import app.ideas.IdeasRepository
import app.support.AnalyticsTracker
import app.support.SwipeDirectionCalculator
import app.support.isCelebrationApp
import app.ui.content.ContentViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class IdeasPageViewModel(
    private val savedStateHandle: SavedStateHandle,
) : ContentViewModel(), KoinComponent {

    private val ideasPageContentRepository: IdeasRepository by inject()
    private val analyticsTracker: AnalyticsTracker by inject()

    val selectedIndex = MutableStateFlow(0)
    private val contentTitle = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            // Only collect the ideas page blocks when opened from the ideas screen.
            if (savedStateHandle.get<String>("screen_name") != "ideas") {
                return@launch
            }
            // This collect runs for as long as viewModelScope is active, and each emission
            // re-initializes the page; an emission with no TestimonialExchange leaves the previous
            // content and title in place.
            ideasPageContentRepository.ideasPageBlocks.collect {
                it.filterIsInstance<ContentSection.TestimonialExchange>().firstOrNull()?.also { block ->
                    initialize(block.content)
                }
            }
        }
    }

    /**
     * The title is stored before the content is passed on, so a swipe logged after this call uses
     * the new title.
     */
    private fun initialize(content: ProductContent?) {
        contentTitle.value = content?.title
        onUpdateContent(content)
    }

    fun loggedSwipeEvents(
        currentSumOfPositionAndPositionOffset: Float,
        previousSumOfPositionAndPositionOffset: Float
    ) {
        // In any other app this method does nothing.
        if (isCelebrationApp()) {
            val analyticsBundle = bundleOf(
                AnalyticsKey.CATEGORY.value to AnalyticsKey.CAROUSEL.value,
                AnalyticsParam.PARAM_VALUE.value to SwipeDirectionCalculator
                    .getDirection(
                        previousSumOfPositionAndPositionOffset.toDouble(),
                        currentSumOfPositionAndPositionOffset.toDouble()
                    ).swipeDirectionName
            )
            // Before any section has loaded, the title is null, and toString() sends the literal
            // text "null".
            analyticsTracker.trackSwipeEvent(contentTitle.value.toString(), analyticsBundle)
        }
    }
}
