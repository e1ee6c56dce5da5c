/*
 * Builds the indicator as a horizontal LinearLayout with one plain child view per line. Each child
 * has a white GradientDrawable background tinted to its colour. init reads sizes, colours, count
 * and selection from the attributes and then draws the lines. Changing the count rebuilds every
 * child, while changing the selection only re-tints the children already there.
 */
package ui.lineindicator

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.resources.R
import java.util.function.IntConsumer

/**
 * A row of short lines, one per page of a carousel, with the current page's line drawn in the
 * indicator's colour and the others in its tint. Tapping a line hands its index to the click
 * listener. Sizes and colours come from the LineIndicator attributes.
 */
class LineIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var lineWidth: Int
    private var lineHeight: Int
    private var lineSpacing: Int
    private var selectedColor: Int
    private var unselectedColor: Int
    private var count = 0
    private var selectionIndex = 0
    private var clickListener: IntConsumer? = null

    init {
        orientation = HORIZONTAL
        val density = resources.displayMetrics.density
        context.obtainStyledAttributes(attrs, R.styleable.LineIndicator).apply {
            // Defaults are in dp scaled to pixels: at density 2.0, 24 wide by 2 high with 4
            // between becomes 48 by 4 px with 8 px spacing.
            lineWidth = getDimensionPixelSize(R.styleable.LineIndicator_lineIndicatorWidth, (24 * density).toInt())
            lineHeight = getDimensionPixelSize(R.styleable.LineIndicator_lineIndicatorHeight, (2 * density).toInt())
            lineSpacing = getDimensionPixelSize(R.styleable.LineIndicator_lineIndicatorSpacing, (4 * density).toInt())
            selectedColor = getColor(R.styleable.LineIndicator_lineIndicatorColor, 0xFF000000.toInt())
            // Defaults are opaque black for the current line and the same black at alpha 0x33 for
            // the others.
            unselectedColor = getColor(R.styleable.LineIndicator_lineIndicatorTint, 0x33000000)
            count = getInt(R.styleable.LineIndicator_lineIndicatorCount, 0)
            selectionIndex = getInt(R.styleable.LineIndicator_lineIndicatorSelectionIndex, 0)
            recycle()
        }
        drawLines()
    }

    fun setLineIndicatorCount(count: Int) {
        this.count = count
        drawLines()
    }

    fun setLineIndicatorSelectionIndex(index: Int) {
        selectionIndex = index
        // Only the tint changes. An index outside 0 until childCount matches no line, so every
        // line gets the unselected colour.
        for (i in 0 until childCount) getChildAt(i).backgroundTintList = ColorStateList.valueOf(colorOf(i))
    }

    fun setLineIndicatorClickListener(listener: IntConsumer?) {
        clickListener = listener
    }

    private fun colorOf(index: Int) = if (index == selectionIndex) selectedColor else unselectedColor

    private fun drawLines() {
        removeAllViews()
        // Only lines after the first get a start margin, so the spacing falls between lines and
        // not before the first one.
        for (i in 0 until count) {
            addView(View(context).apply {
                // A white base under the default tint mode lets the tint colour be what shows.
                background = GradientDrawable().apply { setColor(0xFFFFFFFF.toInt()) }
                backgroundTintList = ColorStateList.valueOf(colorOf(i))
                // The listener is read at tap time, so one set after the lines were drawn still
                // receives the index.
                setOnClickListener { clickListener?.accept(i) }
            }, LayoutParams(lineWidth, lineHeight).apply { if (i > 0) marginStart = lineSpacing })
        }
    }
}
