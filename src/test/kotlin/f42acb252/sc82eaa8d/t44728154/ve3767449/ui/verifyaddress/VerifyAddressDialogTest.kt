/*
 * Launches the app, navigates straight to the verify-address dialog with a response of two
 * suggestions and the entered address, and then finds the suggestion list inside the dialog's
 * content fragment. It clicks the second row and reads the result that the dialog stores in its
 * own back-stack entry's saved state.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.cart.model.SearchAddressResponse
import app.cart.model.SearchAddressResponse.AddressSuggestion
import app.resources.MainActivity
import app.resources.R
import app.strings.StringLookup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import app.testing.launchApp

/** Verify address: the dialog that an address check opens lists the suggested addresses and hands back the one picked. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VerifyAddressDialogTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun theSuggestionPickedIsHandedBack() {
        // Starts the app's activity, which holds the navigation host used below.
        val activity = launchApp()
        val suggestions = listOf(
            AddressSuggestion("1 Main St, Albany NY 12207", "https://example.test/format/1"),
            AddressSuggestion("1 Main Ave, Albany NY 12208", "https://example.test/format/2"),
        )
        val navController = Navigation.findNavController(activity, R.id.container_nav_host)
        // The argument names searchAddressResponse and enteredAddress are the keys the dialog
        // reads, so they must match its arguments.
        navController.navigate(
            R.id.dialog_verify_address,
            bundleOf("searchAddressResponse" to SearchAddressResponse(2, 2, suggestions), "enteredAddress" to "1 Main Street"),
        )
        // Runs the queued navigation and fragment transactions, so the dialog and its content
        // exist before they are looked up.
        ShadowLooper.idleMainLooper()
        // The entry is taken before the click because the result is read from this entry's
        // savedStateHandle afterwards.
        val dialogEntry = navController.currentBackStackEntry!!
        assertEquals(R.id.dialog_verify_address, dialogEntry.destination.id)

        // The dialog is a child of the navigation host fragment, and the content fragment holding
        // the list is a child of the dialog.
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container_nav_host)!!
        val dialog = host.childFragmentManager.fragments.filterIsInstance<VerifyAddressDialogFragment>().single()
        val content = dialog.childFragmentManager.fragments.filterIsInstance<VerifyAddressContentFragment>().single()
        val list = content.requireView().findViewById<RecyclerView>(R.id.rv_suggested_address)!!
        assertEquals(2, list.adapter!!.itemCount)
        // A RecyclerView makes no view holders until it has been measured and laid out, and
        // without them the lookup below would return null.
        list.measure(0, 0)
        list.layout(0, 0, 360, 640)
        // Position 1 is the second suggestion, the Main Ave address.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        // The stored result is compared by equality with a SelectAddressFromSuggestion that wraps
        // the same suggestion.
        assertEquals(
            AddressVerifyResult.SelectAddressFromSuggestion(suggestions[1]),
            dialogEntry.savedStateHandle.get<AddressVerifyResult>(StringLookup.lookupStringFlagged("10728")),
        )
    }
}
