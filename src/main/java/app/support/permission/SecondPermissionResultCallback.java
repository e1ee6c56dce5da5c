package app.support.permission;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class SecondPermissionResultCallback implements ActivityResultCallback {

    public final PermissionRequester host;

    public SecondPermissionResultCallback(PermissionRequester host) {
        this.host = host;
    }

    /**
     * Goes to handlePermissionResults, as the activity's launcher does. The unchecked Map cast
     * needs a contract whose output is a Map.
     */
    @Override public final void onActivityResult(Object result) {
        host.handlePermissionResults((Map) result);
    }
}
