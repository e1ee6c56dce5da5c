/*
 * Lets LinearLayout measure the cards first. When height matching is on, each card shorter than
 * the tallest is measured again, keeping its width and taking the tallest height.
 */
package app.support

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children

/** The row of cards of a carousel; with [adjustChildrenToMaxHeight] every card gets the height of the tallest. */
class CarouselLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var adjustChildrenToMaxHeight: Boolean = false
        set(value) {
            field = value
            // The new setting only takes effect on the next measure pass, so a layout is
            // requested.
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!adjustChildrenToMaxHeight || childCount == 0) return
        // maxOf throws on an empty sequence, which is why childCount was checked first. With
        // heights 120, 180 and 150, maxHeight is 180, and the first and third cards are remeasured
        // to 180.
        val maxHeight = children.maxOf { it.measuredHeight }
        children.filter { it.measuredHeight < maxHeight }.forEach { child ->
            child.measure(
                MeasureSpec.makeMeasureSpec(child.measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY),
            )
        }
    }
}
