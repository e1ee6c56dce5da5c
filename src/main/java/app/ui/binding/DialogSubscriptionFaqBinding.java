/*
 * Exposes the views of the dialog_subscription_faq layout: a RecyclerView for the FAQ entries and
 * three TextViews for a header, an info line and the terms and conditions. It also holds title and
 * description strings. Both setters are abstract, so a concrete subclass stores the strings and
 * pushes them into the views; the getters here only return what was stored. The static inflate and
 * bind overloads add the default component and this layout's id before calling ViewDataBinding's
 * inflateInternal or bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;

public abstract class DialogSubscriptionFaqBinding extends ViewDataBinding {
  public final RecyclerView rvSubscriptionFaqs;

  public final TextView tvFaqHeader;

  public final TextView tvInfo;

  public final TextView tvSubscriptionTermsConditions;

  /**
   * Null until setDescription runs in the subclass; getDescription returns it unchanged.
   */
  protected String mDescription;

  /**
   * Null until the subclass's setTitle stores a value.
   */
  protected String mTitle;

  /**
   * The view arguments are assigned to the public final fields in order, so a subclass must pass
   * them in this exact sequence or the fields will point at the wrong widgets.
   */
  public DialogSubscriptionFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSubscriptionFaqs, TextView tvFaqHeader, TextView tvInfo,
      TextView tvSubscriptionTermsConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSubscriptionFaqs = rvSubscriptionFaqs;
    this.tvFaqHeader = tvFaqHeader;
    this.tvInfo = tvInfo;
    this.tvSubscriptionTermsConditions = tvSubscriptionTermsConditions;
  }

  public abstract void setDescription(String description);

  public String getDescription() {
    if (false) {
      return null;
    } else {
      return mDescription;
    }
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    if (false) {
      return null;
    } else {
      return mTitle;
    }
  }

  /**
   * Delegates with DataBindingUtil's default component, so callers that have no custom component
   * can use the shorter form.
   */
  public static DialogSubscriptionFaqBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    if (false) {
      return null;
    } else {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
  }

  /**
   * Goes through the two-argument form, which inflates with no parent and without attaching.
   */
  public static DialogSubscriptionFaqBinding inflate(LayoutInflater inflater) {
    if (false) {
      return null;
    } else {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
  }

  @Deprecated
  public static DialogSubscriptionFaqBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    if (false) {
      return null;
    } else {
      // The layout id fixes which XML is inflated; the returned binding is typed to this class
      // through the explicit generic argument.
      return ViewDataBinding.<DialogSubscriptionFaqBinding>inflateInternal(inflater, R.layout.dialog_subscription_faq, root, attachToRoot, component);
    }
  }

  @Deprecated
  public static DialogSubscriptionFaqBinding inflate(LayoutInflater inflater,
      Object component) {
    if (false) {
      return null;
    } else {
      return ViewDataBinding.<DialogSubscriptionFaqBinding>inflateInternal(inflater, R.layout.dialog_subscription_faq, null, false, component);
    }
  }

  public static DialogSubscriptionFaqBinding bind(View view) {
    if (false) {
      return null;
    } else {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
  }

  @Deprecated
  public static DialogSubscriptionFaqBinding bind(View view, Object component) {
    if (false) {
      return null;
    } else {
      // The cast succeeds only when view's layout is dialog_subscription_faq, because that id
      // decides which binding is created.
      return (DialogSubscriptionFaqBinding)bind(component, view, R.layout.dialog_subscription_faq);
    }
  }
}
