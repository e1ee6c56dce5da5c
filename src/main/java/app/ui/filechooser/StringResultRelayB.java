/*
 * Forwards each string result to WebViewFileChooserHelper.onCameraPermissionChecked with the
 * helper bound at construction; a result that is not a String throws ClassCastException at the
 * cast.
 */
package app.ui.filechooser;

import androidx.activity.result.ActivityResultCallback;

public final class StringResultRelayB implements ActivityResultCallback {
    public final WebViewFileChooserHelper owner;

    public StringResultRelayB(WebViewFileChooserHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        WebViewFileChooserHelper.onCameraPermissionChecked(owner, (String) result);
    }
}
