/*
 * Bottom sheet dialog subclass whose content is a delivery time fragment.
 */
package app.ui.checkout.dtw

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.ui.BaseBottomSheetDialog

/**
 * Hosts [DeliveryTimeContentFragment].
 */
class DtwContentActivity : BaseBottomSheetDialog() {

    /**
     * Each call creates a new fragment, handing args over as they are, null included.
     */
    override fun onCreateContentFragment(args: Bundle?): Fragment =
        DeliveryTimeContentFragment().apply { arguments = args }
}
