package com.example.app.core.domain.login

import androidx.fragment.app.FragmentActivity
import app.cart.model.LoginOption
import app.cart.model.RegistrationRequest
import app.cart.model.UserAccount
import app.network.constants.Result
import kotlinx.coroutines.flow.StateFlow
import web.signin.usecase.LoginState

/**
 * The app's sign-in state: an account session (Auth0) or a guest session (a guest token from the
 * shop's server), and the signed-in account's profile, which is null for a guest.
 */
interface LoginRepository {
    val userProfile: StateFlow<UserAccount?>
    val loginState: StateFlow<LoginState>
    val contactId: String?

    fun isAccountLoggedIn(): Boolean
    fun isGuestOrAccountLoggedIn(): Boolean

    /**
     * The token of the current guest session, or null when an account or nobody is signed in.
     */
    fun getGuestAccessToken(): String?
    fun getCustomerType(): String

    /**
     * The current access token, renewed first when an account's token has expired. These block,
     * so they run off the main thread (OkHttp's interceptor and authenticator).
     */
    fun refreshToken(): String?
    fun getNewToken(): String?
    fun autoGuestLogin(): String
    fun clearSession()

    suspend fun loginAsGuest(): Result<String>
    suspend fun loginByWeb(parentActivity: FragmentActivity?, loginOption: LoginOption?): Result<Unit>
    suspend fun loginByEmail(emailAddress: String, password: String): Result<Unit>
    suspend fun registerOnly(request: RegistrationRequest): Result<Unit>

    /**
     * Without forceRefresh a profile already held is returned as is.
     */
    suspend fun fetchUserProfile(forceRefresh: Boolean): Result<UserAccount>
    suspend fun refreshLogin(forceRefresh: Boolean): Result<UserAccount>
}
