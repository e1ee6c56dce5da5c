/*
 * Last Auth0 step of the login chain: it receives the full profile fetched by
 * ProfileFetchCallback, copies its phone_number metadata into preferences when present, and passes
 * the parent's token to LoginActivity.fetchContactAndLogin. On failure it only restores the
 * sign-in label, so the chain stops there.
 */
package com.brabebex.androidapp2.activity;

import androidx.annotation.NonNull;

import com.cyvavia.session.AppPreferences;

import com.auth0.android.callback.BaseCallback;
import com.auth0.android.management.ManagementException;
import com.auth0.android.result.UserProfile;

class PhoneSyncCallback implements BaseCallback<UserProfile, ManagementException> {
    final ProfileFetchCallback parent;

    PhoneSyncCallback(final ProfileFetchCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(@NonNull final ManagementException error) {
        error.printStackTrace();
        parent.activity.hideProgress(parent.activity.mSignInProgress, parent.activity.mTxtSignIn);
    }

    @Override
    public void onSuccess(final UserProfile profile) {
        if (profile.getUserMetadata().containsKey("phone_number")) {
            AppPreferences.getInstance().putString("key_user_phone", profile.getUserMetadata().get("phone_number").toString());
        }
        parent.activity.fetchContactAndLogin(parent.sessionToken);
    }

}
