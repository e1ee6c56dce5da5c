/*
 * Exercises GiftMessageViewModel with a Koin graph that provides only Resources, under a plain
 * Application, so the app's own application class is not started. The view model gets a brand code
 * and product type through SavedStateHandle and receives the message through setGiftMessage. From
 * these it derives the character count, the isGiftMessageViewWithChar180 flag and whether the save
 * button is enabled; saveMessage hands the resulting GiftMessage to a callback. Each step is
 * followed by idle() before values are read, since the derived state updates on the main looper.
 */
package app.ui.resetpassword.host

import android.app.Application
import android.content.res.Resources
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.cart.model.GiftMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Gift message dialog: the complimentary message saves once message and sender are given; "no message" saves at once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftMessageViewModelTest {

    @Before
    fun startDependencies() {
        startKoin { modules(module { single<Resources> { RuntimeEnvironment.getApplication().resources } }) }
    }

    @After
    fun stopDependencies() = stopKoin()

    @Test
    fun savesTheComplimentaryMessageOrNoMessage() {
        val viewModel = GiftMessageViewModel(SavedStateHandle(mapOf("brandCode" to "1001", "productType" to "FPT")))
        viewModel.setGiftMessage("Happy birthday", null, isNoGiftMessage = false)
        idle()
        assertTrue(viewModel.isGiftMessageViewWithChar180.value)
        assertEquals("Happy birthday".length, viewModel.charCount.value)
        // With a message but no sender yet, the button stays disabled; setting senderName below is
        // what enables it.
        assertFalse(viewModel.isCtaEnabled.value)

        viewModel.senderName.text.value = "Sam"
        idle()
        assertTrue(viewModel.isCtaEnabled.value)
        var saved: GiftMessage? = null
        viewModel.saveMessage { saved = it }
        idle()
        assertEquals(GiftMessage("Happy birthday", "Sam"), saved)

        // Changing only the selected type is enough for saveMessage to deliver a value marked
        // isNoGiftMessageSelected.
        viewModel.selectedMessageType.value = GiftMessageType.NO_GIFT_MESSAGE
        viewModel.saveMessage { saved = it }
        idle()
        assertTrue(saved!!.isNoGiftMessageSelected)
    }

    private fun idle() {
        // Advances the main looper's clock 20 times by 50 ms, one second in all. Work posted with
        // a delay of up to about a second runs as well, which a plain idle() would leave queued.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }
    }
}
