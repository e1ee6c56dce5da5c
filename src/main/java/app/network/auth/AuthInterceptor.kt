package app.network.auth

import com.example.app.core.domain.login.LoginRepository
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * OkHttp interceptor that adds a bearer token: a refreshed token when a guest or
 * account is logged in, otherwise the token of an automatic guest login.
 */

class AuthInterceptor(private val authHeaderName: String) : Interceptor, KoinComponent {
    private val loginRepository: LoginRepository by inject()
    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()
        val builder: Request.Builder = original.newBuilder()
        // Any failure while getting a token is only printed. The request still proceeds, just
        // without the auth header.
        try {
            // A logged-in guest or account gets a refreshed token. Otherwise an automatic guest
            // login supplies one.
            if (loginRepository.isGuestOrAccountLoggedIn()) {
                val token = loginRepository.refreshToken()
                builder.addHeader(authHeaderName, "Bearer $token")
            } else {
                val token = loginRepository.autoGuestLogin()
                builder.addHeader(authHeaderName, "Bearer $token")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        return chain.proceed(builder.build())
    }
}
