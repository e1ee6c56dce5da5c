/*
 * Bottom-sheet dialog whose content is a GiftMessageDialogFragment, given the passed args as its
 * arguments.
 */
package app.ui.resetpassword.host

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.ui.BaseBottomSheetDialog

class ResetPasswordHost : BaseBottomSheetDialog() {
  override fun onCreateContentFragment(args: Bundle?): Fragment = GiftMessageDialogFragment().apply { arguments = args }
}
