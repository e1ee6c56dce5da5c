/*
 * Gives typed access to the subscription list RecyclerView of R.layout.screen_manage_subscription
 * and to three bound variables: a RecyclerView adapter, a SubscriptionStatusClickListener and a
 * ManageSubscriptionViewModel. The setters are abstract; a subclass fills the protected fields,
 * which the getters return as they are, null until set. The inflate and bind overloads fall back
 * to DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;
import app.ui.subscription.ManageSubscriptionViewModel;
import app.ui.subscription.SubscriptionStatusClickListener;

public abstract class ManageSubscriptionBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerSubscriptions;

  /**
   * Held only as the variable value; nothing in this class attaches it to recyclerSubscriptions.
   */
  protected RecyclerView.Adapter mAdapter;

  protected SubscriptionStatusClickListener mSubscriptionStatusClickListener;

  protected ManageSubscriptionViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class watches; the single view
   * argument becomes recyclerSubscriptions.
   */
  public ManageSubscriptionBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerSubscriptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerSubscriptions = recyclerSubscriptions;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setSubscriptionStatusClickListener(
      @Nullable SubscriptionStatusClickListener subscriptionStatusClickListener);

  @Nullable
  public SubscriptionStatusClickListener getSubscriptionStatusClickListener() {
    return mSubscriptionStatusClickListener;
  }

  public abstract void setViewModel(@Nullable ManageSubscriptionViewModel viewModel);

  @Nullable
  public ManageSubscriptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ManageSubscriptionBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ManageSubscriptionBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManageSubscriptionBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManageSubscriptionBinding2>inflateInternal(inflater, R.layout.screen_manage_subscription, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ManageSubscriptionBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<ManageSubscriptionBinding2>inflateInternal(inflater, R.layout.screen_manage_subscription, null, false, component);
  }

  public static ManageSubscriptionBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManageSubscriptionBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast narrows the base class's general
    // result.
    return (ManageSubscriptionBinding2)bind(component, view, R.layout.screen_manage_subscription);
  }
}
