/*
 * Feeds the first editorial section of the ideas repository's block stream into the shared
 * ContentViewModel update path. The collection runs in viewModelScope, so it stops when the view
 * model is cleared.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.editorial

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.cart.model.ContentSection
import app.ideas.IdeasRepository
import app.ui.content.ContentViewModel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.strings.StringLookup

class EditorialContentViewModel(
    private val savedStateHandle: SavedStateHandle
) : ContentViewModel(), KoinComponent {

    private val ideasPageContentRepository: IdeasRepository by inject()

    init {
        viewModelScope.launch {
            // Only the ideas page feeds editorial content from the repository
            if (savedStateHandle.get<String>(StringLookup.lookupStringFlagged("10040")) != "ideas") {
                return@launch
            }
            ideasPageContentRepository.ideasPageBlocks.collect {
                // If a list has several EditorialContent sections, only the first is used. A list
                // with none leaves the current content unchanged.
                val editorialContent = it.filterIsInstance<ContentSection.EditorialContent>().firstOrNull()
                if (editorialContent != null) {
                    onUpdateContent(editorialContent.content)
                }
            }
        }
    }
}
