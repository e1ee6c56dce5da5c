/*
 * Fetches a payment client token for one payment method on an injected coroutine scope and reports
 * the outcome to a Braintree ClientTokenCallback. getClientToken returns at once, and the callback
 * is invoked later from the launched coroutine. HTTP failures get a second step that parses the
 * error body for a server-supplied message, while other failures are logged before being
 * forwarded.
 */
package app.shop.mobile.account.api.payment

import android.content.res.Resources
import com.braintreepayments.api.ClientTokenCallback
import com.braintreepayments.api.ClientTokenProvider
import app.resources.R
import app.cart.CartRepository
import app.cart.model.GenericApiResponse
import app.core.repository.datadog.DataDogRepository
import app.network.getErrorMessage
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import app.strings.StringLookup

// Supplies client tokens for a payment method; a missing token or an HTTP error
// is reported to the callback, with the message extracted from the error response

class MerchantClientTokenProvider(
    private val paymentMethod: String
) : ClientTokenProvider, KoinComponent {
    /**
     * Dependencies are resolved lazily by Koin on first access, not at construction.
     */
    private val checkoutRepository: CartRepository by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val objectMapper: ObjectMapper by inject()
    private val dataDogRepository: DataDogRepository by inject()
    private val resources: android.content.res.Resources by inject()

    override fun getClientToken(callback: ClientTokenCallback) {
        coroutineScope.launch {
            // Fallback text used only when a caught exception has neither a message nor a
            // localized message.
            val unknownError = StringLookup.decode("8680")
            try {
                val clientToken = checkoutRepository.getClientToken(paymentMethod)

                // Defensive: check both null AND blank
                if (clientToken.isNullOrBlank()) {
                    callback.onFailure(Exception(resources.getString(R.string.client_token_generate_issue)))
                } else {
                    callback.onSuccess(clientToken)
                }
            } catch (e: HttpException) {
                // HttpException is caught before the generic Exception so a non-2xx response can
                // report the server's own error message.
                try {
                    // Reading the error body is blocking I/O, so it runs on Dispatchers.IO.
                    val serializedResponse = withContext(Dispatchers.IO) {
                        val errorBody = e.response()?.errorBody()
                        val errorJsonString = errorBody?.string()
                        objectMapper.readValue(errorJsonString, GenericApiResponse::class.java)
                    }
                    val errorMessage = serializedResponse.getErrorMessage()
                    callback.onFailure(Exception(errorMessage))
                } catch (e: Exception) {
                    // If the body is absent or doesn't parse as GenericApiResponse, this parse
                    // exception is logged and forwarded, not the original HttpException.
                    val message = e.message ?: e.localizedMessage ?: unknownError
                    dataDogRepository.logError(message = message, throwable = e)
                    callback.onFailure(e)
                }
            } catch (e: Exception) {
                // Any other failure is logged to Datadog and then passed to the callback
                // unchanged.
                val message = e.message ?: e.localizedMessage ?: unknownError
                dataDogRepository.logError(message = message, throwable = e)
                callback.onFailure(e)
            }
        }
    }
}
