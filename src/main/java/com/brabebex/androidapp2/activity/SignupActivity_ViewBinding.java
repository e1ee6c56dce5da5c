/*
 * Connects SignupActivity's fields and click handler to the views of an inflated layout, in the
 * form ButterKnife's generated binders take. The constructor looks up each view by id and wires
 * four clickable views to onViewClicked. A missing view, or one of the wrong type, fails with the
 * quoted field description. unbind undoes all of this and may run only once per binding.
 */
package com.brabebex.androidapp2.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabebex.androidapp2.R;

public class SignupActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private SignupActivity target;

    /**
     * The four clickable views are kept so unbind can detach their listeners after the target's
     * fields are nulled.
     */
    private View signInButtonView;
    private View fbButtonView;
    private View googleButtonView;
    private View termsTextView;

    @UiThread
    public SignupActivity_ViewBinding(SignupActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, naming the field in the message.
        target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'mEdtPassword'", EditText.class);
        target.mImgPasswordToggle = Utils.findRequiredViewAsType(source, R.id.imgPasswordToggle, "field 'mImgPasswordToggle'", CheckBox.class);
        target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'mEdtEmail'", EditText.class);
        target.mTxtSignup = Utils.findRequiredViewAsType(source, R.id.txtSignup, "field 'mTxtSignup'", TextView.class);
        target.mSignInProgress = Utils.findRequiredViewAsType(source, R.id.signInProgress, "field 'mSignInProgress'", ProgressBar.class);
        View view;
        // Views that also carry the click handler are found first and then cast, so one lookup
        // serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.lnrBtnSignIn, "field 'mLnrBtnSignIn' and method 'onViewClicked'");
        target.mLnrBtnSignIn = Utils.castView(view, R.id.lnrBtnSignIn, "field 'mLnrBtnSignIn'", LinearLayout.class);
        signInButtonView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a double tap on the sign-in button runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFb, "field 'mBtnFb' and method 'onViewClicked'");
        target.mBtnFb = Utils.castView(view, R.id.btnFb, "field 'mBtnFb'", Button.class);
        fbButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mComAuth0LockContent = Utils.findRequiredViewAsType(source, R.id.com_auth0_lock_content, "field 'mComAuth0LockContent'", ScrollView.class);
        target.mComAuth0LockContainer = Utils.findRequiredViewAsType(source, R.id.com_auth0_lock_container, "field 'mComAuth0LockContainer'", RelativeLayout.class);
        target.mEdtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'mEdtFirstName'", EditText.class);
        target.mEdtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'mEdtLastName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnGoogle, "field 'mBtnGoogle' and method 'onViewClicked'");
        target.mBtnGoogle = Utils.castView(view, R.id.btnGoogle, "field 'mBtnGoogle'", Button.class);
        googleButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_condition, "field 'mTxtCondition' and method 'onViewClicked'");
        target.mTxtCondition = Utils.castView(view, R.id.txt_condition, "field 'mTxtCondition'", TextView.class);
        termsTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignupActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the reference first marks this binding as released for any later call.
        this.target = null;

        target.mEdtPassword = null;
        target.mImgPasswordToggle = null;
        target.mEdtEmail = null;
        target.mTxtSignup = null;
        target.mSignInProgress = null;
        target.mLnrBtnSignIn = null;
        target.mBtnFb = null;
        target.mComAuth0LockContent = null;
        target.mComAuth0LockContainer = null;
        target.mEdtFirstName = null;
        target.mEdtLastName = null;
        target.mBtnGoogle = null;
        target.mTxtCondition = null;

        // Listeners are removed so the views no longer hold the anonymous classes that reference
        // the activity.
        signInButtonView.setOnClickListener(null);
        signInButtonView = null;
        fbButtonView.setOnClickListener(null);
        fbButtonView = null;
        googleButtonView.setOnClickListener(null);
        googleButtonView = null;
        termsTextView.setOnClickListener(null);
        termsTextView = null;
    }
}
