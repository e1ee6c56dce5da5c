/*
 * Builds one spannable string from a plain part and a link part joined by a space, styles each
 * range with its own span, and sets it on the TextView with link movement so that the link takes
 * taps.
 */
package app.support

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import app.cart.model.FontWeight

/**
 * Shows "[normalText] [linkText]" in [textAppearance]: the first part in [normalColor], the link in
 * [linkColor] and the font weight [linkWeight], and a tap on the link runs [onLinkClick].
 */
fun TextView.setStyledClickableText(
    normalText: String,
    @StyleRes textAppearance: Int,
    @ColorRes normalColor: Int,
    linkText: String,
    @ColorRes linkColor: Int,
    linkWeight: FontWeight,
    onLinkClick: () -> Unit,
) {
    val linkTypeface = AppFlavor.getTypeface(context, linkWeight)
    val builder = SpannableStringBuilder(normalText).append(' ').append(linkText)
    // For "Have an account?" (16 chars) and "Sign in" (7), the builder is 24 long and the link
    // spans 17 to 24.
    val linkStart = builder.length - linkText.length
    builder.setSpan(TextAppearanceSpan(context, textAppearance), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, normalColor)), 0, normalText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onLinkClick()

        // Not calling super drops the default underline, and a null typeface keeps the paint's
        // own.
        override fun updateDrawState(paint: TextPaint) {
            paint.color = ContextCompat.getColor(context, linkColor)
            if (linkTypeface != null) paint.typeface = linkTypeface
        }
    }, linkStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Without LinkMovementMethod, taps never reach the ClickableSpan.
    movementMethod = LinkMovementMethod.getInstance()
    setText(builder, TextView.BufferType.SPANNABLE)
}
