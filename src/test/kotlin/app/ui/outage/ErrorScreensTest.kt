/*
 * Opens each error screen directly in a launched app at a fixed phone-size configuration. Each
 * screen's title and copy are compared against the app's string resources rather than literal
 * text. The test then clicks refresh or reconnect and idles the main looper, which lets the
 * resulting navigation run before the current destination is checked against screen_home.
 */
package app.ui.outage

import androidx.core.os.bundleOf
import app.resources.R
import app.support.OutageType
import app.testing.launchApp
import app.testing.navController
import app.testing.open
import app.ui.contenterror.ContentErrorFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The error screens that the tabs' view models open when a page fails: each shows its copy, and its refresh goes back home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ErrorScreensTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun aPageErrorShowsTheOutageCopyAndRefreshGoesBack() {
        val activity = launchApp()
        // PAGE_ERROR is passed as the outageType argument. The cast fails if the opened
        // destination is not an OutageScreenFragment.
        val screen = activity.open(R.id.screen_outage, bundleOf("outageType" to OutageType.PAGE_ERROR)) as OutageScreenFragment
        assertEquals(activity.getString(R.string.label_screen_outage_oops), screen.binding.textTitle.text.toString())
        assertEquals(activity.getString(R.string.copy_screen_outage_text), screen.binding.textDescription.text.toString())

        screen.binding.buttonRefresh.performClick()
        // Idles the main looper so any work the click posted runs before the destination is read.
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.screen_home, activity.navController().currentDestination?.id)
    }

    @Test
    fun aContentFailureShowsItsCopyAndRefreshGoesBack() {
        val activity = launchApp()
        // This screen is opened without arguments, unlike the outage screen above.
        val screen = activity.open(R.id.screen_content_failure) as ContentErrorFragment
        assertEquals(activity.getString(R.string.label_screen_content_failure_title), screen.binding.textTitle.text.toString())
        assertEquals(activity.getString(R.string.label_screen_content_failure_reconnect), screen.binding.buttonReconnect.text.toString())

        screen.binding.buttonReconnect.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.screen_home, activity.navController().currentDestination?.id)
    }
}
