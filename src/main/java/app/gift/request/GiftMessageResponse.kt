/*
 * Holds the JSON "result" and "status" strings, splits result into a leading part and a sender
 * line, and flags placeholder text; isNoMessage relies on that split, and the Parcel members copy
 * both strings in one fixed order.
 */
package app.gift.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.support.appendSpace
import app.support.getEmptyPair
import com.fasterxml.jackson.annotation.JsonProperty
import kotlin.Pair

@Keep
data class GiftMessageResponse(

    @JsonProperty("result")
    val result: String?,

    @JsonProperty("status")
    val status: String?

) : Parcelable {

    /**
     * Searches for the upper-case "FROM:" marker (a case-sensitive search, so "From:" is not
     * matched), else for the first dash; e.g. "Enjoy - Bob" gives first "Enjoy" and a second part
     * of "From:", then appendSpace output, then "Bob".
     */
    fun giftMessageResult() : Pair<String, String> {
        return this.result?.let {
            val fromStringStart = "From:".uppercase()
            val fromIndex = this.result.indexOf(fromStringStart)
            val dashIndex = this.result.indexOf("-")

            // The sender part starts at an upper-case "FROM:" marker, otherwise at the first dash
            val indexToUse = if (fromIndex != -1) {
                fromStringStart to fromIndex
            } else if (dashIndex != -1) {
                "-" to dashIndex
            } else {
                "-" to -1
            }

            val indexString = indexToUse.first
            val index = indexToUse.second
            // No marker, or a marker that ends the text (as in "Hi FROM:"), returns the whole
            // trimmed text with an empty second part.
            if (index == -1 || index == it.length - indexString.length) {
                Pair(it.trim().toString(), "")
            } else {
                val name = it.take(index).trim().toString()
                val message = (StringBuilder().apply {
                    append("From:")
                    appendSpace()
                    append(it.substring(index + indexString.length).trim().toString())
                }).toString()
                Pair(name, message)
            }
        } ?: getEmptyPair()
    }

    /**
     * True only when the text is missing, blank or one of two placeholder phrases in any case, and
     * the split also yields no sender line.
     */
    val isNoMessage: Boolean
        get() {
            return (result == null || result.isBlank()
                    || result.equals("No Gift Message", true)
                    || result.equals("No Card Message", true))
                    && (giftMessageResult().second.isBlank())
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match createFromParcel: result first, then status.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.result)
        dest.writeString(this.status)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GiftMessageResponse> = object : Parcelable.Creator<GiftMessageResponse> {

            override fun createFromParcel(source: Parcel): GiftMessageResponse {
                return GiftMessageResponse(source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<GiftMessageResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
