/*
 * Binds the content_subscription_disclaimer layout and exposes its single TextView for
 * terms-and-conditions details to callers. It also keeps the SubscriptionViewModel that a concrete
 * subclass stores through setViewModel. The static inflate and bind shortcuts supply
 * DataBindingUtil's default component and delegate to the overloads that take an explicit
 * component. Those overloads do the actual inflating or binding against this layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.subscriptionsettings.SubscriptionViewModel;

public abstract class ContentSubscriptionDisclaimerBinding extends ViewDataBinding {
  /**
   * Read by getViewModel and meant to be assigned by the subclass's setViewModel; stays null until
   * that happens.
   */
  protected SubscriptionViewModel mViewModel;

  public final TextView textSubscriptionTermsConditionDetails;

  public ContentSubscriptionDisclaimerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textSubscriptionTermsConditionDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textSubscriptionTermsConditionDetails = textSubscriptionTermsConditionDetails;
  }

  public abstract void setViewModel(SubscriptionViewModel viewModel);

  public SubscriptionViewModel getViewModel() {
    return mViewModel;
  }

  public static ContentSubscriptionDisclaimerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The parent and attach choice are passed through unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ContentSubscriptionDisclaimerBinding inflate(LayoutInflater inflater) {
    // With no parent given, the chain ends in a null root and attachToRoot false, so the returned
    // view tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentSubscriptionDisclaimerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ContentSubscriptionDisclaimerBinding>inflateInternal(inflater, R.LayoutIds.content_subscription_disclaimer, root, attachToRoot, component);
  }

  @Deprecated
  public static ContentSubscriptionDisclaimerBinding inflate(LayoutInflater inflater,
      Object component) {
    // Same layout id as the other overload, but with a null root and attachToRoot false.
    return ViewDataBinding.<ContentSubscriptionDisclaimerBinding>inflateInternal(inflater, R.LayoutIds.content_subscription_disclaimer, null, false, component);
  }

  public static ContentSubscriptionDisclaimerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentSubscriptionDisclaimerBinding bind(View view,
      Object component) {
    // Binds an already inflated view tree as content_subscription_disclaimer and casts the result
    // to this binding type.
    return (ContentSubscriptionDisclaimerBinding)bind(component, view, R.LayoutIds.content_subscription_disclaimer);
  }
}
