/*
 * Supplies quick-link content to the inherited content view model, and separately fetches the
 * active live-content banner into a state flow. On creation it collects home blocks only when the
 * saved screen name is "home". The banner fetch runs only when a caller invokes
 * getActiveLiveContent.
 */
package app.shopping.ui.viewmodel

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.cart.model.ContentSection
import app.content.raw.RawEventBanner
import app.home.HomeRepository
import app.cyromex.CyroMexRepository
import app.strings.StringLookup
import app.ui.content.ContentViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class QuickLinksViewModel(private val savedStateHandle: SavedStateHandle) : ContentViewModel(), KoinComponent {

    companion object {
        const val TAG = "QuickLinksViewModel"
    }

    private val homePageContentRepository: HomeRepository by inject()

    init {
        viewModelScope.launch {
            // Quick links are only shown on the home screen, taken from the first home block
            when (savedStateHandle.get<String>("screen_name")) {
                "home" -> {
                    homePageContentRepository.homeBlocks.collect {
                        // If the list is empty or its first block is another section type, null is
                        // passed to onUpdateContent for that emission.
                        val quickLinks = (it.firstOrNull() as? ContentSection.QuickLinks)
                        onUpdateContent(quickLinks?.content)
                    }
                }
            }
        }
    }

    private val repository: CyroMexRepository by inject()

    private val _activeCyroMex = MutableStateFlow<RawEventBanner?>(null)

    val activeCyroMex = _activeCyroMex

    suspend fun getActiveLiveContent() {
        try {
            val result = repository.getActiveCyroMex()
            _activeCyroMex.value = result.getOrNull()
        } catch (e: Exception) {
            // A thrown error is logged with a looked-up message, and the flow keeps its previous
            // value.
            Log.e(TAG, StringLookup.lookupStringFlagged("10269"), e)
        }
    }
}
