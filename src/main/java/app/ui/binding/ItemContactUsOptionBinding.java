/*
 * Declares the binding for a contact-us option row: it exposes the row's text view and holds a
 * String item that concrete subclasses apply through setItem. Each inflate and bind overload ends
 * in the library's inflateInternal or bind with the item_contact_us_option layout, and the shorter
 * overloads fill in the default binding component.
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

public abstract class ItemContactUsOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView textOptionName;

  @Bindable
  protected String mItem;

  public ItemContactUsOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textOptionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textOptionName = textOptionName;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemContactUsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemContactUsOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactUsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ItemContactUsOptionBinding>inflateInternal(inflater, R.layout.item_contact_us_option, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemContactUsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<ItemContactUsOptionBinding>inflateInternal(inflater, R.layout.item_contact_us_option, null, false, component);
  }

  public static ItemContactUsOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactUsOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_contact_us_option layout for the result to be this
    // binding type.
    return (ItemContactUsOptionBinding)bind(component, view, R.layout.item_contact_us_option);
  }
}
