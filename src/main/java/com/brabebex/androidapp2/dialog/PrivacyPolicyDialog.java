package com.brabebex.androidapp2.dialog;

import android.content.Context;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.utils.AppConstants;

/** The shop's privacy policy, or another page of its terms that the caller gives. */
public class PrivacyPolicyDialog extends WebPageDialog {

    public static final String PRIVACY_POLICY_URL = AppConstants.DOMAIN_18F + "/About-Us-Privacy-Policy";

    public PrivacyPolicyDialog(Context context) {
        this(context, PRIVACY_POLICY_URL);
    }

    public PrivacyPolicyDialog(Context context, String url) {
        super(context, context.getString(R.string.dialog_privacy_title), url);
    }
}
