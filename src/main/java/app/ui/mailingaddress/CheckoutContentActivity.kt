package app.ui.mailingaddress

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.ui.BaseBottomSheetDialog

/** Hosts [MailingAddressFragment]. */
class CheckoutContentActivity : BaseBottomSheetDialog() {

    override fun onCreateContentFragment(args: Bundle?): Fragment =
        MailingAddressFragment().apply {
            // Set before the fragment is returned to the base dialog.
            arguments = args
        }
}
