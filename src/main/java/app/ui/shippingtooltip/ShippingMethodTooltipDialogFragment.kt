package app.ui.shippingtooltip

import android.os.Bundle
import androidx.fragment.app.Fragment

import app.base.ui.BaseBottomSheetDialog

/**
 * A wrapper around [TooltipContentFragment] in a bottom sheet.  This provides constants for the arguments passed
 * to this fragment.
 */
class ShippingMethodTooltipDialogFragment : BaseBottomSheetDialog() {

    override fun onCreateContentFragment(args: Bundle?): Fragment =
        TooltipContentFragment().also {
            // The dialog's arguments go unchanged to the content fragment, which reads the title
            // key declared below.
            it.arguments = args
        }

    companion object {
        const val ARG_TOOLTIP_CONTENT = "tooltipContent"
        const val ARG_TOOLTIP_TITLE = "title"
        const val TAG = "PMallShippingMethodTooltipDialogFragment"
    }
}
