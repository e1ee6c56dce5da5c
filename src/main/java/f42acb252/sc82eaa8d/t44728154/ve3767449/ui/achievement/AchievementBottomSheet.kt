/*
 * Shows AchievementDialogFragment as the bottom sheet's content and passes the sheet's arguments
 * to it. It then posts setProgress on the main looper 500 ms later, so the bar is drawn at its
 * starting value before it jumps to the tier's value.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.achievement

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.base.ui.BaseBottomSheetDialog

class AchievementBottomSheet : BaseBottomSheetDialog() {

    override fun onCreateContentFragment(args: Bundle?): Fragment {
        return AchievementDialogFragment().apply {
            this.arguments = args
            // Fill the progress bar shortly after the content is created
            Handler(Looper.getMainLooper()).postDelayed({ setProgress() }, 500)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the minimum height to zero so the sheet's height follows its content.
        view.minimumHeight = 0
    }
}
