/*
 * Binds the order confirmation screen layout. It exposes an included app bar binding, two fragment
 * containers and four text views, and holds a mail-app click listener, the
 * OrderConfirmationFragment and an OrderConfirmationViewModel. Each of these three variables has
 * an abstract setter for a subclass to implement and a getter that returns the stored field. The
 * static inflate overloads create the view tree and the bind overloads wrap one that already
 * exists; both kinds pass the screen_order_confirmation layout id to ViewDataBinding and cast the
 * result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.resources.R;
import app.ui.checkout.OrderConfirmationFragment;
import app.ui.shop.checkout.OrderConfirmationViewModel;

public abstract class OrderConfirmationBinding2 extends ViewDataBinding {
  /**
   * The app bar is an included layout, so it is exposed as its own binding and its views are
   * reached through it.
   */
  public final AppBarBackNavigationBinding appBar;

  /**
   * Both FragmentContainerView fields are containers that host fragments. Which fragments go in
   * them is decided outside this class.
   */
  public final FragmentContainerView containerAssistance;

  public final FragmentContainerView containerCardgrid;

  public final TextView textOrderEmailLabel;

  public final TextView textOrderNumber;

  public final TextView textOrderNumberLabel;

  public final TextView tvCheckMailApp;

  /**
   * A listener kept as a variable, for the subclass to use through setCheckMailAppClickListener.
   */
  protected OnClickListener mCheckMailAppClickListener;

  /**
   * Keeps a reference to the hosting fragment as a layout variable, alongside the view model.
   */
  protected OrderConfirmationFragment mFragment;

  protected OrderConfirmationViewModel mViewModel;

  public OrderConfirmationBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBackNavigationBinding appBar, FragmentContainerView containerAssistance,
      FragmentContainerView containerCardgrid, TextView textOrderEmailLabel, TextView textOrderNumber,
      TextView textOrderNumberLabel, TextView tvCheckMailApp) {
    // Only stores the view references; the three variables stay null until their setters run.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.containerAssistance = containerAssistance;
    this.containerCardgrid = containerCardgrid;
    this.textOrderEmailLabel = textOrderEmailLabel;
    this.textOrderNumber = textOrderNumber;
    this.textOrderNumberLabel = textOrderNumberLabel;
    this.tvCheckMailApp = tvCheckMailApp;
  }

  /**
   * Each abstract setter is implemented by a subclass. The matching getter returns the protected
   * field, or null if that setter has not run.
   */
  public abstract void setCheckMailAppClickListener(OnClickListener checkMailAppClickListener);

  public OnClickListener getCheckMailAppClickListener() {
    return mCheckMailAppClickListener;
  }

  public abstract void setFragment(OrderConfirmationFragment fragment);

  public OrderConfirmationFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(OrderConfirmationViewModel viewModel);

  public OrderConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  public static OrderConfirmationBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the deprecated overload. When attachToRoot is
    // true the screen is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderConfirmationBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (OrderConfirmationBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.screen_order_confirmation, root, attachToRoot, component);
  }

  public static OrderConfirmationBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderConfirmationBinding2 inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns a detached view that the caller must place in
    // a container itself.
    return (OrderConfirmationBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.screen_order_confirmation, null, false, component);
  }

  public static OrderConfirmationBinding2 bind(View view) {
    // Delegates with the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderConfirmationBinding2 bind(View view, Object component) {
    // Wraps an existing view instead of inflating one. The cast assumes the view came from
    // screen_order_confirmation.
    return (OrderConfirmationBinding2)bind(component, view, R.layout.screen_order_confirmation);
  }
}
