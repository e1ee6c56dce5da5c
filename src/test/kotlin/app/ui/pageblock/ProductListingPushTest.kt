/*
 * Starts the local server and the device's start screen, then builds MainActivity with a push
 * intent carrying type 1, a key taken from StringLookup, and a category URL. The test waits until
 * navigation reaches the product listing. It then takes the last child fragment under the nav host
 * and reads that screen's ProductListingViewModel card grids until a known product title appears.
 */
package app.ui.pageblock

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.resources.MainActivity
import app.resources.R
import app.start.StartScreen
import app.strings.StringLookup
import app.testing.awaitMain
import app.testing.navController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.LocalServer

/** A push that names a category (type 1) opens the product listing with the category's products. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProductListingPushTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun aCategoryPushOpensItsListing() {
        LocalServer.start()
        StartScreen.device()
        // The key of the second extra is looked up at run time through StringLookup rather than
        // written out.
        val push = Intent().putExtra("type", "1").putExtra(StringLookup["7425"], "1").putExtra("key_url", "/best-selling-flowers-gifts")
        val activity = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        awaitMain { activity.navController().currentDestination?.id == R.id.screen_product_listing }
        assertEquals(R.id.screen_product_listing, activity.navController().currentDestination?.id)

        // The destination just shown is the last fragment in the nav host's child fragment
        // manager.
        val screen = activity.supportFragmentManager.findFragmentById(R.id.container_nav_host)!!.childFragmentManager.fragments.last()
        // The screen is the owner here, so this returns the same default-keyed instance that the
        // fragment obtains for itself.
        val viewModel = ViewModelProvider(screen)[ProductListingViewModel::class.java]
        // Flattens the titles of all card grids. orEmpty treats a map that has not loaded yet as
        // having no products.
        val products = { viewModel.pageBlocksCardGridMap.value.orEmpty().values.flatMap { grid -> grid.content.subContents.map { it.title } } }
        awaitMain { "Classic Red Rose Bouquet" in products() }
        assertTrue(products().toString(), "Classic Red Rose Bouquet" in products())
    }
}
