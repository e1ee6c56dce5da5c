/*
 * Abstract binding for the view_checkout_sign_in layout, with its sign-in button and a
 * CheckoutViewModel variable whose setter a subclass implements. Overloads without a component
 * fill in DataBindingUtil's default component and delegate to the component overloads, which
 * inflate or bind by the layout id.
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
import app.ui.checkout.CheckoutViewModel;

abstract public class CheckoutSignInBinding3 extends ViewDataBinding {
  @NonNull
  public final Button buttonCheckoutSignIn;

  /**
   * getViewModel returns this field, so it reflects only what the subclass setter stores in it.
   */
  @Bindable
  protected CheckoutViewModel mViewModel;

  public CheckoutSignInBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCheckoutSignIn) {
    // _localFieldCount is the number of observable fields the concrete subclass tracks, and it is
    // passed through to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCheckoutSignIn = buttonCheckoutSignIn;
  }

  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);

  @Nullable
  public CheckoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CheckoutSignInBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckoutSignInBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutSignInBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckoutSignInBinding3>inflateInternal(inflater, R.layout.view_checkout_sign_in, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CheckoutSignInBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view comes back detached, and the
    // caller must add it to a parent.
    return ViewDataBinding.<CheckoutSignInBinding3>inflateInternal(inflater, R.layout.view_checkout_sign_in, null, false, component);
  }

  public static CheckoutSignInBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckoutSignInBinding3 bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a view_checkout_sign_in layout for the cast to hold.
    return (CheckoutSignInBinding3)bind(component, view, R.layout.view_checkout_sign_in);
  }
}
