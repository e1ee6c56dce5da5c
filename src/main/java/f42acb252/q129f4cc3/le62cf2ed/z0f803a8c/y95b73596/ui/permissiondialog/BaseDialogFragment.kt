/*
 * Provides a base platform DialogFragment that acts as a dialog host. It keeps its parent
 * component and listeners as weak references and passes cancel and dismiss events on to the dialog
 * listener. Permission requests go out through PermissionManager, and results arriving in
 * onRequestPermissionsResult are handed back to it. Building the dialog is left to subclasses
 * through createDialog.
 */
package f42acb252.q129f4cc3.le62cf2ed.z0f803a8c.y95b73596.ui.permissiondialog

import android.app.Activity
import android.app.Dialog
import android.app.DialogFragment
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import app.sdk.core.di.ParentComponent
import app.util.WeakReferenceDelegate
import app.payment.mobile.sdk.core.util.external.PermissionManager
import f42acb252.q129f4cc3.le62cf2ed.z0f803a8c.y95b73596.i526cf0a4.permissions.PermissionResultCallback
import app.sdk.core.common.base.ui.window.OnCreateDialogListener
import app.sdk.core.common.base.ui.window.DialogHost

abstract class BaseDialogFragment : DialogFragment(),
    DialogHost {

    /**
     * These are held through WeakReferenceDelegate, so a read may return null once the referenced
     * object is gone.
     */
    override var parentComponent: ParentComponent? by WeakReferenceDelegate()
    override var dialogListener: DialogInterface? by WeakReferenceDelegate()
    override var onCreateDialogListener: OnCreateDialogListener? by WeakReferenceDelegate()

    override fun canHandlePermissions(): Boolean {
        // Permissions can only be requested while the fragment is attached, because context,
        // activity and host are null before attach and after detach.
        return context != null && activity != null && host != null
    }

    override fun onPermissionsRequired(permissions: Array<String>, resultCallback: PermissionResultCallback) {
        // Only the granted flag reaches the callback, and the other three lambda values are
        // dropped.
        PermissionManager.requestPermissions(this, this, permissions) { granted, _, _, _ ->
            resultCallback.onResult(granted)
        }
    }

    override fun dismiss() {
        // A showing dialog is dismissed normally, and otherwise dismissAllowingStateLoss is used
        // so dismissal still runs after state has been saved.
        if (isShowing) {
            super.dismiss()
        } else {
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * A null dialog counts as not showing, so this is then true only if the fragment is visible.
     */
    override val isShowing: Boolean get() = isVisible || dialog?.isShowing == true

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dialogListener?.cancel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The !! throws if the fragment is not attached when the dialog is built.
        return createDialog(savedInstanceState, context!!, arguments)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregister this fragment as permissions handler
        permissionsController?.unregisterHandler(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogListener?.dismiss()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun show(activity: Activity, tag: String?): Boolean {

        if (activity is FragmentActivity) {
            show(activity.fragmentManager, tag)
        } else {
            show(activity.fragmentManager, tag)
        }

        // The result is true in both branches, whatever the activity type.
        return true
    }

    override fun showNow(activity: Activity, tag: String?): Boolean {
        return false
    }
}
