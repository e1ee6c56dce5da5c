/*
 * Holds direct references to every view in the billing-details layout and a slot for its view
 * model, and offers static factories that either inflate that layout or attach to a view that
 * already shows it. A concrete subclass supplies setViewModel and passes the views in through the
 * constructor. The base class keeps the last view model in mViewModel, and getViewModel returns
 * it. Each pair of factory overloads differs only in whether the caller passes the binding
 * component or DataBindingUtil.getDefaultComponent() is used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import com.shop.mobile.app.ui.content.billing.BillingDetailsViewModel;

/**
 * Abstract, so instances come from a subclass that implements setViewModel and the binding logic;
 * every view field below is final and set once in the constructor.
 */
public abstract class ModuleBillingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonRegulatoryFeeInfo;

  @NonNull
  public final TextView giftCardNumber;

  @NonNull
  public final ImageView icCardType;

  @NonNull
  public final TextView labelBillingAddress;

  @NonNull
  public final TextView labelGiftCardAmnt;

  @NonNull
  public final TextView labelOrderTotal;

  @NonNull
  public final TextView labelPaymentMethod;

  @NonNull
  public final TextView labelPaymentSummary;

  @NonNull
  public final TextView labelPromoAmount;

  @NonNull
  public final TextView labelRegulatoryFee;

  @NonNull
  public final TextView labelShippingCharge;

  @NonNull
  public final TextView labelSubtotal;

  @NonNull
  public final TextView labelTax;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textCardNumber;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textGiftCard;

  @NonNull
  public final TextView textGiftCardAmnt;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textOrderTotal;

  @NonNull
  public final TextView textPromoAmount;

  @NonNull
  public final TextView textRegulatoryFee;

  @NonNull
  public final TextView textShippingCharge;

  @NonNull
  public final TextView textSubtotal;

  @NonNull
  public final TextView textTax;

  @NonNull
  public final TextView tvThirdPartyPaymentType;

  @NonNull
  public final View viewDivider;

  /**
   * Last view model handed to the binding; it stays null until a subclass's setViewModel stores
   * one, and getViewModel returns it unchanged.
   */
  protected BillingDetailsViewModel mViewModel;

  /**
   * Takes each view already located in the inflated layout, in the same order as the fields, and
   * passes the local field count to the base class as the number of observable values this binding
   * tracks.
   */
  public ModuleBillingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonRegulatoryFeeInfo, TextView giftCardNumber, ImageView icCardType,
      TextView labelBillingAddress, TextView labelGiftCardAmnt, TextView labelOrderTotal,
      TextView labelPaymentMethod, TextView labelPaymentSummary, TextView labelPromoAmount,
      TextView labelRegulatoryFee, TextView labelShippingCharge, TextView labelSubtotal,
      TextView labelTax, TextView textAddress, TextView textCardNumber, TextView textEmail,
      TextView textGiftCard, TextView textGiftCardAmnt, TextView textName, TextView textOrderTotal,
      TextView textPromoAmount, TextView textRegulatoryFee, TextView textShippingCharge,
      TextView textSubtotal, TextView textTax, TextView tvThirdPartyPaymentType, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRegulatoryFeeInfo = buttonRegulatoryFeeInfo;
    this.giftCardNumber = giftCardNumber;
    this.icCardType = icCardType;
    this.labelBillingAddress = labelBillingAddress;
    this.labelGiftCardAmnt = labelGiftCardAmnt;
    this.labelOrderTotal = labelOrderTotal;
    this.labelPaymentMethod = labelPaymentMethod;
    this.labelPaymentSummary = labelPaymentSummary;
    this.labelPromoAmount = labelPromoAmount;
    this.labelRegulatoryFee = labelRegulatoryFee;
    this.labelShippingCharge = labelShippingCharge;
    this.labelSubtotal = labelSubtotal;
    this.labelTax = labelTax;
    this.textAddress = textAddress;
    this.textCardNumber = textCardNumber;
    this.textEmail = textEmail;
    this.textGiftCard = textGiftCard;
    this.textGiftCardAmnt = textGiftCardAmnt;
    this.textName = textName;
    this.textOrderTotal = textOrderTotal;
    this.textPromoAmount = textPromoAmount;
    this.textRegulatoryFee = textRegulatoryFee;
    this.textShippingCharge = textShippingCharge;
    this.textSubtotal = textSubtotal;
    this.textTax = textTax;
    this.tvThirdPartyPaymentType = tvThirdPartyPaymentType;
    this.viewDivider = viewDivider;
  }

  public abstract void setViewModel(@Nullable BillingDetailsViewModel viewModel);

  @Nullable
  public BillingDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout with the default binding component; attachToParent decides whether the new
   * root is added to parent or only measured against it for layout params.
   */
  public static ModuleBillingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleBillingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed to module_billing_details, and inflateInternal's generic return gives
    // the result this binding's type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.module_billing_details, parent, attachToParent, component);
  }

  @NonNull
  public static ModuleBillingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleBillingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented overload with parent null and attachToParent false.
    return ViewDataBinding.<ModuleBillingDetailsBinding>inflateInternal(inflater, R.layout.module_billing_details, null, false, component);
  }

  @Nullable
  public static ModuleBillingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static ModuleBillingDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class lookup with the fixed layout id and casts the result; the return
    // is marked @Nullable, so callers should check it.
    return (ModuleBillingDetailsBinding)bind(component, view, R.layout.module_billing_details);
  }
}
