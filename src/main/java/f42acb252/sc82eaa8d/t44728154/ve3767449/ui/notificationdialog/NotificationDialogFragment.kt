/*
 * Shows a live notification as a dialog whose layout binding reads its content from a
 * NotificationViewModel and wires close and call-to-action clicks. The notification arrives as a
 * parcelable under ARG_NOTIFICATION and is handed to the view model in onCreate. After that, each
 * start reports the dialog as shown, and each resume stretches the window to full width.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.notificationdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.viewModels

import app.base.ui.BaseBindingDialogFragment

import app.cart.model.LiveNotification

import app.ui.binding.DialogLiveNotificationBinding

internal class NotificationDialogFragment : BaseBindingDialogFragment<DialogLiveNotificationBinding>() {

    override fun onCreateBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): DialogLiveNotificationBinding =
            DialogLiveNotificationBinding.inflate(inflater, container, false).apply {
                // The view model is created lazily on first access, so it can be read here even
                // though the property is declared further down.
                viewModel = this@NotificationDialogFragment.viewModel
                // dismissAllowingStateLoss closes the dialog even after its state was saved, so a
                // late tap doesn't throw.
                onCloseClicked = View.OnClickListener { dismissAllowingStateLoss() }
                onCtaClicked = View.OnClickListener { onCtaTapped() }
            }

    private val viewModel by viewModels<NotificationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, populate is skipped and the view model keeps its defaults. With
        // arguments but no parcelable, populate receives null.
        arguments?.let { args ->
            viewModel.populate(args.getParcelable<LiveNotification>(ARG_NOTIFICATION))
        }

    }

    override fun onResume() {
        super.onResume()
        applyDialogLayout()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not once, so coming back to the dialog reports it as shown again.
        viewModel.onDialogShown()
    }

    private fun applyDialogLayout() {
        // There is no window before the dialog exists, so the layout change is skipped then.
        dialog?.window?.let { window ->
            val params = window.attributes ?: WindowManager.LayoutParams()
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
    }

    fun onCtaTapped() {
        // The call to action currently does nothing.
    }

    companion object{
        const val ARG_NOTIFICATION = "notification"
    }
}
