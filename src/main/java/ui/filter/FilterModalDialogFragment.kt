/*
 * Shows filter content in a bottom sheet whose close button notifies an optional listener and then
 * dismisses the sheet.
 */
package ui.filter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.resources.R
import app.base.ui.BaseBottomSheetDialog

class FilterModalDialogFragment : BaseBottomSheetDialog() {

    private var closeBtnListener: CloseButtonListener? = null

    /**
     * Each call builds a fresh content fragment carrying the given args bundle.
     */
    override fun onCreateContentFragment(args: Bundle?): Fragment =
        ContentFilterFragment().apply {
            arguments = args
            closeBtnListener = this
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the layout lacks button_close; dismissAllowingStateLoss lets the sheet
        // close even after its state has been saved.
        view.findViewById<View>(R.id.button_close)!!.setOnClickListener {
            closeBtnListener?.onCloseBtnClicked()
            dismissAllowingStateLoss()
        }
    }

    interface CloseButtonListener {
        fun onCloseBtnClicked()
    }

    companion object {
        const val TAG = "FilterModalDialogFragment"
    }
}
