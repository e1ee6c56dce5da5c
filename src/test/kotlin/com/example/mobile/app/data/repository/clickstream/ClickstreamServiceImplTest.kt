/*
 * Fetches a product page's recommendations from the clickstream service in the app's Koin, served
 * by the local server. It checks that the list is not empty, leaves out the product itself and
 * comes under the "recommendations" campaign. stopKoin after the test clears the global context.
 */
package com.example.mobile.app.data.repository.clickstream

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** A product page's recommendations, through the app's Koin and personalize client: other products, under the campaign that chose them. */
@RunWith(RobolectricTestRunner::class)
class ClickstreamServiceImplTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun aProductsRecommendationsAreOtherProducts() = runBlocking {
        LocalServer.start()
        val clickstream = GlobalContext.get().get<ClickstreamService>()

        val found = clickstream.getRecommendedProducts(false, "1001-P-RRB", "pdp_recommendations", "PDP").getOrThrow().data.productRecommendationsSF
        // orEmpty turns a null product list into an empty one, so a missing list fails the
        // non-empty assertion instead of throwing.
        val partNumbers = found.products.orEmpty().map { it.partNumber }
        assertTrue(partNumbers.isNotEmpty())
        assertFalse("1001-P-RRB" in partNumbers)
        assertEquals("recommendations", found.campaign.id)
    }
}
