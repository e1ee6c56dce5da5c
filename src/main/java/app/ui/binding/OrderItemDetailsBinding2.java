/*
 * Binds three variables to an order item row. orderItemDetails supplies the gift message.
 * isModifyOrder decides which of the modify button and the text in slot 6 is passed as hidden.
 * order supplies the recipient's name, address and formatted phone, plus the modify button's icon.
 * Setters record bits 0 to 2 in mDirtyFlags and request a rebind, and invalidateAll sets bit 3.
 * executeBindings takes and clears the bits, then recomputes and applies each of the three groups
 * only when its own bit or bit 3 is set.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.order.item.OrderItemDetails;
import app.delivery.model.RecipientDetails;
import app.cart.model.OrderDetailEntry;
import app.tint.TintHelper;

public class OrderItemDetailsBinding2 extends ModuleViewOrderProductItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps five view ids to slots 7 to 11; the constructor reads slots 0 to 6 directly.
    sViewsWithIds.put(R.Id.view_background, 7);
    sViewsWithIds.put(R.Id.container_order_item, 8);
    sViewsWithIds.put(R.Id.label_recipient, 9);
    sViewsWithIds.put(R.Id.label_gift_message, 10);
    sViewsWithIds.put(R.Id.space_bottom, 11);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private final android.widget.TextView mboundView6;

  public OrderItemDetailsBinding2(DataBindingComponent bindingComponent, View root) {
    // Twelve slots, indices 0 to 11, matching the highest slot index used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));

  }
  /**
   * Slots go to the parent constructor in its parameter order, which differs from slot order;
   * slots 0 and 6 stay here as private fields.
   */
  private OrderItemDetailsBinding2(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.Space) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[7]);

      // Clears the tags on each view that receives a bound value before setRootTag and the first
      // full rebind.
      this.buttonModify.setTag(null);
  this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
  this.mboundView0.setTag(null);
  this.mboundView6 = (android.widget.TextView) bindings[6];
  this.mboundView6.setTag(null);
  this.textAddress.setTag(null);
  this.textContactNumber.setTag(null);
  this.textGiftMessage.setTag(null);
  this.textRecipientName.setTag(null);
  setRootTag(root);
  invalidateAll();
  }

  @Override
  public void invalidateAll() {

    synchronized(this) {
        // 8 is bit 3, and masks 0x9, 0xa and 0xc all include it, so one invalidateAll recomputes
        // the gift message, visibility and order groups.
        mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return false
        || mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true only for the three known ids; anything else returns false without touching
    // state.
    if (BR.orderItemDetails == variableId) {
      setOrderItemDetails((OrderItemDetails) variable);
    }
    else if (BR.isModifyOrder == variableId) {
      // A null Boolean is accepted here and later treated as false by safeUnbox.
      setIsModifyOrder((Boolean) variable);
    }
    else if (BR.order == variableId) {
      setOrder((OrderDetailEntry.Order) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setOrderItemDetails(OrderItemDetails OrderItemDetails) {
    this.mOrderItemDetails = OrderItemDetails;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.orderItemDetails);
    super.requestRebind();
  }
  @Override
  public void setIsModifyOrder(Boolean IsModifyOrder) {
    this.mIsModifyOrder = IsModifyOrder;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isModifyOrder);
    super.requestRebind();
  }
  @Override
  public void setOrder(OrderDetailEntry.Order Order) {
    this.mOrder = Order;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.order);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are registered and there is nothing to
    // react to.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset under the lock, so setters racing with this pass flag the next one rather
    // than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // variable values
    OrderItemDetails orderItemDetails = mOrderItemDetails;
    Boolean isModifyOrder = mIsModifyOrder;
    OrderDetailEntry.Order order = mOrder;

    // getter variable values
    java.lang.String orderItemDetailsGetOrderDetailGiftMessage = null;
    boolean isModifyOrderBoolean = false;
    boolean isModifyOrderBoolean1 = false;
    boolean orderIsPendingUpdate = false;
    boolean orderIsPendingUpdateJavaLangBooleanFalse = false;
    java.lang.String orderRecipientDetailsAddress = null;
    RecipientDetails orderRecipientDetails = null;
    java.lang.String orderRecipientDetailsGetFullName = null;
    android.graphics.drawable.Drawable orderIsPendingUpdateJavaLangBooleanFalseContextButtonModifyGetContextR3DrawableIcCaretEndContextButtonModifyGetContextRDrawableIcLockOrderModification = null;
    java.lang.String orderRecipientDetailsGetFormattedPhoneNumber = null;
    android.content.Context buttonModifyContext = null;

    // Mask 0x9 means orderItemDetails changed or a full invalidate. When orderItemDetails is null,
    // the gift message stays null and that null is passed to the text.
    if ((dirtyFlags & 0x9L) != 0) {



        if (orderItemDetails != null) {
          // read orderItemDetails.orderDetailGiftMessage
          orderItemDetailsGetOrderDetailGiftMessage = orderItemDetails.getOrderDetailGiftMessage();
        }
    }
    // For example, isModifyOrder null or false gives false here and true for the negation, so
    // setHidden gets true for the button and false for mboundView6; Boolean.TRUE swaps them.
    if ((dirtyFlags & 0xaL) != 0) {



                // read ViewDataBinding.safeUnbox(isModifyOrder)
                isModifyOrderBoolean = ViewDataBinding.safeUnbox(isModifyOrder);
                // read ViewDataBinding.safeUnbox(!isModifyOrder)
                isModifyOrderBoolean1 = ViewDataBinding.safeUnbox(Boolean.valueOf(!isModifyOrderBoolean));
    }
    if ((dirtyFlags & 0xcL) != 0) {



        // With a null order, recipient details stay null and the pending flag stays false, which
        // later picks ic_caret_end and passes null to all three recipient texts.
        if (order != null) {
          // read order.recipientDetails
          orderRecipientDetails = order.getRecipientDetails();
          // read order.isPendingUpdate()
          orderIsPendingUpdate = order.isPendingUpdate();
        }


        if ((dirtyFlags & 0xcL) != 0) {
          if(!orderIsPendingUpdate) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }

        // read !order.isPendingUpdate()
        orderIsPendingUpdateJavaLangBooleanFalse = !orderIsPendingUpdate;


        // Each of the three strings is read only when recipient details exist; otherwise all stay
        // null.
        if (orderRecipientDetails != null) {
          // read recipientDetails.address
          orderRecipientDetailsAddress = orderRecipientDetails.getAddress();
          // read recipientDetails.fullName
          orderRecipientDetailsGetFullName = orderRecipientDetails.getFullName();
          // read recipientDetails.formattedPhoneNumber
          orderRecipientDetailsGetFormattedPhoneNumber = orderRecipientDetails.getFormattedPhoneNumber();
        }
      if((dirtyFlags & 0xcL) != 0) {
          // read !order.isPendingUpdate() ? R.drawable.ic_caret_end : R.drawable.ic_lock_order_modification
          buttonModifyContext = this.buttonModify.getContext();
          if (orderIsPendingUpdateJavaLangBooleanFalse) {
              orderIsPendingUpdateJavaLangBooleanFalseContextButtonModifyGetContextR3DrawableIcCaretEndContextButtonModifyGetContextRDrawableIcLockOrderModification = TintHelper.loadDrawable(buttonModifyContext, R.Drawable2.ic_caret_end);
          } else {
              orderIsPendingUpdateJavaLangBooleanFalseContextButtonModifyGetContextR3DrawableIcCaretEndContextButtonModifyGetContextRDrawableIcLockOrderModification = TintHelper.loadDrawable(buttonModifyContext, R.Drawable2.ic_lock_order_modification);
          }
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // The icon and the three recipient texts share mask 0xc, so all four are reapplied whenever
      // order is set, even if only one value differs.
      ViewBinder.setButtonIcon(this.buttonModify, orderIsPendingUpdateJavaLangBooleanFalseContextButtonModifyGetContextR3DrawableIcCaretEndContextButtonModifyGetContextRDrawableIcLockOrderModification);
      TextViewBindingAdapter.setText(this.textAddress, orderRecipientDetailsAddress);
      TextViewBindingAdapter.setText(this.textContactNumber, orderRecipientDetailsGetFormattedPhoneNumber);
      TextViewBindingAdapter.setText(this.textRecipientName, orderRecipientDetailsGetFullName);
    }
    if ((dirtyFlags & 0xaL) != 0) {

      // The two views take opposite values, so exactly one of them is passed true.
      ViewBinder.setHidden(this.buttonModify, isModifyOrderBoolean1);
      ViewBinder.setHidden(this.mboundView6, isModifyOrderBoolean);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      // Applied on its own mask, so a change to the gift message alone leaves the order and
      // visibility views untouched.
      TextViewBindingAdapter.setText(this.textGiftMessage, orderItemDetailsGetOrderDetailGiftMessage);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): orderItemDetails
      flag 1 (0x2L): isModifyOrder
      flag 2 (0x4L): order
      flag 3 (0x8L): null
      flag 4 (0x10L): !order.pendingUpdate ? 32L : 16L
      flag 5 (0x20L): !order.pendingUpdate ? 32L : 16L
    flag mapping end*/
}
