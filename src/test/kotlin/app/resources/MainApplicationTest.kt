/*
 * Checks that starting the application under Robolectric leaves a global Koin container in which
 * each of the three interfaces resolves to its concrete repository class. Koin is stopped after
 * each test.
 */
package app.resources

import app.cart.CartRepository
import app.cart.CartRepositoryImpl
import app.loyalty.api.CustomerRepositoryImpl
import app.loyalty.api.LoyaltyApi
import order.api.OrderApi
import order.api.OrderRepositoryImpl
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Robolectric starts the manifest's application: its onCreate starts Koin with the app's modules. */
@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun onCreateStartsKoinWithTheRepositories() {
        // GlobalContext.get() throws when no Koin has been started, so this line alone fails the
        // test if onCreate did not start it.
        val koin = GlobalContext.get()
        assertTrue(koin.get<OrderApi>() is OrderRepositoryImpl)
        assertTrue(koin.get<LoyaltyApi>() is CustomerRepositoryImpl)
        assertTrue(koin.get<CartRepository>() is CartRepositoryImpl)
    }
}
