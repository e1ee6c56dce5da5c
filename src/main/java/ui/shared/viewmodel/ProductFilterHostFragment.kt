/*
 * Bottom-sheet dialog whose content is a ProductFilterFragment given the arguments bundle passed
 * in.
 */
package ui.shared.viewmodel

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.ui.BaseBottomSheetDialog

class ProductFilterHostFragment : BaseBottomSheetDialog() {
    override fun onCreateContentFragment(args: Bundle?): Fragment = ProductFilterFragment().apply { arguments = args }
}
