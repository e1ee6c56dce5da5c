/*
 * Exercises the login repository with a signed-in session and with a guest session. Before each
 * test, Koin is started with in-memory user profiles, the app's resources, a private
 * SharedPreferences file and an IO coroutine scope. It also gets a Retrofit GuestTokenService
 * aimed at the local server and a LoginRepository. After each test the scope is cancelled and Koin
 * stopped. The first test saves a session with signIn before creating a new repository, which must
 * find that session's profile, contact id, login flow and token; after clearSession it must report
 * logged out everywhere. The second test asks the server for a guest token and checks that it is
 * used as both the guest token and the refresh token, with no profile.
 */
package com.example.app.core.data.repository.login

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import app.api.GuestTokenService
import app.support.getIsLoggedInStateFlow
import com.example.app.core.domain.login.LoginRepository
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import app.testing.inMemoryUserProfiles
import app.testing.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import server.LocalServer
import web.signin.usecase.LoginState

/**
 * A signed-in session, saved as Auth0 hands it over, is found again by the next start of the app
 * with its profile; logging out ends it. A guest session carries the server's guest token and no
 * profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginRepositoryImplTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Handed to Koin as the SharedPreferences that the code under test receives.
     */
    private val preferences = context.getSharedPreferences("login_test", Context.MODE_PRIVATE)
    /**
     * With a SupervisorJob, one failing child doesn't cancel its siblings; the scope is shared
     * through Koin and cancelled after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun startDependencies() {
        startKoin {
            modules(inMemoryUserProfiles(), module {
                single<Resources> { context.resources }
                single<SharedPreferences> { preferences }
                single<CoroutineScope> { scope }
                single<GuestTokenService> {
                    // Koin creates a single lazily, so the server is started and its base URL read
                    // only when GuestTokenService is first requested.
                    Retrofit.Builder().baseUrl(LocalServer.start()).addConverterFactory(JacksonConverterFactory.create(jacksonObjectMapper()))
                        .build().create(GuestTokenService::class.java)
                }
                // Code that resolves LoginRepository from Koin gets its own instance; the tests
                // below build theirs directly.
                single<LoginRepository> { LoginRepositoryImpl() }
            })
        }
    }

    @After
    fun stopDependencies() {
        // Cancels any work launched in the shared scope so none of it outlives the test.
        scope.cancel()
        stopKoin()
    }

    @Test
    fun savedSessionIsLoggedInWithItsProfileUntilLogout() = runBlocking {
        // The claims map onto the profile: sub becomes userId, and contactId becomes the
        // repository's contactId.
        val claims = """{"sub":"auth0|42","email":"ann@example.com","given_name":"Ann","family_name":"Lee","contactId":"C-100"}"""
        // The session is stored before the repository exists, so the new repository has to find it
        // on its own.
        signIn(claims)

        val repository: LoginRepository = LoginRepositoryImpl()
        // first suspends until a non-null profile is emitted; withTimeout fails the test after 5
        // seconds if none arrives.
        val profile = withTimeout(5_000) { repository.userProfile.first { it != null } }!!
        assertEquals("ann@example.com", profile.email)
        assertEquals("Ann", profile.firstName)
        assertEquals("C-100", repository.contactId)
        assertEquals("auth0|42", profile.userId)
        assertTrue(withTimeout(5_000) { repository.getIsLoggedInStateFlow(scope).first { it } })
        // The logged-in state pairs the same profile with the account token, which refreshToken
        // also returns, while no guest token exists.
        assertEquals(LoginState.LoggedIn(profile, "account-token"), repository.loginState.value)
        assertEquals("account-token", repository.refreshToken())
        assertNull(repository.getGuestAccessToken())

        // After clearSession, both login checks are false, the profile is null and the state is
        // LoggedOut.
        repository.clearSession()
        assertFalse(repository.isAccountLoggedIn())
        assertFalse(repository.isGuestOrAccountLoggedIn())
        assertNull(repository.userProfile.value)
        assertEquals(LoginState.LoggedOut, repository.loginState.value)
    }

    @Test
    fun guestSessionHasTheServersTokenAndNoAccount() = runBlocking {
        val repository: LoginRepository = LoginRepositoryImpl()
        // getOrThrow rethrows any failure of the guest token call, so the test fails at this
        // point.
        val guestToken = repository.loginAsGuest().getOrThrow()

        assertTrue(guestToken.startsWith("guest-"))
        assertEquals(guestToken, repository.getGuestAccessToken())
        assertEquals(guestToken, repository.refreshToken())
        assertTrue(repository.isGuestOrAccountLoggedIn())
        assertFalse(repository.isAccountLoggedIn())
        assertNull(repository.userProfile.value)
        // A guest token alone does not count as logged in: loginState stays LoggedOut.
        assertEquals(LoginState.LoggedOut, repository.loginState.value)
        assertNotNull(repository.getCustomerType())
    }
}
