package app.ui.trending.cardgrid

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.cart.model.ContentSection
import app.cart.model.ContentVariation
import app.cart.model.ProductContent
import app.analytics.tracking.FeatureFlags as ApptimizeRepository
import app.home.HomeRepository
import app.ui.content.ContentViewModel

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import app.strings.StringLookup

/**
 * View model for the card grid module in Trending.
 * When opened from home, its content is taken from the matching grid block of the home page.
 */
class CardGridTrendingViewModel(
    private val savedStateHandle: SavedStateHandle
) : ContentViewModel(), KoinComponent {

    /**
     * Title of the displayed block.
     */
    val blockHeader = MutableStateFlow<CharSequence?>(null)

    /**
     * Sub contents shown in the card grid, limited to at most eight.
     */
    val featuredSubContents = MutableStateFlow<List<ProductContent>>(emptyList())

    var variation = ContentVariation.PRODUCT
        private set

    private val homePageContentRepository: HomeRepository by inject()

    private val apptimizeRepository: ApptimizeRepository by inject()

    val flagPassportEligibleRubrics = apptimizeRepository.isShowPassportEligibleRubricsOnCollection()

    init {
        viewModelScope.launch {
            val source = savedStateHandle.get<String>(StringLookup.lookupStringFlagged("9977"))
            // Only the "home" source loads content; any other value leaves the defaults untouched.
            when (source) {
                "home" -> {
                    // Picks the grid block whose title matches the saved "title", ignoring case
                    homePageContentRepository.homeBlocks.collect { blocks ->
                        val gridBlocks = blocks.find { block ->
                            (block is ContentSection.GridSection)
                                    && block.content.title.equals(
                                savedStateHandle.get<String>("title"),
                                true
                            )
                        } as? ContentSection.GridSection
                        // Runs on every emission of homeBlocks. With no matching block it passes
                        // null, which clears the header.
                        initialize(gridBlocks?.content)
                    }

                }
            }
        }
    }

    /**
     * Shows the first [cardCount] sub contents; an odd count above one is rounded down to an even one.
     * @param cardCount represents the max number of cards that will be displayed.
     */
    private fun limitFeaturedSubContents(cardCount: Int) {
        val allContents = subContents.value
        // With zero cards, featuredSubContents keeps its previous value rather than being emptied.
        if (cardCount > 0) {
            // A single card is kept as is, while odd counts above one drop to even: 7 becomes 6
            // and 3 becomes 2. The result never exceeds cardCount, so subList stays in range when
            // cardCount is at most the list size.
            val finalCount = if (cardCount == 1 || cardCount % 2 == 0) {
                cardCount
            } else {
                cardCount - 1
            }
            featuredSubContents.value = allContents.subList(
                0,
                finalCount
            )
        }
    }

    /**
     * Sets the header, content and sub contents from [content].
     */
    fun initialize(content: ProductContent?) {
        blockHeader.value = content?.title
        onUpdateContent(content)
        onUpdateSubContents(content?.subContents)
        // Must run after onUpdateSubContents, since it reads subContents.value. Capping at eight
        // before rounding means 5 sub contents show 4, and 12 show 8.
        limitFeaturedSubContents(subContents.value.size.coerceAtMost(8))
    }
}
