package app.support

import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Gives [window] the soft input mode [mode] while the observed lifecycle is created, and puts the
 * window's earlier mode back when it is destroyed.
 */
class WindowFlags(private val window: Window?, private val mode: SoftInputMode) : DefaultLifecycleObserver {

    enum class SoftInputMode(val flag: Int) {
        ADJUST_RESIZE(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE),
    }

    private var previousMode: Int? = null

    override fun onCreate(owner: LifecycleOwner) {
        val window = window ?: return
        previousMode = window.attributes.softInputMode
        window.setSoftInputMode(mode.flag)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        previousMode?.let { window?.setSoftInputMode(it) }
    }
}

fun Fragment.setSoftInputMode(mode: WindowFlags.SoftInputMode, window: Window? = null) = attachWindowMode(mode, window)
