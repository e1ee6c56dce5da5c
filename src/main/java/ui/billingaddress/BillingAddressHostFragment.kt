package ui.billingaddress

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.ui.BaseBottomSheetDialog

/** The checkout's billing address dialog (dialog_billing_address, opened by PaymentViewModel.onClickAddEditBillingAddress). */
class BillingAddressHostFragment : BaseBottomSheetDialog() {

    override fun onCreateContentFragment(args: Bundle?): Fragment =
        BillingAddressDialogContentFragment().apply { arguments = args }
}
