package app.ui.datepicker

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/**
 * A round bullet of [bulletRadius] before each paragraph it covers, [gapWidth] from the text and
 * [marginStart] from the line's start (all in pixels).
 */
class BulletSpan(
    private val bulletRadius: Int,
    private val gapWidth: Int,
    private val marginStart: Int,
) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = marginStart + 2 * bulletRadius + gapWidth

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?,
    ) {
        // Only a paragraph's first line gets the bullet.
        if (!first) return
        val style = paint.style
        paint.style = Paint.Style.FILL
        canvas.drawCircle(
            (x + dir * (marginStart + bulletRadius)).toFloat(),
            (top + bottom) / 2f,
            bulletRadius.toFloat(),
            paint,
        )
        paint.style = style
    }
}
