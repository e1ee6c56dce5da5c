/*
 * Waits for one global layout pass, then opens the address book sheet fully at window height.
 */
package addressbook

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import app.support.getWindowHeight

/** Expands the bottom sheet and stretches it to the window height after the first layout pass. */
class BottomSheetLayoutListener(private val view: View, private val bottomSheet: AddressBookBottomSheet) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregisters first so that the resize below, which causes another layout, does not call
        // back in.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val dialog: BottomSheetDialog = bottomSheet.dialog as BottomSheetDialog
        // Stops here if the dialog has no standard bottom sheet container.
        val bottomSheetView = dialog.findViewById<FrameLayout>(app.resources.R.id.design_bottom_sheet) ?: return

        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView)

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetView.layoutParams?.let {
            it.height = bottomSheet.getWindowHeight()
            // Reassigning the params makes the view request a layout with the new height.
            bottomSheetView.layoutParams = it
        }
    }
}
