package app.ui.ordermessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.base.ui.BaseBottomSheetDialog
import app.support.WindowFlags
import app.support.attachWindowMode

/**
 * The bottom sheet in which an order's gift message is edited. The window resizes for the keyboard,
 * so the message fields stay in view; the content fragment hands its result to this sheet's parent.
 */
class AdjustResizeDialogFragment : BaseBottomSheetDialog() {
    override fun onCreateContentFragment(args: Bundle?): Fragment =
        ModifyOrderMessageContentFragment().apply { arguments = args }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState).also {
            attachWindowMode(WindowFlags.SoftInputMode.ADJUST_RESIZE, dialog?.window)
        }
}
