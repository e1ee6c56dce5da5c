/*
 * Hosts the address book content fragment in a bottom sheet dialog and forwards its arguments to
 * it. Once the view exists, it attaches a layout listener that opens the sheet fully.
 */
package addressbook

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import app.base.ui.BaseBottomSheetDialog

class AddressBookBottomSheet : BaseBottomSheetDialog() {

    private var dialogView: View? = null
    private var layoutListener: BottomSheetLayoutListener? = null

    override fun onCreateContentFragment(args: Bundle?): Fragment {
        return AddressBookContentFragment().apply {
            arguments = args
        }
    }

    override fun onDestroyView() {
        // This covers a view destroyed before its first layout pass, when the listener has not yet
        // removed itself.
        layoutListener?.let { dialogView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val listener = BottomSheetLayoutListener(view, this)
        layoutListener = listener
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        dialogView = view
    }
}
