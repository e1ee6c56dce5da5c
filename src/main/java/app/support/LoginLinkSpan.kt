/*
 * Clickable text span that opens a login-provider page through an ACTION_VIEW intent and draws its
 * link in black.
 */
package app.support

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import app.resources.R
import app.cart.model.LoginType

import androidx.core.content.ContextCompat

import app.strings.StringLookup

class LoginLinkSpan(
    private val loginType: LoginType,
    private val textView: TextView,
) : ClickableSpan() {


    override fun onClick(widget: View) {
        // Only FACEBOOK gets a looked-up URL; every other login type falls back to the Google
        // address.
        val urlLink = when (loginType) {
            LoginType.FACEBOOK -> StringLookup.lookupStringFlagged("11715")
            else -> "https://www.google.com/"
        }

        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(urlLink)
        }
        // Launches from the TextView's context, not from the clicked widget's.
        textView.context.startActivity(intent)
    }

    /**
     * Super copies linkColor into the text colour, so linkColor must be set first.
     */
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.linkColor =
            ContextCompat.getColor(textView.context, R.color.black)
        super.updateDrawState(textPaint)
    }
}
