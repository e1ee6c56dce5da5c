/*
 * Starts the local server, builds the ideas view model through the app's Koin and asks it to load
 * its contents. The main looper is then pumped in a loop until there is content and loading has
 * stopped, or until ten seconds have passed. After that the test checks the type of the first
 * block and that no error is flagged.
 */
package app.ui.ideas2

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** The ideas tab's view model, as the app's Koin builds it, loads the ideas page's blocks from the content server. */
@RunWith(RobolectricTestRunner::class)
class IdeasScreenViewModelTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun theIdeasTabLoadsItsBlocks() {
        LocalServer.start()
        val viewModel = IdeasScreenViewModel()

        viewModel.onLoadContents()
        // Bounds the wait at ten seconds; if the deadline passes first, the loop ends and the
        // assertions below report what was loaded.
        val deadline = System.currentTimeMillis() + 10_000
        while ((!viewModel.hasContent.value || viewModel.isLoading.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // Compares the simple class name, so the block type needs no import here.
        assertEquals("ContentLandingHeader", viewModel.ideasContents.value.first()::class.java.simpleName)
        assertEquals(false, viewModel.isError.value)
    }
}
