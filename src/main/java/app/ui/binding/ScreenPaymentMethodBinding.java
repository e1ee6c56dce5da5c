/*
 * Declares the binding for the payment-method screen layout. It exposes fourteen views covering
 * the card list, the billing-address block, the scroll and refresh containers, and one bindable
 * PaymentMethodViewModel. Callers create it through inflate or bind, which resolve the concrete
 * subclass by the screen_payment_method layout id. They then call setViewModel so the subclass can
 * observe the model and update the views on its binding passes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.R;
import app.ui.paymentcard.PaymentMethodViewModel;

public abstract class ScreenPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAddBillingAddress;

  @NonNull
  public final Button buttonAddCard;

  @NonNull
  public final ImageButton buttonEditBillingAddress;

  @NonNull
  public final LinearLayout constraintCardsContainer;

  @NonNull
  public final LinearLayout containerBillingAddress;

  @NonNull
  public final RecyclerView recyclerPaymentCards;

  @NonNull
  public final NestedScrollView scrollPaymentMethods;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView textBillingName;

  @NonNull
  public final TextView textDefaultBillingTitle;

  @NonNull
  public final TextView textNoBillingAddressSaved;

  @NonNull
  public final TextView textPaymentBillingAddressTitle;

  @NonNull
  public final TextView textPaymentTypeTitle;

  @NonNull
  public final View viewTornEdgeBilling;

  /**
   * Last model given to setViewModel. getViewModel returns it, and it remains null if setViewModel
   * is never called.
   */
  @Bindable
  protected PaymentMethodViewModel mViewModel;

  public ScreenPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAddBillingAddress, Button buttonAddCard, ImageButton buttonEditBillingAddress,
      LinearLayout constraintCardsContainer, LinearLayout containerBillingAddress,
      RecyclerView recyclerPaymentCards, NestedScrollView scrollPaymentMethods,
      SwipeRefreshLayout swipeContainer, TextView textBillingName,
      TextView textDefaultBillingTitle, TextView textNoBillingAddressSaved,
      TextView textPaymentBillingAddressTitle, TextView textPaymentTypeTitle, View viewTornEdgeBilling) {
    // The base class sizes its observer table from _localFieldCount before the fields below are
    // set. Each view argument is stored unchanged in its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddBillingAddress = buttonAddBillingAddress;
    this.buttonAddCard = buttonAddCard;
    this.buttonEditBillingAddress = buttonEditBillingAddress;
    this.constraintCardsContainer = constraintCardsContainer;
    this.containerBillingAddress = containerBillingAddress;
    this.recyclerPaymentCards = recyclerPaymentCards;
    this.scrollPaymentMethods = scrollPaymentMethods;
    this.swipeContainer = swipeContainer;
    this.textBillingName = textBillingName;
    this.textDefaultBillingTitle = textDefaultBillingTitle;
    this.textNoBillingAddressSaved = textNoBillingAddressSaved;
    this.textPaymentBillingAddressTitle = textPaymentBillingAddressTitle;
    this.textPaymentTypeTitle = textPaymentTypeTitle;
    this.viewTornEdgeBilling = viewTornEdgeBilling;
  }

  /**
   * Abstract because only the concrete subclass knows which model values feed which views. It
   * stores the model and schedules a rebind rather than updating views immediately.
   */
  public abstract void setViewModel(@Nullable PaymentMethodViewModel viewModel);

  @Nullable
  public PaymentMethodViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ScreenPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. attachToRoot true adds the inflated screen to
    // root, and false only borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates screen_payment_method through the library, which builds and returns
    // the subclass mapped to that id. The generic type parameter types the result.
    return ViewDataBinding.<ScreenPaymentMethodBinding>inflateInternal(inflater, R.Layout.screen_payment_method, root, attachToRoot, component);
  }

  @NonNull
  public static ScreenPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the screen is returned detached. The caller must
    // add it to a container or set it as content.
    return ViewDataBinding.<ScreenPaymentMethodBinding>inflateInternal(inflater, R.Layout.screen_payment_method, null, false, component);
  }

  public static ScreenPaymentMethodBinding bind(@NonNull View view) {
    // Attaches to an existing view using the default component. The view must be the root of a
    // screen_payment_method layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id and casts it to this type. It works only for a view
    // inflated from screen_payment_method.
    return (ScreenPaymentMethodBinding)bind(component, view, R.Layout.screen_payment_method);
  }
}
