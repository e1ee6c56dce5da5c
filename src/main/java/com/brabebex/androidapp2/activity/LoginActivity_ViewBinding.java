/*
 * Connects LoginActivity's view fields to the views of an inflated layout and sends clicks on five
 * of them to the activity's onViewClicked. The constructor looks up each view by id inside source,
 * casts it to the field's type and stores it on the target. It also keeps the five clickable views
 * here so that unbind can detach their listeners. unbind undoes this once: it clears every field
 * it set on the activity, then removes the listeners, and a second call throws.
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

/**
 * LoginActivity binding to views
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private LoginActivity target;

    /**
     * Holds the forgot-password view so unbind can remove its click listener; the four View fields
     * below do the same for their views.
     */
    private View viewForgotPassword;

    private View viewCreateAccount;

    private View viewSignIn;

    private View viewGoogle;

    private View viewFacebook;

    /**
     * Every lookup is required. If an id is not found under source, or a view is not of the
     * expected class, Utils throws an IllegalStateException naming the field from the description
     * string, so a layout change that drops or retypes a view fails here.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, because the same object is stored both in the activity
        // field and in this binding's View field.
        View view;
        target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'mEdtEmail'", EditText.class);
        target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
        // The description names both the field and the click method, so a missing view is reported
        // for both uses.
        view = Utils.findRequiredView(source, R.id.txtForgotPassword, "field 'mTxtForgotPassword' and method 'onViewClicked'");
        target.mTxtForgotPassword = Utils.castView(view, R.id.txtForgotPassword, "field 'mTxtForgotPassword'", TextView.class);
        viewForgotPassword = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has
        // re-enabled clicks after the previous one, so a quick double tap calls onViewClicked
        // once. The anonymous class captures target, so the view keeps a reference to the activity
        // until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same onViewClicked with the clicked view, so that
                // method has to tell the five sources apart itself.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtCreateAccount, "field 'mTxtCreateAccount' and method 'onViewClicked'");
        target.mTxtCreateAccount = Utils.castView(view, R.id.txtCreateAccount, "field 'mTxtCreateAccount'", TextView.class);
        viewCreateAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The view with id lnrBtnSignIn is bound to the activity field mLnrBtnSave.
        view = Utils.findRequiredView(source, R.id.lnrBtnSignIn, "field 'mLnrBtnSave' and method 'onViewClicked'");
        target.mLnrBtnSave = Utils.castView(view, R.id.lnrBtnSignIn, "field 'mLnrBtnSave'", LinearLayout.class);
        viewSignIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_google, "field 'mBtnGoogle' and method 'onViewClicked'");
        target.mBtnGoogle = Utils.castView(view, R.id.btn_google, "field 'mBtnGoogle'", Button.class);
        viewGoogle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_fb, "field 'mBtnFb' and method 'onViewClicked'");
        target.mBtnFb = Utils.castView(view, R.id.btn_fb, "field 'mBtnFb'", Button.class);
        viewFacebook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are bound for display only and get no listener, so unbind only nulls
        // their fields.
        target.mImgPasswordToggle = Utils.findRequiredViewAsType(source, R.id.img_password_toggle, "field 'mImgPasswordToggle'", CheckBox.class);
        target.mSignInProgress = Utils.findRequiredViewAsType(source, R.id.signInProgress, "field 'mSignInProgress'", ProgressBar.class);
        target.mTxtSignIn = Utils.findRequiredViewAsType(source, R.id.txtSignIn, "field 'mTxtSignIn'", TextView.class);
        target.mLoginScrollView = Utils.findRequiredViewAsType(source, R.id.loginScrollView, "field 'mLoginScrollView'", ScrollView.class);
        target.googleProgress = Utils.findRequiredViewAsType(source, R.id.googleProgress, "field 'googleProgress'", ProgressBar.class);
        target.fbProgress = Utils.findRequiredViewAsType(source, R.id.fbProgress, "field 'fbProgress'", ProgressBar.class);
        target.mLineDivider = Utils.findRequiredViewAsType(source, R.id.lnrDivider, "field 'mLineDivider'", LinearLayout.class);
        target.mGoogleRL = Utils.findRequiredViewAsType(source, R.id.rlGoogle, "field 'mGoogleRL'", RelativeLayout.class);

        target.mFacebookRL = Utils.findRequiredViewAsType(source, R.id.rlFacebook, "field 'mFacebookRL'", RelativeLayout.class);


        target.mLinearLayoutSignUpForgot = Utils.findRequiredViewAsType(source, R.id.rlForgotPassword, "field 'mLinearLayoutSignUpForgot'", LinearLayout.class);
        target.mLinearLayoutPassword = Utils.findRequiredViewAsType(source, R.id.lnrPassword, "field 'mLinearLayoutPassword'", LinearLayout.class);
    }

    /**
     * Marked CallSuper, so a subclass that overrides unbind must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // target doubles as the bound flag: after the first unbind it is null, so a second call
        // throws instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, any later use of these fields inside the activity sees null.
        target.mEdtEmail = null;
        target.mEdtPassword = null;
        target.mTxtForgotPassword = null;
        target.mTxtCreateAccount = null;
        target.mLnrBtnSave = null;
        target.mBtnGoogle = null;
        target.mBtnFb = null;
        target.mImgPasswordToggle = null;
        target.mSignInProgress = null;
        target.mTxtSignIn = null;
        target.mLoginScrollView = null;
        target.googleProgress = null;
        target.fbProgress = null;
        target.mLineDivider = null;

        target.mGoogleRL = null;
        target.mFacebookRL = null;

        target.mLinearLayoutSignUpForgot = null;
        target.mLinearLayoutPassword = null;

        // Removing each listener breaks the path from view to activity through the captured
        // target. These fields are used without null checks because the constructor either set all
        // five or threw.
        viewForgotPassword.setOnClickListener(null);
        viewForgotPassword = null;
        viewCreateAccount.setOnClickListener(null);
        viewCreateAccount = null;
        viewSignIn.setOnClickListener(null);
        viewSignIn = null;
        viewGoogle.setOnClickListener(null);
        viewGoogle = null;
        viewFacebook.setOnClickListener(null);
        viewFacebook = null;
    }
}
