package ui.contactus

import androidx.lifecycle.SavedStateHandle
import app.main.helpers.events.NavAction
import app.resources.R
import app.support.EventStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Contact us (the home tab's assistance module): a signed-out customer's "track an order" opens the track-order dialog. */
@RunWith(RobolectricTestRunner::class)
class ContactUsViewModelTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun trackOrderWhenSignedOutOpensTheTrackOrderDialog() = runBlocking {
        val viewModel = ContactUsViewModel(SavedStateHandle(mapOf("screen_name" to "home")))
        viewModel.onClickTrackOrder()
        val navigate = GlobalContext.get().get<EventStream>().asFlow()!!.first() as NavAction.Navigate
        assertEquals(R.id.dialog_track_order, navigate.destination)
        assertEquals(false, navigate.args!!.getBoolean("10377", true))
    }
}
