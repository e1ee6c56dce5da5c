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
import app.cart.model.GetCalendarResponse;

/**
 * Abstract binding for item_delivery_month. It has one month-name TextView and an item variable
 * that the concrete subclass stores through setItem.
 */
public abstract class DeliveryMonthItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMonthName;

  @Bindable
  protected GetCalendarResponse.CalendarDate mItem;

  /**
   * The view reference is fixed at construction. Rebinding the same row only changes the item.
   */
  public DeliveryMonthItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMonthName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMonthName = tvMonthName;
  }

  public abstract void setItem(@Nullable GetCalendarResponse.CalendarDate item);

  @Nullable
  public GetCalendarResponse.CalendarDate getItem() {
    // Returns whatever the concrete setItem last stored; the field starts as null.
    return mItem;
  }

  @NonNull
  public static DeliveryMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so binding adapters come from it unless a caller
    // passes its own component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeliveryMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type {@link androidx.databinding.DataBindingComponent}. Developers should always pass
   *  instance of DataBindingComponent or null.
   */
  @NonNull
  @Deprecated
  public static DeliveryMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliveryMonthItemBinding>inflateInternal(inflater, R.layout.item_delivery_month, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type {@link androidx.databinding.DataBindingComponent}. Developers should always pass
   *  instance of DataBindingComponent or null.
   */
  @NonNull
  @Deprecated
  public static DeliveryMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a parent
    // itself.
    return ViewDataBinding.<DeliveryMonthItemBinding>inflateInternal(inflater, R.layout.item_delivery_month, null, false, component);
  }

  @NonNull
  public static DeliveryMonthItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type {@link androidx.databinding.DataBindingComponent}. Developers should always pass
   *  instance of DataBindingComponent or null.
   */
  @Deprecated
  public static DeliveryMonthItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from item_delivery_month.
    return (DeliveryMonthItemBinding)ViewDataBinding.bind(component, view, R.layout.item_delivery_month);
  }
}
