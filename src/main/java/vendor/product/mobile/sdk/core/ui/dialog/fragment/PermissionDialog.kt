/*
 * An abstract DialogFragment that implements DialogHost by handing most of its work to
 * DialogHostDefaults, passing itself as the host. That work includes building arguments, the
 * dialog and its content view, handling back presses and resolving every manager getter. Its own
 * code is lifecycle glue: cancel and dismiss events are forwarded to dialogListener, and
 * permission requests and results go through PermissionManager. On destroy it unregisters itself
 * from the permissions controller. Showing works only from a FragmentActivity.
 */
package vendor.product.mobile.sdk.core.ui.dialog.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import debug.DebugManager

import component.ComponentOptions
import app.sdk.core.di.ParentComponent
import app.util.WeakReferenceDelegate
import app.payment.mobile.sdk.core.util.external.PermissionManager
import options.OptionsController
import features.ApiFeaturesManager
import app.webprint.SandboxBrowserController
import f42acb252.q129f4cc3.le62cf2ed.z0f803a8c.y95b73596.i526cf0a4.permissions.PermissionResultCallback
import f42acb252.q129f4cc3.le62cf2ed.z0f803a8c.y95b73596.i526cf0a4.permissions.PermissionsController
import f42acb252.q129f4cc3.le62cf2ed.z0f803a8c.y95b73596.i526cf0a4.network.NetworkManager
import vendor.product.mobile.sdk.core.controller.experiments.ExperimentsManager
import com.quanenix.mobile.sdk.core.io.assets.fetchers.config.ConfigLoader
import vendor.product.mobile.sdk.core.io.configuration.assets.AssetsController
import vendor.product.mobile.sdk.core.analytics.AnalyticsManager
import app.sdk.core.common.base.ui.window.OnCreateDialogListener
import app.sdk.core.common.base.ui.window.DialogHost
import app.sdk.core.common.base.ui.window.DialogHost.DialogHostDefaults

abstract class PermissionDialog : DialogFragment(), DialogHost {

    /**
     * These three references are stored through WeakReferenceDelegate, so a read can yield null
     * once the referent is gone; the code reads dialogListener with safe calls for that reason.
     */
    override var parentComponent: ParentComponent? by WeakReferenceDelegate()

    override var dialogListener: DialogInterface? by WeakReferenceDelegate()

    override var onCreateDialogListener: OnCreateDialogListener? by WeakReferenceDelegate()

    override fun canHandlePermissions(): Boolean {
        // Permissions can be handled only while the fragment is attached, which here means
        // context, activity and the fragment host are all non-null.
        return context != null && activity != null && host != null
    }

    override fun createArguments(shadowTheme: Int?): Bundle? {
        return DialogHostDefaults.createArguments(this, shadowTheme)
    }

    override fun createContentView(savedInstanceState: Bundle?, context: Context, arguments: Bundle?): View {
        return DialogHostDefaults.createContentView(this, savedInstanceState, context, arguments)
    }

    // Falls back to a state-loss dismissal when the dialog is not currently showing
    override fun dismiss() {
        // dismissAllowingStateLoss lets the removal commit even after the activity has saved its
        // state, where a plain dismiss could throw.
        if (isShowing()) {
            super.dismiss()
        } else {
            super.dismissAllowingStateLoss()
        }
    }

    override val analyticsManager: AnalyticsManager
        get() = DialogHostDefaults.getAnalyticsManager(this)

    override val apiFeaturesManager: ApiFeaturesManager
        get() = DialogHostDefaults.getApiFeaturesManager(this)

    override val assetsController: AssetsController
        get() = DialogHostDefaults.getAssetsController(this)

    override val configManager: ConfigLoader
        get() = DialogHostDefaults.getConfigManager(this)

    override val debugManager: DebugManager
        get() = DialogHostDefaults.getDebugManager(this)

    override val experimentsManager: ExperimentsManager
        get() = DialogHostDefaults.getExperimentsManager(this)

    override val klarnaComponent: ComponentOptions
        get() = DialogHostDefaults.getKlarnaComponent(this)

    override val networkManager: NetworkManager
        get() = DialogHostDefaults.getNetworkManager(this)

    override val optionsController: OptionsController
        get() = DialogHostDefaults.getOptionsController(this)

    override val permissionsController: PermissionsController?
        get() = DialogHostDefaults.getPermissionsController(this)

    override val sandboxBrowserController: SandboxBrowserController
        get() = DialogHostDefaults.getSandboxBrowserController(this)

    override fun isShowing(): Boolean {
        // dialog is null before onCreateDialog runs, so the == true comparison turns a missing
        // dialog into false rather than a null check.
        return isVisible || dialog?.isShowing == true
    }

    override fun onBackPressed() {
        DialogHostDefaults.onBackPressed(this)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancelled dialog normally also triggers onDismiss, so the listener can receive cancel
        // followed by dismiss.
        dialogListener?.cancel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The !! throws if no context is attached; the fragment framework calls onCreateDialog
        // only while attached. Creation goes through createDialog so that one method builds the
        // dialog.
        return createDialog(savedInstanceState, context!!, arguments)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The controller is resolved through DialogHostDefaults at this point and may be null, in
        // which case nothing is unregistered.
        permissionsController?.unregisterHandler(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogListener?.dismiss()
    }

    override fun onPermissionsRequired(permissions: Array<String>, resultCallback: PermissionResultCallback) {
        // Only the all-granted flag reaches the caller; the other three values PermissionManager
        // reports are discarded.
        PermissionManager.requestPermissions(this, this, permissions) { allGranted: Boolean, _, _, _ ->
            resultCallback.onResult(allGranted)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The base class handles the platform result first, then PermissionManager receives it
        // along with this fragment.
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun show(activity: Activity, tag: String?): Boolean {
        if (activity is FragmentActivity) {
            // show commits the transaction asynchronously, so the dialog is not yet attached when
            // this returns true; any other Activity type returns false and nothing is shown.
            show(activity.supportFragmentManager, tag)
            return true
        }
        return false
    }

    override fun showNow(activity: Activity, tag: String?): Boolean {
        if (activity is FragmentActivity) {
            // showNow executes the transaction immediately, so the dialog is attached by the time
            // this returns true.
            showNow(activity.supportFragmentManager, tag)
            return true
        }
        return false
    }

    override fun createDialog(savedInstanceState: Bundle?, context: Context, arguments: Bundle?): Dialog {
        return DialogHostDefaults.createDialog(this, savedInstanceState, context, arguments)
    }

    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        DialogHostDefaults.onContentViewCreated(this, view, savedInstanceState)
    }
}
