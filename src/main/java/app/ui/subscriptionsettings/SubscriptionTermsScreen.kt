/*
 * Shows the subscription disclaimer content in a bottom sheet dialog and forwards its arguments.
 * Its screen name is read lazily from string resources.
 */
package app.ui.subscriptionsettings

import android.os.Bundle

import androidx.fragment.app.Fragment

import app.resources.R
import app.base.ui.BaseBottomSheetDialog

class SubscriptionTermsScreen : BaseBottomSheetDialog() {

    override val firebaseScreenName: String by lazy {
        resources.getString(R.string.screen_subscription_terms_condition)
    }

    override fun onCreateContentFragment(args: Bundle?): Fragment {
        return SubscriptionDisclaimerContentFragment().apply {
            arguments = args
        }
    }
}
