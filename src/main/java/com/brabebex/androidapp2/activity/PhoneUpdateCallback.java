/*
 * Last callback in the profile save chain. It receives the result of the metadata update that
 * ProfileSaveCallback started and reports back to the activity through that callback's fields.
 */
package com.brabebex.androidapp2.activity;

import androidx.annotation.NonNull;

import com.brabebex.androidapp2.R;
import com.cyvavia.util.ToastUtils;

import com.auth0.android.callback.BaseCallback;
import com.auth0.android.management.ManagementException;
import com.auth0.android.result.UserProfile;

class PhoneUpdateCallback implements BaseCallback<UserProfile, ManagementException> {
    final ProfileSaveCallback profileCallback;

    PhoneUpdateCallback(ProfileSaveCallback cb) {
        this.profileCallback = cb;
    }

    @Override
    public void onFailure(@NonNull ManagementException error) {
        profileCallback.activity.showSaveButton();
        ToastUtils.showToast(profileCallback.activity, profileCallback.activity.getResources().getString(R.string.error_update_profile));
    }

    @Override
    public void onSuccess(UserProfile response) {
        // Takes the phone number from the updated user metadata the server returned, not from the
        // form.
        profileCallback.details.setPhoneNumber(response.getUserMetadata().get("phone_number").toString());
        profileCallback.activity.onProfileSaved(profileCallback.details);
    }
}
