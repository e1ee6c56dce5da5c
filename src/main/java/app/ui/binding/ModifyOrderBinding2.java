/*
 * Declares the view fields and variable fields for the screen_modify_order layout, and the static
 * factories that inflate or bind that layout. Subclasses supply the constructor's view arguments
 * and implement each abstract setter, which stores into the matching protected field that its
 * getter returns. The non-deprecated factory overloads pass DataBindingUtil.getDefaultComponent()
 * to the deprecated ones, which do the inflation or binding through ViewDataBinding with this
 * layout id. Callers set the click listeners, view model, order data and detail flow through the
 * setters and read back the last values with the getters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.resources.R;
import app.cart.model.OrderDetailEntry;
import app.order.item.OrderItemDetails;
import app.delivery.model.ModifyOrderDetail;
import app.shell.browser.view.ui.controls.downloads.ModifyOrderViewModel;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Every public view field is final and assigned once in the constructor, so the references stay
 * fixed for the binding's lifetime.
 */
public abstract class ModifyOrderBinding2 extends ViewDataBinding {
  @NonNull
  public final Button buttonSubmitModifyOrder;

  @NonNull
  public final ConstraintLayout clDeliveryDate;

  @NonNull
  public final ConstraintLayout clShippingDetails;

  @NonNull
  public final ConstraintLayout constraintGiftMessage;

  @NonNull
  public final FragmentContainerView containerAppBar;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageDateEdit;

  @NonNull
  public final ImageView imageGiftMessageEdit;

  @NonNull
  public final ImageView imageRecipientEdit;

  @NonNull
  public final NestedScrollView scrollCheckout;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textDeliveryDateFieldNotEditable;

  @NonNull
  public final TextView textDeliveryDateHeader;

  @NonNull
  public final TextView textDeliveryDateNotSelected;

  @NonNull
  public final TextView textDeliveryDateRange;

  @NonNull
  public final TextView textDeliveryDateTitle;

  @NonNull
  public final TextView textFlexDeliveryDateMessage;

  @NonNull
  public final TextView textGiftMessage;

  @NonNull
  public final TextView textGiftMessageFieldNotEditable;

  @NonNull
  public final TextView textGiftMessageLabel;

  @NonNull
  public final TextView textGiftMessageSender;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNoMessage;

  @NonNull
  public final TextView textOrderSubmitChangesInformation;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textRecipientFieldNotEditable;

  @NonNull
  public final TextView textSendingToLabel;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerGiftMessage;

  /**
   * The protected fields are written by the subclass setters; the getters below return them
   * directly, and each is null until its setter is called.
   */
  protected View.OnClickListener mOnSubmitClicked;

  protected View.OnClickListener mOnEditDeliveryDateClicked;

  protected View.OnClickListener mOnEditGiftMessageClicked;

  protected View.OnClickListener mOnEditRecipientAddressClicked;

  protected ModifyOrderViewModel mViewModel;

  /**
   * Held as a StateFlow rather than a plain ModifyOrderDetail, so the getter returns the flow
   * itself, not its current value.
   */
  protected StateFlow<ModifyOrderDetail> mModifyOrderDetail;

  protected OrderDetailEntry.Order mOrder;

  protected OrderItemDetails mOrderItemDetails;

  public ModifyOrderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSubmitModifyOrder, ConstraintLayout clDeliveryDate,
      ConstraintLayout clShippingDetails, ConstraintLayout constraintGiftMessage,
      FragmentContainerView containerAppBar, Guideline guidelineLeft, Guideline guidelineRight,
      Guideline guidelineTop, ImageView imageDateEdit, ImageView imageGiftMessageEdit,
      ImageView imageRecipientEdit, NestedScrollView scrollCheckout, TextView textAddress,
      TextView textDeliveryDateFieldNotEditable, TextView textDeliveryDateHeader,
      TextView textDeliveryDateNotSelected, TextView textDeliveryDateRange,
      TextView textDeliveryDateTitle, TextView textFlexDeliveryDateMessage, TextView textGiftMessage,
      TextView textGiftMessageFieldNotEditable, TextView textGiftMessageLabel,
      TextView textGiftMessageSender, TextView textName, TextView textNoMessage,
      TextView textOrderSubmitChangesInformation, TextView textPhone,
      TextView textRecipientFieldNotEditable, TextView textSendingToLabel, View viewDivider,
      View viewDividerGiftMessage) {
    // _localFieldCount is passed to the base class, which sizes its table of watched objects from
    // it; the views below are stored as given, without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmitModifyOrder = buttonSubmitModifyOrder;
    this.clDeliveryDate = clDeliveryDate;
    this.clShippingDetails = clShippingDetails;
    this.constraintGiftMessage = constraintGiftMessage;
    this.containerAppBar = containerAppBar;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.imageDateEdit = imageDateEdit;
    this.imageGiftMessageEdit = imageGiftMessageEdit;
    this.imageRecipientEdit = imageRecipientEdit;
    this.scrollCheckout = scrollCheckout;
    this.textAddress = textAddress;
    this.textDeliveryDateFieldNotEditable = textDeliveryDateFieldNotEditable;
    this.textDeliveryDateHeader = textDeliveryDateHeader;
    this.textDeliveryDateNotSelected = textDeliveryDateNotSelected;
    this.textDeliveryDateRange = textDeliveryDateRange;
    this.textDeliveryDateTitle = textDeliveryDateTitle;
    this.textFlexDeliveryDateMessage = textFlexDeliveryDateMessage;
    this.textGiftMessage = textGiftMessage;
    this.textGiftMessageFieldNotEditable = textGiftMessageFieldNotEditable;
    this.textGiftMessageLabel = textGiftMessageLabel;
    this.textGiftMessageSender = textGiftMessageSender;
    this.textName = textName;
    this.textNoMessage = textNoMessage;
    this.textOrderSubmitChangesInformation = textOrderSubmitChangesInformation;
    this.textPhone = textPhone;
    this.textRecipientFieldNotEditable = textRecipientFieldNotEditable;
    this.textSendingToLabel = textSendingToLabel;
    this.viewDivider = viewDivider;
    this.viewDividerGiftMessage = viewDividerGiftMessage;
  }

  /**
   * Each setter is abstract so the subclass can both store the value and mark its own dirty state;
   * the getter only reads back the stored field.
   */
  public abstract void setOnSubmitClicked(@Nullable View.OnClickListener onSubmitClicked);

  @Nullable
  public View.OnClickListener getOnSubmitClicked() {
    return mOnSubmitClicked;
  }

  public abstract void setOnEditDeliveryDateClicked(
      @Nullable View.OnClickListener onEditDeliveryDateClicked);

  @Nullable
  public View.OnClickListener getOnEditDeliveryDateClicked() {
    return mOnEditDeliveryDateClicked;
  }

  public abstract void setOnEditGiftMessageClicked(
      @Nullable View.OnClickListener onEditGiftMessageClicked);

  @Nullable
  public View.OnClickListener getOnEditGiftMessageClicked() {
    return mOnEditGiftMessageClicked;
  }

  public abstract void setOnEditRecipientAddressClicked(
      @Nullable View.OnClickListener onEditRecipientAddressClicked);

  @Nullable
  public View.OnClickListener getOnEditRecipientAddressClicked() {
    return mOnEditRecipientAddressClicked;
  }

  /**
   * The view model reference is stored as given and read back unchanged by getViewModel.
   */
  public abstract void setViewModel(@Nullable ModifyOrderViewModel viewModel);

  @Nullable
  public ModifyOrderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Accepts the flow itself, so a later emission of a new ModifyOrderDetail needs no new call to
   * this setter.
   */
  public abstract void setModifyOrderDetail(
      @Nullable StateFlow<ModifyOrderDetail> modifyOrderDetail);

  @Nullable
  public StateFlow<ModifyOrderDetail> getModifyOrderDetail() {
    return mModifyOrderDetail;
  }

  /**
   * Order data and item details are separate variables, each with its own setter and getter.
   */
  public abstract void setOrder(@Nullable OrderDetailEntry.Order order);

  @Nullable
  public OrderDetailEntry.Order getOrder() {
    return mOrder;
  }

  public abstract void setOrderItemDetails(@Nullable OrderItemDetails orderItemDetails);

  @Nullable
  public OrderItemDetails getOrderItemDetails() {
    return mOrderItemDetails;
  }

  @NonNull
  public static ModifyOrderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot adds the inflated view to root, and root
    // also supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModifyOrderBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached to anything and no parent layout
    // parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModifyOrderBinding2 bind(@NonNull View view) {
    // Binds a view that already holds this layout, rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModifyOrderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.screen_modify_order and returns its binding typed as
    // ModifyOrderBinding2.
    return ViewDataBinding.<ModifyOrderBinding2>inflateInternal(inflater, R.layout.screen_modify_order, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModifyOrderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the full overload with a null root and attachToRoot false.
    return ViewDataBinding.<ModifyOrderBinding2>inflateInternal(inflater, R.layout.screen_modify_order, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ModifyOrderBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the given view; the result is cast
    // to this type.
    return (ModifyOrderBinding2) bind(component, view, R.layout.screen_modify_order);
  }
}
