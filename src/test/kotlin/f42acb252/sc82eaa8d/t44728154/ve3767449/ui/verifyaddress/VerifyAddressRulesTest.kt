/*
 * Calls VerifyAddressHelper.verifyAddress for three addresses against the local address search.
 * Meanwhile it collects, from the app's EventStream, the destination of every navigation the
 * helper asks for. The exact match calls back with true and navigates nowhere. The other two never
 * call back and each opens the verify-address dialog.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress

import app.cart.model.AddressForVerification
import app.main.helpers.events.NavAction
import app.main.helpers.events.UiEvent
import app.resources.R
import app.support.EventStream
import app.testing.awaitMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/**
 * Address verification, through the app's Koin and the local address search: an address found once, as it was
 * entered, is taken as it is; one found differently, or found more than once, opens the dialog of suggestions.
 */
@RunWith(RobolectricTestRunner::class)
class VerifyAddressRulesTest {
    /**
     * Main.immediate lets the collector launched below start at once on the test's main thread;
     * the scope is cancelled after the test, before Koin stops.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun stopTheApp() {
        scope.cancel()
        stopKoin()
    }

    @Test
    fun onlyAnAddressFoundOnceAsEnteredSkipsTheSuggestions() {
        LocalServer.start()
        val dialogs = mutableListOf<Int>()
        // The app's event stream must offer a flow here; the !! fails the test if it doesn't.
        val events = GlobalContext.get().get<EventStream>().asFlow()!!
        // Keeps only Navigate events, recording each one's destination.
        scope.launch { events.collect { event: UiEvent -> (event as? NavAction.Navigate)?.let { dialogs += it.destination } } }
        dialogs.clear()
        val helper = VerifyAddressHelper(scope)
        fun verify(street: String, city: String, state: String, zip: String): Boolean? {
            var exact: Boolean? = null
            helper.verifyAddress(AddressForVerification(street, "", city, state, zip, "US"), { exact = it })
            // Waits until the callback has run or loading has ended; a null result means the
            // helper finished without calling back.
            awaitMain { exact != null || !helper.isLoading.value }
            return exact
        }

        // Found once, exactly as entered: the callback gets true and no dialog opens.
        assertEquals(true, verify("900 Market Street", "San Francisco", "CA", "94102"))
        assertTrue(dialogs.isEmpty())
        // "St" instead of "Street" is not the address as entered, so the helper opens the dialog
        // instead of calling back.
        assertEquals(null, verify("900 Market St", "San Francisco", "CA", "94102"))
        assertEquals(null, verify("42 Elm Street", "Springfield", "IL", "62701"))
        // One dialog for each of the two addresses that were not taken as entered.
        assertEquals(listOf(R.id.dialog_verify_address, R.id.dialog_verify_address), dialogs)
    }
}
