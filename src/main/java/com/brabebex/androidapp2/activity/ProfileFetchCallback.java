/*
 * Middle step of the login chain: it takes the user-info answer and uses its user id to request
 * the full profile through the management client built in fetchUserProfile. It passes itself to
 * PhoneSyncCallback, which reads its activity and token. A failure restores the sign-in label and
 * ends the chain.
 */
package com.brabebex.androidapp2.activity;

import com.auth0.android.callback.AuthenticationCallback;
import com.auth0.android.management.UsersAPIClient;
import com.auth0.android.result.UserProfile;

class ProfileFetchCallback implements AuthenticationCallback<UserProfile> {
    final LoginActivity activity;
    final UsersAPIClient authRequest;
    final String sessionToken;

    ProfileFetchCallback(final LoginActivity activity, final UsersAPIClient authRequest, final String sessionToken) {
        this.activity = activity;
        this.authRequest = authRequest;
        this.sessionToken = sessionToken;
    }

    @Override
    public void onFailure(com.auth0.android.authentication.AuthenticationException error) {
        error.printStackTrace();
        activity.hideProgress(activity.mSignInProgress, activity.mTxtSignIn);
    }

    @Override
    public void onSuccess(UserProfile payload) {
        authRequest.getProfile(payload.getId())
                .start(new PhoneSyncCallback(this));
    }

}
