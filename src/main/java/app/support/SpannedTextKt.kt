/*
 * Joins strings into newline-separated text and puts a BulletSpan on each line, sized in dp
 * converted to pixels.
 */
package app.support

import android.text.SpannableString
import android.text.Spanned
import app.ui.datepicker.BulletSpan

internal fun List<String>.buildSpannedLines(): CharSequence {
    val spannableString = SpannableString(joinToString("\n"))
    var start = 0
    this.forEachIndexed { index, text ->
        val end = start + text.length + if (index == this.size - 1) 0 else 1
        spannableString.setSpan(
            BulletSpan(
                DimensionUtils.dpTpPx(2f).toInt(),
                DimensionUtils.dpTpPx(8f).toInt(),
                DimensionUtils.dpTpPx(8f).toInt()
            ), start, end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        start = end
    }

    return spannableString
}
