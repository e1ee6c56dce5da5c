package app.extensions

import android.text.TextUtils
import android.widget.TextView

/** Scrolls a text too long for its one line, endlessly, while the view is selected. */
fun TextView.enableMarquee() {
    isSingleLine = true
    ellipsize = TextUtils.TruncateAt.MARQUEE
    marqueeRepeatLimit = -1
    isSelected = true
}
