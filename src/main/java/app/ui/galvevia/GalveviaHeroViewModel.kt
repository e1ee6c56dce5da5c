/*
 * Feeds a content screen from the ideas repository: when the saved "screen_name" argument matches
 * a looked-up string, each emission of ideas page blocks is searched for a banner and its content
 * passed to onUpdateContent, until viewModelScope is cancelled.
 */
package app.ui.galvevia

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.cart.model.ContentSection
import app.ideas.IdeasRepository
import app.strings.StringLookup
import app.ui.content.ContentViewModel

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GalveviaHeroViewModel(private val savedStateHandle: SavedStateHandle) : ContentViewModel(), KoinComponent {

    /**
     * Repositories
     */
    private val ideasPageContentRepository: IdeasRepository by inject()

    /**
     * Inits
     */
    init {
        viewModelScope.launch {
            // Any other or null screen name ends the coroutine without collecting.
            if (savedStateHandle.get<String>("screen_name") == StringLookup.lookup("10119")) {
                // Shows the banner whose title matches the "title" argument
                ideasPageContentRepository.ideasPageBlocks.collect { contentList ->
                    val idea =
                        contentList.find { it is ContentSection.ContentBanner && it.content.title.equals(savedStateHandle.get<String>("title")) } as? ContentSection.ContentBanner
                    // An emission with no matching banner updates nothing, keeping earlier
                    // content.
                    idea?.let { onUpdateContent(it.content) }
                }
            }
        }
    }

}
