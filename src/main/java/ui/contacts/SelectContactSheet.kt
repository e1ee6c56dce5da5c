/*
 * Shows a contact-picking content fragment in a bottom sheet, then, once the dialog view is first
 * laid out, expands the sheet and sets its height to the full window height. onViewCreated
 * registers a one-shot global layout listener and keeps both the listener and the view, so
 * onDestroyView can detach the listener if the view goes away before that first layout.
 */
package ui.contacts

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.support.getWindowHeight
import app.base.ui.BaseBottomSheetDialog
import app.resources.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SelectContactSheet : BaseBottomSheetDialog() {

    /**
     * The arguments bundle, which may be null, is handed to the content fragment unchanged.
     */
    override fun onCreateContentFragment(arguments: Bundle?): Fragment {
        return SelectContactContentFragment().apply {
            this.arguments = arguments
        }
    }

    private var dialogView: View? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onDestroyView() {
        // Detaches the listener when the view is torn down before its first layout pass has run
        // it.
        layoutListener?.let { dialogView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first so it runs only once; the height change below
                // causes another layout pass that would otherwise run it again.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dialog = dialog as BottomSheetDialog
                // If the material sheet container cannot be found, the sheet keeps its default
                // state and height.
                val sheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
                // Expand the sheet and stretch it to the full window height once it is laid out
                BottomSheetBehavior.from(sheet).also {
                    it.setState(BottomSheetBehavior.STATE_EXPANDED)
                    sheet.layoutParams?.apply {
                        height = this@SelectContactSheet.getWindowHeight()
                        // Assigning the layout params back makes the sheet request a new layout
                        // with the new height.
                        sheet.layoutParams = this
                    }
                }
            }
        }.also { layoutListener = it })
        dialogView = view
    }
}
