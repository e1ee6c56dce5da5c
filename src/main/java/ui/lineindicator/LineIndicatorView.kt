package ui.lineindicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.resources.R
import java.util.function.IntConsumer

/**
 * A row of short lines, one per page of a carousel, with the current page's line drawn selected; a
 * tap on a line hands its index to the click listener. Sizes, colours and drawables come from the
 * LineIndicator attributes.
 */
class LineIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val lineWidth: Int
    private val lineHeight: Int
    private val lineSpacing: Int
    private val selectedDrawable: Drawable?
    private val unselectedDrawable: Drawable?
    private val selectedColor: Int
    private val unselectedColor: Int
    private var count = 0
    private var selectionIndex = 0
    private var clickListener: IntConsumer? = null

    init {
        orientation = HORIZONTAL
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineIndicator)
        lineWidth = typedArray.getDimensionPixelSize(R.styleable.LineIndicator_lineIndicatorWidth, 0)
        lineHeight = typedArray.getDimensionPixelSize(R.styleable.LineIndicator_lineIndicatorHeight, (2 * resources.displayMetrics.density).toInt())
        lineSpacing = typedArray.getDimensionPixelSize(R.styleable.LineIndicator_lineIndicatorSpacing, 0)
        selectedDrawable = typedArray.getDrawable(R.styleable.LineIndicator_lineIndicatorSelectedDrawable)
        unselectedDrawable = typedArray.getDrawable(R.styleable.LineIndicator_lineIndicatorUnselectedDrawable)
        selectedColor = typedArray.getColor(R.styleable.LineIndicator_lineIndicatorTint, Color.BLACK)
        unselectedColor = typedArray.getColor(R.styleable.LineIndicator_lineIndicatorColor, Color.LTGRAY)
        count = typedArray.getInt(R.styleable.LineIndicator_lineIndicatorCount, 0)
        selectionIndex = typedArray.getInt(R.styleable.LineIndicator_lineIndicatorSelectionIndex, 0)
        typedArray.recycle()
        buildLines()
    }

    fun setLineIndicatorCount(count: Int) {
        if (this.count == count) return
        this.count = count
        buildLines()
    }

    fun setLineIndicatorSelectionIndex(index: Int) {
        selectionIndex = index
        for (i in 0 until childCount) drawLine(getChildAt(i), i == index)
    }

    fun setLineIndicatorClickListener(listener: IntConsumer?) {
        clickListener = listener
    }

    private fun buildLines() {
        removeAllViews()
        repeat(count) { index ->
            val line = View(context)
            // With no line width set, the lines share the row's width.
            val params = if (lineWidth > 0) LayoutParams(lineWidth, lineHeight) else LayoutParams(0, lineHeight, 1f)
            if (index > 0) params.marginStart = lineSpacing
            line.layoutParams = params
            line.setOnClickListener { clickListener?.accept(index) }
            drawLine(line, index == selectionIndex)
            addView(line)
        }
    }

    private fun drawLine(line: View, selected: Boolean) {
        line.background = (if (selected) selectedDrawable else unselectedDrawable)?.constantState?.newDrawable()?.mutate()
            ?: ColorDrawable(if (selected) selectedColor else unselectedColor)
        line.isSelected = selected
    }
}
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
 * A row of short lines, one per page of a carousel, with the current page's line drawn in the
 * indicator's colour and the others in its tint. Tapping a line hands its index to the click
 * listener. Sizes and colours come from the LineIndicator attributes.
) : LinearLayout(context, attrs) {
    private var lineWidth: Int
    private var lineHeight: Int
    private var lineSpacing: Int
    private var selectedColor: Int
    private var unselectedColor: Int
        val density = resources.displayMetrics.density
        context.obtainStyledAttributes(attrs, R.styleable.LineIndicator).apply {
            lineWidth = getDimensionPixelSize(R.styleable.LineIndicator_lineIndicatorWidth, (24 * density).toInt())
            lineHeight = getDimensionPixelSize(R.styleable.LineIndicator_lineIndicatorHeight, (2 * density).toInt())
            lineSpacing = getDimensionPixelSize(R.styleable.LineIndicator_lineIndicatorSpacing, (4 * density).toInt())
            selectedColor = getColor(R.styleable.LineIndicator_lineIndicatorColor, 0xFF000000.toInt())
            unselectedColor = getColor(R.styleable.LineIndicator_lineIndicatorTint, 0x33000000)
            count = getInt(R.styleable.LineIndicator_lineIndicatorCount, 0)
            selectionIndex = getInt(R.styleable.LineIndicator_lineIndicatorSelectionIndex, 0)
            recycle()
        drawLines()
        for (i in 0 until childCount) getChildAt(i).backgroundTintList = ColorStateList.valueOf(colorOf(i))
    private fun colorOf(index: Int) = if (index == selectionIndex) selectedColor else unselectedColor
    private fun drawLines() {
        for (i in 0 until count) {
            addView(View(context).apply {
                background = GradientDrawable().apply { setColor(0xFFFFFFFF.toInt()) }
                backgroundTintList = ColorStateList.valueOf(colorOf(i))
                setOnClickListener { clickListener?.accept(i) }
            }, LayoutParams(lineWidth, lineHeight).apply { if (i > 0) marginStart = lineSpacing })
