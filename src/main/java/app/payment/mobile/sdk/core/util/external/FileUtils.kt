package app.payment.mobile.sdk.core.util.external

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider

import java.io.File

/**
 * Utility functions related to file (URI) handling.
 */
internal object FileUtils {
    fun fileExists(file: File): Boolean {
        return file.exists()
    }

    fun clearSharedFiles(context: Context) {
        // Removes the directory and everything in it. The result is ignored, so a missing
        // directory or a partial delete goes unreported.
        File(context.cacheDir.toString() + "/acme_mobile_sdk_shared_files").deleteRecursively()
    }

    /**
     * "a.tar.gz" gives "gz" and ".bashrc" gives "bashrc". "README", "file." and blank or null
     * names give null.
     */
    fun getFileExtension(filename: String?): String? =
        filename
            ?.takeIf { it.isNotBlank() }
            ?.substringAfterLast(".", "")
            ?.takeIf { it.isNotEmpty() && it != filename }

    fun getExtensionFromMimeType(mimeType: String): String? =
        MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)

    fun isReadable(file: File): Boolean {
        return file.canRead()
    }

    /**
     * Retrieve the [Uri] for a file.
     *
     * @param context Context, used for retrieving file to share with other apps.
     * @param authority Authority of a [FileProvider] defined in the app's manifest file, used for retrieving file to share with other apps.
     * @param file File to get the Uri for.
     *
     * @throws IllegalArgumentException When the file cannot be served by the FileProvider
     */
    fun getUriForFile(context: Context, authority: String, file: File): Uri {
        return FileProvider.getUriForFile(context, authority, file)
    }
}
