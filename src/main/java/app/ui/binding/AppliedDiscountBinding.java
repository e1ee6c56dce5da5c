/*
 * Binds the applied-discount layout to typed view references and one bindable Discount. Callers
 * get an instance from inflate, which builds the view tree from R.layout.item_applied_discount, or
 * from bind, which wraps a view already inflated from that layout. Both routes go through
 * ViewDataBinding, which creates the concrete subclass. The Discount goes in through setItem and
 * comes back out through getItem.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.cart.model.Discount;

public abstract class AppliedDiscountBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textCodeLabel;

  @NonNull
  public final TextView textSecondField;

  @NonNull
  public final TextView textSecondFieldLabel;

  /**
   * Backing value for getItem. It is null until setItem runs, and because setItem is abstract,
   * only the concrete subclass writes it.
   */
  @Bindable
  protected Discount mItem;

  public AppliedDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonDelete, TextView textCode, TextView textCodeLabel, TextView textSecondField,
      TextView textSecondFieldLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDelete = buttonDelete;
    this.textCode = textCode;
    this.textCodeLabel = textCodeLabel;
    this.textSecondField = textSecondField;
    this.textSecondFieldLabel = textSecondFieldLabel;
  }

  @NonNull
  public static AppliedDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so callers that have no custom component reach the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppliedDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppliedDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppliedDiscountBinding>inflateInternal(inflater, R.layout.item_applied_discount, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppliedDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree, and LayoutInflater then ignores
    // the layout's root layout parameters. The caller supplies those parameters when it adds the
    // view to a parent.
    return ViewDataBinding.<AppliedDiscountBinding>inflateInternal(inflater, R.layout.item_applied_discount, null, false, component);
  }

  public static AppliedDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppliedDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_applied_discount, because the base
    // bind uses that layout id to choose which binding it creates.
    return (AppliedDiscountBinding)bind(component, view, R.layout.item_applied_discount);
  }

  @Nullable
  public Discount getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable Discount item);
}
