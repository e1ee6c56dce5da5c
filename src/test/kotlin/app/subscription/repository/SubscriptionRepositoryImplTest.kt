/*
 * Uses the app's Koin container from the application start, with the local server for subscription
 * data. The first test signs in with user profiles kept in memory, then reads the active listing
 * and one product's details. The second test replaces the Apollo client with one pointed at a path
 * the local server is not expected to serve, so the disclaimer comes from the copy the app ships.
 */
package app.subscription.repository

import app.subscription.listing2.SubscriptionStatus
import app.testing.signIn
import app.testing.useInMemoryUserProfiles
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/**
 * The signed-in customer's subscriptions, through the app's Koin and subscription client: the active one is listed with its
 * product; without the content service the subscription disclaimer is the copy that the app ships.
 */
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

        // getOrThrow rethrows a failed Result, so a failing request surfaces its own exception.
        val active = subscriptions.getSubscriptionListingByStatus(1, SubscriptionStatus.ACTIVE).getOrThrow()!!
        assertEquals(listOf("RULE5001"), active.subscriptionProductDetail.map { it.ruleId })
        assertEquals("Monthly Seasonal Bouquet", subscriptions.getSubscriptionProductDetails("RULE5001").getOrThrow().productName)
    }

    @Test
    fun withoutTheContentServiceTheDisclaimerIsTheShippedCopy() = runBlocking {
        // LocalServer.start() returns the base URL from which the client's URL is built.
        loadKoinModules(module { single { ApolloClient.Builder().serverUrl(LocalServer.start() + "nowhere").build() } })

        val disclaimer = GlobalContext.get().get<SubscriptionRepository>().getSubscriptionDisclaimerCopy().getOrThrow()!!
        assertTrue(disclaimer.subscriptionTermsCondition, disclaimer.subscriptionTermsCondition!!.startsWith("Each delivery is charged"))
    }
}
