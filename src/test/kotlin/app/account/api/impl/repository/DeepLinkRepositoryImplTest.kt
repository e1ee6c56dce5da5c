package app.account.api.impl.repository

import android.app.Application
import app.cart.model.FindUrl
import app.network.constants.Result as ApiResult
import app.resources.koin.dataSourceModule
import app.resources.koin.utilitiesModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.LocalServer

/**
 * The routing rule of an app link, through the app's Apollo client and its FindDeepLinkUrl query: the content server
 * names what the link's path leads to (a product page, a listing, or nothing), following a vanity path to its target,
 * and that type is what MainActivity.handleNotificationType routes on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkRepositoryImplTest {

    @Before
    fun start() {
        LocalServer.start()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(utilitiesModule, dataSourceModule)
        }
    }

    @After
    fun stop() = stopKoin()

    private fun find(path: String): FindUrl = runBlocking {
        (DeepLinkRepositoryImpl().getDeepLinkRedirectUrl(path) as ApiResult.Success).value
    }

    @Test
    fun aPathLeadsToTheScreenKindThatTheServerNames() {
        assertEquals("product", find("/classic-red-rose-bouquet-1001rrb").type)
        assertEquals("1", find("/sympathy-funeral-flowers").type)
        assertEquals("notfound", find("/no-such-page").type)
    }

    @Test
    fun aVanityPathIsFollowedToItsTarget() {
        val found = find("/roses")
        assertEquals("product", found.type)
        assertEquals("/classic-red-rose-bouquet-1001rrb", found.vanity?.url)
    }
}
