/*
 * Shows one content section as a hero banner, keeping its image URL, title and banner title in
 * state flows and passing the content on to the parent through onUpdateContent. When the saved
 * "screen_name" argument is "home", it collects the repository's homeBlocks. For each emitted list
 * it takes the first ContentNote whose title matches the saved "content_title", ignoring case, and
 * passes that note's content to initialize. A list with no match passes null, which clears every
 * field.
 */
package app.ui.homepage.hero

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.cart.model.ContentSection
import app.cart.model.ProductContent
import app.home.HomeRepository
import app.ui.content.ContentViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class HomepageHeroBannerViewModel(private val savedStateHandle: SavedStateHandle) : ContentViewModel(),
    KoinComponent {
    private val contentTitle: MutableStateFlow<String?> = MutableStateFlow(null);
    val imageContent: MutableStateFlow<String?> = MutableStateFlow(null)
    val bannerTitle: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Resolved lazily on first access, which happens only inside the init coroutine on the "home"
     * branch.
     */
    private val homePageContentRepository: HomeRepository by lazy(KoinPlatformTools.defaultLazyMode()) {
        // Resolve from the component's own scope when it has one, otherwise from the root scope
        val component: KoinComponent = this
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        scope.get<HomeRepository>(HomeRepository::class, null, null)
    }
    init {
        viewModelScope.launch {
            // Any other screen name, or none, skips collection, so the flows stay null unless
            // initialize is called directly.
            if(savedStateHandle.get<String?>("screen_name")== "home"){
                homePageContentRepository.homeBlocks.collect(object : FlowCollector<List<ContentSection>> {
                    override suspend fun emit(value: List<ContentSection>) {
                        val contentTitle = savedStateHandle.get<String?>("content_title")
                        val contentContentNote = value.firstOrNull {
                            it is ContentSection.ContentNote &&
                                    it.content.title.equals(contentTitle, true)
                        }
                        val contentNote = (contentContentNote as? ContentSection.ContentNote)?.content
                        this@HomepageHeroBannerViewModel.initialize(contentNote)
                    }
                })
            }

        }
    }
    /**
     * A null content sets all three flows to null and still forwards null to onUpdateContent.
     */
    fun initialize(content: ProductContent?) {
        imageContent.value = content?.imageUrl
        contentTitle.value = content?.title
        bannerTitle.value = content?.heroBannerDetail?.title
        onUpdateContent(content)
    }


}
