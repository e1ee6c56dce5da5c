package app.loyalty.api

import app.cart.model.CustomerActionRequest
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

/** The signed-in customer's loyalty points and campaigns, through the app's Koin and loyalty client: an action earns its points. */
@RunWith(RobolectricTestRunner::class)
class CustomerRepositoryImplTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun aCompletedActionAddsItsPointsToTheCustomers() = runBlocking {
        LocalServer.start()
        val driver = JdbcSqliteDriver(JdbcSqliteDriver.IN_MEMORY).also { UserProfileDatabase.schema.create(it) }
        loadKoinModules(module {
            single<UserProfileRepository> { SqlDelightUserProfileDao(DatabaseBuilder(driver).build(), CoroutineDispatchers()) }
        })
        val idToken = unsignedIdToken("""{"sub":"auth0|1001","email":"pat.lee@example.com","given_name":"Pat","contactId":"C1001"}""")
        val login = GlobalContext.get().get<LoginRepository>() as LoginRepositoryImpl
        login.saveSession(Credentials(idToken, "account-token", "Bearer", "refresh-token", Date(), "openid"))
        val loyalty = GlobalContext.get().get<LoyaltyApi>()

        loyalty.getCustomerDetails().getOrThrow()
        val points = loyalty.customerPoints.value!!
        loyalty.getCampaignsByCustomer().getOrThrow()
        assertEquals(listOf("801", "802", "803"), loyalty.campaigns.value.map { it.id })

        loyalty.recordCustomerAction(CustomerActionRequest("CustomAction", "pat.lee@example.com", "follow_us")).getOrThrow()
        loyalty.getCustomerDetails().getOrThrow()
        assertEquals(points + 50, loyalty.customerPoints.value)
    }
}
