/*
 * Loads the ideas tab's sections through the IdeasRepository in the app's Koin graph, against the
 * local server. The test checks that the sections come as seven typed blocks in a fixed order, by
 * class name. It also checks that the repository keeps the trending products' link and title in
 * trendingProductData.
 */
package app.ideas

import app.network.constants.Result as ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** The ideas tab through the app's Koin and content client: the page's blocks in their roles, live shopping after the banner. */
@RunWith(RobolectricTestRunner::class)
class IdeasPageContentRepositoryImplTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun theIdeasPageBlocksTakeTheirRoles() = runBlocking {
        LocalServer.start()
        val ideas = GlobalContext.get().get<IdeasRepository>()
        // The cast throws if getIdeas() returns anything other than a Success.
        val sections = (ideas.getIdeas() as ApiResult.Success).value
        // Sections are compared by their simple class names, so both the role of each block and
        // its order are checked.
        assertEquals(
            listOf("ContentLandingHeader", "FeaturedContent", "ContentBanner", "ContentPanel", "TestimonialExchange",
                "GridSection", "SpaceBreaker"),
            sections.map { it::class.java.simpleName },
        )
        // trendingProductData is filled as a side effect of getIdeas(), so it is read only after
        // that call.
        assertEquals("/best-selling-flowers-gifts", ideas.trendingProductData.value?.deepLink)
        assertEquals("Trending", ideas.trendingProductData.value?.title)
    }
}
