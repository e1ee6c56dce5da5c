/*
 * Builds a small Koin graph by hand instead of the app's: the order service test module, the
 * orders use case and a DataDog repository. All of them are tied to a coroutine scope on the IO
 * dispatcher that is cancelled after each test. The test signs in with a set of token claims and
 * waits for the login repository's profile. It then reloads the view model and waits for its order
 * items.
 */
package app.shell.browser.view.ui.controls.navigation

import android.app.Application
import android.content.Context
import app.core.repository.datadog.DataDogRepository
import app.core.repository.datadog.DataDogRepositoryImpl
import app.shell.browser.view.domain.order.GetOrdersUseCase
import com.example.app.core.domain.login.LoginRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import order.api.orderServiceTestModule
import order.api.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.testing.signIn

/** Orders: a signed-in customer's order history is read from the order service, one entry per order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrdersScreenViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * SupervisorJob keeps one failed child from cancelling the others. Cancelling the scope in
     * stopDependencies ends any work still running.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun startDependencies() {
        // Started before each test and stopped after, because Koin's global context holds one
        // container at a time.
        startKoin { modules(orderServiceTestModule(context, scope), module {
            single { GetOrdersUseCase(get()) }
            single<DataDogRepository> { DataDogRepositoryImpl() }
        }) }
    }

    @After
    fun stopDependencies() {
        scope.cancel()
        stopKoin()
    }

    @Test
    fun loadsTheSignedInCustomersOrders() {
        val claims = """{"sub":"auth0|7","email":"pat.lee@example.com","given_name":"Pat","family_name":"Lee","contactId":"C-7"}"""
        runBlocking { signIn(claims) }
        val login: LoginRepository = org.koin.core.context.GlobalContext.get().get()
        // reload is called only once the signed-in profile is present.
        waitFor { login.userProfile.value != null }

        val viewModel = OrdersScreenViewModel()
        viewModel.reload()
        waitFor { viewModel.items.value.any { it is OrderItemModels.OrderItem } }

        // Other kinds of items in the list are dropped. The set comparison ignores order and
        // duplicates.
        val orders = viewModel.items.value.filterIsInstance<OrderItemModels.OrderItem>().map { it.order.orderNumber }
        assertEquals(setOf("1000001", "1000002"), orders.toSet())
        assertFalse(viewModel.isExceptionOccurred.value)
    }
}
