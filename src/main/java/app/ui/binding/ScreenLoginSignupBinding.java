/*
 * Gives typed access to the views of the screen_login_signup layout, including the toolbar as a
 * nested AppBarSimpleBinding, and holds one bindable LoginSignUpScreenViewModel. Callers get an
 * instance through inflate, which builds new views from that layout, or through bind, which wraps
 * views already built from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the longer forms, which hand the layout id to
 * ViewDataBinding. setViewModel is abstract and left to a subclass, while getViewModel returns the
 * protected mViewModel field, which stays null until assigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.resources.R;
import app.ui.loginsignup.LoginSignUpScreenViewModel;

public abstract class ScreenLoginSignupBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final MaterialButton buttonContinueAsGuest;

  @NonNull
  public final Button buttonCreateAccount;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgAppLogo;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  /**
   * This is a binding for an included layout rather than a View, so the toolbar's own views are
   * reached through its fields.
   */
  @NonNull
  public final AppBarSimpleBinding toolbar;

  @NonNull
  public final TextView tvSignIn;

  @Bindable
  protected LoginSignUpScreenViewModel mViewModel;

  public ScreenLoginSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bottomSpace, MaterialButton buttonContinueAsGuest, Button buttonCreateAccount,
      Guideline guideline, ImageView imgAppLogo, TextView textDescription, TextView textTitle,
      AppBarSimpleBinding toolbar, TextView tvSignIn) {
    // _localFieldCount goes straight to the base class; the nine view and binding references are
    // final and are set once, here.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.buttonContinueAsGuest = buttonContinueAsGuest;
    this.buttonCreateAccount = buttonCreateAccount;
    this.guideline = guideline;
    this.imgAppLogo = imgAppLogo;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.tvSignIn = tvSignIn;
  }

  public abstract void setViewModel(@Nullable LoginSignUpScreenViewModel viewModel);

  @Nullable
  public LoginSignUpScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ScreenLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the inflated hierarchy is added to root;
    // otherwise root, if given, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScreenLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScreenLoginSignupBinding>inflateInternal(inflater, R.layout.screen_login_signup, root, attachToRoot, component);
  }

  @NonNull
  public static ScreenLoginSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScreenLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the result has no parent and no parent layout
    // parameters, so the caller must place binding.getRoot() in a hierarchy.
    return ViewDataBinding.<ScreenLoginSignupBinding>inflateInternal(inflater, R.layout.screen_login_signup, null, false, component);
  }

  @NonNull
  public static ScreenLoginSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScreenLoginSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should come from screen_login_signup, because that layout id is what the
    // base class binds it against.
    return ViewDataBinding.<ScreenLoginSignupBinding>bind(component, view, R.layout.screen_login_signup);
  }
}
