/*
 * Holds a carousel silo module's title, background colour resource and content variation, and
 * hands the content to the ContentViewModel base through onUpdateContent. When the saved screen
 * name is "home", creation starts collecting the repository's home blocks and calls initialize for
 * each emission that contains a matching CarouselSilo section.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.carouselsilo

import androidx.annotation.ColorRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.cart.model.ContentSection
import app.cart.model.ContentVariation
import app.cart.model.ProductContent
import app.home.HomeRepository
import app.ui.content.ContentViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CarouselSiloModuleViewModel(private val savedStateHandle: SavedStateHandle) : ContentViewModel(), KoinComponent {

    private val homePageContentRepository: HomeRepository by inject()

    var variation: ContentVariation = ContentVariation.CATEGORY
        private set
    val bgColorRes = MutableStateFlow(R.color.light_beige)
    val contentTitle = MutableStateFlow<String?>(null)

    init {
        // On the home screen, follow the home blocks and pick up the carousel whose title matches this module.
        viewModelScope.launch {
            val screenName: String? = savedStateHandle.get<String>("screen_name")
            // Any other screen name, null included, ends the coroutine, so the state keeps its
            // defaults until initialize is called directly.
            if (screenName != "home") return@launch
            homePageContentRepository.homeBlocks.collect { sections ->
                val title: String? = savedStateHandle.get<String>("title")
                // Takes the first CarouselSilo whose content title equals the saved title, and a
                // null saved title matches a section whose title is null.
                val section = sections.firstOrNull {
                    it is ContentSection.CarouselSilo && it.content.title == title
                } as? ContentSection.CarouselSilo
                section?.let {
                    initialize(it.content, it.variation, it.color)
                }
            }
        }
    }

    fun initialize(content: ProductContent?, variation: ContentVariation?, @ColorRes bgColorRes: Int) {
        contentTitle.value = content?.title
        onUpdateContent(content)
        if (variation != null)
            this.variation = variation
        // A zero resource id keeps light_beige or the last non-zero colour, just as a null
        // variation keeps the current one.
        if (bgColorRes != 0)
            this.bgColorRes.value = bgColorRes
    }

}
