package ui.contactus

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import app.main.helpers.events.NavAction
import app.payload.SdkFacade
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

/**
 * Contact us (the home tab's assistance module): its options are those that the feature flags of the Apptimize
 * stand-in's settings file turn on; a signed-out customer's "track an order" opens the track-order dialog.
 */
@RunWith(RobolectricTestRunner::class)
class ContactUsViewModelTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun theOptionsAreThoseThatTheFlagsFileTurnsOn() {
        val viewModel = ContactUsViewModel(SavedStateHandle(mapOf("screen_name" to "home")))
        val resources = GlobalContext.get().get<Resources>()
        val options = listOf(
            R.string.label_dialog_contact_us_track_an_order,
            R.string.label_dialog_contact_us_call_us_for_help,
            R.string.label_dialog_contact_us_rate_our_app,
            R.string.label_dialog_contact_us_submit_app_feedback,
        ).map(resources::getString)
        assertEquals(options, viewModel.contactUsOptions.value)

        // The options follow the flags: "call us" goes once its flag is off.
        SdkFacade.setFeatureFlag("showCallUsContactUs", false)
        assertEquals(options - options[1], ContactUsViewModel(SavedStateHandle()).contactUsOptions.value)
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
