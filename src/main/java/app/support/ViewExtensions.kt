package app.support

import android.content.res.AssetManager
import android.graphics.Paint
import android.view.View
import android.widget.TextView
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
