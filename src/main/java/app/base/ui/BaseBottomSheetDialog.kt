/*
 * Bottom-sheet dialog base that inflates a container layout, places a content fragment from the
 * subclass in it, and reports a screen view on every resume. The sheet opens expanded and skips
 * the collapsed state, so dragging it down hides it instead of leaving it half open. The layout
 * must contain button_close and container_dialog_content. The close button dismisses the dialog
 * and is hidden when hasCloseButton is false.
 */
package app.base.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.resources.R
import app.support.AnalyticsTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

abstract class BaseBottomSheetDialog(@LayoutRes private val layoutId: Int = R.layout.dialog_bottom_container) :
    BottomSheetDialogFragment(), View.OnClickListener, FirebaseScreenAware {

    override val firebaseScreenName: String? = null

    private val firebaseAnalyticsTracker: AnalyticsTracker by inject()

    open val hasCloseButton: Boolean = true

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_close -> dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation: after a restore, the child fragment manager brings back the
        // child itself, so adding it again would stack a duplicate.
        if (savedInstanceState == null) showContentFragment()
    }

    open fun onCreateContentFragment(args: Bundle?): Fragment? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            val behavior = (this as BottomSheetDialog).behavior
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setSkipCollapsed(true)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsTracker.trackScreen(firebaseScreenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! makes a layout without button_close fail here with a NullPointerException.
        view.findViewById<View>(R.id.button_close)!!.apply {
            setOnClickListener(this@BaseBottomSheetDialog)
            visibility = if (hasCloseButton) View.VISIBLE else View.GONE
        }
    }

    private fun showContentFragment() {
        // With no content fragment the container simply stays empty.
        val child = onCreateContentFragment(arguments) ?: return

        childFragmentManager.beginTransaction()
            .replace(R.id.container_dialog_content, child)
            .commitAllowingStateLoss()
    }
}
