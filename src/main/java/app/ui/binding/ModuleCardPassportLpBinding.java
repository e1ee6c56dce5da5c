/*
 * Binding base for the module_card_passport_lp layout. It wraps an included
 * PassportProductCardBinding and carries a bindable ContentCardState controller. Instances come
 * from the static inflate and bind methods, and a concrete subclass implements setController and
 * pushes the controller into the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.location.ContentCardState;

public abstract class ModuleCardPassportLpBinding extends ViewDataBinding {
  /**
   * The included card's own binding; its views and variables are reached through it, not through
   * this class.
   */
  @NonNull
  public final PassportProductCardBinding moduleCardProduct;

  /**
   * Holds what setController last stored; it is null until then, and getController returns it
   * unchanged.
   */
  @Bindable
  protected ContentCardState mController;

  public ModuleCardPassportLpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PassportProductCardBinding moduleCardProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moduleCardProduct = moduleCardProduct;
  }

  public abstract void setController(@Nullable ContentCardState controller);

  @Nullable
  public ContentCardState getController() {
    return mController;
  }

  @NonNull
  public static ModuleCardPassportLpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component and delegates to the four-argument overload. attachToRoot
    // decides whether the hierarchy joins root or root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleCardPassportLpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleCardPassportLpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleCardPassportLpBinding>inflateInternal(inflater, R.layout.module_card_passport_lp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleCardPassportLpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleCardPassportLpBinding>inflateInternal(inflater, R.layout.module_card_passport_lp, null, false, component);
  }

  public static ModuleCardPassportLpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleCardPassportLpBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up against the module_card_passport_lp layout id and casts the binding found
    // to this type.
    return (ModuleCardPassportLpBinding)bind(component, view, R.layout.module_card_passport_lp);
  }
}
