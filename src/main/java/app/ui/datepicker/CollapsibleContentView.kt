package app.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import app.resources.R

/**
 * Holds a content section whose height is capped at maxCollapsedHeight while it is collapsed;
 * isCollapsible tells whether the content is taller than that cap.
 */
class CollapsibleContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var maxCollapsedHeight: Int

    var isCollapsed = true
        set(value) {
            field = value
            requestLayout()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CollapsibleLayout)
        maxCollapsedHeight = a.getDimensionPixelSize(R.styleable.CollapsibleLayout_maxCollapsedHeight, 0)
        a.recycle()
    }

    // Measured at the view's width, or the screen's width before the first layout.
    val isCollapsible: Boolean
        get() {
            val width = if (width > 0) width else resources.displayMetrics.widthPixels
            measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            return contentHeight() > maxCollapsedHeight
        }

    private fun contentHeight() = (0 until childCount).maxOfOrNull { getChildAt(it).measuredHeight } ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (isCollapsed && measuredHeight > maxCollapsedHeight) {
            setMeasuredDimension(measuredWidth, maxCollapsedHeight)
        }
    }
}
