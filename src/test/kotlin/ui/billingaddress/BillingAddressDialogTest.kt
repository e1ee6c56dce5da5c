/*
 * Drives the billing address form on a Robolectric-launched app. The payment ViewModel's add
 * billing address call opens the form inside the nav host. The test fills in an address or picks
 * one through the form's bindings, presses save, and reads the result from the CartRepository held
 * by Koin. awaitMain pumps the main looper until each asynchronous step shows. The first test
 * answers the address verification dialog by hand, through the saved state of the entry below it.
 * Koin is stopped after each test so that the next launch starts with a fresh context.
 */
package ui.billingaddress

import addressbook.AddressBookContentFragment
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import app.cart.CartRepository
import app.location.mapping.StateNames
import app.resources.MainActivity
import app.resources.R
import app.ui.billingaddress.CountryMenuDialogFragment
import app.ui.deliverydetails.PaymentViewModel
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.AddressVerifyResult
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import app.testing.all
import app.testing.launchApp
import app.testing.signIn

/**
 * The payment form's add billing address button: the address entered, verified and saved in the dialog becomes the checkout's billing address,
 * and so does a signed-in customer's entry chosen from the address book.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BillingAddressDialogTest {

    /**
     * Runs after each test, even a failed one, so that the Koin context from this test is gone
     * before the next test starts its own.
     */
    @After
    fun stopTheApp() {
        stopKoin()
    }

    /**
     * Polls done for up to ten seconds and returns quietly on timeout. A step that never finishes
     * therefore fails at the next lookup or assertion, not here.
     */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // The looper's clock moves on with the wait, so the form's delays (before it saves and closes) pass too.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            // The real sleep gives work running off the main looper time to post its results.
            Thread.sleep(20)
        }
    }

    @Test
    fun theSavedAddressBecomesTheCheckoutsBillingAddressAndClosesTheDialog() {
        val activity = launchApp()
        val navController = Navigation.findNavController(activity, R.id.container_nav_host)

        // A new PaymentViewModel is used only to start navigation. The form is looked up
        // afterwards in the nav host, not taken from this call.
        PaymentViewModel().onClickAddEditBillingAddress()
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container_nav_host)!!
        // Looked up again on each poll because the form is a child of a host fragment that is
        // itself added asynchronously. It stays null until both exist.
        val openForm = {
            host.childFragmentManager.fragments.filterIsInstance<BillingAddressHostFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<BillingAddressDialogContentFragment>()?.firstOrNull()
        }
        awaitMain { openForm()?.view != null }
        // Captured once it has a view. Its binding and viewModel are then used directly for the
        // rest of the test.
        val form = openForm()!!

        // The first child of the country selector opens the country menu. The menu is a dialog
        // fragment in the nav host's child fragment manager, not in the form's.
        form.binding.selectionCountry.getChildAt(0).performClick()
        val menuDialog = { host.childFragmentManager.fragments.filterIsInstance<CountryMenuDialogFragment>().firstOrNull()?.dialog as AlertDialog? }
        awaitMain { menuDialog()?.listView != null }
        // Position 0 is expected to set the country shown in the selector, which the next wait
        // checks.
        menuDialog()!!.listView.performItemClick(null, 0, 0L)
        awaitMain { form.binding.selectionCountry.value == "United States" }
        form.binding.editFirstName.setText("Pat")
        form.binding.editLastName.setText("Lee")
        form.binding.editStreetAddress.setText("42 Elm Street")
        form.binding.editCity.setText("Springfield")
        form.binding.editZipCode.setText("62701")
        // The state is set on the ViewModel rather than through a view, using the full name that
        // StateNames gives for the code. The saved address gives the code back, as the later
        // assertion on IL shows.
        form.viewModel.billingState.value = StateNames.getStateName("IL")
        // Saving completes asynchronously, so what follows waits on the nav controller rather than
        // on the form.
        form.binding.buttonSaveAddress.performClick()
        // An address that the address service finds twice goes through the zip code check to the verification dialog, whose choice comes back to the form.
        awaitMain { navController.currentDestination?.id == R.id.dialog_verify_address }
        // The verification dialog is popped first, then the result is written into the entry that
        // is now current. In the other order, the value would land on the dialog's entry and the
        // form would never receive it.
        navController.popBackStack()
        navController.currentBackStackEntry!!.savedStateHandle["callbackFromVerifyAddress"] = AddressVerifyResult.ConfirmCurrentAddress

        // Held as a live value so that the wait can read it again. It stays null until the form
        // saves.
        val billingAddress = GlobalContext.get().get<CartRepository>().cachedBillingAddress
        // Both conditions are needed because the address can be stored before the dialog has
        // closed.
        awaitMain { billingAddress.value != null && navController.currentDestination?.id != R.id.dialog_billing_address }
        assertEquals("42 Elm Street", billingAddress.value?.addressLineOne)
        assertEquals("IL", billingAddress.value?.stateProvince)
        assertEquals("USA", billingAddress.value?.country)
        // Once the dialog closes, navigation is back on the home screen.
        assertEquals(R.id.screen_home, navController.currentDestination?.id)
    }

    @Test
    fun anEntryChosenFromTheAddressBookBecomesTheBillingAddress() {
        val activity = launchApp()
        // Signing in first gives the address book entries to list.
        runBlocking { signIn("pat.lee@example.com", "Secret#2025") }
        PaymentViewModel().onClickAddEditBillingAddress()
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container_nav_host)!!
        // Found through the all() helper rather than the two-level lookup chain used in the first
        // test.
        val form = { host.all().filterIsInstance<BillingAddressDialogContentFragment>().firstOrNull() }
        awaitMain { form()?.view != null }

        form()!!.binding.buttonAddressBook.performClick()
        val addressBook = { host.all().filterIsInstance<AddressBookContentFragment>().firstOrNull()?.bindingOrNull?.recyclerAddressBook }
        // Two rows are expected, and index 1 below is the second entry.
        awaitMain { addressBook()?.childCount == 2 }
        // Morgan Diaz's 900 Market Street, which the address service finds once: it is saved with no choice to make.
        addressBook()!!.getChildAt(1).findViewById<View>(R.id.button_use_address)!!.performClick()
        // Using an entry fills the form. The state selector shows the full state name, while the
        // saved address holds the code.
        awaitMain { form()!!.binding.selectionState.value == "California" }
        form()!!.binding.buttonSaveAddress.performClick()

        val billingAddress = GlobalContext.get().get<CartRepository>().cachedBillingAddress
        awaitMain { billingAddress.value != null }
        // Comparing a single list reports every mismatched field in one failure message.
        assertEquals(
            listOf("Morgan", "Diaz", "900 Market Street", "San Francisco", "CA", "94102", "USA"),
            billingAddress.value!!.run { listOf(firstName, lastName, addressLineOne, city, stateProvince, postalCode, country) },
        )
    }
}
