/*
 * Tests that the track-order view model turns its button on only after all three fields validate,
 * and that clicking the button sends one navigation to the order details screen. The init block
 * starts Koin with two entries: the Robolectric application's Resources, and an EventStream whose
 * emit adds each UiEvent to events. This lets the test read back what the view model sends. Each
 * field is checked with validateNow, and the main looper is idled before enableButton is read.
 */
package app.ui.trackorder

import android.app.Application
import android.content.res.Resources
import android.os.Looper
import app.main.helpers.events.NavAction
import app.main.helpers.events.UiEvent
import app.resources.R
import app.support.EventStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Track order: the button waits for a valid order number and both zip codes, then opens the order's details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackOrderDialogViewModelTest {
    /**
     * Every event the view model emits through the fake EventStream lands here in order, so the
     * navigation assertion can read it afterwards.
     */
    private val events = mutableListOf<UiEvent>()

    init {
        startKoin {
            modules(module {
                single<Resources> { RuntimeEnvironment.getApplication().resources }
                single<EventStream> {
                    object : EventStream {
                        override fun emit(event: UiEvent) { events += event }
                        /**
                         * The flow side returns null, so nothing can collect from this stream; the
                         * test only uses emit.
                         */
                        override fun asFlow(): Flow<UiEvent>? = null
                    }
                }
            })
        }
    }

    /**
     * startKoin in init registers a global Koin context, and a second startKoin while one is
     * running throws, so each test must stop it.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun findsTheOrderOnlyWhenEveryFieldIsValid() = runBlocking {
        val viewModel = TrackOrderDialogViewModel()
        viewModel.orderNumber.text.value = "W1234567"
        viewModel.recipientsZipCode.text.value = "12345"
        // A three-digit billing zip code fails validation, which must keep the button off even
        // though the other two fields pass.
        viewModel.billingZipCode.text.value = "123"
        assertTrue(viewModel.orderNumber.validateNow())
        assertTrue(viewModel.recipientsZipCode.validateNow())
        assertFalse(viewModel.billingZipCode.validateNow())
        // Runs the work queued on the Robolectric main looper so enableButton reflects the field
        // changes before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(viewModel.enableButton.value)

        viewModel.billingZipCode.text.value = "54321"
        assertTrue(viewModel.billingZipCode.validateNow())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.enableButton.value)

        viewModel.onFindOrderDetailsClicked()
        // single() throws if the click emitted no event or more than one, so this also checks that
        // exactly one navigation happened.
        val navigate = events.single() as NavAction.Navigate
        assertEquals(R.id.screen_order_details, navigate.destination)
        // The arguments carry the order number and the recipient's zip code; the billing zip code
        // is not among the checked keys.
        assertEquals("W1234567", navigate.args!!.getString("orderId"))
        assertEquals("12345", navigate.args!!.getString("recipientZipCode"))
    }
}
