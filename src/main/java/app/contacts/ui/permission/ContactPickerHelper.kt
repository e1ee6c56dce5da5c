/*
 * Lets a Fragment pick a contact once contact permission is granted, guiding the user through
 * permission prompts along the way. The helper observes its owner's lifecycle, and in onCreate it
 * builds the contact fetcher, registers the picker and settings launchers, and creates the
 * permission manager. The permission manager's callback drives the rest of the flow. A grant opens
 * the system contact picker, and a denial that allows a rationale shows a dialog that asks again.
 * A denial that is not cancelled and allows no rationale offers the app settings screen, and
 * returning from there re-checks the permissions. A picked contact goes to the fetcher, which
 * passes successful data to the caller's callback.
 */
package app.contacts.ui.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.provider.ContactsContract
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.resources.R
import app.support.DialogHelper
import app.support.permission.PermissionManager
import app.support.permission.contract.AppSettingsContract
import app.support.permission.dialog.ConfirmationDialog
import app.support.permission.registerForPermissionsResult
import app.permission.result.PermissionResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * fetchValidDataOnly chooses the rationale message and decides whether fetch errors reach the
 * fetcher's failure callback. permissions is the set checked after returning from settings.
 */
class ContactPickerHelper(
    private val lifecycleOwner: LifecycleOwner,
    private val permissions: Array<String>,
    private val onSuccessContactCallback: (ContactSuccessData) -> Unit,
    private val fetchValidDataOnly: Boolean,
) : DefaultLifecycleObserver, ContactPermissionHelper, KoinComponent {
    /**
     * Injected through Koin and used only for dialog titles, messages and button labels.
     */
    private val resources: Resources by inject()
    private var contactPicker: ContactAddressFetcher? = null
    private var pickContactLauncher: ActivityResultLauncher<Intent>? = null
    private var navigateToSettingLauncher: ActivityResultLauncher<Int>? = null
    /**
     * Assigned only when the owner is a Fragment, so any request made before onCreate, or for
     * another kind of owner, throws UninitializedPropertyAccessException.
     */
    private lateinit var permissionManager: PermissionManager

    init {
        // If the lifecycle is already past INITIALIZED, addObserver replays the missed events at
        // once, so a late construction reaches register's state check immediately.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
        // Other kinds of owner get no fetcher, no launchers and no permission manager, which
        // leaves every later step without effect.
        if (owner is Fragment) {
            val context = owner.requireContext()
            contactPicker = ContactAddressFetcher(context)

            pickContactLauncher = owner.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result -> onPickResult(result) }

            // Back from the app settings screen: open the picker if access was granted there.
            navigateToSettingLauncher = owner.registerForActivityResult(
                AppSettingsContract()
            ) { launchIfPermitted() }
            register(owner)
        }
    }

    /**
     * Unregistering both launchers and removing the observer keeps the helper from outliving the
     * Fragment's lifecycle.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        pickContactLauncher?.unregister()
        navigateToSettingLauncher?.unregister()
        owner.lifecycle.removeObserver(this)
    }

    override fun requestPermissions(vararg permissions: String) {
        permissionManager.requestPermissions(*permissions)
    }

    override fun requestReadContactsPermission() {
        permissionManager.requestPermissions(Manifest.permission.READ_CONTACTS)
    }

    /**
     * This checks the constructor's permissions, not the arguments last passed to
     * requestPermissions.
     */
    private fun launchIfPermitted() {
        if (permissionManager.arePermissionsGranted(*permissions)) {
            val launcher = pickContactLauncher
            if (launcher != null) {
                launchPickIntent(launcher)
            }
        }
    }

    private fun launchPickIntent(launcher: ActivityResultLauncher<Intent>) {
        try {
            val intent =
                Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            launcher.launch(intent)
        } catch (e: Exception) {
            getContext()?.let {
                DialogHelper.showAlertDialog(
                    context = it,
                    message = it.resources.getString(R.string.no_app_perform_this_action),
                )
            }
        }
    }


    /**
     * Any result other than RESULT_OK, such as backing out of the picker, is ignored.
     */
    private fun onPickResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            contactPicker?.fetchContactDetail(result.data,
                fetchValidDataOnly,
                { data ->
                    onSuccessContactCallback.invoke(data)
                },
                { error ->
                    if (fetchValidDataOnly) {
                        contactPicker?.contactFailureCallBack(error)
                    }
                })
        }
    }

    private fun showPermissionRationale(context: Context, vararg permissions: String) {
        val rationaleTitle = resources.getString(
            R.string.contact_permission_access_title,
            resources.getString(R.string.app_name)
        )
        // Valid-only fetching uses the general access message, while the other mode uses the
        // address-book wording.
        val rationaleMessage: String = when (fetchValidDataOnly) {
            true -> {
                resources.getString(R.string.contact_permission_access_message)
            }
            false -> {
                resources.getString(R.string.contact_permission_message_in_my_address_book)
            }
        }

        ConfirmationDialog(title = rationaleTitle,
            message = rationaleMessage,
            positiveButtonText = resources.getString(R.string.label_ok),
            negativeButtonText = resources.getString(R.string.dont_allow)).show(context) { proceed ->
            if (proceed) {
                // The re-request is flagged as coming from the rationale. The denial handler skips
                // this dialog when isUserDeniedPermissionAfterRationale is set, so the rationale
                // is not shown again in a loop.
                permissionManager.requestPermissions(*permissions, isPermissionRequestFromRationale = true)
            }

        }

    }

    /**
     * requireContext throws if the Fragment is not attached, so callbacks that arrive after detach
     * fail here instead of returning null.
     */
    private fun getContext(): Context? = (lifecycleOwner as? Fragment)?.requireContext()

    private fun openSettingsDialog(context: Context) {
        ConfirmationDialog(
            title = resources.getString(R.string.contact_permission_setting_title),
            message = resources.getString(R.string.contact_permission_setting_message),
            positiveButtonText = resources.getString(R.string.label_go_setting),
            negativeButtonText = resources.getString(R.string.label_close)
        ).show(context) { proceed ->
            if (proceed) {
                navigateToSettingLauncher?.launch(1)
            }
        }
    }

    private fun register(owner: LifecycleOwner) {
        val lifecycle = owner.lifecycle

        // check throws IllegalStateException once the owner is STARTED or later, because Fragment
        // result registration must happen before that state.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "LifecycleOwner " + owner + " is attempting to register while current state is " + lifecycle.currentState + ". LifecycleOwners must call register before they are STARTED."
        }
        when (owner) {
            is Fragment -> {
                registerPermissions(owner)
            }
        }
    }

    private fun registerPermissions(activity: Fragment) {
        // The lambda runs with the PermissionResult as its receiver, and each branch below tests
        // the result's type on its own.
        permissionManager = activity.registerForPermissionsResult {
            if (this is PermissionResult.PermissionGranted) {
                this.permissions
                pickContactLauncher?.let {
                    launchPickIntent(it)
                }
            }
            // A denial that still allows a rationale leads to the explanation dialog, unless the
            // user already refused after seeing it.
            if (this is PermissionResult.PermissionDenied && this.shouldShowRationale) {
                val data = this.permissions
                if (!(this.isUserDeniedPermissionAfterRationale)) {
                    getContext()?.let { context ->
                        showPermissionRationale(context, *data.map { it.permission }
                            .toTypedArray())
                    }
                }
            }
            // A cancelled denial with no rationale falls through every branch and does nothing.
            if (this is PermissionResult.PermissionDenied && !(this.isCancelled) && !(this.shouldShowRationale)) {
                this.permissions
                getContext()?.let {
                    openSettingsDialog(context = it)
                }
            }
        }
    }

}
