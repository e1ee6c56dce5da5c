/*
 * First callback in the profile save chain, run after the userInfo lookup. It carries the
 * activity, client, edited fields and details along for PhoneUpdateCallback to use.
 */
package com.brabebex.androidapp2.activity;

import androidx.annotation.NonNull;

import com.brabebex.androidapp2.R;
import com.cyvavia.bean.UserDetails;
import com.cyvavia.util.ToastUtils;

import com.auth0.android.callback.BaseCallback;
import com.auth0.android.result.UserProfile;

import java.util.Map;

// On success, sends the edited fields as an update for the returned profile's id
class ProfileSaveCallback implements BaseCallback<UserProfile, com.auth0.android.authentication.AuthenticationException> {
    final MyProfileActivity activity;
    final com.auth0.android.management.UsersAPIClient request;
    /**
     * Field names and values built in submitProfileUpdate, sent unchanged as the metadata update.
     */
    final Map params;
    final UserDetails details;

    ProfileSaveCallback(MyProfileActivity a, com.auth0.android.management.UsersAPIClient r, Map params, UserDetails details) {
        this.activity = a;
        this.request = r;
        this.params = params;
        this.details = details;
    }

    @Override
    public void onFailure(@NonNull com.auth0.android.authentication.AuthenticationException error) {
        // A failed lookup ends the save: no update is sent, and the save button returns with
        // saving cleared.
        activity.showSaveButton();
        ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_update_profile));
    }

    @Override
    public void onSuccess(UserProfile response) {
        request.updateMetadata(response.getId(), params)
                .start(new PhoneUpdateCallback(this));
    }
}
