/*
 * Gets an error message from a failed HTTP call by parsing its error body into a
 * GenericApiResponse with the view model's mapper, then passing that to getErrorMessage.
 */
package app.ui.deliverydetails

import app.network.getErrorMessage
import app.cart.model.GenericApiResponse
import com.fasterxml.jackson.databind.ObjectMapper
import retrofit2.HttpException
import java.io.IOException

internal fun fetchErrorMessage(viewModel: DeliveryDetailsViewModel, error: Exception): String? {
    val objectMapper: ObjectMapper = viewModel.objectMapper
    // The caller must pass an HttpException, because this cast throws ClassCastException for any
    // other Exception.
    val httpException = error as HttpException
    val apiResponse = try {
        // Returns null when there is no response or error body. Jackson's parse failures are
        // IOExceptions, so malformed JSON also ends in null.
        val body = httpException.response()?.errorBody()?.string() ?: return null
        objectMapper.readValue(body, GenericApiResponse::class.java)
    } catch (e: IOException) {
        return null
    }
    return getErrorMessage(apiResponse)
}
