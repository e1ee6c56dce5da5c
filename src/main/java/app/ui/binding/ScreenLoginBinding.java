/*
 * Declares the login screen's three buttons and the bindings of two included layouts (a privacy
 * module and a simple app bar), together with bindable login and privacy view models. Subclasses
 * implement both setters, and the getters return the protected fields those setters fill. The
 * static factories inflate or bind screen_login; overloads without a component parameter delegate
 * with DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import ui.privacy.PrivacyModuleViewModel;
import app.ui.login2.LoginScreenViewModel;

public abstract class ScreenLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCallUs;

  @NonNull
  public final Button buttonSignIn;

  @NonNull
  public final Button buttonTrackOrder;

  /**
   * layoutPrivacy and toolbar are binding objects for included layouts, not plain views; their
   * views and variables are reached through those bindings.
   */
  @NonNull
  public final ViewPrivacyModuleBinding layoutPrivacy;

  @NonNull
  public final AppBarSimpleBinding toolbar;

  @Bindable
  protected LoginScreenViewModel mViewModel;

  @Bindable
  protected PrivacyModuleViewModel mPrivacyViewModel;

  /**
   * Every argument is stored unchanged, including the two included bindings, which arrive already
   * built.
   */
  public ScreenLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCallUs, Button buttonSignIn, Button buttonTrackOrder,
      ViewPrivacyModuleBinding layoutPrivacy, AppBarSimpleBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCallUs = buttonCallUs;
    this.buttonSignIn = buttonSignIn;
    this.buttonTrackOrder = buttonTrackOrder;
    this.layoutPrivacy = layoutPrivacy;
    this.toolbar = toolbar;
  }

  /**
   * The login view model and the privacy view model are independent variables; setting one does
   * not set the other.
   */
  public abstract void setViewModel(@Nullable LoginScreenViewModel viewModel);

  /**
   * Returns null until a subclass's setViewModel has stored a value.
   */
  @Nullable
  public LoginScreenViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPrivacyViewModel(@Nullable PrivacyModuleViewModel privacyViewModel);

  @Nullable
  public PrivacyModuleViewModel getPrivacyViewModel() {
    return mPrivacyViewModel;
  }

  @NonNull
  public static ScreenLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; in that case nothing is attached, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScreenLoginBinding>inflateInternal(inflater, R.LayoutIds.screen_login, root, attachToRoot, component);
  }

  @NonNull
  public static ScreenLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ScreenLoginBinding>inflateInternal(inflater, R.LayoutIds.screen_login, null, false, component);
  }

  public static ScreenLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from screen_login instead of inflating a new one.
    return (ScreenLoginBinding)bind(component, view, R.LayoutIds.screen_login);
  }
}
