/*
 * Starts the local server, asks HomeScreenViewModel to load, and pumps the main looper until
 * homeContent is filled or ten seconds pass. It then checks that no error was flagged, that the
 * first block is the quick links block, and that the welcome background comes from the gift finder
 * block's image.
 */
package ui.home

import app.cart.model.ContentSection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.LocalServer

/** The home tab's load: the home entry of the content server becomes the blocks that the screen lays out. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenViewModelTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun loadingTheContentsGivesTheHomeBlocks() {
        LocalServer.start()
        val viewModel = HomeScreenViewModel()
        viewModel.onLoadContents()
        val end = System.currentTimeMillis() + 10_000
        // isNullOrEmpty covers both the null before loading and an empty list.
        while (viewModel.homeContent.value.isNullOrEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertFalse(viewModel.isError.value)
        assertTrue(viewModel.hasContent.value)
        assertEquals(ContentSection.QuickLinks::class.java, viewModel.homeContent.value!!.first()::class.java)
        // Exactly one gift finder block is expected, since single() fails otherwise.
        assertEquals(viewModel.homeContent.value!!.filterIsInstance<ContentSection.GiftFinder>().single().content?.imageUrl, viewModel.welcomeBackgroundImageURL)
    }
}
