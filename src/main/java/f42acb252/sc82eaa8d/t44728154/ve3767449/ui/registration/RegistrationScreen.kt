/*
 * A bottom-sheet dialog whose screen name is read lazily from a string resource on first access,
 * and whose content is a RegistrationContentFragment given the sheet's arguments.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.registration

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.resources.R
import app.base.ui.BaseBottomSheetDialog

class RegistrationScreen : BaseBottomSheetDialog() {

    override val firebaseScreenName: String by lazy {
        resources.getString(R.string.screen_account)
    }

    override fun onCreateContentFragment(args: Bundle?): Fragment {
        return RegistrationContentFragment().apply { arguments = args }
    }
}
