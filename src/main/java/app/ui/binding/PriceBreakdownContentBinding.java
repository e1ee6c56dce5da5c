/*
 * Declares the binding type for the price breakdown dialog content. It keeps final references to
 * the total row, the charges list, three text views and two dividers, plus a
 * PriceBreakdownContentViewModel slot filled by the concrete subclass's setViewModel. Every
 * inflate and bind overload ends in inflateInternal or bind with the
 * dialog_price_breakdown_content layout, using the default DataBindingComponent when the caller
 * gives none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;
import ui.pricebreakdown.PriceBreakdownContentViewModel;

public abstract class PriceBreakdownContentBinding extends ViewDataBinding {
  public final ConstraintLayout clTotalBeforeTaxes;

  public final RecyclerView rvCharges;

  public final TextView tvGptFtpInfo;

  public final TextView tvPriceBreakdownTitle;

  public final TextView tvValueTotalBeforeTax;

  public final View viewDivider1st;

  public final View viewDivider2nd;

  /**
   * Null until the subclass's setViewModel stores a value; getViewModel returns whatever was last
   * stored.
   */
  protected PriceBreakdownContentViewModel mViewModel;

  public PriceBreakdownContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTotalBeforeTaxes, RecyclerView rvCharges, TextView tvGptFtpInfo,
      TextView tvPriceBreakdownTitle, TextView tvValueTotalBeforeTax, View viewDivider1st,
      View viewDivider2nd) {
    // The local field count is chosen by the subclass and sizes the base class's observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTotalBeforeTaxes = clTotalBeforeTaxes;
    this.rvCharges = rvCharges;
    this.tvGptFtpInfo = tvGptFtpInfo;
    this.tvPriceBreakdownTitle = tvPriceBreakdownTitle;
    this.tvValueTotalBeforeTax = tvValueTotalBeforeTax;
    this.viewDivider1st = viewDivider1st;
    this.viewDivider2nd = viewDivider2nd;
  }

  public abstract void setViewModel(PriceBreakdownContentViewModel viewModel);

  public PriceBreakdownContentViewModel getViewModel() {
    return mViewModel;
  }

  public static PriceBreakdownContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so all inflation paths share one cast.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PriceBreakdownContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PriceBreakdownContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (PriceBreakdownContentBinding) ViewDataBinding.inflateInternal(inflater, R.Layout.dialog_price_breakdown_content, root, attachToRoot, component);
  }

  @Deprecated
  public static PriceBreakdownContentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated with no parent and not attached; the caller must add the root view to a container.
    return (PriceBreakdownContentBinding) ViewDataBinding.inflateInternal(inflater, R.Layout.dialog_price_breakdown_content, null, false, component);
  }

  public static PriceBreakdownContentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PriceBreakdownContentBinding bind(View view, Object component) {
    // The view must be the root of an inflated dialog_price_breakdown_content layout.
    return (PriceBreakdownContentBinding)bind(component, view, R.Layout.dialog_price_breakdown_content);
  }
}
