/*
 * Wraps the suggested-address row in a binding object. It exposes the address text view, two
 * divider views and one bindable AddressSuggestion, which the concrete subclass renders once
 * setSearchResult is called. The inflate and bind factories all end in ViewDataBinding calls keyed
 * by item_verify_address, so the library picks the matching subclass.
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
import app.cart.model.SearchAddressResponse;

public abstract class ItemVerifyAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSuggestedAddress;

  @NonNull
  public final View viewDividerBottom;

  @NonNull
  public final View viewDividerTop;

  /**
   * Holds the suggestion last passed to setSearchResult. getSearchResult returns it, and it is
   * null before the first call.
   */
  @Bindable
  protected SearchAddressResponse.AddressSuggestion mSearchResult;

  public ItemVerifyAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSuggestedAddress, View viewDividerBottom, View viewDividerTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSuggestedAddress = tvSuggestedAddress;
    this.viewDividerBottom = viewDividerBottom;
    this.viewDividerTop = viewDividerTop;
  }

  /**
   * The subclass implements this to store the suggestion, flag it dirty and schedule a rebind, so
   * the views update on the next binding pass rather than at once.
   */
  public abstract void setSearchResult(@Nullable SearchAddressResponse.AddressSuggestion searchResult);

  @Nullable
  public SearchAddressResponse.AddressSuggestion getSearchResult() {
    return mSearchResult;
  }

  @NonNull
  public static ItemVerifyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. When attachToRoot is
    // true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerifyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVerifyAddressBinding>inflateInternal(inflater, R.Layout.item_verify_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVerifyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerifyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no layout params are taken from a container. The caller decides where to add
    // the returned root.
    return ViewDataBinding.<ItemVerifyAddressBinding>inflateInternal(inflater, R.Layout.item_verify_address, null, false, component);
  }

  public static ItemVerifyAddressBinding bind(@NonNull View view) {
    // The view must be the root inflated from item_verify_address for the lookup by layout id to
    // produce this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVerifyAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVerifyAddressBinding)bind(component, view, R.Layout.item_verify_address);
  }
}
