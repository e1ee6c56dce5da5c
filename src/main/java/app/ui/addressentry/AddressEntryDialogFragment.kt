/*
 * Hosts AddressEntryContentFragment in a bottom sheet and hands it the dialog's arguments bundle
 * as its own arguments.
 */
package app.ui.addressentry

import android.os.Bundle
import androidx.fragment.app.Fragment

import app.base.ui.BaseBottomSheetDialog

class AddressEntryDialogFragment : BaseBottomSheetDialog() {
    override fun onCreateContentFragment(args: Bundle?): Fragment =
        AddressEntryContentFragment().also {
            it.arguments = args
        }
}
