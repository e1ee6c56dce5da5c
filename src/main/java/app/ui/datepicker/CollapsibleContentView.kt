package app.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import app.resources.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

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

    private val collapsible = MutableStateFlow(false)

    /** Whether the content is taller than maxCollapsedHeight; each measure of the view updates it. */
    val isCollapsible: StateFlow<Boolean> = collapsible.asStateFlow()

    private fun contentHeight() = (0 until childCount).maxOfOrNull { getChildAt(it).measuredHeight } ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        collapsible.value = contentHeight() > maxCollapsedHeight
        if (isCollapsed && measuredHeight > maxCollapsedHeight) {
            setMeasuredDimension(measuredWidth, maxCollapsedHeight)
        }
    }
}
