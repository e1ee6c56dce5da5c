/*
 * Exercises two Passport dialogs in the launched app at a fixed phone configuration. The first
 * test signs in member C1001 against the local server and opens membership details. It switches
 * the first CheckBox off through a confirmation alert and back on, reading the stored state from
 * PassportManager after each change. The second test opens the tier-achievement sheet, then
 * measures, lays out and draws its window onto a bitmap so its views get real sizes, and checks
 * that the progress bar is shown.
 */
package app.ui.passport

import android.app.AlertDialog as PlatformDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.passport.repository.PassportManager
import app.resources.R
import app.testing.awaitMain
import app.testing.launchApp
import app.testing.open
import app.testing.signIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.LocalServer

/** Passport member C1001 from the app's start: auto-renew turned off and on again in membership details, and the tier-achievement sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PassportScreensTest {

    @After
    fun stopTheApp() = stopKoin()

    /**
     * Depth-first search: returns the view itself if it matches the type, otherwise the first
     * match among its children in child order, or null when there is none.
     */
    private fun View.first(type: Class<out View>): View? =
        if (type.isInstance(this)) this else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).first(type) } }

    /**
     * Calls getAutoRenewStatus before reading isAutoRenew, so each poll reads the value only after
     * that call has completed.
     */
    private fun autoRenew(): Boolean? = runBlocking {
        GlobalContext.get().get<PassportManager>().run { getAutoRenewStatus(); isAutoRenew.value }
    }

    @Test
    fun autoRenewTurnsOffAfterTheAlertAndOnAgain() {
        LocalServer.start()
        runBlocking {
            // The membershipEndDate in these claims is the date the confirmation alert below must
            // show, in long form.
            signIn("""{"sub":"auth0|1001","email":"pat.lee@example.com","contactId":"C1001","isPassportMember":"true","membershipEndDate":"2025-11-30"}""")
        }
        val details = launchApp().open(R.id.dialog_membership_details)
        val toggle = details.requireView().first(CheckBox::class.java)!!
        // Waits until the toggle reflects the loaded status, which starts as on for this member.
        awaitMain { (toggle as CheckBox).isChecked }

        // Switching it off opens a confirmation alert first; clicking its positive button
        // confirms.
        toggle.performClick()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        val message = alert.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.contains("ends on November 30, 2025 and"))
        alert.getButton(PlatformDialog.BUTTON_POSITIVE).performClick()
        awaitMain { autoRenew() == false }
        assertEquals(false, autoRenew())

        // Switching it back on opens no alert; the wait below succeeds without any further click.
        toggle.performClick()
        awaitMain { autoRenew() == true }
        assertEquals(true, autoRenew())
    }

    @Test
    fun theTierAchievementSheetDraws() {
        val sheet = launchApp().open(R.id.dialog_tier_achievement) as DialogFragment
        awaitMain { sheet.dialog?.isShowing == true }
        val content = sheet.dialog!!.window!!.decorView
        // An exact width of 720 with an at-most height of 1280 lets the sheet choose its own
        // height, and layout then uses that measured height.
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        content.layout(0, 0, 720, content.measuredHeight)
        content.draw(Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)))
        assertTrue(content.first(app.support.CustomProgressBar::class.java)!!.isShown)
    }
}
