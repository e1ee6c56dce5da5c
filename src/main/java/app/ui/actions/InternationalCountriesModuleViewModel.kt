/*
 * Holds the content for the international countries module and derives a featured list from its
 * sub-contents. The content comes either from an outside call to initialize or, when the saved
 * screen name matches a looked-up value, from the first content tile in the shop page blocks,
 * applied again on each emission. The is_on_shop_screen flag chooses between a three-item preview
 * and a title-sorted list.
 */
package app.ui.actions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.cart.model.ContentSection
import app.cart.model.ProductContent
import shop.page.content.impl.ShopRepository
import app.ui.content.ContentViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.strings.StringLookup

class InternationalCountriesModuleViewModel(
    private val savedStateHandle: SavedStateHandle
) : ContentViewModel(), KoinComponent {

    // Injections
    private val shopPageContentRepository: ShopRepository by inject()

    // Data
    val featuredSubContents = MutableStateFlow(listOf<ProductContent>())
    val isOnShopScreen = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            val screenName = savedStateHandle.get<String>("screen_name")
            // Any other or missing screen name skips collection, and state keeps its defaults
            // until initialize is called.
            if (screenName == StringLookup.lookup("10113")) {
                // Initialize from the first content tile of the shop page blocks
                shopPageContentRepository.shopPageBlocks.collect {
                    // An emission with no content tile is ignored and leaves the previous state
                    // unchanged.
                    it.firstOrNull { block -> block is ContentSection.ContentTile }
                        ?.let { contentBlock ->
                            val content: ProductContent = (contentBlock as ContentSection.ContentTile).content
                            initialize(
                                content,
                                savedStateHandle.get<Boolean>("is_on_shop_screen") ?: false
                            )
                        }
                }
            }
        }
    }

    fun initialize(content: ProductContent?, isOnShopScreen: Boolean) {
        this.isOnShopScreen.value = isOnShopScreen
        onUpdateContent(content)
        onUpdateSubContents(content?.subContents)
        // With five sub-contents, the shop screen gets the first three in their order. Otherwise
        // it gets the first five entries of subContents sorted by title. A null content or null
        // sub-content list gives an empty list.
        featuredSubContents.value = if (isOnShopScreen) {
            subContents.value.take(3)
        } else {
            subContents.value.subList(0, content?.subContents?.size ?: 0)
            .sortedBy { productContent -> productContent.title }
        }
    }

}
