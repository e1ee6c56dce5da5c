/*
 * Runs a web sign-in and, when it succeeds, resets passport and address-book state, merges the
 * guest cart, logs and tracks the sign-in, then refreshes the user profile before reporting back.
 * The outcome reaches the caller only through the suspend callbacks, never as a return value. The
 * guest token is read before loginByWeb, so the cart merge uses the token held before sign-in.
 */
package web.signin.usecase

import com.example.app.core.domain.login.LoginRepository
import androidx.fragment.app.FragmentActivity
import address.impl.AddressBookApi
import app.analytics.kochava.AnalyticsTracker
import app.cart.CartRepository
import app.cart.model.LoginOption
import app.cart.model.SignInType
import app.cart.model.UserAccount
import app.network.constants.Result as ApiResult
import app.passport.repository.PassportManager
import app.core.repository.datadog.DataDogRepository
import app.strings.StringLookup
import app.support.AppFlavor
import lanvetec.enterpriseid.EnterpriseIdRepository
import kotlin.coroutines.cancellation.CancellationException

class WebSignInUseCase(
    private val loginRepository: LoginRepository,
    private val passportRepository: PassportManager,
    private val addressRepository: AddressBookApi,
    private val checkoutRepository: CartRepository,
    private val enterpriseIdRepository: EnterpriseIdRepository,
    private val trackingRepository: AnalyticsTracker,
    private val dataDogRepository: DataDogRepository,
) {
    /**
     * If onSignInSuccess or onFetchUserProfileSuccess throws, the catch below also calls
     * onSignInFailure, so one call can reach both callbacks.
     */
    suspend operator fun invoke(
        parentActivity: FragmentActivity?,
        loginOption: LoginOption? = null,
        onSignInSuccess: suspend (isConsumerCare: Boolean) -> Unit,
        onSignInFailure: suspend (reason: Throwable) -> Unit,
        onFetchUserProfileSuccess: (suspend (profile: UserAccount) -> Unit)? = null,
    ) {
        // One looked-up value serves as the guest-token fallback and as both logged user
        // attributes.
        val fallbackValue = StringLookup.lookupStringFlagged("9510")

        try {
            val guestAccessToken = loginRepository.getGuestAccessToken() ?: fallbackValue
            val loginResult = loginRepository.loginByWeb(
                parentActivity = parentActivity,
                loginOption = loginOption
            )
            if (loginResult is ApiResult.Success) {
                // Reset passport add-on purchase state once login is successful
                passportRepository.resetPassportAddOnState()

                // Clear address book information
                addressRepository.clearAddressBookData()

                // An empty token skips the merge, but the cart count is fetched either way.
                if (guestAccessToken.isNotEmpty()) {
                    checkoutRepository.mergeCart(guestAccessToken)
                }
                checkoutRepository.getCartCount()

                logAction(
                    actionName = "Unique Users Per Day",
                    attributes = mapOf(
                        "Username" to fallbackValue,
                        "UserID" to fallbackValue,
                    ),
                )

                // Start the Enterprise ID process
                enterpriseIdRepository.startEnterpriseIdProcess()

                // Track the sign-in type for this app flavor
                if (AppFlavor.isFlowersApp()) {
                    trackingRepository.trackSignInType(SignInType.LOGGED_IN_USER.value)
                }

                // A failed profile fetch does not stop sign-in; it is only logged, and
                // onSignInSuccess still runs.
                val fetchProfileResult = loginRepository.fetchUserProfile(forceRefresh = true)
                if (fetchProfileResult is ApiResult.Success) {
                    onFetchUserProfileSuccess?.invoke(fetchProfileResult.value)

                }

                fetchProfileResult.logError(
                    tag = TAG,
                    message = StringLookup.lookupStringFlagged("9511")
                )

                // Always passes true, whatever the profile fetch returned.
                onSignInSuccess(true)
            }
            // A result that is neither Success nor Failure triggers no callback and is only passed
            // to logError.
            if (loginResult is ApiResult.Failure) {
                onSignInFailure(loginResult.error)
            }
            loginResult.logError(tag = TAG)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Any other exception from any step, including one thrown by onSignInSuccess or
            // onFetchUserProfileSuccess, is reported here as a failure.
            onSignInFailure(exception)
        }

    }

    /**
     * Passes attributes by name to the DataDog repository.
     */
    private fun logAction(actionName: String, attributes: Map<String, Any>) {
        dataDogRepository.logAction(actionName, attributes = attributes)
    }

     companion object {
         /**
          * Used as the tag in both logError calls.
          */
         private const val TAG: String = "WebSignInUseCase"
     }
}
