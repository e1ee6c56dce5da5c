/*
 * A bottom sheet host whose content is a DeliveryDateContentFragment built from its arguments.
 */
package ui.deliverydate

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import app.base.ui.BaseBottomSheetDialog as BaseScreenFragment

class DeliveryDateHostFragment : BaseScreenFragment() {

    override fun onCreateContentFragment(args: Bundle?): Fragment {
        // The arguments pass through unchanged, so the content fragment can read its calendar
        // date.
        return DeliveryDateContentFragment().also { it.arguments = args }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dialog fragment'a specific min-height istemiyoruz :(
        view.minimumHeight = 0
    }

}
