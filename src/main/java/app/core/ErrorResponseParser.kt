package app.core

import app.strings.StringLookup
import app.sdk.json.JsonUtils.getOptionalString
import org.json.JSONObject

/**
 * Utility for parsing API error responses from server JSON.
 */
internal object ErrorResponseParser {
    /**
     * Parses the standard ApiError from an error response JSON object.
     *
     * @param errorResponse The JSON object containing the error response.
     * @param request The [ApiRequest] that triggered this error.
     * @return An [ApiError] if the error could be parsed, null otherwise.
     */
    fun parseApiError(errorResponse: JSONObject, request: ApiRequest): ApiError? {
        val errorMessage = errorResponse.getOptionalString("error")
        // optJSONObject returns null both when the key is absent and when its value is not an
        // object.
        val error: JSONObject? = errorResponse.optJSONObject(StringLookup.lookupStringFlagged("1493"))

        // The order of these branches matters. A structured error object wins over the plain
        // "error" string, and it still keeps that string as originalMessage.
        return when {
            error != null -> {
                ApiErrorWithReason(
                    request = request,
                    errorCode = error.optInt("error_code", -1),
                    reason = error.getOptionalString("reason"),
                    originalMessage = errorMessage
                )
            }
            // This must come before the generic message branch, or an invalid key would be
            // reported as an ordinary message error.
            errorMessage == "invalid_api_key" -> {
                InvalidApiKeyError(errorMessage, request)
            }
            // If the response has neither an error object nor an "error" string, the result is
            // null.
            errorMessage != null -> {
                ApiErrorWithMessage(errorMessage, request)
            }
            else -> null
        }
    }

    /**
     * Parses the optional auth error from an error response object, if present.
     *
     * @param errorResponse The JSON object containing the error response.
     * @param request The [ApiRequest] that triggered this error.
     * @return An [OptionalAuthError] if present in the response, null otherwise.
     */
    fun parseOptionalAuthError(errorResponse: JSONObject, request: ApiRequest): OptionalAuthError? {
        val optionalAuthError = errorResponse.optJSONObject("optional_auth_error")
        // When there is no "optional_auth_error" object, or it is not a JSON object, the result is
        // null. A missing error_code becomes -1.
        return optionalAuthError?.let { errorObject ->
            OptionalAuthError(
                request = request,
                errorCode = errorObject.optInt("error_code", -1),
                reason = errorObject.getOptionalString("reason")
            )
        }
    }
}
