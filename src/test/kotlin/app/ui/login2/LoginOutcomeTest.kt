/*
 * Each test starts the local server and collects the app's EventStream on a main-immediate scope,
 * recording only the destinations of Navigate events, in the order they arrive. The guest test
 * runs two view models with different LoginOrigin values and waits for each destination in turn,
 * so the list order matches the call order. The refused sign-in test waits for a toast, then
 * checks its text, that loading ended and that nothing navigated. After each test the collector's
 * scope is cancelled before Koin stops.
 */
package app.ui.login2

import androidx.core.os.bundleOf
import app.cart.model.LoginOrigin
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import server.LocalServer

/**
 * Where the login screen leads, through the app's Koin and the local server: a guest session started from the app's
 * start goes home and one started from elsewhere finishes the login flow; a refused sign-in stays, with its message.
 */
@RunWith(RobolectricTestRunner::class)
class LoginOutcomeTest {
    /**
     * Main.immediate starts the collector at once on the main thread, so it is already collecting
     * when the view models emit.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val destinations = mutableListOf<Int>()

    private fun recordNavigation() {
        LocalServer.start()
        // asFlow is nullable; the !! throws here if the stream offers no flow.
        val events = GlobalContext.get().get<EventStream>().asFlow()!!
        scope.launch { events.collect { event: UiEvent -> (event as? NavAction.Navigate)?.let { destinations += it.destination } } }
        destinations.clear()
    }

    @After
    fun stopTheApp() {
        // Cancelled first, so the collector stops before the Koin objects it uses are torn down.
        scope.cancel()
        stopKoin()
    }

    @Test
    fun aGuestSessionLeadsByWhereTheLoginStarted() {
        recordNavigation()
        LoginScreenViewModel(bundleOf("login_redirection" to LoginOrigin.STARTUP)).onContinueGuest()
        // Waiting for the first destination before starting the second login keeps STARTUP's
        // destination ahead of CART's in the list.
        awaitMain { destinations.isNotEmpty() }
        LoginScreenViewModel(bundleOf("login_redirection" to LoginOrigin.CART)).onContinueGuest()
        awaitMain { destinations.size > 1 }

        assertEquals(listOf(R.id.action_login_to_home, R.id.action_finish_login_flow), destinations)
    }

    @Test
    fun aRefusedSignInStaysWithItsMessage() {
        recordNavigation()
        val viewModel = LoginScreenViewModel(bundleOf("login_redirection" to LoginOrigin.STARTUP))
        viewModel.email.text.value = "pat.lee@example.com"
        viewModel.password.text.value = "wrong-password"
        viewModel.onSignIn()
        awaitMain { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_sign_in), ShadowToast.getTextOfLatestToast())
        // false, not null: the sign-in request ran and the loading flag was cleared afterwards.
        assertEquals(false, viewModel.isLoading.value)
        assertTrue(destinations.isEmpty())
    }
}
