/*
 * Fills in a review view model against the local server and posts it. The four text fields are
 * filled and each must pass validation, a score is set, and then postReview runs. The test then
 * pumps the main looper until postReview's callback fires or ten seconds pass.
 */
package ui.review

import android.os.Looper
import app.cart.model.Product4
import app.cart.model.ProductImage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** Writing a review: a rated review with every field valid goes to the review service (the local server) through the app's Koin. */
@RunWith(RobolectricTestRunner::class)
class WriteReviewViewModelTest {

    @After
    fun stopTheApp() {
        // stopKoin clears Koin's global context, so a later test that starts Koin does not find
        // one already running.
        stopKoin()
    }

    @Test
    fun aRatedReviewWithEveryFieldIsPosted() = runBlocking {
        LocalServer.start()
        val viewModel = WriteReviewViewModel()
        viewModel.product = Product4(
            "PWS", null, "", "", false, "", false, false, false, "Pink roses", null, null, null,
            ProductImage(path = "", snipe = null, snipeImagePath = null, additionalImages = null),
            null, emptyList(), "", null, emptyList(), emptyList(), null, null, "PWS",
        )
        viewModel.name.text.value = "Sam"
        viewModel.email.text.value = "sam@example.com"
        viewModel.title.text.value = "Lovely"
        viewModel.reviewText.text.value = "Fresh and on time"
        // validateNow checks each field at once, so a field that does not validate fails the test
        // here, before anything is posted.
        listOf(viewModel.name, viewModel.email, viewModel.title, viewModel.reviewText).forEach { assertTrue(it.validateNow()) }
        viewModel.score.value = 5
        // Robolectric's paused main looper runs nothing until it is idled, so this drains whatever
        // the settings above queued there before the post starts.
        shadowOf(Looper.getMainLooper()).idle()

        // postReview reports only through its callback, so a captured flag records it.
        var posted = false
        viewModel.postReview { posted = true }
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass idles the main looper so that callbacks queued there can run, then sleeps 20
        // ms. After 10_000 ms the loop gives up and leaves posted false for the assert below.
        while (!posted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(posted)
        // The callback alone is not taken as success: errorMessage must also still be the empty
        // string.
        assertEquals("", viewModel.errorMessage.value)
    }
}
