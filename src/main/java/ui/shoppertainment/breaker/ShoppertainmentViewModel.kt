/*
 * Supplies content and a background color to a content block through initialize. When the saved
 * state's screen_name is "ideas", it also loads the first content panel from each emission of the
 * ideas repository. showCyroMex is true only when the current content has a non-empty subContents
 * list.
 */
package ui.shoppertainment.breaker

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.ideas.IdeasRepository
import app.cart.model.ContentSection
import app.cart.model.ContentVariation
import app.cart.model.ProductContent
import app.support.mapState
import app.ui.content.ContentViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ShoppertainmentViewModel(
    private val savedStateHandle: SavedStateHandle,
) : ContentViewModel(), KoinComponent {

    var variation = ContentVariation.CATEGORY
        private set

    val bgColorRes = MutableStateFlow(R.color.light_beige)

    /**
     * Null content or null subContents gives false.
     */
    val showCyroMex = content.mapState { it?.subContents?.isNotEmpty() ?: false }

    private val ideasPageContentRepository: IdeasRepository by inject()

    /**
     * A bgColorRes of 0 means none was given, so the current color (light_beige at start) is kept.
     */
    fun initialize(content: ProductContent, bgColorRes: Int = 0) {
        onUpdateContent(content)
        if (bgColorRes != 0) {
            this.bgColorRes.value = bgColorRes
        }
    }

    init {
        viewModelScope.launch {
            // A missing or different screen_name ends the coroutine before collecting anything.
            if (savedStateHandle.get<String>("screen_name") != "ideas") return@launch
            // Collection continues until viewModelScope is cancelled, and an emission with no
            // ContentPanel leaves the current content in place.
            ideasPageContentRepository.ideasPageBlocks.collect { blocks ->
                blocks.filterIsInstance<ContentSection.ContentPanel>().firstOrNull()?.let { cPanel ->
                    initialize(cPanel.content)
                }
            }
        }
    }
}
