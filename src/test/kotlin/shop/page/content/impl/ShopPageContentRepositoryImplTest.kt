package shop.page.content.impl

import app.cart.model.ContentSection
import app.resources.R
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

/** The shop tab's content through the app's Koin and content client: each menu group becomes a grid of its links, in the shop's colours; the international collection follows. */
@RunWith(RobolectricTestRunner::class)
class ShopPageContentRepositoryImplTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun menuGroupsBecomeShopGrids() = runBlocking {
        LocalServer.start()
        val shop = GlobalContext.get().get<ShopRepository>()
        val sections = (shop.getShop() as ApiResult.Success).value
        val grids = sections.filterIsInstance<ContentSection.ShopGrid>()
        assertEquals(sections, shop.shopPageBlocks.value)
        assertEquals(true, grids.isNotEmpty() && grids.all { it.content.subContents.isNotEmpty() })
        // Each group takes the next of the shop's colours, and its links are counted under the group and the shop tab.
        assertEquals(listOf(R.color.sand, R.color.light_beige), grids.map { it.color })
        assertEquals(setOf("Occasions | shop_collection_in_18f"), grids.first().content.subContents.map { it.categoryName }.toSet())
        // The subscription products' block and, last, the international collection show, as their flags are on.
        assertEquals(true, sections.any { it is ContentSection.ShopSubscription })
        assertEquals("Send gifts abroad", (sections.last() as ContentSection.ContentTile).content.title)
    }
}
