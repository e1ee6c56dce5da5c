/*
 * Callbacks for changes to the app's foreground state and for each activity that resumes.
 */
package app.foreground;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface ForegroundListener {
    void onForegroundChanged(boolean foreground);

    void onActivityResumed(@NonNull final Activity activity);
}
