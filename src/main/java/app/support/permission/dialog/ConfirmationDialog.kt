package app.support.permission.dialog

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 *  A dialog with a positive and a negative button; it can't be cancelled, so [show]'s callback
 *  always gets the user's answer: true for the positive button, false for the negative one.
 */
class ConfirmationDialog(
    private val title: String,
    private val message: String,
    private val positiveButtonText: String,
    private val negativeButtonText: String,
) {
    fun show(context: Context, onResult: (Boolean) -> Unit) {
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positiveButtonText) { _, _ -> onResult(true) }
            .setNegativeButton(negativeButtonText) { _, _ -> onResult(false) }
            .show()
    }
}
