/*
 * Drives a gift set purchase from the product page to the cart in the launched app. It opens a
 * product detail page by URL, then finds the header fragment and the DetailHeaderViewModel owned
 * by the header's parent. It waits until the product is known to be custom-assortment and has its
 * options, and records the cart count. After choosing a zip code and the earliest date and copying
 * the preselected personalization, add to cart must open the gift set dialog. There the test fills
 * the one group's two components and checks the label, the button and the over-limit alert. The
 * final tap must return to the product page, raise the cart count and keep both picks.
 */
package com.shop.mobile.app.ui.product.giftsets

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartRepository
import app.flowers.ui.productdetail.ProductDetailScreenFragment
import app.resources.R
import app.testing.all
import app.ui.detailheader.DetailHeaderModuleFragment
import app.ui.detailheader.DetailHeaderViewModel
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
import app.testing.awaitMain
import app.testing.launchApp

/**
 * A gift set: add to cart on a custom-assortment product opens the gift set dialog with its groups; a group takes no
 * more than its units, and once the set is full its button adds the picked components to the cart from the product page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GiftSetsFragmentTest {

    @After
    fun stopTheApp() {
        // Clears the global Koin context that the launched app set up.
        stopKoin()
    }

    /**
     * awaitMain may return without the condition holding, so the condition is asserted again: a
     * wait that ends unmet fails right here.
     */
    private fun waitFor(condition: () -> Boolean) {
        awaitMain(condition)
        assertTrue(condition())
    }

    @Test
    fun aFullGiftSetIsAddedToTheCart() {
        val activity = launchApp()
        val navController = Navigation.findNavController(activity, R.id.container_nav_host)
        navController.navigate(R.id.screen_product_detail,
            bundleOf(ProductDetailScreenFragment.ARG_PRODUCT_URL to "/personalized-cookie-gift-tin-1019cgt"))
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container_nav_host)!!
        // Searched again on each call because the fragment may be recreated; singleOrNull is null
        // when there are none or several.
        val header = { host.all().filterIsInstance<DetailHeaderModuleFragment>().singleOrNull() }
        waitFor { header()?.view != null }
        // The owner is the header's parent fragment, so this returns the view model held for that
        // parent rather than a new one.
        val viewModel = ViewModelProvider(header()!!.requireParentFragment())[DetailHeaderViewModel::class.java]
        waitFor { viewModel.isCyoProduct.value && viewModel.productOptionSelected.value?.cyo != null }

        val cart = GlobalContext.get().get<CartRepository>()
        // Refreshes the count from the cart with getCartCount before reading cartItemQuantity.
        val itemsInCart = { runBlocking { cart.getCartCount() }; cart.cartItemQuantity.value }
        // A baseline, so the final check only needs a rise and works even if the cart already held
        // items.
        val before = itemsInCart()
        // The delivery's zip code and date are chosen first (AddToCartFromProductPageTest).
        viewModel.locationSelectorController.setAndValidateZipCodeAvoidingDuplicateApi(zipCode = "62701")
        waitFor { viewModel.deliveryDateController.earliest.value != null }
        // Choosing a date needs the earliest date known first, hence the wait just above.
        viewModel.selectEarliestDate()
        waitFor { viewModel.deliveryDateController.selected.value != null }
        // The tin's lines are taken first (DetailHeaderChoicesTest): here they are already chosen.
        viewModel.selectedPersonalizeGiftData.value = viewModel.productOptionSelected.value?.personalization
        header()!!.onAddToCart()
        waitFor { navController.currentDestination?.id == R.id.dialog_cyo }
        val giftSets = { host.all().filterIsInstance<GiftSetsFragment>().singleOrNull() }
        waitFor { giftSets()?.view != null }
        val groups = giftSets()!!.requireView().findViewById<RecyclerView>(R.id.rv_gift_set_options)!!
        // The product has a single group, which lists two components.
        waitFor { groups.childCount == 1 }
        val components = groups.getChildAt(0).findViewById<RecyclerView>(R.id.rv_components)!!
        waitFor { components.childCount == 2 }
        val addButton = giftSets()!!.binding.btAddToCart
        repeat(12) { components.getChildAt(0).findViewById<View>(R.id.button_plus_quantity)!!.performClick() }
        // Twelve of the first component leave the 24-item group short by 24 - 12 = 12.
        assertEquals("Select 12 more items", addButton.text.toString())
        repeat(12) { components.getChildAt(1).findViewById<View>(R.id.button_plus_quantity)!!.performClick() }
        // 12 + 12 = 24 fills the group, which enables the button.
        assertTrue(addButton.isEnabled)
        // The group holds 24: one more is refused with the group's alert.
        components.getChildAt(0).findViewById<View>(R.id.button_plus_quantity)!!.performClick()
        // The refusal is shown as a dialog, so the latest dialog holds the group's message.
        val alert = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(android.R.id.message)!!
        assertEquals("You can choose up to 24 items in this group.", alert.text.toString())

        addButton.performClick()
        waitFor { navController.currentDestination?.id == R.id.screen_product_detail }
        waitFor { itemsInCart() > before }
        // The components kept for the product must be the two picks, in order, at twelve each.
        assertEquals(listOf("K1" to 12, "K2" to 12), viewModel.getCYOComponents("1019").map { it.productId to it.quantity })
    }
}
