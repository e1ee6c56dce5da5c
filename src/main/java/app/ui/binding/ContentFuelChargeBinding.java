/*
 * Holds the two text views of the fuel charge layout and the FuelChargeViewModel they show. A
 * subclass supplies setViewModel, and callers get an instance either by inflating
 * content_fuel_charge or by binding a view that is already inflated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.deliveryfee.FuelChargeViewModel;

public abstract class ContentFuelChargeBinding extends ViewDataBinding {
  public final TextView textFuelInfo;

  public final TextView textFuelTitle;

  /**
   * Stays null until a subclass's setViewModel stores a model, and getViewModel returns it as is.
   */
  protected FuelChargeViewModel mViewModel;

  public ContentFuelChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textFuelInfo, TextView textFuelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFuelInfo = textFuelInfo;
    this.textFuelTitle = textFuelTitle;
  }

  /**
   * Uses the default binding component. The parent supplies layout params, and with attachToParent
   * true the inflated root is also added to it.
   */
  public static ContentFuelChargeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentFuelChargeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    return ViewDataBinding.<ContentFuelChargeBinding>inflateInternal(inflater, R.layout.content_fuel_charge, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller has to add the root view to a
   * hierarchy itself.
   */
  public static ContentFuelChargeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentFuelChargeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ContentFuelChargeBinding>inflateInternal(inflater, R.layout.content_fuel_charge, null, false, component);
  }

  /**
   * The view must be the root of a content_fuel_charge layout, because the two-argument overload
   * casts the result to this type.
   */
  public static ContentFuelChargeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentFuelChargeBinding bind(View view, Object component) {
    return (ContentFuelChargeBinding)bind(component, view, R.layout.content_fuel_charge);
  }

  public abstract void setViewModel(FuelChargeViewModel viewModel);

  public FuelChargeViewModel getViewModel() {
    return mViewModel;
  }
}
