/*
 * Builds MainActivity on the local server and opens the best-sellers listing. The test waits for
 * its product grids to load and keeps a reference to the grid map. It then enters a zip code in
 * the listing's header and submits it from the keyboard. It checks that the header's view model
 * holds the zip as valid, and that the listing's grid map was replaced by a newly loaded one that
 * still shows the bouquet.
 */
package app.ui.content.listingheader

import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.resources.MainActivity
import app.resources.R
import app.start.StartScreen
import app.testing.awaitMain
import app.testing.open
import app.ui.pageblock.ProductListingViewModel
import app.zipcode.ZipCodeDetail
import app.zipcode.ZipCodeStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.LocalServer

/** A zip code entered in the listing's header reloads the listing's products for it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ListingHeaderFragmentTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun aZipCodeEnteredInTheHeaderReloadsTheListing() {
        LocalServer.start()
        StartScreen.device()
        // setup() takes the activity through create, start and resume, so its views and navigation
        // exist.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = activity.open(R.id.screen_product_listing, bundleOf("categoryUrl" to "/best-selling-flowers-gifts"))
        val listing = ViewModelProvider(screen)[ProductListingViewModel::class.java]
        // Gathers the titles of every grid on the listing into one list.
        val products = { listing.pageBlocksCardGridMap.value.orEmpty().values.flatMap { grid -> grid.content.subContents.map { it.title } } }
        // Also waits for loading to end, so the map kept on the next line is the settled one.
        awaitMain { "Classic Red Rose Bouquet" in products() && !listing.isLoading.value }
        // Kept by reference, so a reload can be told apart by identity even when the content is
        // the same.
        val shown = listing.pageBlocksCardGridMap.value

        val header = screen.childFragmentManager.findFragmentById(R.id.container_listing_header) as ListingHeaderFragment
        val zipEntry = header.binding.viewGiftFinderZipcode.editEnterZip
        zipEntry.setText("62701")
        // IME_ACTION_DONE imitates pressing done on the keyboard, which submits the zip entry.
        zipEntry.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // A map that is not the same object shows that the listing loaded again. The product check
        // confirms the new map has been filled.
        awaitMain { listing.pageBlocksCardGridMap.value.let { it != null && it !== shown } && "Classic Red Rose Bouquet" in products() }

        // The header's view model holds the entered zip code and marks it valid.
        assertEquals(ZipCodeDetail("62701", ZipCodeStatus.VALID), ViewModelProvider(header)[ListingHeaderViewModel::class.java].zipCodeDetail.value)
        assertNotSame(shown, listing.pageBlocksCardGridMap.value)
        assertTrue(products().toString(), "Classic Red Rose Bouquet" in products())
    }
}
