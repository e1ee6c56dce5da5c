package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.subscriptionconfirmation

import android.os.Bundle

import app.base.ui.BaseBottomSheetDialog
import com.example.mobile.client.ui.subscription.confirmation.SubscriptionConfirmationContentFragment as SubscriptionConfirmationFragment

/**
 * Host that shows [SubscriptionConfirmationFragment] as its content.
 */
class ItemsFragmentHost : BaseBottomSheetDialog() {

    /**
     * The dialog's arguments go unchanged to the content fragment. A null bundle leaves the
     * fragment with no arguments.
     */
    override fun onCreateContentFragment(args: Bundle?): SubscriptionConfirmationFragment {
        return SubscriptionConfirmationFragment().apply { arguments = args }
    }
}
