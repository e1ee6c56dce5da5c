package app.subscription.repository

import app.subscription.listing2.SubscriptionStatus
import app.testing.signIn
import app.testing.useInMemoryUserProfiles
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** The signed-in customer's subscriptions, through the app's Koin and subscription client: the active one is listed with its product. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionRepositoryImplTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun theActiveSubscriptionIsListedWithItsProduct() = runBlocking {
        LocalServer.start()
        useInMemoryUserProfiles()
        signIn("pat.lee@example.com", "Secret#2025")
        val subscriptions = GlobalContext.get().get<SubscriptionRepository>()

        val active = subscriptions.getSubscriptionListingByStatus(1, SubscriptionStatus.ACTIVE).getOrThrow()!!
        assertEquals(listOf("RULE5001"), active.subscriptionProductDetail.map { it.ruleId })
        assertEquals("Monthly Seasonal Bouquet", subscriptions.getSubscriptionProductDetails("RULE5001").getOrThrow().productName)
    }
}
