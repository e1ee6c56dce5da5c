/*
 * Asks the AddonRepository held in Koin's global context for a product's add-ons for a zip code
 * and date, served by the local server. It checks two groups, each group's SKU ids in order, and
 * the first sale price. Koin is stopped after the test, so the next test starts a fresh graph.
 */
package app.addon.repository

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

/** Through the app's own Koin and Apollo client: a flowers product's add-on groups, with their add-ons, from the local server. */
@RunWith(RobolectricTestRunner::class)
class AddonRepositoryTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun groupsOfTheProductsBrandComeWithTheirAddons() = runBlocking {
        LocalServer.start()
        val result = GlobalContext.get().get<AddonRepository>().getAddons("1001-P-RRB", "02110", "2025-02-14")
        // A failure result makes this cast throw, which fails the test.
        val groups = (result as ApiResult.Success).value
        assertEquals(2, groups.size)
        assertEquals(listOf(listOf("S2001A"), listOf("S2001B", "S2001C")), groups.map { group -> group.addonSkus.map { it.id } })
        // The delta is 0.0, so the price must be exactly 14.99.
        assertEquals(14.99, groups[0].addonSkus[0].salePrice, 0.0)
    }
}
