package app.network

import app.cart.model.GenericApiResponse

/**
 * Extracts a user-facing error message from a GenericApiResponse.
 *
 * Checks multiple fields in order and returns the first one that is not blank:
 * 1. fieldErrors[0].defaultMessage
 * 2. errorMessage
 * 3. message
 * 4. error
 * 5. result
 *
 * @return The extracted error message, or empty string if none found
 */
fun GenericApiResponse?.getErrorMessage(): String {
    // A null response yields an empty string rather than throwing, so callers can treat "" as "no
    // message".
    if (this == null) return ""

    // Priority 1: Field-specific validation error (most specific)
    fieldErrors?.firstOrNull()?.defaultMessage?.let { msg ->
        if (msg.isNotBlank()) return msg
    }

    // Priority 2: errorMessage field
    errorMessage?.takeIf { it.isNotBlank() }?.let { return it }

    // Priority 3: message field
    message?.takeIf { it.isNotBlank() }?.let { return it }

    // Priority 4: error field
    error?.takeIf { it.isNotBlank() }?.let { return it }

    // Priority 5: result field
    result?.takeIf { it.isNotBlank() }?.let { return it }

    // Reached only when every field was null or blank; callers then fall back to a status-based
    // message.
    return ""
}

/**
 * Checks if this GenericApiResponse indicates an invalid cart error.
 *
 * Error keys (compared ignoring case):
 * - ERROR_CART_NOT_FOUND
 * - ERROR_INVALID_CART_STATE
 *
 * @return true if the error key is one of the above, false otherwise
 */
fun GenericApiResponse?.isCartInvalidError(): Boolean {
    if (this == null) return false
    // A null errorKey never matches, so a missing key is not treated as a cart error.
    return errorKey.equals("ERROR_CART_NOT_FOUND", ignoreCase = true) ||
            errorKey.equals("ERROR_INVALID_CART_STATE", ignoreCase = true)
}
