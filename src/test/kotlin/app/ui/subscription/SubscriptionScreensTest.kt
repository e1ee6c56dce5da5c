/*
 * Builds a Koin graph from orderServiceTestModule plus a Retrofit SubscriptionService on the local
 * server, the real subscription repository and the other repository the view models need. It signs
 * in before each test and waits for the user profile to load. Each test drives one subscription
 * view model and uses waitFor until the view model's state or the server's data changes.
 * Navigation requests land in `events`, the list handed to orderServiceTestModule. The tests use
 * the server's subscriptions RULE5001, shown as active, and RULE5002, the paused one; the skip and
 * cancel tests change them on the server.
 */
package app.ui.subscription

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.api.SubscriptionService
import app.core.repository.datadog.DataDogRepository
import app.core.repository.datadog.DataDogRepositoryImpl
import app.main.helpers.events.NavAction
import app.main.helpers.events.UiEvent
import app.resources.R
import app.strings.StringLookup
import app.subscription.cancel.ui.CancelSubscriptionViewModel
import app.subscription.cancel.ui.SubscriptionProductDetailsViewModel
import app.subscription.listing2.SubscriptionStatus
import app.subscription.repository.SubscriptionRepository
import app.subscription.repository.SubscriptionRepositoryImpl
import app.network.constants.Result as ApiResult
import com.example.mobile.client.ui.subscription.confirmation.SubscriptionConfirmationContentFragment
import com.example.app.core.domain.login.LoginRepository
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.subscriptionconfirmation.SubscriptionConfirmationViewModel
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import order.api.orderServiceTestModule
import order.api.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import server.LocalServer
import app.testing.signIn

/** Subscriptions: the signed-in customer's list, one subscription's details, skipping its next delivery and cancelling, through the subscription service on the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionScreensTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * IO scope handed to orderServiceTestModule. The SupervisorJob keeps one failing child from
     * cancelling the others, and the scope is cancelled after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Receives the events the view models emit through the module; tests read navigation from the
     * last entry.
     */
    private val events = mutableListOf<UiEvent>()

    @Before
    fun signIn() {
        val mapper = jacksonObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        // LocalServer.start() gives the base URL. The mapper ignores unknown JSON properties, so
        // extra fields from the server do not stop decoding.
        val retrofit = Retrofit.Builder().baseUrl(LocalServer.start()).addConverterFactory(JacksonConverterFactory.create(mapper)).build()
        startKoin {
            modules(orderServiceTestModule(context, scope, events), module {
                single<SubscriptionService> { retrofit.create(SubscriptionService::class.java) }
                single<SubscriptionRepository> { SubscriptionRepositoryImpl() }
                single<DataDogRepository> { DataDogRepositoryImpl() }
            })
        }
        runBlocking { signIn("pat.lee@example.com", "Secret#2025") }
        val login: LoginRepository = GlobalContext.get().get()
        // Waits until the user profile is loaded, so every test starts with a signed-in customer
        // already known to LoginRepository.
        waitFor { login.userProfile.value != null }
    }

    @After
    fun stopDependencies() {
        // Cancelling the scope ends its IO work along with the test, before the graph is stopped.
        scope.cancel()
        stopKoin()
    }

    @Test
    fun listsTheCustomersActiveSubscriptions() {
        val viewModel = ManageSubscriptionViewModel()
        viewModel.refresh()
        // Waits for at least one SubscriptionItem; list items of other kinds can arrive before it.
        waitFor { viewModel.items.value.any { it is SubscriptionListItem.SubscriptionItem } }

        val items = viewModel.items.value
        assertEquals(listOf("RULE5001"), items.filterIsInstance<SubscriptionListItem.SubscriptionItem>().map { it.entry.ruleId })
        // Two items in all: the single RULE5001 subscription and one item of another kind.
        assertEquals(2, items.size)
    }

    @Test
    fun showsTheSubscriptionWithItsGiftMessage() {
        val viewModel = SubscriptionProductDetailsViewModel(SavedStateHandle(mapOf("ruleId" to "RULE5001")))
        // Two loads are started, and the wait below needs both productDetails and giftMessage,
        // which can arrive separately.
        viewModel.loadSubscriptionDetails()
        viewModel.refreshSubscriptionState()
        waitFor { viewModel.productDetails.value != null && viewModel.giftMessage.value != null }

        assertEquals("Monthly Seasonal Bouquet", viewModel.productDetails.value!!.productName)
        // The backslash only escapes Kotlin's template sign; the expected text is the price with a
        // dollar sign.
        assertEquals("\$52.49", viewModel.price.value)
        assertEquals("Every week, 6 months", viewModel.reoccurrenceText.value)
        // giftMessageResult pairs the message text with the sender line, which is prefixed "From:
        // ".
        assertEquals("Thinking of you" to "From: Pat", viewModel.giftMessage.value!!.giftMessageResult())
        // The button emits a Navigate to the confirmation dialog, carrying the subscription's
        // current status, ACTIVE, in its arguments.
        viewModel.onPauseResumeButtonClick()
        val navigate = events.last() as NavAction.Navigate
        assertEquals(R.id.dialog_subscription_confirmation, navigate.destination)
        assertEquals(SubscriptionStatus.ACTIVE, navigate.args!!.getSerializable(SubscriptionConfirmationContentFragment.STATUS))
    }

    @Test
    fun skipsTheNextDeliveryOnConfirmation() {
        val repository: SubscriptionRepository = GlobalContext.get().get()
        // Reads nextOrderDate straight from the repository; the cast to Success fails the test if
        // the service call did not succeed.
        fun nextOrderDate() = runBlocking { (repository.getSubscriptionProductDetails("RULE5001") as ApiResult.Success).value.nextOrderDate!! }
        val before = LocalDate.parse(nextOrderDate())
        val viewModel = SubscriptionConfirmationViewModel(SavedStateHandle(mapOf(SubscriptionConfirmationContentFragment.RULE_ID to "RULE5001")))
        // A dialog given only a RULE_ID opens with the skip-delivery title.
        assertEquals(context.getString(R.string.skip_delivery_title), viewModel.title.value)
        viewModel.onPositiveButtonClick()
        waitFor { viewModel.isSubscriptionSkipped.value }

        // RULE5001 recurs every week, so skipping one delivery moves the next order date exactly
        // one week later.
        assertEquals(before.plusWeeks(1), LocalDate.parse(nextOrderDate()))
        // After the skip, the description switches to the second skip-delivery text.
        assertEquals(context.getString(R.string.second_description_for_skip_delivery), viewModel.description.value)
    }

    @Test
    fun cancelsThePausedSubscription() {
        // The rule id is passed under a key taken from StringLookup.
        val viewModel = CancelSubscriptionViewModel(SavedStateHandle(mapOf(StringLookup.lookupStringFlagged("11412") to "RULE5002")))
        viewModel.onPositiveButtonClick()
        val repository: SubscriptionRepository = GlobalContext.get().get()
        fun status() = runBlocking { (repository.getSubscriptionProductDetails("RULE5002") as ApiResult.Success).value.status }
        // Cancellation is checked on the server by reading the status back until it is CANCELLED.
        waitFor { status() == SubscriptionStatus.CANCELLED }

        assertEquals(SubscriptionStatus.CANCELLED, status())
        // The view model set no error message while cancelling.
        assertEquals(null, viewModel.errorMessage.value)
    }
}
