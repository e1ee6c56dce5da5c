/*
 * Handles web view messages that ask to share a file with other apps. shareFile parses the data
 * URI from the message params and logs a request event. A coroutine then has getFileUri write the
 * decoded content into a file in a cache subfolder and return a content URI, which becomes an
 * ACTION_SEND intent. On the main dispatcher it checks that an activity can resolve the intent
 * before starting a chooser. Each outcome is answered to the sender through sendResult with a
 * success flag, and each failure is recorded through reportError.
 */
package app.payments.handshake

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.payments.mobile.sdk.api.ApplicationHolder
import app.payments.mobile.sdk.core.analytics.Analytics.EventName
import app.bridge.payload.ShareFilePayload
import app.payments.mobile.sdk.core.controllers.ControllerDelegate
import app.payments.mobile.sdk.core.controllers.NativeFunctionsController
import app.sdk.core.di.DispatcherProvider
import app.sdk.core.di.ParentComponent
import app.sdk.core.di.createEvent
import app.sdk.core.di.createEventBuilder
import app.sdk.core.di.logEvent
import app.payments.mobile.sdk.core.io.assets.loader.AssetFileWriter
import app.payments.mobile.sdk.core.log.logError
import app.webview.message.WebViewMessage
import app.util.DataUri
import app.util.WeakReferenceDelegate
import app.payment.mobile.sdk.core.util.external.Base64Encoder
import app.payment.mobile.sdk.core.util.external.ExternalAppLauncher
import app.payments.mobile.sdk.core.util.external.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import app.strings.StringLookup
import java.io.File
import java.util.UUID

/**
 * Delegate for handling sharing files with other external apps.
 */
internal class ShareDelegate : ControllerDelegate, ParentComponent, CoroutineScope {

    // A new job is created on every access, so each launch runs independently
    override val coroutineContext: CoroutineContext
        get() = DispatcherProvider.ioDispatcher + Job()

    /**
     * Only the "shareFile" action is dispatched here; any other action is ignored and gets no
     * reply.
     */
    override fun handleMessage(
        message: WebViewMessage,
        nativeFunctionsController: NativeFunctionsController
    ) {
        when (message.action) {
            "shareFile" -> shareFile(message, nativeFunctionsController)
        }
    }

    /**
     * Returns true only when the action equals the string looked up under key 14484; every other
     * action yields false.
     */
    override fun canHandle(message: WebViewMessage): Boolean = when (message.action) {
        StringLookup.lookupStringFlagged("14484") -> true
        else -> false
    }

    override var parentComponent: ParentComponent? by WeakReferenceDelegate()

    /**
     * Replies to the original request with the same messageId so the web side can match the
     * answer. The reply's only param is success as "true" or "false". SHARE_FILE_SUCCESS is logged
     * only when success is true, with the same file payload as the request event.
     */
    fun sendResult(
        message: WebViewMessage,
        nativeFunctionsController: NativeFunctionsController,
        fileName: String?,
        dataUri: DataUri?,
        dataUriRawValue: String?,
        success: Boolean
    ) {
        val receiver = nativeFunctionsController.targetName
        // The original message's sender is passed on as the reply's target, so the answer goes
        // back to whoever asked.
        val target = message.sender
        val messageId = message.messageId
        val params = mapOf("success" to success.toString())
        nativeFunctionsController.send(
            WebViewMessage(
                StringLookup.lookupStringFlagged("14486"),
                receiver,
                target,
                messageId,
                params
            )
        )
        if (success) {
            logEvent(
                createEvent(
                    EventName.SHARE_FILE_SUCCESS
                ).withPayload(
                    ShareFilePayload.create(
                        fileName,
                        dataUri,
                        dataUriRawValue
                    )
                )
            )
        }
    }

    /**
     * Returns null when getFileUri could not produce a URI, since getFileUri has already reported
     * the reason. Otherwise it returns a send intent typed with the data URI's MIME type.
     */
    internal suspend fun createShareFileIntent(
        fileName: String?,
        dataUri: DataUri,
        dataUriRawValue: String?,
    ): Intent? {
        val fileUri = getFileUri(
            fileName,
            dataUri,
            dataUriRawValue
        ) ?: return null

        return Intent().apply {
            action = Intent.ACTION_SEND
            type = dataUri.type
            putExtra(Intent.EXTRA_STREAM, fileUri)
            // The read grant, together with the clipData below, lets the receiving app open the
            // content URI. The clip label is the caller's file name, which may be null.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            clipData = ClipData.newRawUri(fileName, fileUri)
        }
    }

    fun shareFile(
        message: WebViewMessage,
        nativeFunctionsController: NativeFunctionsController,
    ) {
        // Both values are read straight from the message params and may be absent. The raw data
        // URI string is kept alongside the parsed one for logging.
        val fileName = message.params["fileName"]
        val dataUriRawValue = message.params["dataUri"]
        val dataUri = DataUri.FACTORY.parse(dataUriRawValue)

        // SHARE_FILE is logged before any validation, so requests that later fail are still
        // recorded.
        logEvent(
            createEvent(
                EventName.SHARE_FILE
            ).withPayload(
                ShareFilePayload.create(
                    fileName,
                    dataUri,
                    dataUriRawValue
                )
            )
        )

        // An unparsable data URI is reported and answered synchronously, and no coroutine is
        // launched.
        if (dataUri == null) {
            val errorMessage = StringLookup.lookupStringFlagged("14487")
            reportError(
                errorMessage,
                fileName,
                dataUri,
                dataUriRawValue
            )

            sendResult(
                message,
                nativeFunctionsController,
                fileName,
                dataUri,
                dataUriRawValue,
                false,
            )
            return
        }

        // Runs in this scope, which uses the IO dispatcher with a fresh Job, so shareFile returns
        // before the reply is sent.
        launch {
            val intent = createShareFileIntent(
                fileName,
                dataUri,
                dataUriRawValue
            )
            // No reportError here because getFileUri already reported why the URI is missing.
            if (intent == null) {
                sendResult(
                    message,
                    nativeFunctionsController,
                    fileName,
                    dataUri,
                    dataUriRawValue,
                    false,
                )
                return@launch
            }

            // The application is needed as the Context for resolving and starting the activity
            // below.
            val application = ApplicationHolder.application
            if (application == null) {
                sendResult(
                    message,
                    nativeFunctionsController,
                    fileName,
                    dataUri,
                    dataUriRawValue,
                    false,
                )
                val errorMessage = StringLookup.lookupStringFlagged("14458")
                reportError(
                    errorMessage,
                    fileName,
                    dataUri,
                    dataUriRawValue
                )
                return@launch
            }

            // Resolving the intent, starting the chooser and the final reply all run on the main
            // dispatcher.
            withContext(DispatcherProvider.mainDispatcher) {
                val canOpenShareFile = ExternalAppLauncher.canResolveActivity(
                    application,
                    intent
                )
                // If no installed activity can handle the intent, the chooser is never shown.
                if (!canOpenShareFile) {
                    sendResult(
                        message,
                        nativeFunctionsController,
                        fileName,
                        dataUri,
                        dataUriRawValue,
                        false,
                    )
                    val errorMessage = StringLookup.lookupStringFlagged("14441")
                    reportError(
                        errorMessage,
                        fileName,
                        dataUri,
                        dataUriRawValue
                    )
                    return@withContext
                }

                // A null chooser title is passed. FLAG_ACTIVITY_NEW_TASK is required because the
                // activity is started from the application context rather than from an Activity.
                val chooserIntent = Intent.createChooser(intent, null).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // The Boolean from the launch becomes the success flag. Success therefore means
                // the chooser was started, not that the user completed a share.
                val result = ExternalAppLauncher.startActivitySafely(
                    this@ShareDelegate,
                    application,
                    chooserIntent
                )
                sendResult(
                    message,
                    nativeFunctionsController,
                    fileName,
                    dataUri,
                    dataUriRawValue,
                    result,
                )
            }
        }
    }

    /**
     * The steps run in a fixed order: empty content is rejected first, then on the IO dispatcher
     * the file is created, the bytes are written, and existence and readability are checked before
     * a content URI is built. Any failing step reports its reason.
     */
    suspend fun getFileUri(
        fileName: String?,
        dataUri: DataUri,
        dataUriRawValue: String?,
    ): Uri? {
        // Empty content fails early, before anything touches the file system.
        if (dataUri.content.isEmpty()) {
            val errorMessage = "Didn't create the file URI. The data content is empty."
            reportError(errorMessage, fileName, dataUri, dataUriRawValue)
            return null
        }

        return withContext(DispatcherProvider.ioDispatcher) {
            ApplicationHolder.application?.let {
                val fileUri: Uri? = try {
                    val file: File = createCacheFile(
                        it,
                        fileName,
                        dataUri
                    )
                    // Base64 content is decoded to raw bytes. Other content is encoded as UTF-8,
                    // so "hello" becomes 5 bytes.
                    val bytesToWriteToFile =
                        if (dataUri.isBase64) {
                            Base64Encoder.decode(dataUri.content)
                        } else {
                            dataUri.content.toByteArray(Charsets.UTF_8)
                        }

                    AssetFileWriter.writeBytes(file, bytesToWriteToFile)

                    // Existence and readability are verified after the write. Each check reports
                    // its own message and yields null.
                    if (!FileUtils.fileExists(file)) {
                        val errorMessage = "Failed to get the file URI. The file doesn't exist in the path."
                        reportError(errorMessage, fileName, dataUri, dataUriRawValue)
                        null
                    } else if (!FileUtils.isReadable(file)) {
                        val errorMessage = "Failed to read the file URI. The file is not readable in the path."
                        reportError(errorMessage, fileName, dataUri, dataUriRawValue)
                        null
                    } else {
                        // The authority is built from the app's package name plus a fixed suffix.
                        FileUtils.getUriForFile(
                            it,
                            it.applicationContext.packageName + ".klarna.fileprovider.share",
                            file
                        )
                    }
                } catch (throwable: Throwable) {
                    // Any exception from creating, decoding or writing the file is caught here.
                    // The exception's message is appended to the looked-up prefix, and the result
                    // becomes null.
                    val errorMessage =
                        "${StringLookup.lookupStringFlagged("14411")}${throwable.message}"
                    reportError(errorMessage, fileName, dataUri, dataUriRawValue)
                    null
                }
                // Only a non-null URI returns early from the withContext block.
                if (fileUri != null) {
                    return@withContext fileUri
                }
            }

            val errorMessage = "Missing application to get the file URI to share."
            reportError(errorMessage, fileName, dataUri, dataUriRawValue)
            null
        }
    }

    /**
     * All failures funnel through here. It writes to the error log and records an analytics event
     * named ERROR_KEY_SHARE_FILE that carries the message and the file payload.
     */
    fun reportError(
        message: String,
        fileName: String?,
        dataUri: DataUri?,
        dataUriRawValue: String?
    ) {
        logError(message)
        logEvent(
            createEventBuilder(
                ERROR_KEY_SHARE_FILE,
                message
            ).withPayload(
                ShareFilePayload.create(fileName, dataUri, dataUriRawValue)
            )
        )
    }

    /**
     * Builds the target path only; the parent folder is created, but the file itself is left to
     * the writer.
     */
    private fun createCacheFile(context: Context, fileName: String?, dataUri: DataUri): File {
        val parentFolder = File(
            context.cacheDir.toString() + CACHE_FOLDER
        )
        // Called on every share, and its result is not checked, so a folder that already exists is
        // fine.
        parentFolder.mkdirs()

        // Only the last path segment is used so the file stays inside the cache folder
        val fileNameToUse =
            if (fileName.isNullOrBlank()) {
                "${StringLookup.lookupStringFlagged("14483")}${UUID.randomUUID()}"
            } else {
                // For example, "a/b/report.pdf" yields "report.pdf". A null or blank name instead
                // gets a looked-up prefix plus a random UUID, so each unnamed share gets its own
                // file.
                File(fileName).name
            }

        // Despite its name, this holds the full file name. It is kept as is when it already has an
        // extension. Otherwise the MIME type's extension is appended, so "receipt" with a type
        // mapping to "pdf" becomes "receipt.pdf". With no mapping, the name stays bare.
        val extension = if (FileUtils.getFileExtension(fileNameToUse) != null) {
            fileNameToUse
        } else {
            val extensionFromUri = FileUtils.getExtensionFromMimeType(dataUri.type)
            when {
                extensionFromUri.isNullOrBlank() -> fileNameToUse
                else -> "$fileNameToUse.$extensionFromUri"
            }
        }

        // A given file name always resolves to the same path in the cache folder.
        return File(parentFolder.path, extension)
    }

    private companion object {
        /**
         * Appended to the cacheDir path string, hence the leading slash.
         */
        const val CACHE_FOLDER = "/klarna_mobile_sdk_shared_files"
        /**
         * Event name that reportError uses for every share failure.
         */
        const val ERROR_KEY_SHARE_FILE = "shareFileError"
    }
}
