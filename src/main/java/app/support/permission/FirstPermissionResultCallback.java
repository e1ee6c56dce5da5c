package app.support.permission;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class FirstPermissionResultCallback implements ActivityResultCallback {

    public final PermissionRequester host;

    public FirstPermissionResultCallback(PermissionRequester host) {
        this.host = host;
    }

    /**
     * Goes to handlePermissionResults, as the fragment's launcher does. The unchecked Map cast
     * needs a contract whose output is a Map.
     */
    @Override public final void onActivityResult(Object result) {
        host.handlePermissionResults((Map) result);
    }
}
