/*
 * Bottom sheet dialog whose content is a PlpDescriptionFragment that takes this dialog's argument
 * bundle as its own arguments. The companion holds the tag and the argument keys.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.plpdescription

import android.os.Bundle

import androidx.fragment.app.Fragment

import app.base.ui.BaseBottomSheetDialog

import app.strings.StringLookup

class PlpDescriptionDialogFragment : BaseBottomSheetDialog() {

    override fun onCreateContentFragment(args: Bundle?): Fragment =
        PlpDescriptionFragment().apply {
            arguments = args
        }

    companion object {
        const val TAG = "PlpDescriptionDialogFragment"

        const val ARG_PLP_TITLE = "plp_title"

        @JvmField
        val ARG_PLP_DESCRIPTION: String = StringLookup.lookup("10511")
    }
}
