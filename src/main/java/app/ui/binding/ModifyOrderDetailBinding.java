/*
 * Binds a modify-order screen layout to eight variables and three observed StateFlow slots, and
 * shows recipient, delivery date, gift message and submit state. The setters, setVariable and flow
 * emissions each set a bit in mDirtyFlags under the lock on this and request a rebind.
 * executeBindings later takes and clears those bits, works out display values only for the groups
 * whose bits are set, and writes them to the views. The constructor must map the views before
 * invalidateAll runs, so the first pass sees only the 0x400 bit and writes every view. One
 * view-model flow is registered in two slots, so the submit button and the information text update
 * separately.
 */
package app.ui.binding;

import adapters.CheckedClickBindingAdapter;
import adapters.DrawableBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.fragment.app.FragmentContainerView;

import app.resources.BR;
import app.resources.R;
import app.cart.model.OrderDetailEntry;
import app.order.item.DeliveryDateDetails;
import app.order.item.FlexDetails;
import app.order.item.OrderItemDetails;
import app.delivery.model.GiftMessageDetail;
import app.delivery.model.ModifyOrderDetail;
import app.delivery.model.RecipientDetails;
import app.support.DeliveryDateUtilsKt;
import app.support.ViewBinder;
import app.shell.browser.view.ui.controls.downloads.ModifyOrderViewModel;

import kotlinx.coroutines.flow.StateFlow;

import app.tint.TintHelper;

/**
 * The view fields and variable fields written here, such as buttonSubmitModifyOrder and
 * mOnSubmitClicked, are not declared in this class and come from ModifyOrderBinding2.
 */
public class ModifyOrderDetailBinding extends ModifyOrderBinding2  {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps eleven resource ids to slots 21 through 31 of the bindings array. These views reach the
     * superclass, but executeBindings never writes to them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_app_bar, 21);
        sViewsWithIds.put(R.id.scroll_checkout, 22);
        sViewsWithIds.put(R.id.guideline_left, 23);
        sViewsWithIds.put(R.id.guideline_right, 24);
        sViewsWithIds.put(R.id.guideline_top, 25);
        sViewsWithIds.put(R.id.cl_shipping_details, 26);
        sViewsWithIds.put(R.id.view_divider, 27);
        sViewsWithIds.put(R.id.cl_delivery_date, 28);
        sViewsWithIds.put(R.id.text_flex_delivery_date_message, 29);
        sViewsWithIds.put(R.id.view_divider_gift_message, 30);
        sViewsWithIds.put(R.id.constraint_gift_message, 31);
    }

    /**
     * The root CoordinatorLayout from slot 0 is kept here because the superclass constructor takes
     * no argument for it.
     */
    private final CoordinatorLayout mboundView0;

    public ModifyOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and fills an array of 32 slots, indices 0 to 31.
        // The private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private ModifyOrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local slots, which onFieldChange handles as ids 0, 1
        // and 2. The casts after it must follow the superclass constructor's parameter order, or a
        // view lands in the wrong field or fails its cast.
        super(bindingComponent, root, 3
            , (Button) bindings[19]
            , (ConstraintLayout) bindings[28]
            , (ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[31]
            , (FragmentContainerView) bindings[21]
            , (Guideline) bindings[23]
            , (Guideline) bindings[24]
            , (Guideline) bindings[25]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (NestedScrollView) bindings[22]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[29]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[18]
            , (TextView) bindings[4]
            , (TextView) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[27]
            , (View) bindings[30]
            );
        // Tags are cleared on exactly slots 0 through 20, the ones not listed in sViewsWithIds.
        this.buttonSubmitModifyOrder.setTag(null);
        this.imageDateEdit.setTag(null);
        this.imageGiftMessageEdit.setTag(null);
        this.imageRecipientEdit.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textAddress.setTag(null);
        this.textDeliveryDateFieldNotEditable.setTag(null);
        this.textDeliveryDateHeader.setTag(null);
        this.textDeliveryDateNotSelected.setTag(null);
        this.textDeliveryDateRange.setTag(null);
        this.textDeliveryDateTitle.setTag(null);
        this.textGiftMessage.setTag(null);
        this.textGiftMessageFieldNotEditable.setTag(null);
        this.textGiftMessageLabel.setTag(null);
        this.textGiftMessageSender.setTag(null);
        this.textName.setTag(null);
        this.textNoMessage.setTag(null);
        this.textOrderSubmitChangesInformation.setTag(null);
        this.textPhone.setTag(null);
        this.textRecipientFieldNotEditable.setTag(null);
        this.textSendingToLabel.setTag(null);
        // The root tag must be set before invalidateAll, so the first rebind finds a fully built
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits rather than adding to them. That loses nothing,
                // because every mask tested in executeBindings includes 0x400, so a full rebind
                // covers every group.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the lone 0x400 left by the constructor before the
            // first executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches on the BR id. Unknown ids return false and change nothing. A value of the
        // wrong type for a known id fails its cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.onEditDeliveryDateClicked == variableId) {
            setOnEditDeliveryDateClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.onSubmitClicked == variableId) {
            setOnSubmitClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.onEditRecipientAddressClicked == variableId) {
            setOnEditRecipientAddressClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.modifyOrderDetail == variableId) {
            // The cast is unchecked, so a StateFlow holding another element type only fails later,
            // when executeBindings reads its value.
            setModifyOrderDetail((StateFlow<ModifyOrderDetail>) variable);
        }
        else if (BR.onEditGiftMessageClicked == variableId) {
            setOnEditGiftMessageClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.orderItemDetails == variableId) {
            setOrderItemDetails((OrderItemDetails) variable);
        }
        else if (BR.order == variableId) {
            setOrder((OrderDetailEntry.Order) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ModifyOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnEditDeliveryDateClicked(android.view.View.OnClickListener OnEditDeliveryDateClicked) {
        // Each setter stores its value and then sets its own bit: 0x8 date listener, 0x10 submit
        // listener, 0x20 recipient listener, 0x2 detail flow, 0x40 gift listener, 0x80 item
        // details, 0x100 order, 0x200 view model.
        this.mOnEditDeliveryDateClicked = OnEditDeliveryDateClicked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onEditDeliveryDateClicked);
        super.requestRebind();
    }
    @Override
    public void setOnSubmitClicked(android.view.View.OnClickListener OnSubmitClicked) {
        this.mOnSubmitClicked = OnSubmitClicked;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onSubmitClicked);
        super.requestRebind();
    }
    @Override
    public void setOnEditRecipientAddressClicked(android.view.View.OnClickListener OnEditRecipientAddressClicked) {
        this.mOnEditRecipientAddressClicked = OnEditRecipientAddressClicked;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onEditRecipientAddressClicked);
        super.requestRebind();
    }
    @Override
    public void setModifyOrderDetail(StateFlow<ModifyOrderDetail> ModifyOrderDetail) {
        // Registers the new flow as local slot 1 in place of any earlier one, so its later
        // emissions arrive through onFieldChange with id 1.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, ModifyOrderDetail);
        this.mModifyOrderDetail = ModifyOrderDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.modifyOrderDetail);
        super.requestRebind();
    }
    @Override
    public void setOnEditGiftMessageClicked(android.view.View.OnClickListener OnEditGiftMessageClicked) {
        this.mOnEditGiftMessageClicked = OnEditGiftMessageClicked;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onEditGiftMessageClicked);
        super.requestRebind();
    }
    @Override
    public void setOrderItemDetails(OrderItemDetails OrderItemDetails) {
        this.mOrderItemDetails = OrderItemDetails;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.orderItemDetails);
        super.requestRebind();
    }
    @Override
    public void setOrder(OrderDetailEntry.Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ModifyOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a flow change by its local slot. Returning true tells the base class a rebind is
        // needed, while unknown slots or field ids return false and are dropped.
        switch (localFieldId) {
            case 0 :
                return onIsOrderModifiableInfoChanged((StateFlow<Boolean>) object, fieldId);
            case 1 :
                return onModifyOrderDetailChanged((StateFlow<ModifyOrderDetail>) object, fieldId);
            case 2 :
                return onIsOrderModifiableButtonChanged((StateFlow<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onIsOrderModifiableInfoChanged(StateFlow<Boolean> ModifyOrderViewModelIsOrderModifiable, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks slot 0 dirty; other field ids leave the flags alone.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onModifyOrderDetailChanged(StateFlow<ModifyOrderDetail> ModifyOrderDetail, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 is shared with setModifyOrderDetail, so a new flow and a new emission both
            // refresh the same text group.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIsOrderModifiableButtonChanged(StateFlow<Boolean> ModifyOrderViewModelIsOrderModifiable, int fieldId) {
        switch (fieldId) {
            // Bit 0x4 feeds only the submit button's enabled state, not the information text.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter running during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable field is read once into a local, so the whole pass works from one set of
        // values.
        View.OnClickListener onEditDeliveryDateClicked = mOnEditDeliveryDateClicked;
        View.OnClickListener onSubmitClicked = mOnSubmitClicked;
        View.OnClickListener onEditRecipientAddressClicked = mOnEditRecipientAddressClicked;
        StateFlow<ModifyOrderDetail> modifyOrderDetail = mModifyOrderDetail;
        View.OnClickListener onEditGiftMessageClicked = mOnEditGiftMessageClicked;
        OrderItemDetails orderItemDetails = mOrderItemDetails;
        OrderDetailEntry.Order order = mOrder;
        ModifyOrderViewModel viewModel = mViewModel;

        // Nonzero when the detail flow changed or a full rebind is pending.
        long modifyOrderDetailDirty = dirtyFlags & 0x402L;
        String arrivesOnDate = null;
        String giftMessageSenderName = null;
        String dateEditDescription = null;
        String address = null;
        String parsedGiftMessage = null;
        boolean giftMessageEntered = false;
        String formattedPhoneNumber = null;
        boolean arrivesOnDateEmpty = false;
        boolean noGiftMessageEntered = false;
        String fullName = null;
        String giftMessageSenderText = null;
        if (modifyOrderDetailDirty != 0) {
            ModifyOrderDetail modifyOrderDetailValue = null;
            if (modifyOrderDetail != null) {
                // The flow's current value is read here. Missing links in the chain leave the
                // strings null and noGiftMessageEntered false.
                modifyOrderDetailValue = modifyOrderDetail.getValue();
            }

            RecipientDetails recipientDetails = null;
            GiftMessageDetail giftMessageDetail = null;
            if (modifyOrderDetailValue != null) {
                recipientDetails = modifyOrderDetailValue.getRecipientDetails();
                giftMessageDetail = modifyOrderDetailValue.getGiftMessageDetail();
                arrivesOnDate = modifyOrderDetailValue.getArrivesOnDate();
            }

            if (recipientDetails != null) {
                formattedPhoneNumber = recipientDetails.getFormattedPhoneNumber();
                fullName = recipientDetails.getFullName();
                address = recipientDetails.getAddress();
            }

            if (giftMessageDetail != null) {
                noGiftMessageEntered = giftMessageDetail.isNoGiftMessageEntered();
                giftMessageSenderName = giftMessageDetail.getGiftMessageSenderName();
                parsedGiftMessage = giftMessageDetail.getParsedGiftMessage();
            }

            arrivesOnDateEmpty = TextUtils.isEmpty(arrivesOnDate);
            // With a null flow or null gift detail, noGiftMessageEntered stays false, so
            // giftMessageEntered comes out true.
            giftMessageEntered = !noGiftMessageEntered;
            // The sender label is formatted even when the name is null. Whether it is shown is
            // decided separately, at giftMessageSenderVisible.
            giftMessageSenderText = textGiftMessageSender.getResources().getString(R.string.label_screen_modify_order_gift_message_sender_name, giftMessageSenderName);
            boolean arrivesOnDateSet = !arrivesOnDateEmpty;
            if (modifyOrderDetailDirty != 0) {
                // Records the gift-message branch in the local flags. Bit 0x40000 is read later to
                // decide whether the sender line can show.
                if (giftMessageEntered) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x402L) != 0) {
                // Records which delivery-date branch was taken, 0x4000 for a set date and 0x2000
                // for an empty one.
                dirtyFlags |= arrivesOnDateSet ? 0x4000L : 0x2000L;
            }
            // An arrivesOnDate of "" or null gives the choose-new-dates description for the edit
            // icon; any other text gives the update-date description.
            if (arrivesOnDateSet) {
                dateEditDescription = imageDateEdit.getResources().getString(R.string.label_delivery_detail_update_date);
            }
            else {
                dateEditDescription = imageDateEdit.getResources().getString(R.string.label_screen_modify_order_choose_new_delivery_dates);
            }
        }

        boolean cardMessageEnable = false;
        boolean giftMessageNotEditable = false;
        Drawable dateEditDrawable = null;
        boolean deliveryDateNotEditable = false;
        Drawable giftMessageEditDrawable = null;
        boolean deliveryDateEnable = false;
        DeliveryDateDetails deliveryDateDetails = null;
        FlexDetails flexDetails = null;
        // The mask 0x5c8 covers full rebind, order, item details, and the gift and date listeners.
        // The enable flags read from item details feed both the icons and the click listeners.
        if ((dirtyFlags & 0x5c8L) != 0) {
            // deliveryDateEnable is read even when only the date listener changed (0x8), because
            // the listener is replaced by null when editing is disabled.
            if ((dirtyFlags & 0x488L) != 0) {
                if (orderItemDetails != null) {
                    deliveryDateEnable = orderItemDetails.isDeliveryDateEnable();
                }
                // Branch bits record which enable value was used; they change only the local
                // dirtyFlags.
                if ((dirtyFlags & 0x480L) != 0) {
                    dirtyFlags |= deliveryDateEnable ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x488L) != 0) {
                    dirtyFlags |= deliveryDateEnable ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x480L) != 0) {
                    // Icons reload only for item-detail or full changes (0x480). A null
                    // orderItemDetails leaves the flag false, giving ic_edit_disable and a visible
                    // not-editable label.
                    dateEditDrawable = TintHelper.loadDrawable(imageDateEdit.getContext(), deliveryDateEnable ? R.drawable.ic_edit : R.drawable.ic_edit_disable);
                    deliveryDateNotEditable = !deliveryDateEnable;
                }
            }

            // The title combines the order's brand code with item details, so both are read when
            // either changes. A null orderItemDetails leaves both null, and they are still passed
            // on.
            if ((dirtyFlags & 0x580L) != 0 && orderItemDetails != null) {
                deliveryDateDetails = orderItemDetails.getDeliveryDateDetails();
                flexDetails = orderItemDetails.getFlexDetails();
            }

            // cardMessageEnable follows the same pattern as the date flag, with 0x40 standing for
            // the gift listener.
            if ((dirtyFlags & 0x4c0L) != 0) {
                if (orderItemDetails != null) {
                    cardMessageEnable = orderItemDetails.isCardMessageEnable();
                }
                if ((dirtyFlags & 0x480L) != 0) {
                    dirtyFlags |= cardMessageEnable ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x4c0L) != 0) {
                    dirtyFlags |= cardMessageEnable ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x480L) != 0) {
                    giftMessageEditDrawable = TintHelper.loadDrawable(imageGiftMessageEdit.getContext(), cardMessageEnable ? R.drawable.ic_edit : R.drawable.ic_edit_disable);
                    giftMessageNotEditable = !cardMessageEnable;
                }
            }
        }

        String deliveryDateTitle = null;
        Drawable recipientEditDrawable = null;
        boolean recipientNotEditable = false;
        boolean recipientEnable = false;
        // The mask 0x5a0 covers full rebind, order, item details and the recipient listener.
        if ((dirtyFlags & 0x5a0L) != 0) {
            // Example: setOrder(null) alone gives dirty 0x100. recipientImageEnable stays false,
            // so the icon becomes ic_edit_disable and recipientNotEditable becomes true.
            long recipientImageDirty = dirtyFlags & 0x500L;
            if (recipientImageDirty != 0) {
                boolean recipientImageEnable = false;
                if (order != null) {
                    recipientImageEnable = order.isRecipientEnable();
                }
                if (recipientImageDirty != 0) {
                    dirtyFlags |= recipientImageEnable ? 0x4000000L : 0x2000000L;
                }
                recipientEditDrawable = TintHelper.loadDrawable(imageRecipientEdit.getContext(), recipientImageEnable ? R.drawable.ic_edit : R.drawable.ic_edit_disable);
            }

            // The recipient flag is read again here because a listener-only change (0x20) skips
            // the icon block but still needs the flag.
            long recipientEnableDirty = dirtyFlags & 0x520L;
            if (recipientEnableDirty != 0) {
                if (order != null) {
                    recipientEnable = order.isRecipientEnable();
                }
                if (recipientEnableDirty != 0) {
                    dirtyFlags |= recipientEnable ? 0x400000L : 0x200000L;
                }
                // Guarded by 0x500, so a listener-only change leaves the not-editable label
                // untouched.
                if ((dirtyFlags & 0x500L) != 0) {
                    recipientNotEditable = !recipientEnable;
                }
            }

            if ((dirtyFlags & 0x580L) != 0) {
                // A null order passes a null brand code to getDeliveryDateLabel, and the label
                // fills the arrives-on format string.
                Object[] deliveryDateLabelArgs = {DeliveryDateUtilsKt.getDeliveryDateLabel(order != null ? order.getBrandCode() : null, deliveryDateDetails, flexDetails)};
                deliveryDateTitle = textDeliveryDateTitle.getResources().getString(R.string.label_module_view_order_product_item_arrives_on, deliveryDateLabelArgs);
            }
        }

        // the same flow is observed twice: local field 2 drives the submit button, local field 0 the info text
        boolean orderModifiableButton = false;
        boolean orderModifiableInfo = false;
        // The mask 0x605 covers full rebind, view model and the two observed slots.
        if ((dirtyFlags & 0x605L) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                StateFlow<Boolean> isOrderModifiable = null;
                if (viewModel != null) {
                    isOrderModifiable = viewModel.isOrderModifiable();
                }
                // Re-points slot 0 at the current view model's flow. A null view model registers
                // null and yields false.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, isOrderModifiable);
                // safeUnbox turns a null Boolean or missing flow into false, which hides the
                // information text.
                orderModifiableInfo = ViewDataBinding.safeUnbox(isOrderModifiable != null ? isOrderModifiable.getValue() : null);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                StateFlow<Boolean> isOrderModifiable = null;
                if (viewModel != null) {
                    isOrderModifiable = viewModel.isOrderModifiable();
                }
                // Slot 2 is registered separately, so an emission on it sets only 0x4 and
                // refreshes only the button.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, isOrderModifiable);
                orderModifiableButton = ViewDataBinding.safeUnbox(isOrderModifiable != null ? isOrderModifiable.getValue() : null);
            }
        }

        // The sender counts as set only when the gift-entered branch bit is on and the name is
        // non-empty.
        boolean giftMessageSenderSet = (dirtyFlags & 0x40000L) != 0 ? !TextUtils.isEmpty(giftMessageSenderName) : false;
        long giftMessageTextDirty = dirtyFlags & 0x402L;
        // Example: a gift message entered with sender name "" gives giftMessageSenderSet false, so
        // the sender line is hidden.
        boolean giftMessageSenderVisible = giftMessageTextDirty != 0 ? (giftMessageEntered ? giftMessageSenderSet : false) : false;
        long deliveryDateClickDirty = dirtyFlags & 0x488L;
        // When deliveryDateEnable is false the listener is null, even if one was supplied.
        View.OnClickListener deliveryDateClickListener = deliveryDateClickDirty != 0 ? (!deliveryDateEnable ? null : onEditDeliveryDateClicked) : null;
        long recipientClickDirty = dirtyFlags & 0x520L;
        View.OnClickListener recipientClickListener = recipientClickDirty != 0 ? (!recipientEnable ? null : onEditRecipientAddressClicked) : null;
        long giftMessageClickDirty = dirtyFlags & 0x4c0L;
        View.OnClickListener giftMessageClickListener = null;
        if (giftMessageClickDirty != 0) {
            // Mirrors the date rule: a disabled card message yields a null listener.
            giftMessageClickListener = !cardMessageEnable ? null : onEditGiftMessageClicked;
        }

        // The enabled state comes from slot 2's value. A slot 0 emission leaves the button
        // untouched.
        if ((dirtyFlags & 0x604L) != 0) {
            this.buttonSubmitModifyOrder.setEnabled(orderModifiableButton);
        }
        // The submit listener is applied unchanged, because there is no enable flag to gate it
        // here.
        if ((dirtyFlags & 0x410L) != 0) {
            this.buttonSubmitModifyOrder.setOnClickListener(onSubmitClicked);
        }
        if (giftMessageTextDirty != 0) {
            // setContentDescription exists from API level 4, so the call is guarded by the build
            // SDK check.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imageDateEdit.setContentDescription(dateEditDescription);
            }
            TextViewBindingAdapter.setText(this.textAddress, address);
            // The not-selected text gets the empty-date flag, while the range and title views are
            // handed the date text itself.
            ViewBinder.setVisible(this.textDeliveryDateNotSelected, arrivesOnDateEmpty);
            TextViewBindingAdapter.setText(this.textDeliveryDateRange, arrivesOnDate);
            ViewBinder.setVisibleBasedOnText(this.textDeliveryDateRange, arrivesOnDate);
            ViewBinder.setVisibleBasedOnText(this.textDeliveryDateTitle, arrivesOnDate);
            ViewBinder.setVisible(this.textGiftMessage, giftMessageEntered);
            TextViewBindingAdapter.setText(this.textGiftMessage, parsedGiftMessage);
            ViewBinder.setVisible(this.textGiftMessageSender, giftMessageSenderVisible);
            TextViewBindingAdapter.setText(this.textGiftMessageSender, giftMessageSenderText);
            TextViewBindingAdapter.setText(this.textName, fullName);
            ViewBinder.setVisible(this.textNoMessage, noGiftMessageEntered);
            TextViewBindingAdapter.setText(this.textPhone, formattedPhoneNumber);
        }
        // Icons and not-editable labels change only with item details or a full rebind.
        if ((dirtyFlags & 0x480L) != 0) {
            DrawableBindingAdapter.setDrawable(this.imageDateEdit, dateEditDrawable);
            DrawableBindingAdapter.setDrawable(this.imageGiftMessageEdit, giftMessageEditDrawable);
            ViewBinder.setVisible(this.textDeliveryDateFieldNotEditable, deliveryDateNotEditable);
            ViewBinder.setVisible(this.textGiftMessageFieldNotEditable, giftMessageNotEditable);
        }
        // Each listener goes to CheckedClickBindingAdapter together with the same enable flag that
        // chose it.
        if (deliveryDateClickDirty != 0) {
            CheckedClickBindingAdapter.setOnClick(this.imageDateEdit, deliveryDateClickListener, deliveryDateEnable);
        }
        if (giftMessageClickDirty != 0) {
            CheckedClickBindingAdapter.setOnClick(this.imageGiftMessageEdit, giftMessageClickListener, cardMessageEnable);
        }
        // The recipient icon and label depend on the order alone, plus full rebind.
        if ((dirtyFlags & 0x500L) != 0) {
            DrawableBindingAdapter.setDrawable(this.imageRecipientEdit, recipientEditDrawable);
            ViewBinder.setVisible(this.textRecipientFieldNotEditable, recipientNotEditable);
        }
        if (recipientClickDirty != 0) {
            CheckedClickBindingAdapter.setOnClick(this.imageRecipientEdit, recipientClickListener, recipientEnable);
        }
        // The heading flags never change, so they are applied only on a full rebind.
        if ((dirtyFlags & 0x400L) != 0) {
            ViewBinder.setHeadingForAccessibility(this.textDeliveryDateHeader, true);
            ViewBinder.setHeadingForAccessibility(this.textGiftMessageLabel, true);
            ViewBinder.setHeadingForAccessibility(this.textSendingToLabel, true);
        }
        // The title text is written whenever order or item details change, even if the date text
        // left it hidden.
        if ((dirtyFlags & 0x580L) != 0) {
            TextViewBindingAdapter.setText(this.textDeliveryDateTitle, deliveryDateTitle);
        }
        // The information text follows slot 0, so it can differ briefly from the button, which
        // follows slot 2.
        if ((dirtyFlags & 0x601L) != 0) {
            ViewBinder.setVisible(this.textOrderSubmitChangesInformation, orderModifiableInfo);
        }
    }
    // dirty flag: 0x1-0x4 observed flows, 0x8-0x200 variables, 0x400 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
