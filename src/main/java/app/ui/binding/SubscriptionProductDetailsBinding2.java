/*
 * Defines the typed binding for the screen_subscription_product_details layout. It holds final
 * references to the layout's buttons, edit icons, text fields, spacers and background views, plus
 * one bindable SubscriptionProductDetailsViewModel. The constructor stores each view once, and
 * callers reach views through these fields instead of looking them up. The inflate and bind
 * overloads all pass through ViewDataBinding with the same layout id. Those that take no component
 * use DataBindingUtil's default one, and the deprecated overloads accept a component directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.resources.R;
import app.subscription.cancel.ui.SubscriptionProductDetailsViewModel;

public abstract class SubscriptionProductDetailsBinding2 extends ViewDataBinding {
  public final MaterialButton btnPauseResume;

  public final MaterialButton btnSkipNextOrder;

  /**
   * The edit and info icons are plain ImageView fields, and this class attaches no click handling
   * to them.
   */
  public final ImageView imageGiftMessageEdit;

  public final ImageView imageRecipientEdit;

  public final ImageView imgDateEdit;

  public final ImageView imgPaymentInfo;

  public final ImageView imgReoccurrenceEdit;

  public final ImageView ivProduct;

  public final LinearLayout llContainer;

  public final NestedScrollView nsvMain;

  /**
   * These are android.widget.Space. The payment module binding uses androidx.legacy Space instead,
   * so the two classes' spaceDeliveryDateBottom fields have different types.
   */
  public final Space spaceAddressBottom;

  public final Space spaceDeliveryDateBottom;

  public final Space spacePaymentBottom;

  public final Space spaceReoccurrenceBottom;

  public final TextView textAddress;

  public final TextView textGiftMessage;

  public final TextView textGiftMessageLabel;

  public final TextView textGiftMessageSender;

  public final TextView textName;

  public final TextView textNoMessage;

  public final TextView textPhone;

  public final TextView textSendingTo;

  /**
   * This field is typed as a MaterialButton even though its name starts with text. Code using it
   * therefore gets button methods, not only TextView ones.
   */
  public final MaterialButton textSubscriptionTermsConditionDetails;

  public final TextView tvDeliveryDate;

  public final TextView tvDeliveryDateHeader;

  public final TextView tvDeliveryDateTitle;

  public final TextView tvPaymentHeader;

  public final TextView tvPaymentInfo;

  public final TextView tvProductBrand;

  public final TextView tvProductName;

  public final TextView tvProductSize;

  public final TextView tvReoccurrence;

  public final TextView tvReoccurrenceHeader;

  public final TextView tvStatus;

  public final TextView tvTotalAmount;

  public final View viewBackground;

  public final View viewBackgroundDeliveryDate;

  public final View viewBackgroundPayment;

  public final View viewBackgroundReoccurrence;

  /**
   * Protected and null until something in this class or a subclass assigns it; getViewModel
   * returns it unchanged.
   */
  protected SubscriptionProductDetailsViewModel mViewModel;

  public SubscriptionProductDetailsBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnPauseResume, MaterialButton btnSkipNextOrder,
      ImageView imageGiftMessageEdit, ImageView imageRecipientEdit, ImageView imgDateEdit,
      ImageView imgPaymentInfo, ImageView imgReoccurrenceEdit, ImageView ivProduct,
      LinearLayout llContainer, NestedScrollView nsvMain, Space spaceAddressBottom,
      Space spaceDeliveryDateBottom, Space spacePaymentBottom, Space spaceReoccurrenceBottom,
      TextView textAddress, TextView textGiftMessage, TextView textGiftMessageLabel,
      TextView textGiftMessageSender, TextView textName, TextView textNoMessage,
      TextView textPhone, TextView textSendingTo, MaterialButton textSubscriptionTermsConditionDetails,
      TextView tvDeliveryDate, TextView tvDeliveryDateHeader, TextView tvDeliveryDateTitle,
      TextView tvPaymentHeader, TextView tvPaymentInfo, TextView tvProductBrand,
      TextView tvProductName, TextView tvProductSize, TextView tvReoccurrence,
      TextView tvReoccurrenceHeader, TextView tvStatus, TextView tvTotalAmount, View viewBackground,
      View viewBackgroundDeliveryDate, View viewBackgroundPayment,
      View viewBackgroundReoccurrence) {
    // _localFieldCount goes up to ViewDataBinding to size its observed-field table. Each view is
    // then stored in parameter order, and the final modifier keeps every reference fixed for the
    // binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPauseResume = btnPauseResume;
    this.btnSkipNextOrder = btnSkipNextOrder;
    this.imageGiftMessageEdit = imageGiftMessageEdit;
    this.imageRecipientEdit = imageRecipientEdit;
    this.imgDateEdit = imgDateEdit;
    this.imgPaymentInfo = imgPaymentInfo;
    this.imgReoccurrenceEdit = imgReoccurrenceEdit;
    this.ivProduct = ivProduct;
    this.llContainer = llContainer;
    this.nsvMain = nsvMain;
    this.spaceAddressBottom = spaceAddressBottom;
    this.spaceDeliveryDateBottom = spaceDeliveryDateBottom;
    this.spacePaymentBottom = spacePaymentBottom;
    this.spaceReoccurrenceBottom = spaceReoccurrenceBottom;
    this.textAddress = textAddress;
    this.textGiftMessage = textGiftMessage;
    this.textGiftMessageLabel = textGiftMessageLabel;
    this.textGiftMessageSender = textGiftMessageSender;
    this.textName = textName;
    this.textNoMessage = textNoMessage;
    this.textPhone = textPhone;
    this.textSendingTo = textSendingTo;
    this.textSubscriptionTermsConditionDetails = textSubscriptionTermsConditionDetails;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDeliveryDateHeader = tvDeliveryDateHeader;
    this.tvDeliveryDateTitle = tvDeliveryDateTitle;
    this.tvPaymentHeader = tvPaymentHeader;
    this.tvPaymentInfo = tvPaymentInfo;
    this.tvProductBrand = tvProductBrand;
    this.tvProductName = tvProductName;
    this.tvProductSize = tvProductSize;
    this.tvReoccurrence = tvReoccurrence;
    this.tvReoccurrenceHeader = tvReoccurrenceHeader;
    this.tvStatus = tvStatus;
    this.tvTotalAmount = tvTotalAmount;
    this.viewBackground = viewBackground;
    this.viewBackgroundDeliveryDate = viewBackgroundDeliveryDate;
    this.viewBackgroundPayment = viewBackgroundPayment;
    this.viewBackgroundReoccurrence = viewBackgroundReoccurrence;
  }

  /**
   * Abstract here, so this type alone cannot store a view model. getViewModel reflects only what
   * an implementation has written to mViewModel.
   */
  public abstract void setViewModel(@Nullable SubscriptionProductDetailsViewModel viewModel);

  @Nullable
  public SubscriptionProductDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SubscriptionProductDetailsBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root is not attached. The caller
    // adds binding.getRoot() to its hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionProductDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates screen_subscription_product_details and casts the binding ViewDataBinding created
    // for it to this type.
    return ViewDataBinding.<SubscriptionProductDetailsBinding2>inflateInternal(inflater, R.layout.screen_subscription_product_details, null, false, component);
  }

  @NonNull
  public static SubscriptionProductDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionProductDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root and takes
    // its layout params from it.
    return ViewDataBinding.<SubscriptionProductDetailsBinding2>inflateInternal(inflater, R.layout.screen_subscription_product_details, root, attachToRoot, component);
  }

  public static SubscriptionProductDetailsBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionProductDetailsBinding2 bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from screen_subscription_product_details. The cast assumes the
    // view came from that layout.
    return (SubscriptionProductDetailsBinding2)bind(component, view, R.layout.screen_subscription_product_details);
  }
}
