/*
 * Bottom-sheet dialog that hosts the recipient-address content fragment and passes its own
 * arguments to it. It also removes the view's minimum height so the sheet can fit that content.
 */
package app.ui.recipienthost

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import app.base.ui.BaseBottomSheetDialog
import app.address.ui.RecipientAddressContentFragment as HostContentFragment

class RecipientAddressHostFragment : BaseBottomSheetDialog() {
    /**
     * Each call creates a new content fragment with the same Bundle.
     */
    override fun onCreateContentFragment(args: Bundle?): Fragment? =
        HostContentFragment().apply { arguments = args }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Drop any minimum height so the view can wrap its content.
        view.minimumHeight = 0
    }
}
