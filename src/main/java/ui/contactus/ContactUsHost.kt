/*
 * Bottom-sheet dialog whose content is a ContactUsDialogFragment; when the base class asks for
 * content, this hands the fragment the bundle it receives as its arguments.
 */
package ui.contactus

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import app.base.ui.BaseBottomSheetDialog

import app.strings.StringLookup

class ContactUsHost : BaseBottomSheetDialog() {
    override fun onCreateContentFragment(args: Bundle?): Fragment {
        return ContactUsDialogFragment().apply {
            arguments = args
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the minimum height so the sheet can shrink to its content.
        view.minimumHeight = 0
    }
    companion object {
        /**
         * Tag read from StringLookup once, when the companion object loads.
         */
        @JvmField
        val TAG: String = StringLookup.lookupStringFlagged("10348")
    }

}
