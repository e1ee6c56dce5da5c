/*
 * Fills a carousel module from one of two content repositories, chosen by the "screen_name"
 * saved-state argument. On creation, a coroutine in viewModelScope collects the chosen repository
 * flow and passes each block it finds to initialize, along with that block's variation and color.
 * initialize sets the title flow and hands the content to the inherited onUpdateContent. It keeps
 * the current variation and background color when the new value is null or zero. Both repositories
 * are looked up from Koin lazily, so a repository is only fetched once a branch reads it.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.carousel.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.strings.ResourceStrings
import app.resources.R
import app.cart.model.Brand
import app.cart.model.ContentSection
import app.cart.model.ContentVariation
import app.cart.model.ProductContent
import app.home.HomeRepository
import shop.page.content.impl.ShopRepository
import app.ui.content.ContentViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class CarouselModuleViewModel(
    private val savedStateHandle: SavedStateHandle,
) : ContentViewModel(), KoinComponent {

    /**
     * Starts as CATEGORY and only changes through initialize with a non-null variation.
     */
    var variation: ContentVariation = ContentVariation.CATEGORY
        private set
    /**
     * Default background; initialize replaces it only with a non-zero resource id.
     */
    val bgColorRes: MutableStateFlow<Int> = MutableStateFlow(R.color.light_beige)  // 기본 배경색
    /**
     * Set from content?.title, so a call with null content resets it to null.
     */
    val contentTitle: MutableStateFlow<String?> = MutableStateFlow(null)    // 컨텐츠의 타이틀

    /*
       Home/상점 페이지용 컨텐츠 저장소를 각각 지연 주입
     */
    private val homePageContentRepository: HomeRepository by lazy(org.koin.mp.KoinPlatformTools.defaultLazyMode()) {
        // Uses the component's own scope when it is a KoinScopeComponent, otherwise Koin's root
        // scope, with no qualifier or parameters.
        val component: KoinComponent = this
        (if (component is org.koin.core.component.KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(HomeRepository::class, null, null)
    }
    /**
     * Resolved the same way as the home repository, and first read only in the shop branch.
     */
    private val shopPageContentRepository: ShopRepository by lazy(org.koin.mp.KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this
        (if (component is org.koin.core.component.KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(ShopRepository::class, null, null)
    }

    init {
        viewModelScope.launch {
            // Without a saved "screen_name", the coroutine ends without collecting anything, and
            // the defaults stay in place.
            when (savedStateHandle.get<String>("screen_name") ?: return@launch) {
                "passport_loyalty" -> {
                    // Null emissions are skipped. For each non-null block, the indicators of every
                    // sub-content get a brand from the first piece of its id split by the decoded
                    // separator. A null id is looked up as "".
                    homePageContentRepository.productCarouselBlock.collect {
                        it?.apply {
                            initialize(
                                content = content.copy(
                                    subContents = content.subContents.map { subContent ->
                                        subContent.copy(
                                            // 하위 컨텐츠 id 의 첫 부분을 브랜드 코드로 사용
                                            indicators = subContent.indicators?.copy(
                                                productBrand = Brand.getBrandByCode((subContent.id?.split(ResourceStrings.decode("9850"))?.firstOrNull()) ?: "")
                                            )
                                        )
                                    }
                                ),
                                variation = variation,
                                bgColorRes = color
                            )
                        }
                    }
                }
                "home" -> {
                    homePageContentRepository.homeBlocks.collect { homeBlocks ->
                        val title: String? = savedStateHandle.get<String>("title")
                        // Uses the first VariantColorBlock whose title matches the saved "title",
                        // ignoring case. Two null titles also match. If no block matches, this
                        // emission changes nothing.
                        homeBlocks.filterIsInstance<ContentSection.VariantColorBlock>()
                            .firstOrNull { title.equals(it.content.title, ignoreCase = true) }
                            ?.apply { initialize(content = content, variation = variation, bgColorRes = color) }
                    }
                }
                ResourceStrings.decode("9857") -> {
                    // Selects a block the same way as the home branch, but from the shop page
                    // blocks.
                    shopPageContentRepository.shopPageBlocks.collect { shopPageBlocks ->
                        val title: String? = savedStateHandle.get<String>("title")
                        shopPageBlocks.filterIsInstance<ContentSection.VariantColorBlock>()
                            .firstOrNull { title.equals(it.content.title, ignoreCase = true) }
                            ?.apply { initialize(content = content, variation = variation, bgColorRes = color) }
                    }
                }
            }
        }
    }

    /**
     * Also callable from outside init, and each call overwrites what the previous one set.
     */
    fun initialize(
        content: ProductContent?,
        variation: ContentVariation?,
        bgColorRes: Int
    ) {
        contentTitle.value = content?.title
        onUpdateContent(content)
        variation?.apply { this@CarouselModuleViewModel.variation = this@apply }
        // Zero means no color, so initialize(content, null, 0) updates only the title and the
        // content.
        if (bgColorRes != 0) this@CarouselModuleViewModel.bgColorRes.value = bgColorRes
    }
}
