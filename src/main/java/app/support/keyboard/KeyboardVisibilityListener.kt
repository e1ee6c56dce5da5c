package app.support.keyboard

import android.app.Activity
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Calls [onVisibilityChanged] each time the soft keyboard of [activity] opens or closes. */
class KeyboardVisibilityListener(
    activity: Activity,
    private val onVisibilityChanged: (Boolean) -> Unit,
) : ViewTreeObserver.OnGlobalLayoutListener {
    private val rootView = activity.window.decorView
    private var isVisible: Boolean? = null

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val visible = ViewCompat.getRootWindowInsets(rootView)?.isVisible(WindowInsetsCompat.Type.ime()) ?: return
        if (visible != isVisible) {
            isVisible = visible
            onVisibilityChanged(visible)
        }
    }
}
