package app.ui.ideas

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.cart.model.ContentSection
import app.ideas.IdeasRepository
import app.ui.content.ContentViewModel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A [ContentViewModel] for the landing header of the ideas page.
 *
 * This class picks the first landing header section from the blocks of the
 * ideas page.
 */
class ContentLandingHeaderViewModel(
    private val savedStateHandle: SavedStateHandle
) : ContentViewModel(), KoinComponent {
    private val ideasPageContentRepository: IdeasRepository by inject()
    init {
        viewModelScope.launch {
            // Any other screen_name, or none, ends the coroutine here and no content is set.
            when (savedStateHandle.get<String>("screen_name")) {
                "ideas" -> ideasPageContentRepository
                else -> return@launch
            }.ideasPageBlocks.collect {
                // Rechecked on every emission; the first landing header wins, and finding none
                // skips the update.
                it.find {
                    it is ContentSection.ContentLandingHeader
                }?.let {
                    onUpdateContent((it as? ContentSection.ContentLandingHeader)?.content)
                }
            }
        }
    }
}
