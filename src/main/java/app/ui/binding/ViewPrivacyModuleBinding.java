/*
 * Exposes the view_privacy_module layout's four link text views and two divider views, plus two
 * bound variables: a delete-account flag and a PrivacyModuleViewModel. A concrete subclass
 * implements the two abstract setters and draws the views from these values, while the getters
 * return what the protected fields hold. The static inflate and bind overloads either inflate the
 * layout or attach to an existing view of it. The shorter forms supply the library's default
 * binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import ui.privacy.PrivacyModuleViewModel;

public abstract class ViewPrivacyModuleBinding extends ViewDataBinding {
  @NonNull
  public final TextView textDeleteAccount;

  @NonNull
  public final TextView textDoNotSell;

  @NonNull
  public final TextView textPrivacyStatement;

  @NonNull
  public final TextView textTermsAndConditions;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  /**
   * Returned by getHasDeleteAccount; it is false until a subclass stores a value, because boolean
   * fields default to false.
   */
  protected boolean mHasDeleteAccount;

  /**
   * Returned by getViewModel; it stays null until a subclass stores a view model.
   */
  protected PrivacyModuleViewModel mViewModel;

  /**
   * The constructor parameters arrive in this fixed order, and each is stored in the field of the
   * same name; _localFieldCount is passed through to the base class, which uses it to size its
   * observable-field tracking.
   */
  public ViewPrivacyModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textDeleteAccount, TextView textDoNotSell, TextView textPrivacyStatement,
      TextView textTermsAndConditions, View viewDivider, View viewDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDeleteAccount = textDeleteAccount;
    this.textDoNotSell = textDoNotSell;
    this.textPrivacyStatement = textPrivacyStatement;
    this.textTermsAndConditions = textTermsAndConditions;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
  }

  public abstract void setHasDeleteAccount(boolean hasDeleteAccount);

  public boolean getHasDeleteAccount() {
    return mHasDeleteAccount;
  }

  public abstract void setViewModel(@Nullable PrivacyModuleViewModel viewModel);

  @Nullable
  public PrivacyModuleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewPrivacyModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPrivacyModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPrivacyModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by the view_privacy_module resource id; the explicit type argument returns the
    // result typed as this class.
    return ViewDataBinding.<ViewPrivacyModuleBinding>inflateInternal(inflater, R.layout.view_privacy_module, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPrivacyModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the inflated view is returned detached.
    return ViewDataBinding.<ViewPrivacyModuleBinding>inflateInternal(inflater, R.layout.view_privacy_module, null, false, component);
  }

  public static ViewPrivacyModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrivacyModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind yields a general ViewDataBinding for this layout id, so the result is
    // cast down to this type.
    return (ViewPrivacyModuleBinding)bind(component, view, R.layout.view_privacy_module);
  }
}
