package app.cart

import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.flowers.ui.productdetail.ProductDetailScreenFragment
import app.resources.R
import app.testing.all
import app.testing.awaitMain
import app.testing.launchApp
import app.testing.navController
import app.testing.texts
import app.ui.binding.ModuleDetailHeaderBinding
import app.ui.detailheader.DetailHeaderModuleFragment
import app.ui.detailheader.DetailHeaderViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.store.android.app.ui.cart.screen.CartScreenFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** From the start: Add to cart on a product page puts the product in the cart, and the cart tab shows its line. */
@RunWith(RobolectricTestRunner::class)
class AddToCartFromProductPageTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun theCartTabShowsTheLineAddedOnTheProductPage() {
        val activity = launchApp()
        val repository = emptyCartOfTheLocalServer()
        activity.navController().navigate(R.id.screen_product_detail, bundleOf(ProductDetailScreenFragment.ARG_PRODUCT_URL to "/classic-red-rose-bouquet-1001rrb"))
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_nav_host)!!
        val header = { host.all().filterIsInstance<DetailHeaderModuleFragment>().singleOrNull() }
        val addToCart = {
            header()?.view?.let { view -> (view as ViewGroup).children.filterIsInstance<Button>().firstOrNull { it.text == "Add to cart" } }
        }
        // The button is enabled while the product's options are still to come; the line is the selected option's SKU.
        val viewModel = { header()?.let { ViewModelProvider(it.requireParentFragment())[DetailHeaderViewModel::class.java] } }
        awaitMain { addToCart()?.isEnabled == true && viewModel()?.productOptionSelected?.value != null }
        // It goes to the cart once the delivery has its zip code and date.
        val binding = DataBindingUtil.bind<ModuleDetailHeaderBinding>(header()!!.requireView())!!
        binding.viewLocationSelector.editEnterZip.setText("62701")
        binding.viewLocationSelector.editEnterZip.onEditorAction(EditorInfo.IME_ACTION_DONE)
        awaitMain { viewModel()!!.deliveryDateController.earliest.value != null }
        binding.viewDeliveryDate.viewBackgroundFirstAvailable.performClick()
        awaitMain { viewModel()!!.deliveryDateController.selected.value != null }
        addToCart()!!.performClick()
        // The product's add-ons are offered next (their flag is on), then the cart tab is chosen.
        awaitMain { repository.cartItemQuantity.value == 1 && activity.navController().currentDestination?.id == R.id.screen_addon }

        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.screen_cart
        val cartLines = { host.all().filterIsInstance<CartScreenFragment>().singleOrNull()?.view?.findViewById<ViewGroup>(R.id.recycler_product_cart) }
        awaitMain { cartLines()?.texts()?.contains("Classic Red Rose Bouquet - 12 stems") == true }
        assertEquals(1, cartLines()!!.childCount)
        assertEquals(listOf("Classic Red Rose Bouquet - 12 stems", "$49.99"), cartLines()!!.texts().filter { it == "$49.99" || it.startsWith("Classic Red Rose Bouquet -") })
    }
}
