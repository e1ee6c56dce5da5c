package app.support

/** The outcome of checking a form field: no error, or the message to show. */
sealed class CartResult {
    object Empty : CartResult()

    data class Invalid(val errorMessage: String) : CartResult()
}

typealias ValidationResult = CartResult
