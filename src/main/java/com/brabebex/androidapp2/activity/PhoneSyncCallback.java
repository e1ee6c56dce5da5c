package com.brabebex.androidapp2.activity;

import androidx.annotation.NonNull;

import com.cyvavia.data.DataManager;

import d.b.a.d.b_2;
import d.b.a.e.a;
import d.b.a.g.c_2;

/**
 * Last step of the profile chain: it stores the phone number when the profile has one, then hands
 * the carried token to fetchContactAndLogin. Errors restore sign-in progress and end the chain.
 */
class PhoneSyncCallback implements b_2<c_2, a> {
    final ProfileFetchCallback parent;

    PhoneSyncCallback(final ProfileFetchCallback parent) {
        this.parent = parent;
    }

    @Override
    public void a(@NonNull final a error) {
        error.printStackTrace();
        parent.activity.hideProgress(parent.activity.mSignInProgress, parent.activity.mTxtSignIn);
    }

    @Override
    public void onSuccess(final c_2 profile) {
        if (profile.f().containsKey("phone_number")) {
            DataManager.getInstance().putString("key_user_phone", profile.f().get("phone_number").toString());
        }
        parent.activity.fetchContactAndLogin(parent.sessionToken);
    }

}
