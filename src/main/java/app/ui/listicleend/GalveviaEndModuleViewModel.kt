/*
 * Mirrors the repository's trending product stream into a state flow for the layout to read. When
 * "read all" is clicked, it dispatches on the event bus and then opens an in-app webview link
 * built from the product's deep link. The repository, event bus and resources are injected through
 * Koin.
 */
package app.ui.listicleend

import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ideas.IdeasRepository
import app.cart.model.ProductContent
import app.support.EventStream
import app.main.helpers.dispatchEventBus
import app.main.helpers.openUrl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GalveviaEndModuleViewModel : ViewModel(), KoinComponent {
    private val ideasPageContentRepository: IdeasRepository by inject()
    val eventBus: EventStream by inject()
    val resources: Resources by inject()

    /**
     * Stays null until the repository first emits, so bindings must handle null.
     */
    val trendingProductsSplashData =
        MutableStateFlow<ProductContent?>(null)

    init {
        // Keep the latest trending product from the repository
        viewModelScope.launch {
            // Runs in viewModelScope, so collection ends when the ViewModel is cleared.
            ideasPageContentRepository.trendingProductData.collect {
                trendingProductsSplashData.value = it
            }
        }
    }

    // In-app web view link for the current trending product's deep link
    private fun buildWebViewUrl(): String {
        // Gives a relative webview path with the deep link percent-encoded as the url query
        // parameter.
        return Uri.Builder()
            .appendPath("webview")
            .appendQueryParameter("url", trendingProductsSplashData.value?.deepLink)
            .build().toString()
    }

    fun onRealAllArticlesClicked() {
        dispatchEventBus(eventBus)
        // The dispatch above has already run, so only opening the page is skipped when there is no
        // deep link.
        if (trendingProductsSplashData.value?.deepLink == null) return
        openUrl(eventBus, buildWebViewUrl())
    }
}
