/*
 * Starts Koin in the constructor with the application's resources and with this test's EventBus
 * bound as the EventStream. Because of that binding, navigation events sent by the view model land
 * on eventBus. lastEvent reads the first event on the bus, or null if none arrives within 200 ms.
 * An email without a top-level domain gives an error and no event, while a valid one gives a
 * Navigate to the checkout that carries the email.
 */
package app.ui.checkout

import android.app.Application
import android.os.Looper
import app.main.helpers.events.NavAction
import app.resources.R
import app.support.EventStream
import app.support.EventBus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A guest goes on to the checkout only with a valid email, which the checkout is handed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutSignInViewModelTest {
    private val eventBus = EventBus()

    /**
     * Runs when JUnit constructs the test instance, which happens before each test, so the view
     * model always finds this graph. The graph is stopped in stop.
     */
    init {
        startKoin {
            modules(module {
                single { RuntimeEnvironment.getApplication().resources }
                single<EventStream> { eventBus }
            })
        }
    }

    /**
     * first() suspends until an event arrives, and withTimeoutOrNull turns "nothing in 200 ms"
     * into null, so the invalid case cannot hang.
     */
    private fun lastEvent() = runBlocking { withTimeoutOrNull(200) { eventBus.asFlow().first() } }

    @After
    fun stop() = stopKoin()

    @Test
    fun onlyAValidGuestEmailOpensTheCheckout() {
        val viewModel = CheckoutSignInViewModel()
        viewModel.guestEmail.text.value = "guest@example"
        viewModel.onCheckoutAsGuest()
        // Runs the tasks posted to the main looper, so anything the view model sent there has
        // happened before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(lastEvent())
        // The error message is set in place of navigating.
        assertNotNull(viewModel.guestEmail.errorMessage.value)

        viewModel.guestEmail.text.value = "guest@example.com"
        viewModel.onCheckoutAsGuest()
        shadowOf(Looper.getMainLooper()).idle()
        val navigate = lastEvent() as NavAction.Navigate
        assertEquals(R.id.screen_checkout, navigate.destination)
        assertEquals("guest@example.com", navigate.args!!.getString("guestEmail"))
    }
}
