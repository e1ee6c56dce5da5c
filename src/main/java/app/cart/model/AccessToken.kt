package app.cart.model

import androidx.annotation.Keep
import app.strings.StringLookup

/**
 * There is no default here, so callers must always pass a value, even null.
 */
@Keep
data class AccessToken(
    val accessToken: String?
) {
    // Parts of the text come from the app's string table.
    override fun toString(): String = StringLookup.get("7602") + accessToken + ")"
}
