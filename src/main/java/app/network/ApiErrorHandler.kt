/*
 * Turns an exception from a network call into a message string for the user, with side effects
 * along the way. HTTP session or access errors do not produce a message. Instead they open the
 * login dialog for a logged-in profile, or start a guest login otherwise. Other HTTP errors have
 * their body parsed into GenericApiResponse, which is handed to onFailure, and blank results fall
 * back to status-code messages. Non-HTTP exceptions are logged to DataDog and mapped by type to
 * resource strings or an empty string.
 */
package app.network

import android.content.res.Resources
import app.resources.R
import app.cart.model.GenericApiResponse
import app.core.repository.datadog.DataDogRepository
import com.example.app.core.domain.login.LoginRepository
import app.support.EventStream
import app.support.HttpErrorCode
import app.support.isSessionOrAccessError
import app.support.logMessage
import app.support.navigation.navigateTo
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import text.codec.StringDecoder
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * A singleton whose dependencies are resolved through Koin on first use, so a Koin context must be
 * started before handleError runs.
 */
object ApiErrorHandler : KoinComponent {

    private const val TAG = "APIErrorHandler"

    private val loginRepository: LoginRepository by inject()

    private val eventBus: EventStream by inject()

    private val objectMapper: ObjectMapper by inject()

    private val resources: Resources by inject()

    /**
     * Only the InternalServerError and Conflict codes have strings. Every other status code yields
     * an empty string.
     */
    private fun getErrorMessageAccordingToErrorCode(errorCode: Int) = when {
        errorCode == HttpErrorCode.InternalServerError.code -> resources.getString(R.string.error_message_server_error)
        errorCode == HttpErrorCode.Conflict.code -> resources.getString(R.string.error_message_resource_conflict)
        else -> ""
    }

    private val dataDogRepository: DataDogRepository by inject()

    suspend fun handleError(
        error: Exception,
        onFailure: ((GenericApiResponse) -> Unit)? = null,
    ): String {
        return if (error is HttpException) {
            // Account errors return an empty string, because the caller is redirected to login
            // instead of being shown a message.
            val isAccountError = error.isSessionOrAccessError()
            if (isAccountError) {
                // Both a loaded profile and a logged-in account are required for the dialog. An
                // expired guest session gets a fresh guest login instead.
                if (loginRepository.userProfile.value != null && loginRepository.isAccountLoggedIn()){
                    eventBus.navigateTo(R.id.dialog_login)
                } else {
                    loginRepository.loginAsGuest()
                }
                ""
            } else {
                // Failures from reading or mapping the body, or thrown by onFailure itself, land
                // in the catch block.
                try {
                    val response = error.response()
                    // Parse the error body off the main thread and hand the parsed model to onFailure
                    val errorMessage = withContext(Dispatchers.IO) {
                        (response?.errorBody()?.let { responseBody -> responseBody.string()?.takeIf { it.isNotBlank() } }
                            ?.let { errorResponse ->
                                objectMapper.readValue(
                                    errorResponse,
                                    GenericApiResponse::class.java
                                ).also { apiResponseModel ->
                                    onFailure?.invoke(apiResponseModel)
                                }.getErrorMessage()
                            }) ?: StringDecoder.decode("9796")
                    }
                    // The status-code fallback applies only when the body produced a blank
                    // message.
                    if (errorMessage.isBlank()) {
                        if (response == null) "" else getErrorMessageAccordingToErrorCode(response.code())
                    } else errorMessage
                } catch (e: Exception) {
                    error.printStackTrace()
                    // The request URL and method come from the raw response, so the log shows
                    // which call failed to parse.
                    dataDogRepository.logError(
                        error.response()?.raw()?.request?.url.toString(),
                        error.response()?.raw()?.request?.method,
                        e.message ?: e.localizedMessage ?: "",
                        throwable = e
                    )
                    logMessage(TAG, StringDecoder.decode("9597") + error.message)
                    ""
                }
            }


        } else {
            // Every non-HTTP exception is logged before it is mapped to a message.
            dataDogRepository.logError(
                message = error.message ?: error.localizedMessage ?: "",
                throwable = error
            )
            when (error) {
                is UnknownHostException, is ConnectException -> {
                    logMessage(TAG, StringDecoder.decode("9597") + error.message)
                    // Both unreachable-host and refused-connection errors share the same
                    // connectivity message.
                    resources.getString(R.string.error_message_add_to_cart_exception)
                }
                is SocketTimeoutException -> resources.getString(R.string.error_message_server_timeout_error)
                else -> {
                    // Unrecognised exception types produce an empty string, so the caller shows no
                    // message.
                    logMessage(
                        TAG,
                        "Get Error in API ${error.message}"
                    )
                    ""
                }
            }
        }
    }
}
