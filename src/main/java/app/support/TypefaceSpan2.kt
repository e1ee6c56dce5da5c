/*
 * Applies one typeface to spanned text for both drawing and measuring, so measured widths match
 * what is drawn.
 */
package app.support

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan2 constructor(private val typeface: Typeface?) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = this.typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = this.typeface
    }
}
