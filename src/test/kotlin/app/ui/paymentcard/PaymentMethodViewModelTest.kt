/*
 * Tests the saved-cards list and the add-card form against the app's Koin graph and the local
 * server. Profiles are held in memory, and an EventStream is added that appends every event to the
 * events list. Each test signs in its own contactId, so cards saved by one test stay under a
 * different user from the others. The view models are driven directly, and each screen's binding
 * is inflated and bound with its view model. Navigation is checked through the recorded NavAction
 * events, and saving through the cart repository's getSavedCards.
 */
package app.ui.paymentcard

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import app.ui.binding.ScreenPaymentMethodBinding
import app.ui.binding.UpdatePaymentMethodBinding
import app.cart.CartRepository
import app.cart.model.CardType
import app.main.helpers.events.NavAction
import app.main.helpers.events.UiEvent
import app.resources.R
import app.support.EventStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import app.testing.signIn
import app.testing.useInMemoryUserProfiles

/** The account's payment methods screen lists the signed-in user's saved cards from the cart service and opens the card form. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodViewModelTest {
    /**
     * Filled by the recording EventStream. Tests assert that it holds exactly the expected
     * navigation or stays empty on failure.
     */
    private val events = mutableListOf<UiEvent>()

    @After
    fun stopTheApp() = stopKoin()

    /** The app's graph, with the local server, a recorded event bus and a signed-in user of contactId. */
    private fun signInAs(contactId: String) {
        LocalServer.start()
        useInMemoryUserProfiles()
        // Adds an EventStream definition that appends each emitted event to events. Its asFlow
        // returns null, so there is no flow of events to observe.
        loadKoinModules(module {
            single<EventStream> {
                object : EventStream {
                    override fun emit(event: UiEvent) { events += event }
                    override fun asFlow(): Flow<UiEvent>? = null
                }
            }
        })
        // Both sub and contactId are built from contactId, so each test signs in as a different
        // user.
        runBlocking { signIn("""{"sub":"auth0|$contactId","email":"kim.park@example.com","given_name":"Kim","contactId":"$contactId"}""") }
    }

    /** The screen's layout, inflated in the app's theme and bound as its fragment does. */
    private fun bindsItsLayout(bind: (LayoutInflater) -> Unit) =
        bind(LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App)))

    /**
     * Always runs 100 rounds of pending main-thread work, sleeping 50 ms only while done() is
     * false, which gives background work time to post its results. It never fails on its own; the
     * assertions that follow decide.
     */
    private fun idleUntil(done: () -> Boolean) = repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (!done()) Thread.sleep(50)
    }

    @Test
    fun listsTheSavedCardsAndOpensTheCardForm() {
        signInAs("C2002")
        // Stores a Visa card for C2002 on the server before the view model loads, so the list
        // should hold exactly that card.
        runBlocking { GlobalContext.get().get<CartRepository>().addCreditCard("C2002", "4111111111111111", CardType.VISA, "Kim Park", "08/39", true) }

        val viewModel = PaymentMethodViewModel()
        viewModel.loadPaymentTypes()
        idleUntil { viewModel.paymentTypes.value.isNotEmpty() }
        // Cards are listed by their last four digits: 4111111111111111 ends in 1111.
        assertEquals(listOf("1111"), viewModel.paymentTypes.value.map { it.lastFourDigits })
        assertFalse(viewModel.isEmptyPaymentTypes.value)
        bindsItsLayout { ScreenPaymentMethodBinding.inflate(it).apply { setViewModel(viewModel) }.executePendingBindings() }

        viewModel.goToPaymentMethodForm()
        val navigate = events.filterIsInstance<NavAction.Navigate>().single()
        assertEquals(R.id.screen_update_payment_method, navigate.destination)
        // The default passed here is true, so reading false proves the form was opened with
        // isEditMode set to false for a new card.
        assertFalse(navigate.args!!.getBoolean("isEditMode", true))
    }

    @Test
    fun theCardFormSavesANewCardAndGoesBack() {
        signInAs("C2003")
        val viewModel = UpdatePaymentMethodViewModel()
        // An empty id with isEdit false starts a blank form for a new card.
        viewModel.initializeCardDetails("", isEdit = false)
        bindsItsLayout { UpdatePaymentMethodBinding.inflate(it).apply { setViewModel(viewModel) }.executePendingBindings() }
        viewModel.cardName.text.value = "Kim Park"
        // The number is typed with spaces, and the stored card still ends in 4444.
        viewModel.cardNumber.text.value = "5555 5555 5555 4444"
        viewModel.cardType.value = CardType.MASTERCARD
        viewModel.cardExpiration.text.value = "11/38"
        viewModel.addOrUpdateCard()
        // A successful save emits exactly one NavAction.Back and nothing else.
        idleUntil { events.isNotEmpty() }
        assertEquals(listOf(NavAction.Back), events)
        // Reads the cards back from the repository to prove the card was stored under C2003.
        val cards = runBlocking { GlobalContext.get().get<CartRepository>().getSavedCards("C2003") }
        assertEquals(listOf("4444"), cards!!.map { it.lastFourDigits })
    }

    @Test
    fun theCardFormShowsEachFieldsFaultAtOnceAndSavesNothing() {
        signInAs("C2004")
        val viewModel = UpdatePaymentMethodViewModel()
        viewModel.initializeCardDetails("", isEdit = false)
        // Sets one field's text, validates it at once, and returns its error message, or null when
        // the text is valid.
        val error = { field: app.ui.location.ValidatedField, text: String ->
            field.text.value = text
            runBlocking { field.validateNow() }
            field.errorMessage.value
        }
        val string = { id: Int -> RuntimeEnvironment.getApplication().getString(id) }
        // A single name with surrounding spaces yields the first-and-last-name error.
        assertEquals(string(R.string.error_enter_card_first_and_last_name), error(viewModel.cardName, " Kim "))
        // A masked number like the ones shown for saved cards must be re-entered.
        assertEquals(string(R.string.error_update_payment_method_screen_reenter_card_number), error(viewModel.cardNumber, "•••• •••• •••• 1111"))
        // The number cases each hit a different error: a leading 9 is invalid, 12 digits fail, and
        // a 16-digit number with a changed last digit is rejected as invalid.
        assertEquals(string(R.string.error_update_payment_method_screen_invalid_card_number), error(viewModel.cardNumber, "9111 1111 1111 1111"))
        assertEquals(string(R.string.error_update_payment_method_screen_card_number_failed), error(viewModel.cardNumber, "4111 1111 1111"))
        assertEquals(string(R.string.error_update_payment_method_screen_card_number_invalid), error(viewModel.cardNumber, "4111 1111 1111 1112"))
        // The expiry cases: 1/38 has a one-digit month and is invalid, 01/20 has expired, and
        // 12/38 passes with no error.
        assertEquals(string(R.string.error_update_payment_method_screen_invalid_expiry_date), error(viewModel.cardExpiration, "1/38"))
        assertEquals(string(R.string.error_update_payment_method_screen_card_expired), error(viewModel.cardExpiration, "01/20"))
        assertEquals(null, error(viewModel.cardExpiration, "12/38"))

        // Name and expiry are set to faulty values, and the number keeps the invalid 4111 1111
        // 1111 1112 from the checks above.
        viewModel.cardName.text.value = "Kim"
        viewModel.cardExpiration.text.value = "01/20"
        viewModel.addOrUpdateCard()
        idleUntil { viewModel.cardExpiration.errorMessage.value != null && viewModel.cardName.errorMessage.value != null }
        // One save attempt must leave an error on all three fields at the same time.
        assertEquals(listOf(true, true, true), listOf(viewModel.cardName, viewModel.cardNumber, viewModel.cardExpiration).map { it.errorMessage.value != null })
        // No navigation happened, and the repository holds no card for C2004.
        assertEquals(emptyList<UiEvent>(), events)
        assertEquals(emptyList<String>(), runBlocking { GlobalContext.get().get<CartRepository>().getSavedCards("C2004") }.orEmpty().map { it.lastFourDigits })
    }
}
