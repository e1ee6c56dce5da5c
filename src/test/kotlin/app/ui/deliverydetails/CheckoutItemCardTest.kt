/*
 * Launches the app with one item, dated tomorrow, in an empty cart of the local server.
 * openTheCheckout navigates to the cart and then to the checkout as a guest and returns the item's
 * card. One test follows the address and gift message buttons into their dialogs and saves a
 * message, then checks it on the item and on the card. The other test picks a date in the
 * selector, sees it stored on the item and returns to the checkout, where Back leads to the cart.
 * activity and repository are set by openTheCheckout, which each test calls first.
 */
package app.ui.deliverydetails

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartRepository
import app.cart.emptyCartOfTheLocalServer
import app.resources.R
import app.testing.all
import app.testing.awaitMain
import app.testing.launchApp
import app.testing.navController
import app.ui.resetpassword.host.GiftMessageDialogFragment
import app.ui.resetpassword.host.GiftMessageViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ui.deliverydate2.DeliveryDateSelectorViewModel
import ui.deliverydate2.FlexCalendarFragment

/**
 * The checkout's item card, from the start: its address and gift message buttons open their dialogs for the item, a gift
 * message saved there and a date chosen in the date selector are the item's, and the checkout comes back with one card;
 * Back on the checkout leaves it for the cart.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutItemCardTest {

    @After
    fun stopTheApp() = stopKoin()

    /**
     * Set in openTheCheckout, so reading it before that call throws.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var repository: CartRepository

    /** The cart, then the checkout of a guest with one item of the local server in it; the item's card. */
    private fun openTheCheckout(): View {
        activity = launchApp()
        repository = emptyCartOfTheLocalServer()
        // Tomorrow's date gives the item a delivery date from the start.
        repository.addItem(LocalDate.now().plusDays(1))
        // The cart is opened first so it sits below the checkout on the back stack, which the Back
        // test relies on.
        activity.navController().navigate(R.id.screen_cart)
        activity.navController().navigate(R.id.screen_checkout, bundleOf("guestEmail" to "pat@example.com"))
        return card()
    }

    private fun card(): View {
        // The list is found again on each call, since the checkout's views can be recreated after
        // a dialog or selector closes.
        val cards = { activity.findViewById<RecyclerView>(R.id.recycler_product_cards) }
        // Waits until at least one card is bound before taking the first.
        awaitMain { (cards()?.childCount ?: 0) > 0 }
        return cards()!!.getChildAt(0)
    }

    /**
     * Fails with a NullPointerException if the card has no view with that id.
     */
    private fun View.click(id: Int) = findViewById<View>(id)!!.performClick()

    /**
     * The navigation host's fragment, under which the dialog and selector are looked up.
     */
    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.container_nav_host)!!

    @Test
    fun theAddressAndGiftMessageButtonsOpenTheirDialogsAndTheMessageIsTheItems() {
        val card = openTheCheckout()
        val item = repository.items.value.single()

        card.click(R.id.button_enter_address)
        awaitMain { activity.navController().currentDestination?.id == R.id.dialog_recipient_address }
        // The address dialog is opened for this item and for the guest's email.
        assertEquals(item.cartItemId, activity.navController().currentBackStackEntry?.arguments?.getString("cartItemId"))
        assertEquals("pat@example.com", activity.navController().currentBackStackEntry?.arguments?.getString("guestEmail"))
        // Returns to the checkout before the next button is used.
        activity.navController().popBackStack()

        // Takes the card anew rather than the one from openTheCheckout, since the list may have
        // rebound in the meantime.
        card().click(R.id.image_gift_message_edit)
        val dialog = { host().all().filterIsInstance<GiftMessageDialogFragment>().singleOrNull() }
        awaitMain { dialog()?.view != null }
        val message = ViewModelProvider(dialog()!!)[GiftMessageViewModel::class.java]
        dialog()!!.requireView().findViewById<RadioButton>(R.id.rb_complimentary_gift_message)!!.isChecked = true
        message.message.value = "Happy birthday"
        // Both message fields are set, because the dialog keeps the message in two values.
        message.giftMessageForViewWithChar180.value = "Happy birthday"
        message.senderName.text.value = "Sam"
        // Saves the dialog's values as the item's gift message.
        dialog()!!.onCtaClicked()
        // The save reaches the repository asynchronously, so the test waits for the sender's name
        // to appear there.
        awaitMain { repository.items.value.single().getGreetingMessage()?.signature == "Sam" }
        assertEquals("Sam", repository.items.value.single().getGreetingMessage()?.signature)
        val sender = { card().findViewById<TextView>(R.id.text_gift_message_sender)!!.text.toString() }
        // The card shows the new sender once it has been rebound from the updated item.
        awaitMain { sender() == "Sam" }
        assertEquals("Sam", sender())
    }

    @Test
    fun aDateChosenInTheSelectorIsTheItemsAndBackLeavesTheCheckout() {
        val card = openTheCheckout()
        card.click(R.id.image_date_edit)
        val selector = { host().all().filterIsInstance<FlexCalendarFragment>().singleOrNull() }
        awaitMain { selector()?.view != null }
        val dates = ViewModelProvider(selector()!!)[DeliveryDateSelectorViewModel::class.java]
        // Takes the first day at least 3 days ahead that is not a Sunday. For example, if today
        // plus 3 is a Sunday, the chosen day is the Monday after.
        val day = generateSequence(LocalDate.now().plusDays(3)) { it.plusDays(1) }.first { it.dayOfWeek != DayOfWeek.SUNDAY }
        dates.deliveryDate.value = day
        selector()!!.onApply()

        // Compares only the date part of the stored delivery date.
        awaitMain { repository.items.value.single().getDeliveryInfo()?.deliveryDate?.toLocalDate() == day }
        assertEquals(day, repository.items.value.single().getDeliveryInfo()?.deliveryDate?.toLocalDate())
        // Waits until navigation is back on the checkout and its card list exists again.
        awaitMain { activity.navController().currentDestination?.id == R.id.screen_checkout && activity.findViewById<RecyclerView>(R.id.recycler_product_cards) != null }
        // The checkout comes back as one DeliveryDetailsFragment, not a second one stacked on the
        // first.
        assertEquals(1, host().all().filterIsInstance<DeliveryDetailsFragment>().size)

        // The system back press, through the activity's dispatcher.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { activity.navController().currentDestination?.id == R.id.screen_cart }
        assertEquals(R.id.screen_cart, activity.navController().currentDestination?.id)
    }
}
