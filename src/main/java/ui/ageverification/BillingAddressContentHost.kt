/*
 * Hosts an AgeVerificationContentFragment in the base bottom-sheet dialog and passes it the
 * dialog's arguments bundle unchanged.
 */
package ui.ageverification

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import app.base.ui.BaseBottomSheetDialog

class BillingAddressContentHost : BaseBottomSheetDialog() {
    override fun onCreateContentFragment(args: Bundle?): Fragment =
        AgeVerificationContentFragment().apply { arguments = args }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after the base setup, so this zero minimum height is the one that stays.
        view.minimumHeight = 0
    }
}
