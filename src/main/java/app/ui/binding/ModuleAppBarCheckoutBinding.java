/*
 * Binds the module_app_bar_checkout layout and exposes its account MaterialButton and logo
 * ImageView to callers. It also keeps an AppBarModuleViewModel that a concrete subclass assigns
 * through setViewModel. The static inflate and bind shortcuts fill in DataBindingUtil's default
 * component and forward to the overloads that take an explicit component. Those overloads inflate
 * or bind against this layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.resources.R;
import app.ui.content.appbar.AppBarModuleViewModel;

public abstract class ModuleAppBarCheckoutBinding extends ViewDataBinding {
  public final MaterialButton buttonAccount;

  public final ImageView imageLogo;

  /**
   * Returned by getViewModel; remains null until a subclass's setViewModel assigns it.
   */
  protected AppBarModuleViewModel mViewModel;

  public ModuleAppBarCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonAccount, ImageView imageLogo) {
    // The views arrive already looked up, so callers use these fields instead of findViewById.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAccount = buttonAccount;
    this.imageLogo = imageLogo;
  }

  public abstract void setViewModel(AppBarModuleViewModel viewModel);

  public AppBarModuleViewModel getViewModel() {
    return mViewModel;
  }

  public static ModuleAppBarCheckoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ModuleAppBarCheckoutBinding inflate(LayoutInflater inflater) {
    // A detached inflate: the forwarded overload uses a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleAppBarCheckoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The component is handed to inflateInternal along with the layout id for the app bar.
    return ViewDataBinding.<ModuleAppBarCheckoutBinding>inflateInternal(inflater, R.LayoutIds.module_app_bar_checkout, root, attachToRoot, component);
  }

  @Deprecated
  public static ModuleAppBarCheckoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ModuleAppBarCheckoutBinding>inflateInternal(inflater, R.LayoutIds.module_app_bar_checkout, null, false, component);
  }

  public static ModuleAppBarCheckoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleAppBarCheckoutBinding bind(View view, Object component) {
    // Casts whatever binding the base class produces for module_app_bar_checkout on the given
    // view.
    return (ModuleAppBarCheckoutBinding)bind(component, view, R.LayoutIds.module_app_bar_checkout);
  }
}
