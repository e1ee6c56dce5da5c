/*
 * Shows one featured block from the ideas page. When the saved-state value under a
 * ResourceStrings-looked-up key equals "ideas", it collects the repository's block list and picks
 * the first featured block whose title matches the saved "title", ignoring case. It then publishes
 * that block's header, description and content. This repeats on each emitted list.
 */
package app.ui.content2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.cart.model.ContentSection
import app.cart.model.IndicatorFlags
import app.ideas.IdeasRepository
import app.strings.ResourceStrings
import app.support.DialogHost
import app.ui.content.ContentViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FeaturedContentModuleViewModel constructor(
    private val savedStateHandle: SavedStateHandle,
) : ContentViewModel(), KoinComponent {

    val eventBus: DialogHost by inject()

    /**
     * Stays null until a matching block arrives, and keeps its last value when a later list has no
     * match.
     */
    val blockHeader = MutableStateFlow<CharSequence?>(value = null)

    val blockDescription = MutableStateFlow<CharSequence?>(value = null)

    private val ideasPageContentRepository: IdeasRepository by inject()

    init {
        viewModelScope.launch {
            // Any other value, or a missing key, leaves the header, description and content unset.
            if (savedStateHandle.get<String>(ResourceStrings.lookupString("10080")) != "ideas") return@launch
            ideasPageContentRepository.ideasPageBlocks.collect { it ->
                // Pick the featured block whose title matches the saved title
                val selectedContentSection = it.firstOrNull { contentSection ->
                    contentSection is ContentSection.FeaturedContent && contentSection.title.equals(savedStateHandle.get(
                        "title"
                    ), ignoreCase = true)
                } as? ContentSection.FeaturedContent
                selectedContentSection?.let { contentSection ->
                    blockHeader.value = contentSection.title
                    blockDescription.value = contentSection.description
                    // The copied content's indicators are replaced by a new IndicatorFlags with
                    // isFeaturedContent set.
                    onUpdateContent(contentSection.content.copy(
                        indicators = IndicatorFlags(
                            isFeaturedContent = true
                        )
                    ))
                }
            }
        }
    }
}
