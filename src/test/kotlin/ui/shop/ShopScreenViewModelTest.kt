/*
 * Starts the local server, asks a new ShopScreenViewModel to load its contents, and polls until
 * hasContent turns true or ten seconds pass. The load passes only if at least one ShopGrid section
 * arrived and isError stayed false.
 */
package ui.shop

import android.os.Looper
import app.cart.model.ContentSection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** The shop tab's view model, as the app's Koin builds it, loads the shop page's blocks from the content server. */
@RunWith(RobolectricTestRunner::class)
class ShopScreenViewModelTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun theShopTabLoadsItsBlocks() {
        LocalServer.start()
        val viewModel = ShopScreenViewModel()

        viewModel.onLoadContents()
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass idles the Robolectric main looper so that work queued there runs, then sleeps
        // 20 ms. On timeout the loop just ends, and an empty shopContent makes any return false in
        // the assert below.
        while (!viewModel.hasContent.value && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(true, viewModel.shopContent.value.any { it is ContentSection.ShopGrid })
        assertEquals(false, viewModel.isError.value)
    }
}
