/*
 * Gives typed access to three views of the module_passport_loyalty_faq layout and carries one
 * bound PassportViewModel. Instances come from the static inflate and bind overloads, which return
 * a concrete subclass. setViewModel is implemented by that subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.passport.PassportViewModel;

public abstract class ModulePassportLoyaltyFaqBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCtaFaq;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final TextView textTitle;

  /**
   * Returned by getViewModel. It is assigned only by a subclass, so it is null before setViewModel
   * runs.
   */
  protected PassportViewModel mViewModel;

  /**
   * Keeps the button, background image and title view as final fields and passes the remaining
   * arguments to ViewDataBinding.
   */
  public ModulePassportLoyaltyFaqBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonCtaFaq, ImageView imageBackground, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCtaFaq = buttonCtaFaq;
    this.imageBackground = imageBackground;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(@Nullable PassportViewModel viewModel);

  @Nullable
  public PassportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModulePassportLoyaltyFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ModulePassportLoyaltyFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.module_passport_loyalty_faq, following LayoutInflater's root and
    // attachToRoot rules.
    return ViewDataBinding.<ModulePassportLoyaltyFaqBinding>inflateInternal(inflater, R.layout.module_passport_loyalty_faq, root, attachToRoot, component);
  }

  @NonNull
  public static ModulePassportLoyaltyFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component and goes through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ModulePassportLoyaltyFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must supply LayoutParams when adding the
    // view.
    return ViewDataBinding.<ModulePassportLoyaltyFaqBinding>inflateInternal(inflater, R.layout.module_passport_loyalty_faq, null, false, component);
  }

  public static ModulePassportLoyaltyFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ModulePassportLoyaltyFaqBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class bind returns a ViewDataBinding for this layout, and the cast narrows it to
    // this type.
    return (ModulePassportLoyaltyFaqBinding)bind(component, view, R.layout.module_passport_loyalty_faq);
  }
}
