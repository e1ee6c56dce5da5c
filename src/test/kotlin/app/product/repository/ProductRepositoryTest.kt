/*
 * Starts the local server, takes ProductApi from the global Koin context and calls
 * wineVerification twice with the same product and date, expecting Verified for one ZIP code and
 * Declined for the other.
 */
package app.product.repository

import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** Through the app's own Koin and REST client: the wine check, answered by the local server's shipping rule. */
@RunWith(RobolectricTestRunner::class)
class ProductRepositoryTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun wineShipsOnlyWhereTheStateTakesIt() = runBlocking {
        LocalServer.start()
        val products = GlobalContext.get().get<ProductApi>()
        // Only the ZIP code differs between the two calls, so it alone decides the outcome; the
        // date is counted back from today, so it stays thirty years in the past whenever the test
        // runs.
        val adult = LocalDate.now().minusYears(30)
        assertEquals(WineVerificationResult.Verified, products.wineVerification("1030-P-RWD", "1030", "02110", adult, null))
        assertEquals(WineVerificationResult.Declined, products.wineVerification("1030-P-RWD", "1030", "84101", adult, null))
    }
}
