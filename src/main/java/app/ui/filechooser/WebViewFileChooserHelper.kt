/*
 * Answers WebView file chooser requests by handing picked or captured image URIs back through the
 * WebView's ValueCallback. The helper observes its lifecycle owner: in onCreate, when the owner is
 * a Fragment, it registers activity-result launchers for the camera, the file picker and the app
 * settings screen, then a permission manager. onShowFileChooser stores the callback and params,
 * then either opens the picker or, when the accept types hold the jpeg or jpg string, lets the
 * user choose gallery or camera. Camera use goes through a CAMERA permission request, with
 * rationale and settings dialogs on denial. Many refused or failed paths end in cancelUpload,
 * which sends null and drops the callback.
 */
package app.ui.filechooser

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import app.resources.R
import app.strings.StringLookup
import app.support.permission.PermissionManager
import app.support.permission.contract.AppSettingsContract
import app.support.permission.dialog.ConfirmationDialog
import app.support.permission.registerForPermissionsResult
import app.permission.result.PermissionResult
import app.support.showToast

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.io.File
import java.io.IOException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * [WebViewFileChooserHelper] handles WebView file chooser requests by opening a file picker or the camera.
 */
class WebViewFileChooserHelper(
    private val lifecycleOwner: LifecycleOwner,
    private val permission: String,
) : FileChooserCallback, DefaultLifecycleObserver, CoroutineScope, KoinComponent {

    /**
     * launch runs its block on the IO dispatcher; the getter builds a new Job on each access.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    /**
     * Injected through Koin and used for every user-facing string, the file name and extension,
     * and the provider authority.
     */
    private val resources: Resources by inject()

    /**
     * Assigned only in observePermissionState, which runs from onCreate for Fragment owners;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var permissionManager: PermissionManager
    /**
     * Set together with capturedImageUri by getImageFileUri and cleared together on IOException;
     * getCapturedUris checks the length of the file at this path.
     */
    private var cameraImagePath: String? = null
    private var fileChooserParams: FileChooserParams? = null
    /**
     * Held from onShowFileChooser until cancelUpload nulls it; the success path invokes it but
     * leaves it set.
     */
    private var uploadCallback: ValueCallback<Array<Uri>>? = null

    private var cameraLauncher: ActivityResultLauncher<Intent>? = null
    private var filePickerLauncher: ActivityResultLauncher<Intent>? = null
    private var navigateToSettingLauncher: ActivityResultLauncher<Int>? = null
    private var capturedImageUri: Uri? = null

    init {
        // If the owner is already created, addObserver replays onCreate at once, and register's
        // check then throws if the owner is already STARTED.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Non-Fragment owners get no launchers, so every launch call below does nothing and
        // getContext returns null.
        if (owner is Fragment) {
            cameraLauncher = owner.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                ::onCameraResult
            )

            filePickerLauncher = owner.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                ::deliverFilePickerResult
            )

            // The contract takes an Int input; its result is passed on, and onCheckPermission
            // decides from the current grant state alone.
            navigateToSettingLauncher = owner.registerForActivityResult(
                AppSettingsContract()
            ) {
                // Check the permission again after returning from the settings screen
                onCheckPermission(it)
            }
            // Runs after the launchers are registered, while the owner is still below STARTED.
            register(owner)
        }
    }

    override fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        this.uploadCallback = filePathCallback
        this.fileChooserParams = fileChooserParams
        // With no params the picker opens at once; launchFilePicker then falls back to
        // createGalleryIntent because fileChooserParams is null.
        val acceptTypes = fileChooserParams?.acceptTypes ?: return true.also {
            launchFilePicker()
        }
        // Returning true in every branch tells the WebView the request is taken and the callback
        // will be answered later; for example, accept types holding only a PDF type skip the
        // dialog and open the picker.
        return if (acceptTypes.contains(
                resources.getString(R.string.image_file_extension_jpeg)
            ) || acceptTypes.contains(
                resources.getString(R.string.image_file_extension_jpg)
            )
        ) {
            showPhotoPickerDialog()
            true
        } else {
            launchFilePicker()
            true
        }
    }

    /**
     * Unregisters the launchers and stops observing so the helper releases the owner.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        cameraLauncher?.unregister()
        filePickerLauncher?.unregister()
        navigateToSettingLauncher?.unregister()
        owner.lifecycle.removeObserver(this)
    }

    private fun launchCamera() {
        // If getImageFileUri failed, the intent carries a null EXTRA_OUTPUT; a launch exception,
        // such as no activity handling the intent, shows a toast and cancels the pending upload.
        try {
            cameraLauncher?.launch(createCameraIntent())
        } catch (e: Exception) {
            getContext()?.showToast(message = resources.getString(R.string.alert_no_apps_found))
            cancelUpload()
        }
    }

    /**
     * Launches the file picker with the chooser intent, or a gallery intent if there is none
     */
    private fun launchFilePicker() {
        try {
            // params.createIntent builds an intent from the WebView's accept types and mode; the
            // gallery intent is used only when params are null.
            filePickerLauncher?.let { launcher ->
                val chooseFileIntent = fileChooserParams?.createIntent() ?: createGalleryIntent()
                launcher.launch(chooseFileIntent)
            }
        } catch (e: Exception) {
            getContext()?.showToast(message = resources.getString(R.string.alert_no_apps_found))
            cancelUpload()
        }
    }

    private fun deliverFilePickerResult(activityResult: ActivityResult) {
        handleActivityResult(activityResult, false)
    }

    /**
     * Rechecks the constructor's permission string, so returning from settings with it granted
     * opens the camera and otherwise answers the WebView with null.
     */
    private fun onCheckPermission(result: String?) {
        if (permissionManager.arePermissionsGranted(permission)) {
            launchCamera()
        } else {
            cancelUpload()
        }
    }

    /**
     * Delivers the picked URIs to the upload callback, or cancels the upload if the result is not OK
     */
    private fun handleActivityResult(activityResult: ActivityResult?, isCameraPicked: Boolean) {
        // Any other code, such as RESULT_CANCELED when the user backs out, or a null result,
        // cancels the upload.
        if (activityResult?.resultCode == Activity.RESULT_OK) {
            handleChooserIntent(
                data = activityResult.data,
                isCameraPicked = isCameraPicked
            ) { fileCallbackUri: Array<Uri>? ->
                uploadCallback?.onReceiveValue(fileCallbackUri)
            }
        } else {
            cancelUpload()
        }
    }

    /**
     * Null tells the WebView the chooser closed with no files; clearing the field keeps this path
     * from answering twice.
     */
    private fun cancelUpload() {
        uploadCallback?.onReceiveValue(null)
        uploadCallback = null
    }

    /**
     * Resolves the URIs from the captured image, or from the clip data or data string of [data]
     */
    private fun handleChooserIntent(
        data: Intent?,
        isCameraPicked: Boolean = false,
        fileCallback: (Array<Uri>?) -> Unit,
    ) {
        // The camera writes to the EXTRA_OUTPUT file, so the returned intent data is ignored here.
        if (isCameraPicked) {
            //On camera success, Instead of send null we need to pass image Uri to invoke call back method
            fileCallback(getCapturedUris())
        } else if (data != null) {
            // The URIs are parsed on an IO thread, and the upload callback is invoked on the main
            // thread.
            launch {
                val clipData = data.clipData
                val dataString = data.dataString
                // Clip data is checked first because multi-select pickers return every item there;
                // for example, two selected files give a two-element array, while a single pick
                // often comes only as the data string.
                val uris = when {
                    clipData != null -> parseClipData(clipData)
                    dataString != null -> parseDataString(dataString)
                    else -> null
                }
                // The WebView callback is invoked on the main thread.
                withContext(Dispatchers.Main) {
                    fileCallback(uris)
                }
            }
        } else {
            fileCallback(null)
        }
    }

    private fun parseClipData(clipData: ClipData): Array<Uri>? {
        val uris = mutableListOf<Uri>()
        // Each clip item is read in order, so the array keeps the picker's ordering.
        repeat(clipData.itemCount) {
            val clipboardItem = clipData.getItemAt(it)
            val uri = clipboardItem.uri
            uris.add(uri)
        }
        return toUriArray(uris)
    }

    private fun parseDataString(dataString: String) = toUriArray(listOf(Uri.parse(dataString)))

    /**
     * An empty list maps to null, so a clip with zero items reaches the callback like a cancel.
     */
    private fun toUriArray(
        uris: List<Uri>,
    ) = if (uris.isEmpty()) {
        null
    } else {
        uris.toTypedArray()
    }

    private fun getCapturedUris(): Array<Uri>? {
        // When no path was stored, File("") has length 0, so the result is null.
        val capturedImg = File(cameraImagePath ?: "")
        // The file is created empty beforehand, so length 0 means the camera wrote nothing and the
        // callback gets null; nonzero means capturedImageUri was set alongside the path.
        return if (capturedImg.length() != 0L) {
            arrayOf(capturedImageUri!!)
        } else {
            null
        }
    }

    /**
     * requireContext throws if the fragment is not attached to a context.
     */
    private fun getContext(): Context? {
        return when (lifecycleOwner) {
            is Fragment -> lifecycleOwner.requireContext()
            else -> null
        }
    }

    /**
     * Without a context the dialog is not shown and the callback stays pending.
     */
    private fun showPhotoPickerDialog() {
        val title = resources.getString(R.string.photo_picker_dialog_title)
        val message = R.string.button_gallery
        val yes_message = R.string.button_camera
        val context = getContext() ?: return
        // Not cancelable, so the user must tap gallery or camera; each handler dismisses the
        // dialog itself.
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setCancelable(false)
            .setPositiveButton(
                resources.getString(message)
            ) { dialog: DialogInterface, _: Int -> openGallery(dialog) }
            .setNegativeButton(
                resources.getString(yes_message)
            ) { dialog: DialogInterface, _: Int -> requestCameraPermission(dialog) }
            .show()
    }

    /**
     * Create Camera Intent and store capturing image path to launch
     */
    private fun createCameraIntent(): Intent {
        val fileUri = getImageFileUri()
        // The action comes from StringLookup; the camera app writes its image to the FileProvider
        // URI passed as EXTRA_OUTPUT.
        val cameraIntent = Intent(StringLookup.lookupStringFlagged("10720"))
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
        return cameraIntent
    }

    /**
     * Create Gallery Intent to open file picker with choice
     */
    private fun createGalleryIntent(): Intent {
        val cameraIntent = Intent(Intent.ACTION_GET_CONTENT)
        cameraIntent.addCategory(Intent.CATEGORY_OPENABLE)
        cameraIntent.type = resources.getString(R.string.intent_type)
        // Multiple selection is allowed only for MODE_OPEN_MULTIPLE; null params give false.
        val isMultipleSelection =
            fileChooserParams != null && fileChooserParams?.mode == FileChooserParams.MODE_OPEN_MULTIPLE
        cameraIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultipleSelection)
        return cameraIntent
    }

    /**
     * Function to create File to capture image and return uri
     */
    private fun getImageFileUri(): Uri? {
        return try {
            val context = getContext() ?: return null
            val imagePath = File(
                context.getExternalFilesDir(Environment.DIRECTORY_DCIM)?.absolutePath ?: ""
            )
            imagePath.mkdirs()
            // createTempFile gives a unique name in the app's DCIM folder; deleting and recreating
            // it leaves an empty file, which getCapturedUris uses to detect a capture.
            val image = File.createTempFile(
                resources.getString(R.string.capture_file_name),
                resources.getString(R.string.image_file_extension_jpeg),
                imagePath
            )
            if (image.exists()) {
                image.delete()
            }
            image.createNewFile()
            // A content URI is needed so the camera app can write into the app's private external
            // folder; the authority string is formatted with the given argument.
            capturedImageUri = FileProvider.getUriForFile(
                context,
                resources.getString(
                    R.string.file_provider_authority,
                    "com.example.app"
                ),
                image
            )
            cameraImagePath = image.absolutePath
            capturedImageUri
        } catch (e: IOException) {
            cameraImagePath = null
            capturedImageUri = null
            null
        }
    }

    private fun openGallery(dialog: DialogInterface) {
        launchFilePicker()
        dialog.dismiss()
    }

    private fun onCameraResult(activityResult: ActivityResult) {
        handleActivityResult(activityResult, true)
    }

    private fun requestCameraPermission(dialog: DialogInterface) {
        // Always requests CAMERA; the answer arrives in the callback set up by
        // observePermissionState.
        permissionManager.requestPermissions(Manifest.permission.CAMERA)
        dialog.dismiss()
    }

    private fun observePermissionState(fragment: Fragment) {
        // The three checks are independent: granted opens the camera, denied with rationale
        // cancels or shows the rationale, and denied without rationale and not cancelled offers
        // settings. A cancelled request without rationale does nothing.
        permissionManager = fragment.registerForPermissionsResult { val permissionResult: PermissionResult = this
            if (permissionResult is PermissionResult.PermissionGranted) {
                launchCamera()
            }

            if (permissionResult is PermissionResult.PermissionDenied && permissionResult.shouldShowRationale) {
                val permissions = permissionResult.permissions
                val isUserDeniedPermission = permissionResult.isUserDeniedPermissionAfterRationale
                if (isUserDeniedPermission) {
                    cancelUpload()
                } else {
                    getContext()?.let { context ->
                        showPermissionRationale(
                            context,
                            *permissions.map { it.permission }.toTypedArray()
                        )
                    }
                }
            }
            if (permissionResult is PermissionResult.PermissionDenied && !permissionResult.isCancelled && !permissionResult.shouldShowRationale) {
                getContext()?.let { context ->
                    showPermissionSettingDialog(context)
                }
            }
        }
    }

    private fun showPermissionSettingDialog(context: Context) {
        val title = resources.getString(R.string.camera_permission_setting_title)
        val message = resources.getString(R.string.camera_permission_setting_message)
        val yes_message = resources.getString(R.string.label_go_setting)
        val no_message = resources.getString(R.string.label_close)

        ConfirmationDialog(
            title = title,
            message = message,
            positiveButtonText = yes_message,
            negativeButtonText = no_message,
        ).show(context) {
            if (it) {
                // The Int is the contract's input; on return the settings result goes to
                // onCheckPermission.
                navigateToSettingLauncher?.launch(1)
            } else {
                cancelUpload()
            }
        }
    }

    private fun showPermissionRationale(
        context: Context,
        vararg requestedPermissions: String,
    ) {
        val title = resources.getString(
            R.string.camera_permission_access_title,
            resources.getString(R.string.app_name)
        )
        val message = resources.getString(R.string.camera_permission_access_message)
        val yes_message = resources.getString(R.string.label_ok)
        val no_message = resources.getString(R.string.dont_allow)

        ConfirmationDialog(
            title = title,
            message = message,
            positiveButtonText = yes_message,
            negativeButtonText = no_message,
        ).show(context) {
            if (it) {
                // Ask for permission
                permissionManager.requestPermissions(*requestedPermissions, isPermissionRequestFromRationale = true)
            } else {
                cancelUpload()
            }
        }
    }

    /**
     * Must be called before the owner is STARTED; sets up the permission observer for fragments
     */
    private fun register(owner: LifecycleOwner) {
        val lifecycle = owner.lifecycle

        // Throws IllegalStateException when the owner is STARTED or RESUMED; the message is built
        // partly from StringLookup.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "LifecycleOwner $owner" + StringLookup.lookupStringFlagged("10724") + lifecycle.currentState + ". " + "LifecycleOwners must call register before they are STARTED."
        }
        if (owner is Fragment) {
            observePermissionState(owner)
        }
    }
}
