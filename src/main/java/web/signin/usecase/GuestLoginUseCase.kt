/*
 * Pairs the guest sign-in with a cart-count fetch and reports the outcome through two callbacks
 * instead of a return value. onLoginSuccess runs once getCartCount returns, whatever that call's
 * result. A failed sign-in passes its error on without any cart request.
 */
package web.signin.usecase

import app.cart.CartRepository
import app.network.constants.Result as ApiResult
import com.example.app.core.domain.login.LoginRepository

class GuestLoginUseCase(
    private val loginRepository: LoginRepository,
    private val checkoutRepository: CartRepository,
) {
    /**
     * Starts a guest session and loads the guest's cart count before reporting success.
     */
    suspend operator fun invoke(
        onLoginSuccess: suspend () -> Unit,
        onLoginFailure: suspend (reason: Throwable) -> Unit,
    ) {
        when (val loginResult = loginRepository.loginAsGuest()) {
            is ApiResult.Success -> {
                checkoutRepository.getCartCount()
                onLoginSuccess()
            }
            is ApiResult.Failure -> onLoginFailure(loginResult.error)
        }
    }
}
