/*
 * Checks an order number: null or empty text gets the resource message, text that fails the
 * pattern gets the caller's errorMessage, and a match returns CartResult.Empty.
 */
package app.support

import android.content.res.Resources
import app.resources.R
import java.util.regex.Pattern

internal class OrderNumberValidator(resources: Resources, val errorMessage: String) : Validator {

    /**
     * An optional w or W, then 7 to 30 digits: "W1234567" passes, "123456" and "w12-34567" fail.
     */
    private val orderNumberMatcher = "^[wW]?[0-9]{7,30}$"
    private val invalidInput = resources.getString(R.string.error_dialog_track_order_enter_order_number)

    fun isValidOrderNumber(text: String): Boolean {
        val pattern = Pattern.compile(orderNumberMatcher)
        return pattern.matcher(text).matches()
    }

    override suspend fun validate(text: CharSequence?): CartResult {
        return if (text.isNullOrEmpty()) {
            CartResult.Invalid(invalidInput)
        } else if (!isValidOrderNumber(text.toString())) {
            CartResult.Invalid(errorMessage)
        } else {
            CartResult.Empty
        }
    }
}
