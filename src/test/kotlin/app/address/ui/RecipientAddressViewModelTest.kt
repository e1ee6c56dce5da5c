/*
 * Saves an edited subscription recipient through RecipientAddressViewModel against the local
 * server. The class builds its own Koin graph when it is created. That graph holds a Jackson
 * mapper, a Retrofit client on the local server, the subscription, street address and address book
 * services with their repositories, and the order test module, which is handed the events list.
 * The test loads subscription RULE5001's first recipient, seeds the view model with it, and
 * changes the first name before saving. It then polls the subscription until the new name appears,
 * confirming the current address if verification is asked for. After each test the scope is
 * cancelled and Koin is stopped.
 */
package app.address.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import address.impl.AddressBookApi
import address.impl.AddressRepositoryImpl
import app.api.AddressBookService
import app.api.StreetAddressService
import app.api.SubscriptionService
import app.core.repository.datadog.DataDogRepository
import app.core.repository.datadog.DataDogRepositoryImpl
import app.cart.model.LocationType
import app.main.helpers.events.NavAction
import app.main.helpers.events.UiEvent
import app.network.constants.Result as ApiResult
import app.resources.R
import app.subscription.repository.SubscriptionRepository
import app.subscription.repository.SubscriptionRepositoryImpl
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.AddressVerifyResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import order.api.orderServiceTestModule
import order.api.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Subscription, edit recipient: the recipient address form saves the changed recipient to the subscription once the address is confirmed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipientAddressViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * With a SupervisorJob, one failing child coroutine does not cancel the others in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The list is handed to orderServiceTestModule, and the wait after saving looks in it for
     * navigation to the verify-address dialog.
     */
    private val events = mutableListOf<UiEvent>()

    init {
        // Unknown JSON properties are ignored, so responses with fields the models lack still
        // parse.
        val mapper = jacksonObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        // LocalServer.start() supplies the base url, so every Retrofit service here calls the
        // local server.
        val retrofit = Retrofit.Builder().baseUrl(LocalServer.start()).addConverterFactory(JacksonConverterFactory.create(mapper)).build()
        // JUnit creates a new instance for each test, so each test starts its own graph here, and
        // @After stops it.
        startKoin {
            modules(orderServiceTestModule(context, scope, events), module {
                single<ObjectMapper> { mapper }
                single<SubscriptionService> { retrofit.create(SubscriptionService::class.java) }
                single<SubscriptionRepository> { SubscriptionRepositoryImpl() }
                single<DataDogRepository> { DataDogRepositoryImpl() }
                single<StreetAddressService> { retrofit.create(StreetAddressService::class.java) }
                single<AddressBookService> { retrofit.create(AddressBookService::class.java) }
                single<AddressBookApi> { AddressRepositoryImpl() }
            })
        }
    }

    @After
    fun stopDependencies() {
        scope.cancel()
        stopKoin()
    }

    @Test
    fun theChangedRecipientIsSavedToTheSubscription() {
        val repository: SubscriptionRepository = GlobalContext.get().get()
        // details() fetches the subscription again on every call; the cast throws if the result is
        // not a Success.
        fun details() = runBlocking { (repository.getSubscriptionProductDetails("RULE5001") as ApiResult.Success).value }
        val recipient = details().recipient!!.first()!!.toRecipientAddress()
        val viewModel = RecipientAddressViewModel(SavedStateHandle(mapOf("ruleId" to "RULE5001")))
        // The recipient is given to the view model before initialize() runs.
        viewModel.initializeRecipientDetails(recipient, "", "")
        viewModel.initialize()
        viewModel.locationType.value = LocationType.RESIDENCE.value
        viewModel.firstName.text.value = "Robin"

        // runBlocking returns only once the save call itself has finished; its effect on the
        // server is awaited below.
        runBlocking { viewModel.saveAddressWithLinkToCartItem() }
        // The address service either matches the address or asks for it to be confirmed.
        waitFor { events.any { (it as? NavAction.Navigate)?.destination == R.id.dialog_verify_address } || details().recipient!!.first()!!.firstName == "Robin" }
        // Confirming the current address lets the save go ahead when the service asked for
        // confirmation.
        viewModel.verifyAddressCallback(AddressVerifyResult.ConfirmCurrentAddress)
        waitFor { details().recipient!!.first()!!.firstName == "Robin" }

        assertEquals("Robin", details().recipient!!.first()!!.firstName)
        // The zip code was not edited, so it is expected to keep its original value.
        assertEquals("62701", details().recipient!!.first()!!.zipcode)
    }
}
