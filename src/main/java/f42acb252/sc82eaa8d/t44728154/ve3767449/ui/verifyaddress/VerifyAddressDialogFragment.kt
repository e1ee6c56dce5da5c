package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.ui.BaseBottomSheetDialog

/** The dialog_verify_address destination: hosts [VerifyAddressContentFragment] with the dialog's arguments. */
class VerifyAddressDialogFragment : BaseBottomSheetDialog() {

    override fun onCreateContentFragment(args: Bundle?): Fragment =
        VerifyAddressContentFragment().apply { arguments = args }
}
