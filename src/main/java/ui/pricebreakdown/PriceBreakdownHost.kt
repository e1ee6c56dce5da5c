package ui.pricebreakdown

import android.os.Bundle

import app.base.ui.BaseBottomSheetDialog

/**
 * Host that shows [PriceBreakdownContentFragment] as its content.
 */
class PriceBreakdownHost : BaseBottomSheetDialog() {

    /**
     * The dialog's arguments are passed on unchanged to the content fragment.
     */
    override fun onCreateContentFragment(args: Bundle?): PriceBreakdownContentFragment {
        return PriceBreakdownContentFragment().apply { arguments = args }
    }
}
