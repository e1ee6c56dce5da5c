package app.ui.subscriptionsettings

import app.cart.model.Product
import app.main.helpers.events.NavAction
import app.resources.R
import app.support.EventStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Subscribe and save: the settings dialog opens with the product's subscription type and its first interval and duration. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionViewModelTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun settingsOpenWithTheProductsFirstIntervalAndDuration() = runBlocking {
        val subscriptions = Product.SubscriptionsList(listOf("Basic"), listOf("Every 2 weeks", "Monthly"), listOf("3 months", "6 months"))
        SubscriptionViewModel().navigateToSubscriptionSettingsScreen(subscriptions)

        val navigate = withTimeout(5_000) { GlobalContext.get().get<EventStream>().asFlow()!!.first() } as NavAction.Navigate
        assertEquals(R.id.dialog_subscription_settings, navigate.destination)
        assertEquals("Basic", navigate.args!!.getString("subscription_type"))
        assertEquals("Every 2 weeks", navigate.args!!.getString("subscription_selected_interval_name"))
        assertEquals("3 months", navigate.args!!.getString("subscription_selected_duration_name"))
    }
}
