/*
 * Responds to OkHttp authentication challenges by fetching a new login token and retrying the
 * request with a fresh bearer header. It gives up once three earlier responses exist in the chain.
 * authenticate counts those earlier responses with getRetryCount, then either clears the session
 * or asks withAuthHeader to build the retried request.
 */
package app.account.api

import app.shop.mobile.core.data.network.errors.NetworkException
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.example.app.core.domain.login.LoginRepository
import java.io.IOException

internal class TokenAuthenticator(private val authHeaderName: String) : Authenticator, KoinComponent {

    private val loginRepository: LoginRepository by inject()

    override fun authenticate(route: Route?, response: Response): Request? {
        return if (getRetryCount(response) >= 3) {
            // We already attempted to refresh login; if attempt three times had failed, then clear the session
            if (loginRepository.isAccountLoggedIn() && getRetryCount(response) == 3) {
                loginRepository.clearSession()
            }
            null
        } else {
            // Try to get a new token, and add the auth header corresponding to that token to the request
            if (loginRepository.isGuestOrAccountLoggedIn()) {
                withAuthHeader(response.request) { loginRepository.getNewToken() }
            } else {
                null
            }
        }
    }

    private fun withAuthHeader(request: Request, accessTokenProvider: () -> String?) = try {
        val accessToken = accessTokenProvider()
        when {
            // Returning null stops retrying when no token came back or the new token matches the
            // one the failed request already sent.
            accessToken.isNullOrBlank() -> null
            "Bearer $accessToken" == request.header(authHeaderName) -> null
            else -> request.newBuilder().header(authHeaderName, "Bearer $accessToken").build()
        }
    } catch (e: Exception) {
        // Network and IO failures during the refresh resend the original request unchanged, and
        // any other error ends authentication.
        when (e) {
            is NetworkException, is IOException -> request
            else -> null
        }
    }

    /**
     * Counts the links in the priorResponse chain; a first challenge has none and yields 0, and
     * tailrec turns the recursion into a loop.
     */
    private tailrec fun getRetryCount(response: Response, count: Int = 0): Int {
        val previousResponse = response.priorResponse
        return when (previousResponse) {
            null -> count
            else -> getRetryCount(previousResponse, count + 1)
        }
    }
}
