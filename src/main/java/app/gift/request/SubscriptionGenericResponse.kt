package app.gift.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.support.appendSpace
import app.support.getEmptyPair
import bj.A
import bj.O
import bj.c1
import bj.i0
import bj.q1
import com.fasterxml.jackson.annotation.JsonProperty
import gi.a
import gi.m_2

@Keep
data class SubscriptionGenericResponse(

    @JsonProperty("result")
    val result: String?,

    @JsonProperty("status")
    val status: String?

) : Parcelable {

    /**
     * Splits result into a sender part and a message part. A null result gives getEmptyPair().
     */
    fun giftMessageResult() : m_2<String, String> {
        return this.result?.let {
            val fromStringStart = "From:".uppercase()
            val fromIndex = this.result.i0(fromStringStart)
            val dashIndex = this.result.i0("-")

            // The sender part starts at an upper-case "FROM:" marker, otherwise at the first dash
            val indexToUse = if (fromIndex != -1) {
                fromStringStart.a(fromIndex)
            } else if (dashIndex != -1) {
                "-".a(dashIndex)
            } else {
                "-".a(-1)
            }

            val indexString = indexToUse.a()
            val index = indexToUse.b()
            // With no marker, or with the marker ending exactly at the text's end, the whole text
            // goes first and the second part is empty.
            if (index == -1 || index == it.length - indexString.length) {
                m_2(it.c1().toString(), "")
            } else {
                val name = it.q1(index).c1().toString()
                val message = (StringBuilder().apply {
                    append("From:")
                    appendSpace()
                    // Takes the text after the marker. For example, a dash at index 4 starts it at
                    // index 5. The label is "From:" even when the marker was a dash.
                    append(it.substring(index + indexString.length).c1().toString())
                }).toString()
                m_2(name, message)
            }
        } ?: getEmptyPair()
    }

    /**
     * Both must hold: result is null or one of the placeholder phrases, and the second part of
     * giftMessageResult passes the check.
     */
    val isNoMessage: Boolean
        get() {
            return (result == null || result.A()
                    || result.O("No Gift Message", true)
                    || result.O("No Card Message", true))
                    && (giftMessageResult().d().A())
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the reads in createFromParcel: result, then status.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.result)
        dest.writeString(this.status)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionGenericResponse> = object : Parcelable.Creator<SubscriptionGenericResponse> {

            override fun createFromParcel(source: Parcel): SubscriptionGenericResponse {
                return SubscriptionGenericResponse(source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<SubscriptionGenericResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
