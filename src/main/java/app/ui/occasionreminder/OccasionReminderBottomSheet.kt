/*
 * A bottom sheet dialog whose content is an OccasionReminderContentFragment that receives the
 * dialog's arguments. On view creation it registers a BottomSheetExpandListener and keeps both the
 * view and the listener, so onDestroyView can unregister the listener.
 */
package app.ui.occasionreminder

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import app.base.ui.BaseBottomSheetDialog

class OccasionReminderBottomSheet : BaseBottomSheetDialog() {

    override fun onCreateContentFragment(args: Bundle?): Fragment {
        return OccasionReminderContentFragment().also {
            it.arguments = args
        }
    }

    private var dialogView: View? = null

    private var expandListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onDestroyView() {
        // Unregistering here covers the case where the listener never fired and so never removed
        // itself, and clearing both references stops the dialog from holding the destroyed view.
        expandListener?.let { dialogView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        expandListener = null
        dialogView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listener = BottomSheetExpandListener(view, this)
        expandListener = listener
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        dialogView = view
    }
}
