/*
 * Starts the local server and calls StartScreen.device(), then builds a bare FragmentActivity to
 * host the promo fragment on its own. The fragment is added to the content root with commitNow,
 * and the main looper is drained before the rows are read. The rows must match the four benefit
 * strings in order.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.passportpromo

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.resources.R
import app.start.StartScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.LocalServer

/** The Passport promo module, as the shop screen holds it, lists the four membership benefits, one row each. */
@RunWith(RobolectricTestRunner::class)
class PassportPromoModuleFragmentTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun theModuleListsTheBenefits() {
        LocalServer.start()
        StartScreen.device()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set on the activity before setup(), which creates the activity's views.
        controller.get().setTheme(R.style.Theme_App)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PassportPromoModuleFragment()).commitNow()
        ShadowLooper.idleMainLooper()
        val rows = activity.findViewById<ViewGroup>(R.id.container_promo_background)!!
        // Each child of the container must be a TextView, and the texts are compared in child
        // order.
        assertEquals(
            listOf(
                R.string.label_dialog_passport_promo_benefit_shipping,
                R.string.label_dialog_passport_promo_benefit_points,
                R.string.label_dialog_passport_promo_benefit_gifts,
                R.string.label_dialog_passport_promo_benefit_member,
            ).map { activity.getString(it) },
            (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() },
        )
    }
}
