package app.support

import android.content.res.AssetManager
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

fun AssetManager.readAssetText(path: String): String = open(path).bufferedReader().use { it.readText() }

fun TextView.setStrikethroughText() {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

/**
 * Scrolls so that [target], a view somewhere inside this scroll view, is at the top, then calls
 * [onScrolled]. A missing target scrolls nowhere.
 */
fun NestedScrollView.scrollToView(target: View?, onScrolled: () -> Unit = {}) {
    if (target == null) return
    post {
        var top = 0
        var view: View? = target
        while (view != null && view !== this) {
            top += view.top
            view = view.parent as? View
        }
        smoothScrollTo(0, top)
        onScrolled()
    }
}

/** Fades the view to [alpha] over [durationMillis]. */
fun View.fadeTo(alpha: Float, durationMillis: Long) {
    animate().alpha(alpha).setDuration(durationMillis).start()
}

/** Enabled views are fully opaque; disabled ones are half faded. */
var View.isDisabledWithAlpha: Boolean
    get() = isEnabled
    set(enabled) {
        isEnabled = enabled
        alpha = if (enabled) 1f else 0.5f
    }

/**
 * Shows the button in [colorRes] when [isEnable], half faded otherwise; it keeps taking clicks
 * either way, so its listener can explain what is missing.
 */
fun View.setButtonEnableDisableStateDesign(isEnable: Boolean, @ColorRes colorRes: Int) {
    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    alpha = if (isEnable) 1f else 0.5f
}

/** Calls [onVisible] each time a scroll leaves some of [child] on screen. */
fun NestedScrollView.onChildVisible(child: View, onVisible: () -> Unit) {
    setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
        if (child.getLocalVisibleRect(Rect())) onVisible()
    })
}
