/*
 * Describes one optional text line with number, character limit, label and text, each defaulting
 * to null, and is Parcelable through Parcelize.
 */
package app.cart.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.ResourceStrings
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Line(
    val lineNumber: String? = null,
    val maxChars: Int? = null,
    val label: String? = null,
    val text: String? = null,
) : Parcelable {
    override fun toString(): String {
        return "Line" + "(" +
            "lineNumber=$lineNumber, " +
            "maxChars=$maxChars, " +
            "label=$label, " +
            "text=$text" +
            ResourceStrings.lookupStringFlagged("8382")
    }
}
