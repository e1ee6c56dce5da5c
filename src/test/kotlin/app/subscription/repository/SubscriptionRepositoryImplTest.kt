package app.subscription.repository

import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import app.db.sqldelight.DatabaseBuilder
import app.db.sqldelight.userprofile.SqlDelightUserProfileDao
import app.mobile.client.shared.db.UserProfileDatabase
import app.subscription.listing2.SubscriptionStatus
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

/** The signed-in customer's subscriptions, through the app's Koin and subscription client: the active one is listed with its product. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionRepositoryImplTest {

    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun theActiveSubscriptionIsListedWithItsProduct() = runBlocking {
        LocalServer.start()
        val driver = JdbcSqliteDriver(JdbcSqliteDriver.IN_MEMORY).also { UserProfileDatabase.schema.create(it) }
        loadKoinModules(module {
            single<UserProfileRepository> { SqlDelightUserProfileDao(DatabaseBuilder(driver).build(), CoroutineDispatchers()) }
        })
        val idToken = unsignedIdToken("""{"sub":"auth0|1001","email":"pat.lee@example.com","given_name":"Pat","contactId":"C1001"}""")
        val login = GlobalContext.get().get<LoginRepository>() as LoginRepositoryImpl
        login.saveSession(Credentials(idToken, "account-token", "Bearer", "refresh-token", Date(), "openid"))
        val subscriptions = GlobalContext.get().get<SubscriptionRepository>()

        val active = subscriptions.getSubscriptionListingByStatus(1, SubscriptionStatus.ACTIVE).getOrThrow()!!
        assertEquals(listOf("RULE5001"), active.subscriptionProductDetail.map { it.ruleId })
        assertEquals("Monthly Seasonal Bouquet", subscriptions.getSubscriptionProductDetails("RULE5001").getOrThrow().productName)
    }
}
