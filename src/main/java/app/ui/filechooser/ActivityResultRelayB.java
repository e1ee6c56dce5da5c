/*
 * Routes each activity result to WebViewFileChooserHelper.onFilePickerResult with the helper bound
 * at construction; a result that is not an ActivityResult throws ClassCastException.
 */
package app.ui.filechooser;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultRelayB implements ActivityResultCallback {
    public final WebViewFileChooserHelper owner;

    public ActivityResultRelayB(WebViewFileChooserHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        WebViewFileChooserHelper.onFilePickerResult(owner, (ActivityResult) result);
    }
}
