/*
 * Bottom sheet whose content is a SubscriptionFaqFragment that receives the argument Bundle passed
 * to onCreateContentFragment.
 */
package app.subscription.faq

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.ui.BaseBottomSheetDialog

class FaqHostFragment : BaseBottomSheetDialog() {
    override fun onCreateContentFragment(args: Bundle?): Fragment {
        return SubscriptionFaqFragment().apply {
            arguments = args
        }
    }

}
