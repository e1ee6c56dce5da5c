/*
 * Hosts the delete-account flow in a bottom-sheet dialog, creating a
 * DeleteAccountModalContentFragment and handing it the dialog's arguments bundle unchanged.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.deleteaccount

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.strings.StringLookup
import app.base.ui.BaseBottomSheetDialog

class DeleteAccountContainerFragment : BaseBottomSheetDialog() {

    companion object {
        const val ARG_DELETE_ACCOUNT_CONTENT = "deleteAccountContent"
        const val KEY_DELETE_API_RESPONSE = "deleteApiResponse"
        @JvmField
        val DELETE_MY_ACCOUNT_TEXT = StringLookup.lookupStringFlagged("10370")
    }

    /**
     * The same Bundle is passed through rather than copied, so the content fragment reads whatever
     * keys the caller supplied.
     */
    override fun onCreateContentFragment(args: Bundle?): Fragment = DeleteAccountModalContentFragment().apply {
        arguments = args
    }
}
