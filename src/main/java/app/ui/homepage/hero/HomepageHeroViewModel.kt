/*
 * Fills a homepage hero with the image URL and title of the first content note in the home
 * repository's blocks, and logs CTA clicks before navigating. Loading starts in init only when the
 * saved "screen_name" is "home"; on other screens a caller must call initialize. Both paths pass
 * the content on to the inherited onUpdateContent.
 */
package app.ui.homepage.hero

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.home.HomeRepository
import app.cart.model.ProductContent
import app.cart.model.ContentSection
import app.cart.model.AnalyticsEvent as AnalyticsEvent3
import app.cart.model.AnalyticsParam
import app.support.AnalyticsTracker
import app.support.AssetReader
import app.ui.content.ContentViewModel

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomepageHeroViewModel(private val savedStateHandle: SavedStateHandle) : ContentViewModel(), KoinComponent {

    private val analyticsTracker: AnalyticsTracker by inject()

    val videoUri = MutableStateFlow<String?>(null)
    val contentTitle = MutableStateFlow<String?>(null)
    val imageContent = MutableStateFlow<String?>(null)

    private val homePageContentRepository: HomeRepository by inject()

    init {
        viewModelScope.launch {
            // Only execute this block for screen name: "home"
            if (savedStateHandle.get<String>("screen_name") != "home") return@launch

            // This runs on every emission; a list without a content note, or a note with null
            // content, leaves the current values in place.
            homePageContentRepository.homeBlocks
                .collect { collectedBlocks ->
                    collectedBlocks.filterIsInstance<ContentSection.ContentNote>().firstOrNull()?.content?.let { content ->
                        initialize(content = content)
                    }
            }
        }
    }

    /**
     * Null content sets both the image and title flows to null.
     */
    fun initialize(content: ProductContent?) {
        imageContent.value = content?.imageUrl
        contentTitle.value = content?.title
        onUpdateContent(content)
    }

    fun onButtonClickEvent() {
        // The CTA event is logged only in the celebration app, carrying the current deepLink value
        // under AnalyticsParam.RECIRC.
        if (AssetReader.isCelebrationApp()) {
            analyticsTracker.trackEvent(
                AnalyticsEvent3.CTA_CLICK,
                bundleOf(AnalyticsParam.RECIRC.value to deepLink.value)
            )
        }

        // Navigation happens whether or not the event was logged.
        onNavigateToDeepLink()
    }
}
