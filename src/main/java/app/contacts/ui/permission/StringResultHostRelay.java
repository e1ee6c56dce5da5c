/*
 * Forwards each string result to ContactPickerHelper.onContactPermissionResult, passing the helper
 * bound at construction as the first argument.
 */
package app.contacts.ui.permission;

import androidx.activity.result.ActivityResultCallback;

public final class StringResultHostRelay implements ActivityResultCallback {
    public final ContactPickerHelper owner;

    public StringResultHostRelay(ContactPickerHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        // A result that is not a String fails at this cast.
        ContactPickerHelper.onContactPermissionResult(owner, (String) result);
    }
}
