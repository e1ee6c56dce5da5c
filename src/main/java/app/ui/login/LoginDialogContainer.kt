/*
 * Supplies LoginDialogContentFragment as this bottom sheet's content, handing it the received
 * arguments bundle unchanged.
 */
package app.ui.login

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.ui.BaseBottomSheetDialog

class LoginDialogContainer
    : BaseBottomSheetDialog() {
    override fun onCreateContentFragment(args: Bundle?): Fragment =
        LoginDialogContentFragment().apply {
            arguments = args
        }
}
