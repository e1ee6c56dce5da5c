/*
 * Shows DeliveryFeeDialogFragment in a bottom sheet with the sheet's arguments, and applies the
 * same minimum container height as the fuel dialog.
 */
package app.ui.deliveryfee

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.resources.R
import app.base.ui.BaseBottomSheetDialog

class FuelInfoHost : BaseBottomSheetDialog() {
    override fun onCreateContentFragment(args: Bundle?): Fragment {
        return DeliveryFeeDialogFragment().also { it.arguments = args }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dimension is converted to pixels and truncated; a layout without fl_container makes
        // the assertion throw.
        view.findViewById<View>(R.id.fl_container)!!.minimumHeight =
            resources.getDimension(R.dimen.bottom_fuel_dialog_min_height).toInt()
    }
}
