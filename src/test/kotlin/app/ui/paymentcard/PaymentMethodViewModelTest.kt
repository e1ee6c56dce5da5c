package app.ui.paymentcard

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import app.ui.binding.ScreenPaymentMethodBinding
import app.ui.binding.UpdatePaymentMethodBinding
import app.cart.CartRepository
import app.cart.model.CardType
import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import app.db.sqldelight.DatabaseBuilder
import app.db.sqldelight.userprofile.SqlDelightUserProfileDao
import app.main.helpers.events.NavAction
import app.main.helpers.events.UiEvent
import app.mobile.client.shared.db.UserProfileDatabase
import app.resources.R
import app.support.EventStream
import app.support.dispatchers.CoroutineDispatchers
import com.auth0.android.result.Credentials
import com.example.app.core.data.repository.login.LoginRepositoryImpl
import com.example.app.core.domain.login.LoginRepository
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import lanvetec.userprofile.UserProfileRepository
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
import app.testing.unsignedIdToken

/** The account's payment methods screen lists the signed-in user's saved cards from the cart service and opens the card form. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodViewModelTest {
    private val events = mutableListOf<UiEvent>()

    @After
    fun stopTheApp() = stopKoin()

    /** The app's graph, with the local server, a recorded event bus and a signed-in user of contactId. */
    private fun signIn(contactId: String) {
        LocalServer.start()
        val driver = JdbcSqliteDriver(JdbcSqliteDriver.IN_MEMORY).also { UserProfileDatabase.schema.create(it) }
        loadKoinModules(module {
            single<UserProfileRepository> { SqlDelightUserProfileDao(DatabaseBuilder(driver).build(), CoroutineDispatchers()) }
            single<EventStream> {
                object : EventStream {
                    override fun emit(event: UiEvent) { events += event }
                    override fun asFlow(): Flow<UiEvent>? = null
                }
            }
        })
        val claims = """{"sub":"auth0|$contactId","email":"kim.park@example.com","given_name":"Kim","contactId":"$contactId"}"""
        val idToken = unsignedIdToken(claims)
        val login = GlobalContext.get().get<LoginRepository>() as LoginRepositoryImpl
        runBlocking { login.saveSession(Credentials(idToken, "account-token", "Bearer", "refresh-token", Date(), "openid")) }
    }

    /** The screen's layout, inflated in the app's theme and bound as its fragment does. */
    private fun bindsItsLayout(bind: (LayoutInflater) -> Unit) =
        bind(LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App)))

    private fun idleUntil(done: () -> Boolean) = repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (!done()) Thread.sleep(50)
    }

    @Test
    fun listsTheSavedCardsAndOpensTheCardForm() {
        signIn("C2002")
        runBlocking { GlobalContext.get().get<CartRepository>().addCreditCard("C2002", "4111111111111111", CardType.VISA, "Kim Park", "08/39", true) }

        val viewModel = PaymentMethodViewModel()
        viewModel.loadPaymentTypes()
        idleUntil { viewModel.paymentTypes.value.isNotEmpty() }
        assertEquals(listOf("1111"), viewModel.paymentTypes.value.map { it.lastFourDigits })
        assertFalse(viewModel.isEmptyPaymentTypes.value)
        bindsItsLayout { ScreenPaymentMethodBinding.inflate(it).apply { setViewModel(viewModel) }.executePendingBindings() }

        viewModel.goToPaymentMethodForm()
        val navigate = events.filterIsInstance<NavAction.Navigate>().single()
        assertEquals(R.id.screen_update_payment_method, navigate.destination)
        assertFalse(navigate.args!!.getBoolean("isEditMode", true))
    }

    @Test
    fun theCardFormSavesANewCardAndGoesBack() {
        signIn("C2003")
        val viewModel = UpdatePaymentMethodViewModel()
        viewModel.initializeCardDetails("", isEdit = false)
        bindsItsLayout { UpdatePaymentMethodBinding.inflate(it).apply { setViewModel(viewModel) }.executePendingBindings() }
        viewModel.cardName.text.value = "Kim Park"
        viewModel.cardNumber.text.value = "5555 5555 5555 4444"
        viewModel.cardType.value = CardType.MASTERCARD
        viewModel.cardExpiration.text.value = "11/38"
        viewModel.addOrUpdateCard()
        idleUntil { events.isNotEmpty() }
        assertEquals(listOf(NavAction.Back), events)
        val cards = runBlocking { GlobalContext.get().get<CartRepository>().getSavedCards("C2003") }
        assertEquals(listOf("4444"), cards!!.map { it.lastFourDigits })
    }
}
