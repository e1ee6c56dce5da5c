/*
 * Shows the reset-password form as a bottom-sheet dialog whose content is a new
 * ResetPasswordContentFragment, and reports a screen name read from resources.
 */
package app.ui.resetpassword.dialog

import android.os.Bundle
import android.view.View
import app.resources.R
import app.support.attachWindowMode
import app.support.WindowFlags
import app.base.ui.BaseBottomSheetDialog

class ResetPasswordDialog : BaseBottomSheetDialog() {
  override fun onCreateContentFragment(args: Bundle?): ResetPasswordContentFragment {
    return ResetPasswordContentFragment()
  }

  override val firebaseScreenName: String by lazy { resources.getString(R.string.screen_reset_password) }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // set the dialog window's soft input mode to resize
    val window =
      dialog?.window
    // Resizing lets the soft keyboard shrink the window rather than cover the password fields.
    attachWindowMode(WindowFlags.SoftInputMode.ADJUST_RESIZE, window)
  }

}
