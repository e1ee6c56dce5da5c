/*
 * Shows a bottom-sheet dialog whose content is a DeliveryCalendarFragment built from the dialog's
 * own arguments. It also switches the dialog window to resize when the soft keyboard opens.
 */
package app.shell.browser.view.ui.controls.bookmarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.support.WindowFlags
import app.support.attachWindowMode
import app.base.ui.BaseBottomSheetDialog

class ModifyOrderDateDialogFragment : BaseBottomSheetDialog() {
    override fun onCreateContentFragment(args: Bundle?): Fragment =
        DeliveryCalendarFragment().apply { arguments = args }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState).also {
            // Runs after the base view is created, and passes the dialog's window, which may be
            // null, to the window-mode helper.
            attachWindowMode(WindowFlags.SoftInputMode.ADJUST_RESIZE, dialog?.window)
        }
}
