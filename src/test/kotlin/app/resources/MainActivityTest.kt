/*
 * Launches the real MainActivity against the local server, steers it through the bottom
 * navigation, the app's EventStream, a new intent and a Markwon link, then checks the destination
 * of the nav host's NavController. Each launch starts the server and StartScreen.device() before
 * building the activity. The main looper is idled so that queued navigation runs before a check,
 * and work that waits on the server is polled with awaitMain instead. Koin stays in GlobalContext
 * for the whole test, which is how the tests reach EventStream and Markwon.
 */
package app.resources

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.flowers.ui.productdetail.ProductDetailScreenFragment
import app.flowers.ui.productdetail.ProductDetailViewModel
import app.main.helpers.events.NavAction
import app.start.StartScreen
import app.support.EventStream
import app.support.navigation.navigateBack
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.testing.awaitMain
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.noties.markwon.Markwon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.LocalServer

/**
 * The start: MainApplication, then MainActivity with its bottom navigation; each tab's switch; an app link that the
 * content server resolves to a product page; an in-app link to a product (acme://app/<its path>) in the content; Back
 * from a dialog, and from the screen under it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainActivityTest {

    /** Each test's MainApplication starts Koin again. */
    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(): ActivityController<Activity> {
        LocalServer.start()
        StartScreen.device()
        // The class is loaded by name and cast, so the controller is typed as a plain Activity;
        // tests cast it to FragmentActivity where they need a fragment manager.
        val controller = Robolectric.buildActivity(Class.forName("app.resources.MainActivity") as Class<Activity>).setup()
        // Idling runs the work that setup() left queued on the main looper, so each test starts
        // from a settled screen.
        ShadowLooper.idleMainLooper()
        return controller
    }

    private fun Activity.navController(): NavController = Navigation.findNavController(this, R.id.container_nav_host)

    @Test
    fun startShowsTheHomeTabAndTheBottomNavigation() {
        val activity = launch().get()
        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!
        assertEquals(
            listOf("Home", "Shop", "Ideas", "Cart", "Account"),
            (0 until bottomNav.menu.size()).map { bottomNav.menu.getItem(it).title.toString() },
        )
        assertEquals(R.id.screen_home, activity.navController().currentDestination?.id)
        // The home tab lays out the blocks of the home page that the content server holds.
        val blocks = activity.findViewById<ViewGroup>(R.id.container_home_blocks)!!
        // The blocks arrive from the server asynchronously, so the test polls until at least one
        // is laid out.
        awaitMain { blocks.childCount > 0 }
        assertTrue(blocks.childCount > 0)
    }

    @Test
    fun eachTabOpensItsScreen() {
        val activity = launch().get()
        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!
        // A guest who taps the account tab is sent to sign in.
        mapOf(
            R.id.shop_nav_graph to R.id.screen_shop,
            R.id.screen_ideas to R.id.screen_ideas,
            R.id.screen_cart to R.id.screen_cart,
            R.id.screen_account to R.id.screen_login,
        ).forEach { (tab, screen) ->
            bottomNav.selectedItemId = tab
            // Selecting a tab only queues the navigation; idling runs it before the destination is
            // compared.
            ShadowLooper.idleMainLooper()
            assertEquals(screen, activity.navController().currentDestination?.id)
        }
    }

    @Test
    fun backFromADialogClosesTheDialogAloneAndBackFromItsScreenLeavesTheScreen() {
        val activity = launch().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.screen_account
        ShadowLooper.idleMainLooper()
        // The guest's account tab (sign-in) under the track order dialog, which the app's view models open by its id.
        val events = GlobalContext.get().get<EventStream>()
        events.emit(NavAction.Navigate(R.id.dialog_track_order))
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.dialog_track_order, activity.navController().currentDestination?.id)

        // navigateBack pops only the dialog and leaves the sign-in screen under it. The system
        // Back that follows then leaves sign-in for the home tab.
        events.navigateBack()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.screen_login, activity.navController().currentDestination?.id)
        (activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.screen_home, activity.navController().currentDestination?.id)
    }

    @Test
    fun anAppLinkOpensTheProductThatTheServerFindsForItsPath() {
        val controller = launch()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example/classic-red-rose-bouquet-1001rrb"))
        // newIntent hands the link to the running activity, as the platform does when the activity
        // is already open.
        controller.newIntent(link)
        val navController = controller.get().navController()
        // The content server has to resolve the path before navigation happens, so the destination
        // is polled for.
        awaitMain { navController.currentDestination?.id == R.id.screen_product_detail }
        assertEquals(R.id.screen_product_detail, navController.currentDestination?.id)
        assertEquals("classic-red-rose-bouquet-1001rrb", navController.currentBackStackEntry?.arguments?.getString("7607"))
    }

    @Test
    fun anInAppProductLinkOpensThatProductsPage() {
        val activity = launch().get() as FragmentActivity
        val text = TextView(activity)
        GlobalContext.get().get<Markwon>().setMarkdown(text, "[Roses](acme://app/classic-red-rose-bouquet-1001rrb)")
        (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }.onClick(text)
        // The current screen is the last fragment in the nav host's child fragment manager.
        val screen = { activity.supportFragmentManager.findFragmentById(R.id.container_nav_host)!!.childFragmentManager.fragments.last() }
        awaitMain { screen() is ProductDetailScreenFragment }
        val page = ViewModelProvider(screen())[ProductDetailViewModel::class.java]
        // The title fills in only after the product loads, so it is polled until it is not empty.
        awaitMain { page.title.value.isNotEmpty() }

        assertEquals("Classic Red Rose Bouquet", page.title.value)
    }
}
