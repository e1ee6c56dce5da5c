package com.brabebex.androidapp2.activity;

import androidx.annotation.NonNull;

import com.brabebex.androidapp2.R;
import com.cyvavia.bean.UserDetails;
import com.cyvavia.util.ToastUtils;

import d.b.a.d.b_2;
import d.b.a.g.c_2;

import java.util.Map;

// On success, sends the edited fields as an update for the returned profile's id
class ProfileSaveCallback implements b_2<c_2, d.b.a.c.b_2> {
    /**
     * Fields are package-visible because PhoneUpdateCallback reaches the activity and details
     * through this object.
     */
    final MyProfileActivity activity;
    final d.b.a.e.b_2 request;
    final Map params;
    final UserDetails details;

    ProfileSaveCallback(MyProfileActivity a, d.b.a.e.b_2 r, Map params, UserDetails details) {
        this.activity = a;
        this.request = r;
        this.params = params;
        this.details = details;
    }

    /**
     * If the first request fails, the update is never sent. The save button comes back and a
     * generic error is shown.
     */
    @Override
    public void a(@NonNull d.b.a.c.b_2 error) {
        activity.showSaveButton();
        ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_update_profile));
    }

    @Override
    public void onSuccess(c_2 response) {
        request.b(response.e(), params)
                .f(new PhoneUpdateCallback(this));
    }
}
