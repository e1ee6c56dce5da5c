/*
 * Routes each activity result to WebViewFileChooserHelper.onCameraResult with the helper bound at
 * construction; the owner cannot change once the relay is created.
 */
package app.ui.filechooser;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultRelayA implements ActivityResultCallback {
    public final WebViewFileChooserHelper owner;

    public ActivityResultRelayA(WebViewFileChooserHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        WebViewFileChooserHelper.onCameraResult(owner, (ActivityResult) result);
    }
}
