/*
 * Creates a WebViewFileChooserHelper for one permission, exposed only through FileChooserCallback.
 */
package app.ui.filechooser

import androidx.lifecycle.LifecycleOwner

fun createPermissionRequest(lifecycleOwner: LifecycleOwner, permission: String): FileChooserCallback {
    return WebViewFileChooserHelper(lifecycleOwner, permission)
}
