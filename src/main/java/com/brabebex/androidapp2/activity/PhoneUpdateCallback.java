package com.brabebex.androidapp2.activity;

import androidx.annotation.NonNull;

import com.brabebex.androidapp2.R;
import com.cyvavia.util.ToastUtils;

import d.b.a.d.b_2;
import d.b.a.e.a;
import d.b.a.g.c_2;

/**
 * This is the second step of the save chain. Either outcome ends with the save button restored.
 */
class PhoneUpdateCallback implements b_2<c_2, a> {
    final ProfileSaveCallback profileCallback;

    PhoneUpdateCallback(ProfileSaveCallback cb) {
        this.profileCallback = cb;
    }

    @Override
    public void a(@NonNull a error) {
        profileCallback.activity.showSaveButton();
        ToastUtils.showToast(profileCallback.activity, profileCallback.activity.getResources().getString(R.string.error_update_profile));
    }

    @Override
    public void onSuccess(c_2 response) {
        // The saved phone comes from the map in the server response, not from the typed text.
        // onProfileSaved then persists it.
        profileCallback.details.setPhoneNumber(response.f().get("phone_number").toString());
        profileCallback.activity.onProfileSaved(profileCallback.details);
    }
}
