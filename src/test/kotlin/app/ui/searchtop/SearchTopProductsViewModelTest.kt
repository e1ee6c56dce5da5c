/*
 * Starts the local server and calls initialize on SearchTopProductsViewModel to begin the load. It
 * then polls for up to 10 seconds, idling the main looper every 20 ms, until products is
 * non-empty. The final check needs a non-empty list in which every product has a title, so a list
 * that is still empty at the deadline fails as well.
 */
package app.ui.searchtop

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** Before a term is typed, the search screen lists the top products of the home page's trending category. */
@RunWith(RobolectricTestRunner::class)
class SearchTopProductsViewModelTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun theTrendingCategoryGivesTheTopProducts() {
        LocalServer.start()
        val viewModel = SearchTopProductsViewModel()

        viewModel.initialize()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.products.value.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(true, viewModel.products.value.isNotEmpty() && viewModel.products.value.all { it.title != null })
    }
}
