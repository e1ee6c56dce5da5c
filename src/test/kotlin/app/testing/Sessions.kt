package app.testing

import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import app.db.sqldelight.DatabaseBuilder
import app.db.sqldelight.userprofile.SqlDelightUserProfileDao
import app.mobile.client.shared.db.UserProfileDatabase
import app.support.dispatchers.CoroutineDispatchers
import com.auth0.android.result.Credentials
import com.example.app.core.data.repository.login.LoginRepositoryImpl
import com.example.app.core.domain.login.LoginRepository
import java.util.Date
import lanvetec.userprofile.UserProfileRepository
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/** The user profiles in an in-memory database, as the sign-in tests keep them. */
fun inMemoryUserProfiles() = module {
    val driver = JdbcSqliteDriver(JdbcSqliteDriver.IN_MEMORY).also { UserProfileDatabase.schema.create(it) }
    single<UserProfileRepository> { SqlDelightUserProfileDao(DatabaseBuilder(driver).build(), CoroutineDispatchers()) }
}

/** Registers the user profiles in an in-memory database in the app's Koin graph. */
fun useInMemoryUserProfiles() = loadKoinModules(inMemoryUserProfiles())

/** Saves a session with an unsigned ID token of the given claims through the app's LoginRepository, as a sign-in does. */
suspend fun signIn(claims: String) = (GlobalContext.get().get<LoginRepository>() as LoginRepositoryImpl)
    .saveSession(Credentials(unsignedIdToken(claims), "account-token", "Bearer", "refresh-token", Date(), "openid"))

/** Signs in through the local sign-in service with a customer's e-mail and password, as registration does. */
suspend fun signIn(email: String, password: String) {
    GlobalContext.get().get<LoginRepository>().loginByEmail(email, password).getOrThrow()
}
