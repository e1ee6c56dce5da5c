package app.ui.detailheader

import app.cart.model.GenericApiResponse
import app.network.getErrorMessage
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

// Parses the error body of a failed HTTP call and extracts its error message.
internal class HttpErrorMessageExtractor(
    private val viewModel: DetailHeaderViewModel,
    private val error: HttpException,
) : suspend (CoroutineScope) -> String? {
    override suspend operator fun invoke(scope: CoroutineScope): String? {
        // errorBody().string() consumes the response body, so it can be read only once per error.
        val resp = viewModel.objectMapper.readValue(
            error.response()?.errorBody()?.string(),
            GenericApiResponse::class.java,
        )
        return resp.getErrorMessage()
    }
}
