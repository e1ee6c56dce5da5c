/*
 * Adapts View.OnScrollChangeListener to handleScrollChange. Each scroll event is forwarded along
 * with the view and its new and old scroll positions. The fraction, offset holder, callback,
 * toolbar and NestedScrollView captured at construction are passed with every call.
 */
package app.support

import android.view.View
import androidx.core.widget.NestedScrollView

class ScrollChangeListener(
    private val scrollFraction: Double,
    private val offsetRef: kotlin.jvm.internal.d0_2,
    private val onOffsetChanged: () -> Unit,
    private val toolbar: View,
    private val readMoreSwitch: NestedScrollView,
) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        handleScrollChange(
            scrollFraction = scrollFraction,
            offsetRef = offsetRef,
            onOffsetChanged = onOffsetChanged,
            toolbar = toolbar,
            readMoreSwitch = readMoreSwitch,
            view = v,
            scrollX = scrollX,
            scrollY = scrollY,
            oldScrollX = oldScrollX,
            oldScrollY = oldScrollY
        )
    }
}
