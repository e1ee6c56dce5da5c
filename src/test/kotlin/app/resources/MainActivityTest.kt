package app.resources

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import app.start.StartScreen
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.testing.awaitMain
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.LocalServer

/**
 * The start: MainApplication, then MainActivity with its bottom navigation; each tab's switch; an app link that the
 * content server resolves to a product page.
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
        val controller = Robolectric.buildActivity(Class.forName("app.resources.MainActivity") as Class<Activity>).setup()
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
            ShadowLooper.idleMainLooper()
            assertEquals(screen, activity.navController().currentDestination?.id)
        }
    }

    @Test
    fun anAppLinkOpensTheProductThatTheServerFindsForItsPath() {
        val controller = launch()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example/classic-red-rose-bouquet-1001rrb"))
        controller.newIntent(link)
        val navController = controller.get().navController()
        awaitMain { navController.currentDestination?.id == R.id.screen_product_detail }
        assertEquals(R.id.screen_product_detail, navController.currentDestination?.id)
        assertEquals("classic-red-rose-bouquet-1001rrb", navController.currentBackStackEntry?.arguments?.getString("7607"))
    }
}
