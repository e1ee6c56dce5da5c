package app.ui.personalize

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.support.WindowFlags
import app.support.attachWindowMode
import app.base.ui.BaseBottomSheetDialog

/**
 * Dialog for personalizing gift item, hosting PersonalizeGiftContentFragment.
 * Sets the soft input mode of its window to adjust resize for the personalization UI.
 */
class PersonalizeGiftDialog : BaseBottomSheetDialog() {

    override fun onCreateContentFragment(args: Bundle?): Fragment = PersonalizeGiftContentFragment().apply {
        arguments = args
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // also, unlike ?.let, still calls attachWindowMode when dialog or window is null, passing
        // null; ADJUST_RESIZE shrinks the window above the soft keyboard.
        dialog?.window.also {
            attachWindowMode(
                mode = WindowFlags.SoftInputMode.ADJUST_RESIZE,
                window = it
            )
        }
    }
}
