/*
 * Opens the personalization dialog directly through the navigation graph with a two-line
 * Personalization argument, then checks how the rows it builds clip typed text. The content
 * fragment sits somewhere below the nav host, so the test finds it by walking all fragments. The
 * `content` lambda repeats that search on each call, because the fragment's view exists only once
 * the dialog has been shown. After the typing check, a click on the content's second child is
 * expected to close the dialog and leave home as the current destination.
 */
package app.ui.personalize

import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import app.cart.model.Line
import app.cart.model.Personalization
import app.resources.R
import app.testing.all
import app.testing.awaitMain
import app.testing.launchApp
import app.testing.open
import app.testing.navController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The personalization dialog, opened as the cart opens it: a line takes no more characters than it allows, 15 where it names no limit, and Save closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PersonalizeGiftLimitsTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun eachLineTakesNoMoreThanItsLimit() {
        // Line "1" has a limit of 5 and line "2" passes null. The same 31-character message
        // therefore keeps "A lon" (5 characters) in the first row and "A long personal" (15) in
        // the second.
        val personalization = Personalization(lines = listOf(Line("1", 5, "Line 1"), Line("2", null, "Line 2")))
        val activity = launchApp()
        activity.open(R.id.dialog_personalize_gift, bundleOf("personalizeGiftData" to personalization))
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_nav_host)!!
        val content = { host.all().filterIsInstance<PersonalizeGiftContentFragment>().singleOrNull()?.view }
        // Waits until both rows are inflated; the `?: 0` covers the fragment, its view or the
        // container not existing yet.
        awaitMain { (content()?.findViewById<LinearLayout>(R.id.ll_container)?.childCount ?: 0) == 2 }
        val rows = content()!!.findViewById<LinearLayout>(R.id.ll_container)!!

        // Reading the text back after setText gives what each EditText kept, not what was offered
        // to it.
        val typed = (0 until rows.childCount).map { index ->
            rows.getChildAt(index).findViewById<EditText>(R.id.edit_line_text)!!.apply { setText("A long personal message for you") }.text.toString()
        }
        assertEquals(listOf("A lon", "A long personal"), typed)

        // Saving a selection that no cart line holds yet closes the dialog.
        (content() as ViewGroup).getChildAt(1).performClick()
        // Polls until navigation leaves the dialog, then checks that the destination it was opened
        // over, home, is current again.
        awaitMain { activity.navController().currentDestination?.id != R.id.dialog_personalize_gift }
        assertEquals(R.id.screen_home, activity.navController().currentDestination?.id)
    }
}
