package app.ui.breaker

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.cart.model.ContentSection
import app.home.HomeRepository
import app.ui.content.ContentViewModel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A [ContentViewModel] for a breaker section of the home page.
 *
 * This class picks the breaker section whose title matches the `content_title`
 * argument from the blocks of the home page.
 */
class BreakerModuleViewModel(
    private val savedStateHandle: SavedStateHandle
) : ContentViewModel(), KoinComponent {
    private val homePageContentRepository: HomeRepository by inject()
    init {
        viewModelScope.launch {
            // Any other screen_name, or none, ends the coroutine here and no content is set.
            when (savedStateHandle.get<String>("screen_name")) {
                "home" -> homePageContentRepository
                else -> return@launch
            }.homeBlocks.collect {
                // Rechecked on every emission; the first case-insensitive title match wins, and no
                // match skips the update.
                it.find {
                    // Should only be in homepage modules
                    it is ContentSection.BreakerSection &&
                        it.content.title.equals(savedStateHandle.get<String>("content_title"), ignoreCase = true)
                }?.let {
                    // The predicate already checked the type, so this cast never yields null.
                    onUpdateContent((it as? ContentSection.BreakerSection)?.content)
                }
            }
        }
    }
}
