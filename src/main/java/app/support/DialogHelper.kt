/*
 * Shows Material alert dialogs from a given Context, with either one or two buttons. In every
 * dialog the positive button dismisses and then runs the caller's callback, while a negative
 * button only dismisses. The two generic builders do the work, and the alias functions below only
 * forward to them, with the two-button aliases fixing cancelable to true. Each call builds and
 * shows a new dialog, and nothing is kept between calls.
 */
package app.support

import android.content.Context

import app.resources.R

object DialogHelper {

    /**
     * The default button label is looked up from the context resources on each call.
     */
    fun showDialogWithSingleButton(
        context: Context,
        title: String? = null,
        message: String? = null,
        isCancelable: Boolean = true,
        buttonName: String = context.resources.getString(R.string.label_ok),
        callback: (() -> Unit)? = null
    ) {

        com.google.android.material.dialog.MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message).setCancelable(isCancelable)
            .setPositiveButton(buttonName) { dialog, _ ->
                dialog.dismiss()
                // Runs after dismiss. A null callback leaves the button as a plain close.
                callback?.invoke()
            }.show()
    }

    fun showDialogWithTwoButtons(
        context: Context,
        title: String? = null,
        message: String? = null,
        isCancelable: Boolean = true,
        positiveButtonText: String = context.resources.getString(R.string.label_ok),
        negativeButtonText: String = context.resources.getString(R.string.label_cancel),
        callback: (() -> Unit)? = null
    ) {

        // Has no cancel callback, so the negative button, and back or an outside tap when
        // cancelable, only close the dialog.
        com.google.android.material.dialog.MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message).setCancelable(isCancelable)
            .setNegativeButton(negativeButtonText) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(positiveButtonText) { dialog, _ ->
                dialog.dismiss()
                callback?.invoke()
            }.show()
    }

    /**
     * Not cancelable, so the dialog closes only through one of its buttons, and only the proceed
     * button runs the callback.
     */
    fun addedToCartPopupDialog(context: Context, callback: () -> Unit) {
        com.google.android.material.dialog.MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.copy_dialog_membership_details_added_to_cart))
            .setCancelable(false)
            .setPositiveButton(context.getString(R.string.copy_dialog_membership_details_proceed_to_cart)) { dialog, _ ->
                dialog.dismiss()
                callback.invoke()
            }
            .setNegativeButton(context.getString(R.string.copy_dialog_membership_details_continue_shopping)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Cancelable, so back or an outside tap closes it without the callback, the same as the
     * negative button.
     */
    fun rateOurAppPopupDialog(context: Context, callback: () -> Unit) {
        com.google.android.material.dialog.MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.label_dialog_rate_our_app_header))
            .setMessage(context.getString(R.string.label_dialog_rate_our_app_message))
            .setCancelable(true)
            .setPositiveButton(context.getString(R.string.label_dialog_rate_our_app_positive_text)) { dialog, _ ->
                dialog.dismiss()
                callback.invoke()
            }
            .setNegativeButton(context.getString(R.string.label_dialog_rate_our_app_negative_text)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    // The same two dialogs under the names that their callers use.

    fun showMessageDialog(
        context: Context,
        title: String? = null,
        message: String? = null,
        isCancelable: Boolean = true,
        callback: (() -> Unit)? = null
    ) = showDialogWithSingleButton(context, title, message, isCancelable, callback = callback)

    /**
     * The button keeps its default label, because only callback is passed by name.
     */
    fun showAlertDialog(
        context: Context,
        title: String? = null,
        message: String? = null,
        isCancelable: Boolean = true,
        callback: (() -> Unit)? = null
    ) = showDialogWithSingleButton(context, title, message, isCancelable, callback = callback)

    /**
     * messageStr fills the message slot.
     */
    fun showErrorDialog(
        context: Context,
        title: String? = null,
        messageStr: String? = null,
        isCancelable: Boolean = true,
        callback: (() -> Unit)? = null
    ) = showDialogWithSingleButton(context, title, messageStr, isCancelable, callback = callback)

    /**
     * Kotlin picks between this overload and the six-parameter showDialog below by argument count
     * and by the type of the fourth argument, Boolean or String.
     */
    fun showDialog(
        context: Context,
        title: String? = null,
        message: String? = null,
        cancelable: Boolean = true,
        callback: (() -> Unit)? = null
    ) = showDialogWithSingleButton(context, title, message, cancelable, callback = callback)

    /**
     * Shows the dialog at once and returns Unit; it does not hand back a builder.
     */
    fun build(
        context: Context,
        title: String? = null,
        message: String? = null,
        isCancelable: Boolean = true,
        onPositive: (() -> Unit)? = null
    ) = showDialogWithSingleButton(context, title, message, isCancelable, callback = onPositive)

    /**
     * Always cancelable. Neither label has a default here, so callers must pass both.
     */
    fun showDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveButtonText: String,
        negativeButtonText: String,
        onPositiveAction: (() -> Unit)?
    ) = showDialogWithTwoButtons(context, title, message, true, positiveButtonText, negativeButtonText, onPositiveAction)

    fun showConfirmDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveButtonName: String,
        negativeButtonName: String,
        listener: (() -> Unit)?
    ) = showDialogWithTwoButtons(context, title, message, true, positiveButtonName, negativeButtonName, listener)

    /**
     * Forwards unchanged, the same as showConfirmDialog.
     */
    fun showConfirmationDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveButtonText: String,
        negativeButtonText: String,
        callback: (() -> Unit)?
    ) = showDialogWithTwoButtons(context, title, message, true, positiveButtonText, negativeButtonText, callback)
}
