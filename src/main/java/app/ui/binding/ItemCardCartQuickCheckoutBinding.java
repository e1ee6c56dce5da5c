/*
 * Exposes the views of the item_card_cart_quick_checkout layout as typed final fields and holds
 * four values for that layout: a cart item, a recipient and two Boolean flags. The concrete
 * subclass implements the four abstract setters, and the getters here only return the matching
 * protected fields, which this class never assigns. The static inflate overloads build a new view
 * tree from the layout, and the bind overloads wrap a view already inflated from it. Both fall
 * back to DataBindingUtil's default component when no component is passed. Values are set on the
 * instance that inflate or bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;
import app.cart.model.CartModels;

public abstract class ItemCardCartQuickCheckoutBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier takes its position from the farthest edge of the views it
   * references, so views constrained to it shift as those views grow, shrink or are hidden.
   */
  public final Barrier barrier;

  public final Button btnQuickCheckoutAddAddress;

  public final ConstraintLayout clDeliveryDate;

  public final ConstraintLayout clItem;

  public final ConstraintLayout clQuickCheckoutGiftMessage;

  public final ConstraintLayout constraintGiftMessage;

  public final ConstraintLayout constraintShippingDetails;

  public final ConstraintLayout deliveryTimeLayout;

  /**
   * Setting this Group's visibility applies to every view it references at once and overrides
   * visibility set on those views one by one, so toggling a member directly can be undone by the
   * group.
   */
  public final Group groupEnterGiftMessage;

  /**
   * The three guidelines draw nothing and only give other views fixed lines to constrain against,
   * so moving one shifts every view anchored to it.
   */
  public final Guideline guidelineLeft;

  public final Guideline guidelineRight;

  public final Guideline guidelineTop;

  public final ImageView imageDateEdit;

  public final ImageView imageDeliveryTimeEdit;

  public final ImageView imageGiftMessageEdit;

  public final ImageView imagePmallDateEdit;

  public final ImageView imageProduct;

  public final ImageView imageQuickCheckoutGiftMessageEdit;

  public final ImageView imageRecipientEdit;

  /**
   * This list shows no rows until an adapter is attached, and the attachment does not happen in
   * this class.
   */
  public final RecyclerView recyclerFlavors;

  /**
   * Each Space field only reserves an empty gap in the layout and draws nothing, so hiding or
   * resizing one changes spacing but not content.
   */
  public final Space spaceDeliveryDateBottom;

  public final Space spaceImage;

  public final Space spacePhoneBottom;

  public final Space spacePmallDeliveryDateBottom;

  public final TextView textAddress;

  public final TextView textBrand;

  public final TextView textDeliveryDateHeader;

  public final TextView textDeliveryDateRange;

  public final TextView textDeliveryDateTitle;

  public final TextView textErrorInvalidAddress;

  public final TextView textFlavorsLabel;

  public final TextView textFlexDeliveryDateMessage;

  public final TextView textGiftMessage;

  public final TextView textGiftMessageLabel;

  public final TextView textGiftMessageSender;

  public final TextView textName;

  public final TextView textNoMessage;

  public final TextView textOutOfStock;

  public final TextView textPersonalization;

  public final TextView textPersonalizationEdit;

  public final TextView textPersonalizationLabel;

  public final TextView textPhone;

  public final TextView textPmallShippingMethodHeader;

  public final TextView textPrice;

  public final TextView textPriceBreakdown;

  public final TextView textQuickCheckoutNoMessage;

  public final TextView textSendingTo;

  public final TextView textSendingToLabel;

  public final TextView textSize;

  public final TextView textTitle;

  public final TextView tvDeliveryTimeLabel;

  public final TextView tvDeliveryTimeValue;

  public final TextView tvDescription1;

  public final TextView tvPmallDeliveryDate;

  public final TextView tvShippingMethod;

  /**
   * These background and divider fields are typed as plain View, so only View methods such as
   * setVisibility are available on them without a cast.
   */
  public final View viewBackground;

  public final View viewBackgroundDeliveryDate;

  public final View viewBackgroundDeliveryTime;

  public final View viewBackgroundPmallDeliveryDate;

  public final View viewDivider;

  public final View viewDividerAddress;

  public final View viewDividerGiftMessage;

  public final View viewDividerShippingDetails;

  /**
   * This is a boxed Boolean, so it can hold null as well as true or false, and unboxing a null
   * from getHasRecipientDetails() into a boolean throws NullPointerException.
   */
  protected Boolean mHasRecipientDetails;

  /**
   * The same null rule as mHasRecipientDetails applies here, and this class never assigns the
   * field, so it stays null until a subclass does.
   */
  protected Boolean mIsCheckout;

  /**
   * Nested CartModels types; this class only holds the reference and never reads inside it.
   */
  protected CartModels.CartItem2 mItem;

  protected CartModels.Recipient mRecipientDetails;

  /**
   * The parameters follow the field declaration order, and many share a type (TextView, ImageView,
   * View). Swapping two of them in a call still compiles but wires the wrong view to the field.
   */
  public ItemCardCartQuickCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Button btnQuickCheckoutAddAddress, ConstraintLayout clDeliveryDate,
      ConstraintLayout clItem, ConstraintLayout clQuickCheckoutGiftMessage,
      ConstraintLayout constraintGiftMessage, ConstraintLayout constraintShippingDetails,
      ConstraintLayout deliveryTimeLayout, Group groupEnterGiftMessage, Guideline guidelineLeft,
      Guideline guidelineRight, Guideline guidelineTop, ImageView imageDateEdit,
      ImageView imageDeliveryTimeEdit, ImageView imageGiftMessageEdit, ImageView imagePmallDateEdit,
      ImageView imageProduct, ImageView imageQuickCheckoutGiftMessageEdit, ImageView imageRecipientEdit,
      RecyclerView recyclerFlavors, Space spaceDeliveryDateBottom, Space spaceImage,
      Space spacePhoneBottom, Space spacePmallDeliveryDateBottom, TextView textAddress,
      TextView textBrand, TextView textDeliveryDateHeader, TextView textDeliveryDateRange,
      TextView textDeliveryDateTitle, TextView textErrorInvalidAddress, TextView textFlavorsLabel,
      TextView textFlexDeliveryDateMessage, TextView textGiftMessage, TextView textGiftMessageLabel,
      TextView textGiftMessageSender, TextView textName, TextView textNoMessage,
      TextView textOutOfStock, TextView textPersonalization, TextView textPersonalizationEdit,
      TextView textPersonalizationLabel, TextView textPhone, TextView textPmallShippingMethodHeader,
      TextView textPrice, TextView textPriceBreakdown, TextView textQuickCheckoutNoMessage,
      TextView textSendingTo, TextView textSendingToLabel, TextView textSize, TextView textTitle,
      TextView tvDeliveryTimeLabel, TextView tvDeliveryTimeValue, TextView tvDescription1,
      TextView tvPmallDeliveryDate, TextView tvShippingMethod, View viewBackground,
      View viewBackgroundDeliveryDate, View viewBackgroundDeliveryTime,
      View viewBackgroundPmallDeliveryDate, View viewDivider, View viewDividerAddress,
      View viewDividerGiftMessage, View viewDividerShippingDetails) {
    // The super call must run before any field is touched, and all the view fields below are
    // final, so each gets exactly one assignment in this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnQuickCheckoutAddAddress = btnQuickCheckoutAddAddress;
    this.clDeliveryDate = clDeliveryDate;
    this.clItem = clItem;
    this.clQuickCheckoutGiftMessage = clQuickCheckoutGiftMessage;
    this.constraintGiftMessage = constraintGiftMessage;
    this.constraintShippingDetails = constraintShippingDetails;
    this.deliveryTimeLayout = deliveryTimeLayout;
    this.groupEnterGiftMessage = groupEnterGiftMessage;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.imageDateEdit = imageDateEdit;
    this.imageDeliveryTimeEdit = imageDeliveryTimeEdit;
    this.imageGiftMessageEdit = imageGiftMessageEdit;
    this.imagePmallDateEdit = imagePmallDateEdit;
    this.imageProduct = imageProduct;
    this.imageQuickCheckoutGiftMessageEdit = imageQuickCheckoutGiftMessageEdit;
    this.imageRecipientEdit = imageRecipientEdit;
    this.recyclerFlavors = recyclerFlavors;
    this.spaceDeliveryDateBottom = spaceDeliveryDateBottom;
    this.spaceImage = spaceImage;
    this.spacePhoneBottom = spacePhoneBottom;
    this.spacePmallDeliveryDateBottom = spacePmallDeliveryDateBottom;
    this.textAddress = textAddress;
    this.textBrand = textBrand;
    this.textDeliveryDateHeader = textDeliveryDateHeader;
    this.textDeliveryDateRange = textDeliveryDateRange;
    this.textDeliveryDateTitle = textDeliveryDateTitle;
    this.textErrorInvalidAddress = textErrorInvalidAddress;
    this.textFlavorsLabel = textFlavorsLabel;
    this.textFlexDeliveryDateMessage = textFlexDeliveryDateMessage;
    this.textGiftMessage = textGiftMessage;
    this.textGiftMessageLabel = textGiftMessageLabel;
    this.textGiftMessageSender = textGiftMessageSender;
    this.textName = textName;
    this.textNoMessage = textNoMessage;
    this.textOutOfStock = textOutOfStock;
    this.textPersonalization = textPersonalization;
    this.textPersonalizationEdit = textPersonalizationEdit;
    this.textPersonalizationLabel = textPersonalizationLabel;
    this.textPhone = textPhone;
    this.textPmallShippingMethodHeader = textPmallShippingMethodHeader;
    this.textPrice = textPrice;
    this.textPriceBreakdown = textPriceBreakdown;
    this.textQuickCheckoutNoMessage = textQuickCheckoutNoMessage;
    this.textSendingTo = textSendingTo;
    this.textSendingToLabel = textSendingToLabel;
    this.textSize = textSize;
    this.textTitle = textTitle;
    this.tvDeliveryTimeLabel = tvDeliveryTimeLabel;
    this.tvDeliveryTimeValue = tvDeliveryTimeValue;
    this.tvDescription1 = tvDescription1;
    this.tvPmallDeliveryDate = tvPmallDeliveryDate;
    this.tvShippingMethod = tvShippingMethod;
    this.viewBackground = viewBackground;
    this.viewBackgroundDeliveryDate = viewBackgroundDeliveryDate;
    this.viewBackgroundDeliveryTime = viewBackgroundDeliveryTime;
    this.viewBackgroundPmallDeliveryDate = viewBackgroundPmallDeliveryDate;
    this.viewDivider = viewDivider;
    this.viewDividerAddress = viewDividerAddress;
    this.viewDividerGiftMessage = viewDividerGiftMessage;
    this.viewDividerShippingDetails = viewDividerShippingDetails;
  }

  /**
   * This is abstract, so how the flag reaches the views is decided by the subclass, not here.
   */
  public abstract void setHasRecipientDetails(Boolean hasRecipientDetails);

  /**
   * Returns the field as held, which can be null because Boolean is boxed and this class never
   * assigns it.
   */
  public Boolean getHasRecipientDetails() {
    return mHasRecipientDetails;
  }

  public abstract void setIsCheckout(Boolean isCheckout);

  public Boolean getIsCheckout() {
    return mIsCheckout;
  }

  public abstract void setItem(CartModels.CartItem2 item);

  /**
   * Returns the same reference held in mItem, without making a copy here.
   */
  public CartModels.CartItem2 getItem() {
    return mItem;
  }

  public abstract void setRecipientDetails(CartModels.Recipient recipientDetails);

  public CartModels.Recipient getRecipientDetails() {
    return mRecipientDetails;
  }

  public static ItemCardCartQuickCheckoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so the four-argument overload can be reached without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardCartQuickCheckoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Fixes the layout id to item_card_cart_quick_checkout; attachToRoot only adds the tree to
    // root when root is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_card_cart_quick_checkout, root, attachToRoot, component);
  }

  public static ItemCardCartQuickCheckoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardCartQuickCheckoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // Uses a null parent and false, so the returned tree is detached and has to be added to a
    // container by the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_card_cart_quick_checkout, null, false, component);
  }

  public static ItemCardCartQuickCheckoutBinding bind(View view) {
    // Wraps a view that already exists, so no inflation happens on this path.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardCartQuickCheckoutBinding bind(View view, Object component) {
    // The cast fails with ClassCastException if the binding found for the view is not an
    // ItemCardCartQuickCheckoutBinding.
    return (ItemCardCartQuickCheckoutBinding)ViewDataBinding.bind(component, view, R.layout.item_card_cart_quick_checkout);
  }
}
