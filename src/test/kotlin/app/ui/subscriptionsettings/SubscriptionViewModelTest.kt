/*
 * Checks SubscriptionViewModel in two ways. The first test reads only the NavAction.Navigate it
 * emits, taking the first event from the graph's EventStream flow within five seconds. The second
 * signs in against the local server and, for each update, sets ruleId and an interval label, then
 * calls updateReoccurrence. It reads the interval back from SubscriptionRepository to see what the
 * server stored.
 */
package app.ui.subscriptionsettings

import app.cart.model.Product
import app.location.mapping.SubscriptionIntervalMapper
import app.network.constants.Result as ApiResult
import app.subscription.repository.SubscriptionRepository
import app.testing.awaitMain
import app.testing.signIn
import app.testing.useInMemoryUserProfiles
import app.main.helpers.events.NavAction
import app.resources.R
import app.support.EventStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
 * Subscribe and save: the settings dialog opens with the product's subscription type and its first interval and
 * duration; a subscription's new interval is sent as its frequency, and one the service can't find reports the failure.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionViewModelTest {

    @After
    fun stopTheApp() {
        stopKoin()
    }

    @Test
    fun settingsOpenWithTheProductsFirstIntervalAndDuration() = runBlocking {
        // Lists of types, interval names and duration names; the dialog is expected to open with
        // the first of each: Basic, Every 2 weeks and 3 months.
        val subscriptions = Product.SubscriptionsList(listOf("Basic"), listOf("Every 2 weeks", "Monthly"), listOf("3 months", "6 months"))
        SubscriptionViewModel().navigateToSubscriptionSettingsScreen(subscriptions)

        // The event is collected only after navigateToSubscriptionSettingsScreen has run, so the
        // stream must keep it until first() collects it; asFlow() must be non-null here.
        val navigate = withTimeout(5_000) { GlobalContext.get().get<EventStream>().asFlow()!!.first() } as NavAction.Navigate
        assertEquals(R.id.dialog_subscription_settings, navigate.destination)
        assertEquals("Basic", navigate.args!!.getString("subscription_type"))
        assertEquals("Every 2 weeks", navigate.args!!.getString("subscription_selected_interval_name"))
        assertEquals("3 months", navigate.args!!.getString("subscription_selected_duration_name"))
    }

    @Test
    fun aChosenIntervalBecomesTheSubscriptionsFrequency() {
        LocalServer.start()
        useInMemoryUserProfiles()
        runBlocking { signIn("pat.lee@example.com", "Secret#2025") }
        val repository = GlobalContext.get().get<SubscriptionRepository>()
        fun interval() = runBlocking { (repository.getSubscriptionProductDetails("RULE5001") as ApiResult.Success).value.interval }
        val viewModel = SubscriptionViewModel()
        // Sets the rule id and the label for an interval number, then waits for the callback's
        // result; the number given is what interval() should read back.
        fun update(ruleId: String, interval: Int): Boolean {
            viewModel.ruleId.value = ruleId
            // The mapper turns an interval number into its label; `!!` requires both 1 and 2 to
            // have one.
            viewModel.updateIntervalName(SubscriptionIntervalMapper.getSubscriptionIntervalLabel(interval)!!)
            var updated: Boolean? = null
            viewModel.updateReoccurrence { updated = it }
            awaitMain { updated != null }
            return updated!!
        }

        // Updating to 2 and then to 1 checks that the stored value follows each change, not just
        // the first. isFromManageSubscriptionScreen is true after an update made with a rule id.
        assertTrue(update("RULE5001", 2))
        assertTrue(viewModel.isFromManageSubscriptionScreen.value)
        assertEquals(2, interval())
        assertTrue(update("RULE5001", 1))
        assertEquals(1, interval())
        // RULE0000 is unknown to the service, so the callback receives false.
        assertEquals(false, update("RULE0000", 2))
    }
}
