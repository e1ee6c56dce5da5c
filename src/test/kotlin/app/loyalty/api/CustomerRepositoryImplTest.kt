/*
 * Starts the local server, swaps in in-memory user profiles and signs in, then takes the loyalty
 * client from the global Koin context. The client keeps its customerPoints and campaigns as state
 * that changes only after the matching fetch, so each read follows a getCustomerDetails or
 * getCampaignsByCustomer call.
 */
package app.loyalty.api

import app.cart.model.CustomerActionRequest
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

/** The signed-in customer's loyalty points and campaigns, through the app's Koin and loyalty client: an action earns its points. */
@RunWith(RobolectricTestRunner::class)
class CustomerRepositoryImplTest {

    /**
     * The test reads Koin through GlobalContext, so Koin is stopped after each test and the next
     * test can start it again.
     */
    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun aCompletedActionAddsItsPointsToTheCustomers() = runBlocking {
        LocalServer.start()
        useInMemoryUserProfiles()
        signIn("pat.lee@example.com", "Secret#2025")
        val loyalty = GlobalContext.get().get<LoyaltyApi>()

        loyalty.getCustomerDetails().getOrThrow()
        val points = loyalty.customerPoints.value!!
        loyalty.getCampaignsByCustomer().getOrThrow()
        assertEquals(listOf("801", "802", "803"), loyalty.campaigns.value.map { it.id })

        loyalty.recordCustomerAction(CustomerActionRequest("CustomAction", "pat.lee@example.com", "follow_us")).getOrThrow()
        // The details are fetched again after the action because customerPoints only changes on a
        // fetch; the rise of 50 is what the local server grants for this action.
        loyalty.getCustomerDetails().getOrThrow()
        assertEquals(points + 50, loyalty.customerPoints.value)
    }
}
