package web.signin.usecase

import app.cart.model.UserAccount

/**
 * Whether an account is signed in. A guest session counts as logged out.
 */
sealed class LoginState {
    data class LoggedIn(val userProfile: UserAccount?, val accessToken: String) : LoginState()

    object LoggedOut : LoginState()
}
