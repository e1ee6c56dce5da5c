/*
 * Shows ChargesInfoDialogFragment in a bottom sheet, forwarding the sheet's arguments unchanged.
 */
package app.ui.deliveryfee

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.ui.BaseBottomSheetDialog

class ChargesInfoHost : BaseBottomSheetDialog() {
    override fun onCreateContentFragment(args: Bundle?): Fragment {
        return ChargesInfoDialogFragment().also { it.arguments = args }
    }
}
