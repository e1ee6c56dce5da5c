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

internal suspend fun HttpException.parseErrorBody(mapper: ObjectMapper): JsonNode? = readErrorBody(mapper)

/** The value under [key] in the first node of the list that has it, as the address search service lists its fields. */
fun List<JsonNode>.getRequiredValueFromListOfJsonNode(key: String): JsonNode? = firstOrNull { it.has(key) }?.get(key)
