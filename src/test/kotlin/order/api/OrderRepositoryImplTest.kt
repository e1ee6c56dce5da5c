package order.api

import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import app.db.sqldelight.DatabaseBuilder
import app.db.sqldelight.userprofile.SqlDelightUserProfileDao
import app.mobile.client.shared.db.UserProfileDatabase
import app.support.dispatchers.CoroutineDispatchers
import app.testing.unsignedIdToken
import com.auth0.android.result.Credentials
import com.example.app.core.data.repository.login.LoginRepositoryImpl
import com.example.app.core.domain.login.LoginRepository
import java.util.Date
import kotlinx.coroutines.runBlocking
import lanvetec.userprofile.UserProfileRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** The signed-in customer's orders, through the app's Koin and order client: the history lists them, one order's details read back. */
@RunWith(RobolectricTestRunner::class)
class OrderRepositoryImplTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun theCustomersOrdersAreListedAndReadBack() = runBlocking {
        LocalServer.start()
        val driver = JdbcSqliteDriver(JdbcSqliteDriver.IN_MEMORY).also { UserProfileDatabase.schema.create(it) }
        loadKoinModules(module {
            single<UserProfileRepository> { SqlDelightUserProfileDao(DatabaseBuilder(driver).build(), CoroutineDispatchers()) }
        })
        val idToken = unsignedIdToken("""{"sub":"auth0|1001","email":"pat.lee@example.com","given_name":"Pat","contactId":"C1001"}""")
        val login = GlobalContext.get().get<LoginRepository>() as LoginRepositoryImpl
        login.saveSession(Credentials(idToken, "account-token", "Bearer", "refresh-token", Date(), "openid"))
        val orders = GlobalContext.get().get<OrderApi>()

        assertEquals(setOf("1000001", "1000002"), orders.loadOrderHistoryWithoutCombiningOrders(1).map { it.orderNumber }.toSet())
        assertEquals("W1000001", orders.loadOrderDetails("1000001", null, null)?.orderId)
    }
}
