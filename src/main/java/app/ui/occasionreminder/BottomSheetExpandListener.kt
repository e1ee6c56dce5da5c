/*
 * Expands the dialog's bottom sheet once, on the first global layout after registration, and sets
 * the sheet's height to the value getWindowHeight returns for the bottom sheet fragment.
 */
package app.ui.occasionreminder

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.support.getWindowHeight
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetExpandListener(
    private val view: View,
    private val bottomSheet: OccasionReminderBottomSheet
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing the listener first stops later layout passes, including the one this height
        // change triggers, from running it again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val dialog = bottomSheet.dialog as BottomSheetDialog
        val bsView =
            dialog.findViewById<FrameLayout>(app.resources.R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bsView)

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bsView.layoutParams?.apply {
            height = bottomSheet.getWindowHeight()
            bsView.layoutParams = this
        }
    }
}
