/*
 * Shows the subscription settings content in a bottom sheet dialog and forwards its arguments. Its
 * screen name is read lazily from string resources.
 */
package app.ui.subscriptionsettings

import android.os.Bundle

import androidx.fragment.app.Fragment

import app.resources.R
import app.base.ui.BaseBottomSheetDialog

class SubscriptionSettingsScreen : BaseBottomSheetDialog() {

    override val firebaseScreenName: String by lazy {
        resources.getString(R.string.screen_subscription_settings)
    }

    override fun onCreateContentFragment(args: Bundle?): Fragment {
        return SubscriptionSettingsContentFragment().apply {
            arguments = args
        }
    }
}
