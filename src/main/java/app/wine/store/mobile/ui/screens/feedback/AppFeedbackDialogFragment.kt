/*
 * Shows the feedback form as a bottom sheet: the base dialog inflates the container layout and
 * hosts a FeedbackFragment that receives the dialog's arguments unchanged.
 */
package app.wine.store.mobile.ui.screens.feedback

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.resources.R
import app.base.ui.BaseBottomSheetDialog

class AppFeedbackDialogFragment : BaseBottomSheetDialog(R.layout.dialog_bottom_container_app_feeback) {

    override fun onCreateContentFragment(args: Bundle?): Fragment = FeedbackFragment().apply {
        arguments = args
    }

    companion object {
        const val TAG = "AppFeedbackDialogFragment"
    }
}
