/*
 * Gives typed access to the views of module_order_summary. Each charge line is a value and title
 * TextView pair; the layout also has four info ImageButtons, two RecyclerViews for discount and
 * surcharge lists, two dividers and a ConstraintLayout barrier. Two layout variables, a fragment
 * and a view model, have abstract setters, so a concrete subclass decides how setting them leads
 * to rebinding, while the getters here just return the stored fields. Instances come from binding
 * an existing view or inflating the layout, and the overloads without a component use
 * DataBindingUtil's default one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;
import app.ui.ordersummary.OrderSummaryModuleFragment;
import app.ui.ordersummary.OrderSummaryViewModel;

/**
 * Abstract because both variable setters have no body here, so a concrete subclass must supply
 * them along with the binding work ViewDataBinding requires.
 */
public abstract class OrderSummaryModuleBinding extends ViewDataBinding {
  /**
   * A Barrier positions itself at the far edge of the views it references, so views constrained to
   * it follow the widest of them; which views those are is set in the layout.
   */
  @NonNull
  public final Barrier barrierCharge;

  /**
   * No click listener is attached to any of the info buttons in this class.
   */
  @NonNull
  public final ImageButton buttonFuelChargeInfo;

  @NonNull
  public final ImageButton buttonRegulatoryFeeInfo;

  @NonNull
  public final ImageButton buttonServiceInfo;

  @NonNull
  public final ImageButton buttonShippingInfo;

  /**
   * No adapter is set on either RecyclerView in this class.
   */
  @NonNull
  public final RecyclerView recyclerItemDiscountSummary;

  @NonNull
  public final RecyclerView recyclerItemSurcharges;

  /**
   * Each charge line has a value field and a matching field ending in Title; when adding or
   * removing a line, change both of the pair.
   */
  @NonNull
  public final TextView textDtwCharges;

  @NonNull
  public final TextView textDtwChargesTitle;

  @NonNull
  public final TextView textFuelCharge;

  @NonNull
  public final TextView textFuelChargeTitle;

  @NonNull
  public final TextView textMerchandise;

  @NonNull
  public final TextView textMerchandiseTitle;

  @NonNull
  public final TextView textOrderTotal;

  @NonNull
  public final TextView textOrderTotalTitle;

  @NonNull
  public final TextView textRegulatoryFee;

  @NonNull
  public final TextView textRegulatoryFeeTitle;

  @NonNull
  public final TextView textServiceCharge;

  @NonNull
  public final TextView textServiceChargeTitle;

  @NonNull
  public final TextView textServiceDiscount;

  @NonNull
  public final TextView textServiceDiscountTitle;

  @NonNull
  public final TextView textShipping;

  @NonNull
  public final TextView textShippingChargeTitle;

  @NonNull
  public final TextView textShippingDiscount;

  @NonNull
  public final TextView textShippingDiscountTitle;

  @NonNull
  public final TextView textTaxes;

  @NonNull
  public final TextView textTaxesTitle;

  @NonNull
  public final TextView textTitleSummary;

  @NonNull
  public final TextView textTotalBeforeTax;

  @NonNull
  public final TextView textTotalBeforeTaxTitle;

  @NonNull
  public final TextView textUpCharges;

  @NonNull
  public final TextView textUpChargesTitle;

  /**
   * The gift card pair uses the tv prefix instead of text, so a search for fields by the text
   * prefix misses it.
   */
  @NonNull
  public final TextView tvGiftCardTitle;

  @NonNull
  public final TextView tvGiftCardValue;

  /**
   * Plain Views used only as dividers; their size and placement come from the layout.
   */
  @NonNull
  public final View viewDividerOrderTotal;

  @NonNull
  public final View viewDividerTax;

  /**
   * Backing field for the fragment variable; it starts as null and getFragment returns it as is.
   */
  protected OrderSummaryModuleFragment mFragment;

  protected OrderSummaryViewModel mViewModel;

  /**
   * Parameters follow the fields' alphabetical order. Many share the type TextView, so a swap
   * compiles but binds a value to the wrong label.
   */
  public OrderSummaryModuleBinding(@NonNull final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount, final Barrier barrierCharge,
      final ImageButton buttonFuelChargeInfo, final ImageButton buttonRegulatoryFeeInfo,
      final ImageButton buttonServiceInfo, final ImageButton buttonShippingInfo,
      final RecyclerView recyclerItemDiscountSummary,
      final RecyclerView recyclerItemSurcharges, final TextView textDtwCharges,
      final TextView textDtwChargesTitle, final TextView textFuelCharge,
      final TextView textFuelChargeTitle, final TextView textMerchandise,
      final TextView textMerchandiseTitle, final TextView textOrderTotal,
      final TextView textOrderTotalTitle, final TextView textRegulatoryFee,
      final TextView textRegulatoryFeeTitle, final TextView textServiceCharge,
      final TextView textServiceChargeTitle, final TextView textServiceDiscount,
      final TextView textServiceDiscountTitle, final TextView textShipping,
      final TextView textShippingChargeTitle, final TextView textShippingDiscount,
      final TextView textShippingDiscountTitle, final TextView textTaxes,
      final TextView textTaxesTitle, final TextView textTitleSummary,
      final TextView textTotalBeforeTax, final TextView textTotalBeforeTaxTitle,
      final TextView textUpCharges, final TextView textUpChargesTitle,
      final TextView tvGiftCardTitle, final TextView tvGiftCardValue,
      final View viewDividerOrderTotal, final View viewDividerTax) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierCharge = barrierCharge;
    this.buttonFuelChargeInfo = buttonFuelChargeInfo;
    this.buttonRegulatoryFeeInfo = buttonRegulatoryFeeInfo;
    this.buttonServiceInfo = buttonServiceInfo;
    this.buttonShippingInfo = buttonShippingInfo;
    this.recyclerItemDiscountSummary = recyclerItemDiscountSummary;
    this.recyclerItemSurcharges = recyclerItemSurcharges;
    this.textDtwCharges = textDtwCharges;
    this.textDtwChargesTitle = textDtwChargesTitle;
    this.textFuelCharge = textFuelCharge;
    this.textFuelChargeTitle = textFuelChargeTitle;
    this.textMerchandise = textMerchandise;
    this.textMerchandiseTitle = textMerchandiseTitle;
    this.textOrderTotal = textOrderTotal;
    this.textOrderTotalTitle = textOrderTotalTitle;
    this.textRegulatoryFee = textRegulatoryFee;
    this.textRegulatoryFeeTitle = textRegulatoryFeeTitle;
    this.textServiceCharge = textServiceCharge;
    this.textServiceChargeTitle = textServiceChargeTitle;
    this.textServiceDiscount = textServiceDiscount;
    this.textServiceDiscountTitle = textServiceDiscountTitle;
    this.textShipping = textShipping;
    this.textShippingChargeTitle = textShippingChargeTitle;
    this.textShippingDiscount = textShippingDiscount;
    this.textShippingDiscountTitle = textShippingDiscountTitle;
    this.textTaxes = textTaxes;
    this.textTaxesTitle = textTaxesTitle;
    this.textTitleSummary = textTitleSummary;
    this.textTotalBeforeTax = textTotalBeforeTax;
    this.textTotalBeforeTaxTitle = textTotalBeforeTaxTitle;
    this.textUpCharges = textUpCharges;
    this.textUpChargesTitle = textUpChargesTitle;
    this.tvGiftCardTitle = tvGiftCardTitle;
    this.tvGiftCardValue = tvGiftCardValue;
    this.viewDividerOrderTotal = viewDividerOrderTotal;
    this.viewDividerTax = viewDividerTax;
  }

  /**
   * Binds an already inflated module_order_summary view using the default binding component.
   */
  public static OrderSummaryModuleBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OrderSummaryModuleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderSummaryModuleBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes that the binding returned for this view was made for module_order_summary.
    return (OrderSummaryModuleBinding)bind(component, view, R.layout.module_order_summary);
  }

  @Deprecated
  public static OrderSummaryModuleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return (OrderSummaryModuleBinding)inflateInternal(inflater, R.layout.module_order_summary, root, attachToRoot, component);
  }

  public static OrderSummaryModuleBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderSummaryModuleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // A null parent with no attachment returns the root unattached, for the caller to place.
    return (OrderSummaryModuleBinding)inflateInternal(inflater, R.layout.module_order_summary, null, false, component);
  }

  /**
   * getFragment reads mFragment, so an implementation must store the argument there for the getter
   * to see it.
   */
  public abstract void setFragment(@Nullable final OrderSummaryModuleFragment fragment);

  @Nullable
  public OrderSummaryModuleFragment getFragment() {
    return mFragment;
  }

  /**
   * Same contract as setFragment: getViewModel returns mViewModel, so the implementation must
   * assign it.
   */
  public abstract void setViewModel(@Nullable final OrderSummaryViewModel viewModel);

  @Nullable
  public OrderSummaryViewModel getViewModel() {
    return mViewModel;
  }
}
