/*
 * Hosts the birthday capture fragment in a bottom sheet and hands it the sheet's argument bundle.
 */
package ui.birthday

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.base.ui.BaseBottomSheetDialog

class BirthdayCaptureDialog : BaseBottomSheetDialog() {

    override fun onCreateContentFragment(args: Bundle?): Fragment {
        return BirthdayCaptureFragment().apply { arguments = args }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting zero removes any minimum height on the root view.
        view.minimumHeight = 0
    }
}
