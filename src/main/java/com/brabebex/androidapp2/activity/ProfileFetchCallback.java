package com.brabebex.androidapp2.activity;

import d.b.a.d.a;
import d.b.a.e.b_2;
import d.b.a.g.c_2;

/**
 * First step of the profile chain: on success it continues with PhoneSyncCallback. Errors restore
 * sign-in progress and stop the chain.
 */
class ProfileFetchCallback implements a<c_2> {
    final LoginActivity activity;
    final b_2 authRequest;
    final String sessionToken;

    ProfileFetchCallback(final LoginActivity activity, final b_2 authRequest, final String sessionToken) {
        this.activity = activity;
        this.authRequest = authRequest;
        this.sessionToken = sessionToken;
    }

    @Override
    public void a(d.b.a.c.b_2 error) {
        error.printStackTrace();
        activity.hideProgress(activity.mSignInProgress, activity.mTxtSignIn);
    }

    @Override
    public void onSuccess(c_2 payload) {
        authRequest.a(payload.e())
                .f(new PhoneSyncCallback(this));
    }

}
