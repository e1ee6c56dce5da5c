/*
 * Fragment helpers that measure the usable window height for the running API level, tie a
 * soft-input window mode to the view lifecycle, and add a child fragment only to an empty
 * container.
 */
package app.support

import android.os.Build
import android.view.Window
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

// On API 30+ the height excludes the system bar insets.
internal fun Fragment.getWindowHeight(): Int {
    // Newer APIs read window metrics through the provider objects, and older ones fall back to the
    // full display height in pixels.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowManager = requireActivity().windowManager
        val windowMetrics = WindowMetricsProvider.getWindowMetrics(windowManager)
        windowMetrics.let {
            val windowInsets =
                WindowInsetsProvider.getWindowInsets(it)
                    .getInsets(
                        SystemBarsTypeProvider.getSystemBarsType(),
                    )
            // For example, bounds of 2400 with insets of 80 at the top and 48 at the bottom give
            // 2272.
            val insetsHeight = windowInsets.top + windowInsets.bottom
            WindowBoundsProvider.getBounds(it).height() - insetsHeight
        }
    } else {
        val displayMetrics = this.resources.displayMetrics
        displayMetrics.heightPixels
    }
}

internal fun Fragment.attachWindowMode(mode: WindowFlags.SoftInputMode, window: Window? = null) {
    // This uses viewLifecycleOwner, so call it only once the view exists. An explicit window takes
    // precedence over the activity's window.
    viewLifecycleOwner.lifecycle.addObserver(WindowFlags(window ?: activity?.window, mode))
}

internal fun Fragment.addChildFragment(
    @IdRes containerViewId: Int,
    fragment: Fragment,
) {
    // If the container already holds a fragment, for example after recreation, this does nothing,
    // so no duplicate is stacked.
    if (childFragmentManager.findFragmentById(containerViewId) == null) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(containerViewId, fragment)
        transaction.commitAllowingStateLoss()
    }
}
