/*
 * Bottom-sheet dialog whose content is a new WriteReviewContentFragment carrying the same argument
 * bundle it was created with.
 */
package ui.review

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.ui.BaseBottomSheetDialog

class WriteReviewHost : BaseBottomSheetDialog() {

    override fun onCreateContentFragment(args: Bundle?): Fragment {
        val fragment = WriteReviewContentFragment()
        fragment.arguments = args
        return fragment
    }
}
