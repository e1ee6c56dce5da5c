/*
 * Wraps one cart item card: it keeps a final reference to each named view of the item_card_cart
 * layout, plus four nullable variables (the item, its recipient, a checkout flag and a
 * recipient-details flag) that drive what the card shows. The setters for those variables are
 * abstract, so a concrete subclass stores them and refreshes the views, and each getter only
 * returns what that subclass last wrote into the matching field. The static inflate overloads
 * create the layout and its binding in one step through ViewDataBinding.inflateInternal. The bind
 * overloads attach a binding to a view that already holds the layout. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;
import app.cart.model.CartModels.CartItem2;
import app.cart.model.CartModels.Recipient;

/**
 * Data binding for the cart item card layout.
 */
public abstract class ItemCardCartBinding extends ViewDataBinding {
  /**
   * ConstraintLayout Barrier, which takes its position from the outermost edge of the views it
   * references, so siblings constrained to it move when those views grow or hide.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final Button buttonEnterAddress;

  @NonNull
  public final Button buttonEnterGiftMessage;

  @NonNull
  public final ImageButton buttonMinusQuantity;

  @NonNull
  public final ImageButton buttonPlusQuantity;

  /**
   * The ConstraintLayout fields are the card's sections (delivery date, gift message, shipping
   * details, subscription, quantity selector, delivery time); hiding one also hides all of its
   * children.
   */
  @NonNull
  public final ConstraintLayout clDeliveryDate;

  @NonNull
  public final ConstraintLayout constraintGiftMessage;

  @NonNull
  public final ConstraintLayout constraintShippingDetails;

  @NonNull
  public final ConstraintLayout constraintSubscription;

  @NonNull
  public final ConstraintLayout containerQuantitySelector;

  @NonNull
  public final ConstraintLayout deliveryTimeLayout;

  /**
   * A ConstraintLayout Group applies one visibility to all the views it references, so setting
   * visibility on a single member view does not hold once the group's visibility changes.
   */
  @NonNull
  public final Group groupAddons;

  @NonNull
  public final Group groupEnterAddress;

  /**
   * Guidelines are invisible anchors that other views constrain to; changing their position shifts
   * every view attached to them.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageDateEdit;

  @NonNull
  public final ImageView imageDeliveryTimeEdit;

  @NonNull
  public final ImageView imageGiftMessageEdit;

  @NonNull
  public final ImageView imagePmallDateEdit;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final ImageView imageRecipientEdit;

  /**
   * This class attaches no adapter or layout manager to the three RecyclerViews, so they show
   * nothing until both are set on them.
   */
  @NonNull
  public final RecyclerView recyclerFlavors;

  @NonNull
  public final RecyclerView recyclerGreetingCards;

  @NonNull
  public final RecyclerView recyclerProductAddons;

  /**
   * Space views only reserve room; toggling their visibility changes the spacing below the rows
   * they follow.
   */
  @NonNull
  public final Space spaceDeliveryDateBottom;

  @NonNull
  public final Space spaceImage;

  @NonNull
  public final Space spacePhoneBottom;

  @NonNull
  public final Space spacePmallDeliveryDateBottom;

  @NonNull
  public final TextView textAddOn;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textBrand;

  @NonNull
  public final TextView textDeliveryDateHeader;

  @NonNull
  public final TextView textDeliveryDateRange;

  @NonNull
  public final TextView textDeliveryDateTitle;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textDurationLabel;

  @NonNull
  public final TextView textErrorInvalidAddress;

  @NonNull
  public final TextView textFlavorsLabel;

  @NonNull
  public final TextView textFlexDeliveryDateMessage;

  @NonNull
  public final TextView textFrequency;

  @NonNull
  public final TextView textFrequencyLabel;

  @NonNull
  public final TextView textGiftMessage;

  @NonNull
  public final TextView textGiftMessageLabel;

  @NonNull
  public final TextView textGiftMessageSender;

  @NonNull
  public final TextView textItemNumber;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNoMessage;

  @NonNull
  public final TextView textOutOfStock;

  @NonNull
  public final TextView textPersonalization;

  @NonNull
  public final TextView textPersonalizationEdit;

  @NonNull
  public final TextView textPersonalizationLabel;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textPmallShippingMethodHeader;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceBreakdown;

  @NonNull
  public final TextView textQuantity;

  @NonNull
  public final TextView textSendingTo;

  @NonNull
  public final TextView textSendingToLabel;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textSubscription;

  /**
   * Despite its text prefix this field is typed Button, so code that uses it must treat it as a
   * Button, not a plain TextView.
   */
  @NonNull
  public final Button textSubscriptionTermsConditionDetails;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvDeliveryTimeLabel;

  @NonNull
  public final TextView tvDeliveryTimeValue;

  @NonNull
  public final TextView tvDescription1;

  @NonNull
  public final TextView tvPmallDeliveryDate;

  @NonNull
  public final TextView tvShippingMethod;

  /**
   * The background views draw behind their sections and carry no content of their own.
   */
  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewBackgroundDeliveryDate;

  @NonNull
  public final View viewBackgroundDeliveryTime;

  @NonNull
  public final View viewBackgroundPmallDeliveryDate;

  /**
   * The divider views separate the card's sections; they stay independent of the sections they sit
   * between, so hiding a section does not hide its divider.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerAddress;

  @NonNull
  public final View viewDividerGiftMessage;

  @NonNull
  public final View viewDividerItem;

  @NonNull
  public final View viewDividerShippingDetails;

  /**
   * Boxed Boolean, so it has three states: null, true or false. Any code that unboxes it must
   * check for null first, because unboxing null throws a NullPointerException.
   */
  protected Boolean mHasRecipientDetails;

  /**
   * Also a boxed Boolean that can be null, with the same unboxing rule as the flag above.
   */
  protected Boolean mIsCheckout;

  /**
   * The cart item shown by this card. It stays null until the subclass's setItem stores a value.
   */
  protected CartItem2 mItem;

  /**
   * The recipient whose details the card can show. It is null until setRecipientDetails stores
   * one.
   */
  protected Recipient mRecipientDetails;

  /**
   * Arguments must come in the same order as the fields. Many share a type, such as the TextViews,
   * so swapping two of them still compiles but silently binds the wrong view to a field.
   */
  public ItemCardCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageButton buttonDelete, Button buttonEnterAddress,
      Button buttonEnterGiftMessage, ImageButton buttonMinusQuantity,
      ImageButton buttonPlusQuantity, ConstraintLayout clDeliveryDate,
      ConstraintLayout constraintGiftMessage, ConstraintLayout constraintShippingDetails,
      ConstraintLayout constraintSubscription, ConstraintLayout containerQuantitySelector,
      ConstraintLayout deliveryTimeLayout, Group groupAddons, Group groupEnterAddress,
      Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineTop,
      ImageView imageDateEdit, ImageView imageDeliveryTimeEdit, ImageView imageGiftMessageEdit,
      ImageView imagePmallDateEdit, ImageView imageProduct, ImageView imageRecipientEdit,
      RecyclerView recyclerFlavors, RecyclerView recyclerGreetingCards,
      RecyclerView recyclerProductAddons, Space spaceDeliveryDateBottom, Space spaceImage,
      Space spacePhoneBottom, Space spacePmallDeliveryDateBottom, TextView textAddOn,
      TextView textAddress, TextView textBrand, TextView textDeliveryDateHeader,
      TextView textDeliveryDateRange, TextView textDeliveryDateTitle, TextView textDuration,
      TextView textDurationLabel, TextView textErrorInvalidAddress, TextView textFlavorsLabel,
      TextView textFlexDeliveryDateMessage, TextView textFrequency, TextView textFrequencyLabel,
      TextView textGiftMessage, TextView textGiftMessageLabel, TextView textGiftMessageSender,
      TextView textItemNumber, TextView textName, TextView textNoMessage, TextView textOutOfStock,
      TextView textPersonalization, TextView textPersonalizationEdit,
      TextView textPersonalizationLabel, TextView textPhone, TextView textPmallShippingMethodHeader,
      TextView textPrice, TextView textPriceBreakdown, TextView textQuantity, TextView textSendingTo,
      TextView textSendingToLabel, TextView textSize, TextView textSubscription,
      Button textSubscriptionTermsConditionDetails, TextView textTitle,
      TextView tvDeliveryTimeLabel, TextView tvDeliveryTimeValue, TextView tvDescription1,
      TextView tvPmallDeliveryDate, TextView tvShippingMethod, View viewBackground,
      View viewBackgroundDeliveryDate, View viewBackgroundDeliveryTime,
      View viewBackgroundPmallDeliveryDate, View viewDivider, View viewDividerAddress,
      View viewDividerGiftMessage, View viewDividerItem, View viewDividerShippingDetails) {
    // The binding component, root view and local field count go to ViewDataBinding. Java requires
    // this call before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final view field is assigned exactly once here and never reassigned, so a binding stays
    // tied to one inflated view tree.
    this.barrier = barrier;
    this.buttonDelete = buttonDelete;
    this.buttonEnterAddress = buttonEnterAddress;
    this.buttonEnterGiftMessage = buttonEnterGiftMessage;
    this.buttonMinusQuantity = buttonMinusQuantity;
    this.buttonPlusQuantity = buttonPlusQuantity;
    this.clDeliveryDate = clDeliveryDate;
    this.constraintGiftMessage = constraintGiftMessage;
    this.constraintShippingDetails = constraintShippingDetails;
    this.constraintSubscription = constraintSubscription;
    this.containerQuantitySelector = containerQuantitySelector;
    this.deliveryTimeLayout = deliveryTimeLayout;
    this.groupAddons = groupAddons;
    this.groupEnterAddress = groupEnterAddress;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.imageDateEdit = imageDateEdit;
    this.imageDeliveryTimeEdit = imageDeliveryTimeEdit;
    this.imageGiftMessageEdit = imageGiftMessageEdit;
    this.imagePmallDateEdit = imagePmallDateEdit;
    this.imageProduct = imageProduct;
    this.imageRecipientEdit = imageRecipientEdit;
    this.recyclerFlavors = recyclerFlavors;
    this.recyclerGreetingCards = recyclerGreetingCards;
    this.recyclerProductAddons = recyclerProductAddons;
    this.spaceDeliveryDateBottom = spaceDeliveryDateBottom;
    this.spaceImage = spaceImage;
    this.spacePhoneBottom = spacePhoneBottom;
    this.spacePmallDeliveryDateBottom = spacePmallDeliveryDateBottom;
    this.textAddOn = textAddOn;
    this.textAddress = textAddress;
    this.textBrand = textBrand;
    this.textDeliveryDateHeader = textDeliveryDateHeader;
    this.textDeliveryDateRange = textDeliveryDateRange;
    this.textDeliveryDateTitle = textDeliveryDateTitle;
    this.textDuration = textDuration;
    this.textDurationLabel = textDurationLabel;
    this.textErrorInvalidAddress = textErrorInvalidAddress;
    this.textFlavorsLabel = textFlavorsLabel;
    this.textFlexDeliveryDateMessage = textFlexDeliveryDateMessage;
    this.textFrequency = textFrequency;
    this.textFrequencyLabel = textFrequencyLabel;
    this.textGiftMessage = textGiftMessage;
    this.textGiftMessageLabel = textGiftMessageLabel;
    this.textGiftMessageSender = textGiftMessageSender;
    this.textItemNumber = textItemNumber;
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
    this.textQuantity = textQuantity;
    this.textSendingTo = textSendingTo;
    this.textSendingToLabel = textSendingToLabel;
    this.textSize = textSize;
    this.textSubscription = textSubscription;
    this.textSubscriptionTermsConditionDetails = textSubscriptionTermsConditionDetails;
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
    this.viewDividerItem = viewDividerItem;
    this.viewDividerShippingDetails = viewDividerShippingDetails;
  }

  /**
   * The subclass stores the value into mHasRecipientDetails. Otherwise getHasRecipientDetails
   * keeps returning the old value.
   */
  public abstract void setHasRecipientDetails(@Nullable Boolean hasRecipientDetails);

  @Nullable
  public Boolean getHasRecipientDetails() {
    return mHasRecipientDetails;
  }

  /**
   * The subclass stores the value into mIsCheckout, which getIsCheckout reads back.
   */
  public abstract void setIsCheckout(@Nullable Boolean isCheckout);

  @Nullable
  public Boolean getIsCheckout() {
    return mIsCheckout;
  }

  /**
   * The subclass stores the item into mItem. Passing null is allowed by the annotation.
   */
  public abstract void setItem(@Nullable CartItem2 item);

  @Nullable
  public CartItem2 getItem() {
    return mItem;
  }

  /**
   * The subclass stores the recipient into mRecipientDetails for getRecipientDetails to return.
   */
  public abstract void setRecipientDetails(@Nullable Recipient recipientDetails);

  @Nullable
  public Recipient getRecipientDetails() {
    return mRecipientDetails;
  }

  /**
   * Inflates item_card_cart and wraps it in a binding using the default component. With
   * attachToParent false, the parent is used only for layout parameters and the view is not added
   * to it.
   */
  @NonNull
  public static ItemCardCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the four-argument overload, filling in the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCardCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, filling in the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component, which may be null. The other
   * inflate overloads end up in this one or its two-argument sibling.
   */
  @NonNull
  @Deprecated
  public static ItemCardCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id R.layout.item_card_cart, so this binding only
    // works with that one layout.
    return ViewDataBinding.<ItemCardCartBinding>inflateInternal(inflater, R.layout.item_card_cart, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemCardCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false here gives the same detached result as the one-argument inflate.
    return ViewDataBinding.<ItemCardCartBinding>inflateInternal(inflater, R.layout.item_card_cart, null, false, component);
  }

  /**
   * The view passed in must be the root of an already inflated item_card_cart layout.
   */
  public static ItemCardCartBinding bind(@NonNull View view) {
    // Forwards to the two-argument bind, filling in the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardCartBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type. The cast narrows it to this class, and the
    // layout id tells bind which layout the view is expected to hold.
    return (ItemCardCartBinding)bind(component, view, R.layout.item_card_cart);
  }
}
