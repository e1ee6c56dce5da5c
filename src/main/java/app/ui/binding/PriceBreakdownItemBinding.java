/*
 * Abstract binding for the item_price_breakdown layout: it exposes a key TextView and a value
 * TextView and holds one SkuDynamicCharge. A subclass implements setCharge, and getCharge returns
 * the stored value. The overloads without a component use DataBindingUtil's default component and
 * delegate to the deprecated versions, which do the inflating or binding and the cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.pricing.dynamic.SkuDynamicCharge;

public abstract class PriceBreakdownItemBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped views and never reassigned.
   */
  public final TextView tvSurchargeKey;

  public final TextView tvSurchargeValue;

  /**
   * Holds the last charge stored by the subclass's setCharge; it is null until one is set.
   */
  protected SkuDynamicCharge mCharge;

  public PriceBreakdownItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSurchargeKey, TextView tvSurchargeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSurchargeKey = tvSurchargeKey;
    this.tvSurchargeValue = tvSurchargeValue;
  }

  public abstract void setCharge(SkuDynamicCharge charge);

  public SkuDynamicCharge getCharge() {
    return mCharge;
  }

  public static PriceBreakdownItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PriceBreakdownItemBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the row is returned unattached for the caller to add.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PriceBreakdownItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * received Properties.
   */
  @Deprecated
  public static PriceBreakdownItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Unless attachToRoot is true, root only supplies layout params and the view is not added to
    // it.
    return (PriceBreakdownItemBinding) ViewDataBinding.inflateInternal(inflater, R.Layout.item_price_breakdown, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * received Properties.
   */
  @Deprecated
  public static PriceBreakdownItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (PriceBreakdownItemBinding) ViewDataBinding.inflateInternal(inflater, R.Layout.item_price_breakdown, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * received Properties.
   */
  @Deprecated
  public static PriceBreakdownItemBinding bind(View view, Object component) {
    // Wraps an existing row view of this layout, for example one that is being reused, instead of
    // inflating a new one.
    return (PriceBreakdownItemBinding)bind(component, view, R.Layout.item_price_breakdown);
  }
}
