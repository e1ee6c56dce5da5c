/*
 * Opens the app on the product detail screen for one product URL, then reaches both the header
 * module fragment and the header view model that belongs to that screen. The zip entry is driven
 * as a user would drive it, by setting its text and sending the done editor action. Each awaitMain
 * call waits for a condition on the view model, so the assertions read the state left after the
 * product load and the zip code lookup have both finished.
 */
package app.ui.detailheader

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.flowers.ui.productdetail.ProductDetailScreenFragment
import app.resources.R
import app.testing.all
import app.testing.awaitMain
import app.testing.launchApp
import app.testing.open
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A zip code typed in the product page's header is checked and kept, and the delivery calendar for it gives the earliest date. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DetailHeaderZipCodeTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun aTypedZipCodeLoadsTheEarliestDeliveryDate() {
        val screen = launchApp().open(R.id.screen_product_detail, bundleOf(ProductDetailScreenFragment.ARG_PRODUCT_URL to "/classic-red-rose-bouquet-1001rrb"))
        // A lambda rather than a value, so each call searches the screen's fragments again;
        // single() throws if there is no header fragment or more than one.
        val header = { screen.all().filterIsInstance<DetailHeaderModuleFragment>().single() }
        // Keyed by the screen fragment, so this is the instance held in that screen's
        // ViewModelStore, not a fresh standalone one.
        val viewModel = ViewModelProvider(screen)[DetailHeaderViewModel::class.java]
        // Both conditions matter: requireView and findViewById below need the header's view to
        // exist, and the zip code is only typed once a product is loaded.
        awaitMain { viewModel.product.value != null && header().view != null }

        val zipEntry = header().requireView().findViewById<EditText>(R.id.edit_enter_zip)!!
        zipEntry.setText("62701")
        // Submits the zip code the way the keyboard's done key would.
        zipEntry.onEditorAction(EditorInfo.IME_ACTION_DONE)
        awaitMain { viewModel.deliveryDateController.earliest.value != null }

        assertEquals("62701", viewModel.locationSelectorController.lastValidZipCode.value)
        assertNotNull(viewModel.deliveryDateController.earliest.value)
    }
}
