/*
 * Forwards each activity result to ContactPickerHelper.onPickResult along with the helper bound at
 * construction.
 */
package app.contacts.ui.permission;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultHostRelay implements ActivityResultCallback {
    public final ContactPickerHelper owner;

    public ActivityResultHostRelay(ContactPickerHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The cast throws ClassCastException if the launcher delivers anything other than an
        // ActivityResult.
        ContactPickerHelper.onPickResult(owner, (ActivityResult) result);
    }
}
