/*
 * Checks an email field against the platform email pattern and returns an Invalid result carrying
 * a resource message when it does not match.
 */
package app.support

import android.content.res.Resources
import android.util.Patterns
import app.resources.R

/**
 * Checks for proper structure of email
 */
internal class EmailValidator(resources: Resources) : Validator {

  private val errorMsg: String = resources.getString(R.string.error_invalid_email)

  override suspend fun validate(text: CharSequence?): CartResult =
    when {
      // Null or empty input gets the same no-error result as a matching address.
      text.isNullOrEmpty() -> CartResult.Empty
      Patterns.EMAIL_ADDRESS.matcher(text).matches() -> CartResult.Empty
      else -> CartResult.Invalid(errorMsg)
    }
}
