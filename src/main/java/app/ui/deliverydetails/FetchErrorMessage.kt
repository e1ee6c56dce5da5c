package app.ui.deliverydetails

import app.network.getErrorMessage
import app.cart.model.GenericApiResponse
import com.fasterxml.jackson.databind.ObjectMapper
import retrofit2.HttpException

internal fun fetchErrorMessage(viewModel: DeliveryDetailsViewModel, error: Exception): String? {
    val objectMapper: ObjectMapper = viewModel.objectMapper
    // Callers must pass an HttpException; any other Exception makes this cast throw
    // ClassCastException.
    val httpException = error as HttpException
    return getErrorMessage(objectMapper.readValue(httpException.response()?.errorBody()?.string(), GenericApiResponse::class.java))
}
