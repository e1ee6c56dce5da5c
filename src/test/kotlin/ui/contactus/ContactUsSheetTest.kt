/*
 * Launches the app and waits for the home tab's assistance module to have a view. It checks the
 * module's button label, clicks the button, then waits for the contact us sheet under the nav
 * host. The sheet's rows are compared with the ViewModel's contactUsOptions, so the test follows
 * whichever options are on rather than a fixed list.
 */
package ui.contactus

import androidx.lifecycle.ViewModelProvider
import app.resources.R
import app.testing.all
import app.testing.awaitMain
import app.testing.launchApp
import app.testing.texts
import com.example.mobile.app.ui.content.assistance.AssistanceModuleFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Contact us, from the home tab's assistance module: its sheet opens under its title and lists the options that are on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ContactUsSheetTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun theAssistanceModuleOpensTheContactUsSheet() {
        val activity = launchApp()
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_nav_host)!!
        awaitMain { host.all().any { it is AssistanceModuleFragment && it.view != null } }
        val assistance = host.all().filterIsInstance<AssistanceModuleFragment>().first()
        assertEquals(activity.getString(R.string.label_contact_us), assistance.binding.buttonContactUs.text.toString())
        assistance.binding.buttonContactUs.performClick()

        awaitMain { host.all().any { it is ContactUsDialogFragment && it.view != null } }
        val sheet = host.all().filterIsInstance<ContactUsDialogFragment>().single()
        assertEquals(activity.getString(R.string.label_contact_us), sheet.binding.textTitle.text.toString())
        val options = sheet.binding.recyclerSortingOption
        // Waits until every adapter item has a bound row, so that no option is missing from the
        // texts gathered next.
        awaitMain { options.childCount == options.adapter!!.itemCount }
        // Flattens each row's texts in row order. The comparison holds only if each row yields
        // exactly one text, its option string.
        val shown = (0 until options.childCount).flatMap { options.getChildAt(it).texts() }
        // ViewModelProvider(sheet) is expected to return the instance scoped to the sheet, the
        // same one its rows were built from.
        assertEquals(ViewModelProvider(sheet)[ContactUsViewModel::class.java].contactUsOptions.value, shown)
    }
}
