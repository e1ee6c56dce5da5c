/*
 * Launches the app and navigates straight to the add-reminder dialog destination with a
 * recipient's first and last names. After idling, the test checks that the destination was
 * reached. It then finds the bottom sheet among the nav host's child fragments and the content
 * fragment inside the sheet. Its view model must have remind-me on and the four occasions in a
 * fixed order.
 */
package app.ui.occasionreminder

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import app.resources.MainActivity
import app.resources.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import app.testing.launchApp

/** Add reminder: the dialog that the upcoming calendar opens shows a new reminder with remind-me switched on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OccasionReminderDialogTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun aNewReminderOpensWithRemindMeOn() {
        val activity = launchApp()
        val navController = Navigation.findNavController(activity, R.id.container_nav_host)
        navController.navigate(R.id.dialog_add_reminder, bundleOf("rcpFirstName" to "Sam", "rcpLastName" to "Lee"))
        // Idling lets the navigation run and the sheet and its content fragment be created before
        // they are looked up.
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.dialog_add_reminder, navController.currentDestination?.id)

        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container_nav_host)!!
        // single() throws when there is no matching fragment or more than one, at both levels.
        val sheet = host.childFragmentManager.fragments.filterIsInstance<OccasionReminderBottomSheet>().single()
        val content = sheet.childFragmentManager.fragments.filterIsInstance<OccasionReminderContentFragment>().single()
        assertEquals(true, content.viewModel.isRemindMeOn.value)
        // List equality, so the order of the occasions matters as well as their names.
        assertEquals(listOf("Birthday", "Anniversary", "Sympathy", "Thank You"), content.viewModel.occasions)
    }
}
