/*
 * Binds the view_checkout_header layout, which has a delivery title and a delivery description
 * text view, together with a bindable CheckoutViewModel held in mViewModel. The static inflate
 * methods create the views, and the bind methods attach the binding to a view already inflated
 * from this layout. The overloads without a component pass the default component to the deprecated
 * overloads, and those call ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.checkout.CheckoutViewModel;

public abstract class CheckoutHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView textDeliveryDescription;

  @NonNull
  public final TextView textDeliveryTitle;

  @Bindable
  protected CheckoutViewModel mViewModel;

  /**
   * Keeps the two text views found in the layout. _localFieldCount is passed up so ViewDataBinding
   * can reserve one slot per observed field.
   */
  public CheckoutHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textDeliveryDescription, TextView textDeliveryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDeliveryDescription = textDeliveryDescription;
    this.textDeliveryTitle = textDeliveryTitle;
  }

  /**
   * Abstract. An implementation is expected to set mViewModel, because getViewModel only returns
   * that field.
   */
  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);

  @Nullable
  public CheckoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CheckoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root. If it is false, root only
    // provides layout parameters.
    return ViewDataBinding.<CheckoutHeaderBinding>inflateInternal(inflater, R.layout.view_checkout_header, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller adds the returned root view itself.
    return ViewDataBinding.<CheckoutHeaderBinding>inflateInternal(inflater, R.layout.view_checkout_header, null, false, component);
  }

  public static CheckoutHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckoutHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view using the view_checkout_header layout id and casts it to this
    // class.
    return (CheckoutHeaderBinding) ViewDataBinding.bind(component, view, R.layout.view_checkout_header);
  }
}
