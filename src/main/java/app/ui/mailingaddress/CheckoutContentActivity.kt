/*
 * Bottom sheet dialog whose content is the mailing address dialog fragment.
 */
package app.ui.mailingaddress

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.ui.BaseBottomSheetDialog
import app.ui.dialog.mailingaddress.MailingAddressDialogContentFragment as MailingAddressFragment

/** Hosts [MailingAddressFragment]. */
class CheckoutContentActivity : BaseBottomSheetDialog() {

    override fun onCreateContentFragment(args: Bundle?): Fragment =
        MailingAddressFragment().apply {
            // Set inside apply so the new fragment receives args, even when null.
            arguments = args
        }
}
