/*
 * Wraps the content_checkout_charges_disclaimer layout and exposes its delivery-fee title and info
 * TextViews as final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and bind attaches to a view that is already inflated. The overloads without a
 * component argument pass DataBindingUtil's default component.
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

public abstract class CheckoutChargesDisclaimerBinding extends ViewDataBinding {
  @NonNull
  public final TextView textDeliveryFeeInfo;

  @NonNull
  public final TextView textDeliveryFeeTitle;

  /**
   * Stores the two views handed in by whichever subclass maps the layout; _localFieldCount sizes
   * the base class's table of observed fields.
   */
  public CheckoutChargesDisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textDeliveryFeeInfo, TextView textDeliveryFeeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDeliveryFeeInfo = textDeliveryFeeInfo;
    this.textDeliveryFeeTitle = textDeliveryFeeTitle;
  }

  @NonNull
  public static CheckoutChargesDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckoutChargesDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutChargesDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding class mapped to this layout id.
    // With attachToRoot true the inflated view is added to root; otherwise it stays detached.
    return (CheckoutChargesDisclaimerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_checkout_charges_disclaimer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CheckoutChargesDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated view is left detached and gets no layout params
    // from a parent.
    return (CheckoutChargesDisclaimerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_checkout_charges_disclaimer, null, false, component);
  }

  public static CheckoutChargesDisclaimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckoutChargesDisclaimerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CheckoutChargesDisclaimerBinding)bind(component, view, R.layout.content_checkout_charges_disclaimer);
  }
}
