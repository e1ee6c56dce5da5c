package com.brabebex.androidapp2.dialog;

import android.content.Context;

import com.brabebex.androidapp2.utils.AppConstants;

/** The shop's terms of use, under the title that the caller gives. */
public class TermsDialog extends WebPageDialog {

    public static final String TERMS_URL = AppConstants.DOMAIN_18F + "/About-Us-Terms-of-Use";

    public TermsDialog(Context context, String title) {
        super(context, title, TERMS_URL);
    }
}
