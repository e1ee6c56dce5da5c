/*
 * Drives the billing address screen inside the full MainActivity against the local server, with a
 * session saved beforehand from an unsigned ID token built from claims. The shared helper opens
 * the screen in edit mode through the nav host and waits until the saved address fills both the
 * binding and the view model. Each test then changes one thing: the last name followed by a save,
 * the zip code lookup, or the country menu. Results are read back from the cart repository via
 * Koin or from the view model and binding.
 */
package app.ui.billingaddress

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import app.cart.CartRepository
import app.resources.MainActivity
import app.resources.R
import app.start.StartScreen
import app.testing.awaitMain
import app.testing.unsignedIdToken
import com.auth0.android.result.Credentials
import com.example.app.core.data.repository.login.LoginRepositoryImpl
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.LocalServer

/** The signed-in customer edits the card's billing address that the cart service holds, from the payment methods' link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BillingAddressScreenFragmentTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    /** Opens the billing address screen in edit mode for the signed-in customer C1001 and waits for the saved address. */
    private fun openTheSavedBillingAddress(): BillingAddressScreenFragment {
        LocalServer.start()
        StartScreen.device()
        val claims = """{"sub":"auth0|1001","email":"pat.lee@example.com","given_name":"Pat","family_name":"Lee","contactId":"C1001"}"""
        // The session is saved before MainActivity is built, so the activity starts signed in; the
        // contactId in the claims is the id the saved address is later looked up by.
        runBlocking { LoginRepositoryImpl().saveSession(Credentials(unsignedIdToken(claims), "account-token", "Bearer", "refresh-token", Date(), "openid")) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        Navigation.findNavController(activity, R.id.container_nav_host)
            .navigate(R.id.screen_billing_address, bundleOf(BillingAddressScreenFragment.ARG_IS_EDIT to true))
        ShadowLooper.idleMainLooper()
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container_nav_host)!!
        val screen = host.childFragmentManager.primaryNavigationFragment as BillingAddressScreenFragment
        // Waits for all four conditions, last name, country, city and the state selector agreeing
        // with the view model, since a narrower check could return while later fields are still
        // arriving.
        awaitMain {
            screen.binding.editLastName.text.toString() == "Lee" && screen.binding.selectionCountry.value.isNotEmpty() &&
                screen.binding.editCity.text.toString().isNotEmpty() && screen.binding.selectionState.value == screen.viewModel.billingState.value
        }
        return screen
    }

    @Test
    fun theSavedBillingAddressIsLoadedEditedSavedAndClosed() {
        val screen = openTheSavedBillingAddress()
        val lastName = screen.binding.editLastName
        assertEquals("Boston", screen.binding.editCity.text.toString())
        assertEquals(screen.viewModel.billingState.value, screen.binding.selectionState.value)

        lastName.setText("Parker")
        screen.binding.buttonSaveBillingAddress.performClick()
        // Re-queries the repository on every call; single() throws unless exactly one saved
        // address comes back for C1001.
        val saved = { runBlocking { GlobalContext.get().get<CartRepository>().getSavedBillingAddress("C1001") }?.single() }
        awaitMain { saved()?.lastName == "Parker" }
        assertEquals("Parker", saved()?.lastName)
        // The postal code was not edited, so this checks that the save keeps the fields it did not
        // change.
        assertEquals("02110", saved()?.postalCode)
    }

    @Test
    fun aNewZipCodeFillsItsStateAndCity() {
        val screen = openTheSavedBillingAddress()
        // Captured before the edit so the wait below can tell when the lookup has replaced the
        // state.
        val state = screen.viewModel.billingState.value
        screen.binding.editZipCode.setText("62701")
        awaitMain { screen.viewModel.billingState.value != state && screen.binding.selectionCity.value == "Springfield" }
        assertEquals(screen.viewModel.billingState.value, screen.binding.selectionState.value)
        assertEquals("Springfield", screen.binding.selectionCity.value)
        assertEquals("Springfield", screen.viewModel.billingCity.text.value)
    }

    @Test
    fun theCountryMenuSwitchesTheFormToThePickedCountry() {
        val screen = openTheSavedBillingAddress()
        val country = screen.binding.selectionCountry
        // Clicking the selector's first child opens the country menu as a dialog fragment on the
        // parent fragment manager, which is where menuDialog looks for it.
        country.getChildAt(0).performClick()
        val menuDialog = { screen.parentFragmentManager.fragments.filterIsInstance<CountryMenuDialogFragment>().firstOrNull()?.dialog as AlertDialog? }
        awaitMain { menuDialog()?.listView != null }
        val menu = menuDialog()!!.listView
        assertEquals(listOf("United States", "Canada"), (0 until menu.adapter.count).map { menu.adapter.getItem(it).toString() })

        // Position 1 is Canada, per the list assertion above.
        menu.performItemClick(null, 1, 1L)
        // Switching country clears the zip code; the assertions after it show the hint, phone
        // prefix and state all following the new country.
        awaitMain { country.value == "Canada" && screen.viewModel.billingZipCode.text.value.isNullOrEmpty() }
        assertEquals("Canada", country.value)
        assertEquals(screen.getString(R.string.label_screen_billing_address_postal_code), screen.viewModel.zipCodeHint.value)
        assertEquals("CA +1", screen.binding.textLayoutPhoneNumber.prefixText)
        assertEquals(null, screen.viewModel.billingState.value)
    }
}
