package app.shell.browser.view.ui.controls.navigation

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Looper
import android.util.Base64
import app.api.GuestTokenService
import app.api.OrderService
import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import app.core.repository.datadog.DataDogRepository
import app.core.repository.datadog.DataDogRepositoryImpl
import app.db.sqldelight.DatabaseBuilder
import app.db.sqldelight.userprofile.SqlDelightUserProfileDao
import app.main.helpers.events.UiEvent
import app.mobile.client.shared.db.UserProfileDatabase
import app.shell.browser.view.domain.order.GetOrdersUseCase
import app.support.EventStream
import app.support.dispatchers.CoroutineDispatchers
import com.auth0.android.result.Credentials
import com.example.app.core.data.repository.login.LoginRepositoryImpl
import com.example.app.core.domain.login.LoginRepository
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import lanvetec.userprofile.UserProfileRepository
import order.api.OrderApi
import order.api.OrderRepositoryImpl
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import server.LocalServer

/** Orders: a signed-in customer's order history is read from the order service, one entry per order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrdersScreenViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val retrofit = Retrofit.Builder().baseUrl(LocalServer.start()).addConverterFactory(JacksonConverterFactory.create(
        jacksonObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES))).build()

    @Before
    fun startDependencies() {
        val driver = JdbcSqliteDriver(JdbcSqliteDriver.IN_MEMORY).also { UserProfileDatabase.schema.create(it) }
        startKoin {
            modules(module {
                single<Context> { context }
                single<Resources> { context.resources }
                single<SharedPreferences> { context.getSharedPreferences("orders_test", Context.MODE_PRIVATE) }
                single<CoroutineScope> { scope }
                single<GuestTokenService> { retrofit.create(GuestTokenService::class.java) }
                single<OrderService> { retrofit.create(OrderService::class.java) }
                single<UserProfileRepository> { SqlDelightUserProfileDao(DatabaseBuilder(driver).build(), CoroutineDispatchers()) }
                single<LoginRepository> { LoginRepositoryImpl() }
                single<OrderApi> { OrderRepositoryImpl() }
                single { GetOrdersUseCase(get()) }
                single<DataDogRepository> { DataDogRepositoryImpl() }
                single<EventStream> {
                    object : EventStream {
                        override fun emit(event: UiEvent) = Unit
                        override fun asFlow(): Flow<UiEvent>? = null
                    }
                }
            })
        }
    }

    @After
    fun stopDependencies() {
        scope.cancel()
        stopKoin()
    }

    @Test
    fun loadsTheSignedInCustomersOrders() {
        val claims = """{"sub":"auth0|7","email":"pat.lee@example.com","given_name":"Pat","family_name":"Lee","contactId":"C-7"}"""
        val idToken = listOf("""{"alg":"none"}""", claims, "signature").joinToString(".") {
            Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        }
        runBlocking { LoginRepositoryImpl().saveSession(Credentials(idToken, "account-token", "Bearer", "refresh-token", Date(), "openid")) }
        val login: LoginRepository = org.koin.core.context.GlobalContext.get().get()
        waitFor { login.userProfile.value != null }

        val viewModel = OrdersScreenViewModel()
        viewModel.reload()
        waitFor { viewModel.items.value.any { it is OrderItemModels.OrderItem } }

        val orders = viewModel.items.value.filterIsInstance<OrderItemModels.OrderItem>().map { it.order.orderNumber }
        assertEquals(setOf("1000001", "1000002"), orders.toSet())
        assertFalse(viewModel.isExceptionOccurred.value)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
