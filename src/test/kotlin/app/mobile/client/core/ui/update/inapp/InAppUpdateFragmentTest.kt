/*
 * Hosts the fragment in a plain FragmentActivity under Robolectric, then checks its bound views
 * and the intent its update button starts. The fragment gets its title and description as
 * arguments. It is committed with commitNow, which runs the transaction at once, so its binding
 * exists when the assertions read it. Robolectric's shadow application records the activity the
 * button starts.
 */
package app.mobile.client.core.ui.update.inapp

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.resources.R
import app.strings.StringLookup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The in-app update screen shows the update's title and description, and its button opens the store listing. */
@RunWith(RobolectricTestRunner::class)
class InAppUpdateFragmentTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun showsTheUpdateAndOpensTheStoreListing() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup() runs onCreate, so the fragment's views are inflated with
        // the app's theme instead of the platform default.
        controller.get().setTheme(R.style.Theme_App)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, InAppUpdateFragment().apply {
                arguments = bundleOf(StringLookup.lookup("7442") to "Version 22", "description" to "A new version is ready.")
            })
            .commitNow()
        val fragment = activity.supportFragmentManager.fragments.single() as InAppUpdateFragment
        assertEquals("Version 22", fragment.binding.title.text.toString())
        assertEquals("A new version is ready.", fragment.binding.description.text.toString())

        fragment.binding.buttonUpdateNow.performClick()
        // The shadow application hands back the intent recorded when the button tried to start an
        // activity, so no store app has to be installed for the test.
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(StringLookup.lookupStringFlagged("11663"), intent.action)
        assertEquals("market://details?id=" + activity.packageName, intent.dataString)
    }
}
