package app.support

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal suspend fun HttpException.readErrorBody(mapper: ObjectMapper): JsonNode? {
    val responseBody = response()
        ?.errorBody()

    // Reading the body is blocking I/O, so it runs on the IO dispatcher; a missing body gives
    // null.
    return withContext(Dispatchers.IO) {
        val stringBody = responseBody
            ?.string()

        stringBody?.let(mapper::readTree)
    }
}
