package app.ui.occasionreminder

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.base.ui.BaseBottomSheetDialog

/**
 * Content is shown in a fragment that receives this dialog's arguments bundle as is.
 */
class OccasionReminderBottomSheet : BaseBottomSheetDialog() {

    override fun onCreateContentFragment(args: Bundle?): Fragment {
        return OccasionReminderContentFragment().also {
            it.arguments = args
        }
    }

    private var dialogView: View? = null

    override fun onDestroyView() {
        dialogView?.viewTreeObserver?.addOnGlobalLayoutListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet is expanded to full height once the first layout has run.
        view.viewTreeObserver.addOnGlobalLayoutListener(
            BottomSheetExpandListener(view, this)
        )
        // Kept so the observer can be reached in onDestroyView.
        dialogView = view
    }
}
