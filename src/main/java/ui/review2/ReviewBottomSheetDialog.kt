/*
 * Bottom sheet dialog that hosts a ReviewContentFragment built with the dialog's own arguments,
 * and gives its container a minimum height once the view exists.
 */
package ui.review2

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import app.resources.R
import app.base.ui.BaseBottomSheetDialog

internal class ReviewBottomSheetDialog : BaseBottomSheetDialog() {
    override fun onCreateContentFragment(args: Bundle?): Fragment {
        return ReviewContentFragment().also { bottomSheetDialogFragment ->
            bottomSheetDialogFragment.arguments = args
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if the layout lacks fl_container; getDimension returns pixels as a float,
        // which toInt truncates.
        view.findViewById<View>(R.id.fl_container)!!.minimumHeight =
            resources.getDimension(R.dimen.bottom_fuel_dialog_min_height).toInt()
    }
}
