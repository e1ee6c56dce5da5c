package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.g2e7a4aa4.contenthost

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.ui.BaseBottomSheetDialog

/**
 * Host fragment for LocalFloralContentFragment, wrapping it within a content host.
 * Extends BaseBottomSheetDialog to provide bottom sheet dialog functionality.
 */
class GiftContentHostFragment : BaseBottomSheetDialog() {
    /**
     * Passes the host's arguments through unchanged, so the content fragment reads the same keys
     * the dialog received.
     */
    override fun onCreateContentFragment(args: Bundle?): Fragment = LocalFloralContentFragment().apply {
        arguments = args
    }
}
