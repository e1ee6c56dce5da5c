/*
 * Bottom-sheet dialog whose content is a TrackOrderFragment that receives the dialog's arguments
 * unchanged, and whose root view is pushed down by a top margin once created.
 */
package app.ui.trackorder

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.resources.R
import app.support.DimensionUtils
import app.base.ui.BaseBottomSheetDialog

class TrackOrderDialogFragment: BaseBottomSheetDialog(){

    private fun applyTopMargin(view : View){
        // The cast requires the root's layout params to be FrameLayout.LayoutParams; anything else
        // throws.
        with(view.layoutParams as FrameLayout.LayoutParams) {
            // top margin
            this.setMargins(0, resources.getDimensionPixelSize(R.dimen.margin_top_bottomsheet),0,0)
            // Reassigning the params makes the view request a new layout.
            view.layoutParams = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyTopMargin(view)
    }

    override fun onCreateContentFragment(args: Bundle?): Fragment {
        return TrackOrderFragment().also {
            it.arguments = args
        }
    }

    companion object{
        const val TAG = "TrackOrderDialogFragment"
    }
}
