/*
 * Declares the binding contract for an address suggestion row, with two bindable variables: the
 * suggestion and a Consumer callback typed for suggestions. Subclasses implement the setters and
 * must keep the protected fields filled, because the getters here only return those fields. Every
 * inflate overload ends in inflateInternal with the item_address_entry_suggestion layout, and the
 * overloads without a component pass DataBindingUtil's default one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.cart.model.SearchAddressResponse;

import java.util.function.Consumer;

public abstract class ItemAddressEntrySuggestionBinding extends ViewDataBinding {
  /**
   * The callback is typed to accept an AddressSuggestion, so a row can hand its own suggestion to
   * it.
   */
  @Bindable
  protected Consumer<SearchAddressResponse.AddressSuggestion> mOnClick;

  @Bindable
  protected SearchAddressResponse.AddressSuggestion mSuggestion;

  public ItemAddressEntrySuggestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract so the concrete binding can both store the value and schedule its rebind.
   */
  public abstract void setOnClick(
      @Nullable Consumer<SearchAddressResponse.AddressSuggestion> onClick);

  @Nullable
  public Consumer<SearchAddressResponse.AddressSuggestion> getOnClick() {
    return mOnClick;
  }

  public abstract void setSuggestion(
      @Nullable SearchAddressResponse.AddressSuggestion suggestion);

  @Nullable
  public SearchAddressResponse.AddressSuggestion getSuggestion() {
    return mSuggestion;
  }

  @NonNull
  public static ItemAddressEntrySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddressEntrySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the overload below, which passes no parent and false for attachToRoot, so
    // the caller must add the returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressEntrySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddressEntrySuggestionBinding>inflateInternal(inflater, R.Layout.item_address_entry_suggestion, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAddressEntrySuggestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAddressEntrySuggestionBinding>inflateInternal(inflater, R.Layout.item_address_entry_suggestion, null, false, component);
  }

  /**
   * The view is expected to be the root of the item_address_entry_suggestion layout, since the
   * layout id is passed to the base bind along with the view.
   */
  public static ItemAddressEntrySuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressEntrySuggestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAddressEntrySuggestionBinding)bind(component, view, R.Layout.item_address_entry_suggestion);
  }
}
