/*
 * Drives ModifyOrderMessageViewModel, which is built from a SavedStateHandle holding brandCode and
 * productType, with only Resources provided through Koin. The tests set observable values and then
 * run the main looper through idle, so the derived state (message type, character count, CTA
 * enabled and field errors) catches up before each assertion. saveMessage passes its result to a
 * callback, which the tests capture in a local variable. A capture that stays null means nothing
 * was saved.
 */
package app.ui.ordermessage

import android.app.Application
import android.content.res.Resources
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.cart.model.GiftMessage
import app.resources.R
import app.ui.resetpassword.host.GiftMessageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/**
 * Modify order message: a flowers order takes one 180-character message; it saves once both message and sender are
 * given, not without a sender; choosing no gift message clears the texts and saves with no sender.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModifyOrderMessageViewModelTest {

    @Before
    fun startDependencies() {
        // Resources is the only definition in the graph, so these tests run only while the view
        // model resolves nothing else through Koin.
        startKoin { modules(module { single<Resources> { RuntimeEnvironment.getApplication().resources } }) }
    }

    @After
    fun stopDependencies() = stopKoin()

    @Test
    fun savesTheComplimentaryMessageWithItsSender() {
        val viewModel = ModifyOrderMessageViewModel(SavedStateHandle(mapOf("brandCode" to "1001", "productType" to "FPT")))
        // With brandCode 1001 and productType FPT, the view model reports the 180-character
        // message view.
        assertTrue(viewModel.isGiftMessageViewWithChar180())

        viewModel.giftMessageForViewWithChar180.value = "Happy anniversary"
        idle()
        assertEquals(GiftMessageType.COMPLIMENTARY_GIFT_MESSAGE, viewModel.selectedMessageType.value)
        // "Happy anniversary" has 17 characters, so the remaining count is 180 − 17 = 163.
        assertEquals(180 - "Happy anniversary".length, viewModel.charCount.value)
        // A message without a sender still leaves the CTA disabled.
        assertFalse(viewModel.isCtaEnabled.value)

        viewModel.senderName.text.value = "Pat"
        idle()
        assertTrue(viewModel.isCtaEnabled.value)

        var saved: GiftMessage? = null
        viewModel.saveMessage { saved = it }
        idle()
        assertEquals(GiftMessage("Happy anniversary", "Pat", isNoGiftMessageSelected = false), saved)
    }

    @Test
    fun aMessageNeedsItsSenderUnlessThereIsNone() {
        val viewModel = ModifyOrderMessageViewModel(SavedStateHandle(mapOf("brandCode" to "1001", "productType" to "FPT")))
        viewModel.giftMessageForViewWithChar180.value = "Get well soon"
        idle()
        var saved: GiftMessage? = null
        viewModel.saveMessage { saved = it }
        idle()
        // saved stays null: without a sender the callback is not invoked, and the sender field
        // shows its error instead.
        assertNull(saved)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.label_delivery_detail_no_from_message),
            viewModel.senderName.errorMessage.value)

        viewModel.senderName.text.value = "Pat"
        viewModel.selectedMessageType.value = GiftMessageType.NO_GIFT_MESSAGE
        idle()
        // Choosing no gift message clears both the message and the sender texts, yet the CTA stays
        // enabled.
        assertNull(viewModel.giftMessageForViewWithChar180.value)
        assertNull(viewModel.senderName.text.value)
        assertTrue(viewModel.isCtaEnabled.value)
        viewModel.saveMessage { saved = it }
        idle()
        // The save uses the fixed text "No Gift Message", an empty sender and the no-gift-message
        // flag.
        assertEquals(GiftMessage("No Gift Message", "", isNoGiftMessageSelected = true), saved)
    }

    /**
     * Advances the main looper in 20 steps of 50 ms, one second in all, so main-thread work posted
     * or delayed within that time has run before the caller asserts.
     */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
    }
}
