/*
 * Signs a customer in against the local server, empties their cart and adds two saved cards. It
 * then hosts CheckoutScreenFragment in a plain activity and inspects the
 * PaymentInformationFragment inside it. The test waits for the payment view model to select a card
 * and checks the card-on-file field. It then opens that field's popup menu and calls the menu's
 * click listener through the Robolectric shadow, idling the main looper after each call so the
 * selection reaches the views. Picking the last entry clears the selection and shows the card
 * number field, and the CVV field's end icon opens an info dialog.
 */
package app.ui.deliverydetails

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.cart.CartRepository
import app.cart.model.CardType
import app.resources.R
import app.testing.signIn
import app.testing.useInMemoryUserProfiles
import com.shop.mobile.android.ui.screens.checkout.CheckoutScreenFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import server.LocalServer
import app.testing.awaitMain

/** The checkout's payment step shows a signed-in customer's default saved card, and another card or a new one is chosen from its menu. */
@RunWith(RobolectricTestRunner::class)
class PaymentInformationFragmentTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun theSavedCardsAreShownAndOneIsChosen() {
        LocalServer.start()
        useInMemoryUserProfiles()
        runBlocking { signIn("""{"sub":"auth0|4004","email":"sam.ray@example.com","given_name":"Sam","contactId":"C4004"}""") }
        val repository = GlobalContext.get().get<CartRepository>()
        // Loads the checkout and removes every item before the cards are added.
        runBlocking {
            repository.loadCheckout(reload = true)
            repository.items.value.forEach { repository.removeItemFromCart(it.cartItemId) }
            repository.addCreditCard("C4004", "5555555555554444", CardType.MASTERCARD, "Sam Ray", "11/38", false)
            // This card's last flag is true, and it is the card expected as the initial selection
            // below.
            repository.addCreditCard("C4004", "4111111111111111", CardType.VISA, "Sam Ray", "08/39", true)
        }
        // Clears the cached cards and billing address so the fragment loads the two cards just
        // added.
        repository.resetSavedCardsAndBillingAddress()

        // The theme is set before setup so the Material views can inflate.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.Theme_App) }.setup().get()
        val checkout = CheckoutScreenFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, checkout).commitNow()
        // A lambda, because the child fragment may not exist yet; every call looks it up again.
        val payment = { checkout.childFragmentManager.findFragmentById(R.id.container_payment_information) as? PaymentInformationFragment }
        awaitMain { payment()?.accessViewModel()?.selectedCard?.value != null }
        val form = payment()!!.requireBinding().viewPaymentForm
        assertEquals("1111", payment()!!.accessViewModel().selectedCard.value?.lastFourDigits)
        assertEquals("Visa •••• •••• •••• 1111", form.selectionCardOnFile.value)
        assertEquals(View.GONE, form.containerCardNumber.visibility)

        (form.selectionCardOnFile.getChildAt(0) ?: form.selectionCardOnFile).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals(listOf("Mastercard •••• •••• •••• 4444", "Visa •••• •••• •••• 1111", "Add a new card"),
            (0 until menu.menu.size()).map { menu.menu.getItem(it).title.toString() })
        // Calls the menu's listener directly instead of performing a tap.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        ShadowLooper.idleMainLooper()
        assertEquals("4444", payment()!!.accessViewModel().selectedCard.value?.lastFourDigits)
        assertEquals("Mastercard •••• •••• •••• 4444", form.selectionCardOnFile.value)

        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(2))
        ShadowLooper.idleMainLooper()
        assertNull(payment()!!.accessViewModel().selectedCard.value)
        assertEquals(View.VISIBLE, form.containerCardNumber.visibility)

        // The end icon is found by the Material library's id within the CVV layout. The !! fails
        // the test if that layout has no icon.
        form.textLayoutCardCvv.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        val info = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(activity.getString(R.string.copy_payment_info_cvv_info_message), info.findViewById<android.widget.TextView>(android.R.id.message)?.text.toString())
    }

    /**
     * Gives access to the Robolectric shadow of a platform PopupMenu and its click listener.
     */
    private fun shadowOf(menu: android.widget.PopupMenu): ShadowPopupMenu = org.robolectric.Shadows.shadowOf(menu)
}
