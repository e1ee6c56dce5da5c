/*
 * Starts the local server, takes the ContentApi from the app's Koin graph and makes three calls in
 * turn. They fetch the listing page for a path, the checkout charges disclaimer, and one charge's
 * information by key and JSON parameters. Each result is cast to Success, so any other result
 * fails the test with a ClassCastException.
 */
package com.store.mobile.app.core.feature.content

import app.cart.model.ContentSection
import app.network.constants.Result as ApiResult
import content.api.ContentApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** The pages' content through the app's Koin and content client: a listing's carousel and the checkout's charge texts. */
@RunWith(RobolectricTestRunner::class)
class ContentApiImplTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun listingAndChargesComeFromTheContentServer() = runBlocking {
        LocalServer.start()
        val content = GlobalContext.get().get<ContentApi>()
        val listing = (content.getProductListingPage("/best-selling-flowers-gifts") as ApiResult.Success).value
        val carousel = listing.filterIsInstance<ContentSection.VariantColorBlock>().single()
        assertEquals("Best sellers", carousel.content.title)
        assertEquals(4, carousel.content.subContents.size)
        assertEquals("SERVICE", (content.getCheckoutChargesDisclaimerContent() as ApiResult.Success).value.checkoutCharges?.first()?.code)
        // The second argument is a JSON string, and the expected title below is the same one sent
        // in it.
        val service = content.getChargeInformationContent("service_charge_display", "{\"title\":\"Service charges - Dynamic\"}")
        assertEquals("Service charges - Dynamic", (service as ApiResult.Success).value.title)
    }
}
