package app.ui.cancelorder

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.api.GuestTokenService
import app.api.OrderService
import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import app.db.sqldelight.DatabaseBuilder
import app.db.sqldelight.userprofile.SqlDelightUserProfileDao
import app.main.helpers.events.UiEvent
import app.mobile.client.shared.db.UserProfileDatabase
import app.support.AnalyticsTracker
import app.support.EventStream
import app.support.FirebaseAnalyticsTracker
import app.support.dispatchers.CoroutineDispatchers
import com.example.app.core.data.repository.login.LoginRepositoryImpl
import com.example.app.core.data.repository.profile.ProfileRepository
import com.example.app.core.data.repository.profile.ProfileRepositoryImpl
import com.example.app.core.domain.login.LoginRepository
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.google.firebase.analytics.FirebaseAnalytics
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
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

/** Cancel order: an order found by its number and zip codes is cancelled with a reason, and the final charge is shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CancelOrderViewModelTest {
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
                single<SharedPreferences> { context.getSharedPreferences("cancel_order_test", Context.MODE_PRIVATE) }
                single<CoroutineScope> { scope }
                single<GuestTokenService> { retrofit.create(GuestTokenService::class.java) }
                single<OrderService> { retrofit.create(OrderService::class.java) }
                single<UserProfileRepository> { SqlDelightUserProfileDao(DatabaseBuilder(driver).build(), CoroutineDispatchers()) }
                single<LoginRepository> { LoginRepositoryImpl() }
                single<ProfileRepository> { ProfileRepositoryImpl() }
                single<OrderApi> { OrderRepositoryImpl() }
                single { FirebaseAnalytics.getInstance(context) }
                single<AnalyticsTracker> { FirebaseAnalyticsTracker() }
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
    fun cancelsTheOrderWithTheChosenReason() {
        val orderApi: OrderApi = GlobalContext.get().get()
        val entry = runBlocking { orderApi.loadOrderDetails("1000002", "94102", "02110") }!!
        assertTrue(entry.isCompleteOrderCancelable())
        val orders = entry.orders
        val viewModel = CancelOrderViewModel(SavedStateHandle(mapOf("11211" to orders, "orderItemsCount" to orders.size, "email" to "pat.lee@example.com")))

        viewModel.updateSelectedCancelOption(viewModel.cancellationReasonsList[1])
        assertTrue(viewModel.isCancelButtonEnabled.value)
        viewModel.onOrderCancelClicked()
        waitFor { viewModel.isOrderCanceledSuccess.value }

        assertEquals(context.getString(app.resources.R.string.template_price_plain, 48.79), viewModel.totalCharge.value)
        assertFalse(runBlocking { orderApi.loadOrderDetails("1000002", "94102", "02110") }!!.isCompleteOrderCancelable())
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
