/*
 * Binds one shipping method row: a ConstraintLayout holding an info icon, a method name and a
 * delivery date, styled by whether the item is selected. setItem, the selected ObservableBoolean
 * and invalidateAll each set a bit in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose inputs changed. The
 * item's selected flag is watched through local field slot 0, so toggling it restyles the row
 * without a new setItem call.
 */
package app.ui.binding;

import adapters.CheckedClickBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import adapters.DrawableBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.tint.TintHelper;

public class DeliveryOptionItemBinding extends ItemPmallShippingMethodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks item.selected changed, 0x2 a new item and 0x4 a full refresh; starting at -1
     * sets every bit until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public DeliveryOptionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the four views of the layout from root into an array; index 0 is the root
        // ConstraintLayout, 1 the info image, and 2 and 3 the text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DeliveryOptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is declared, for the observable selected flag registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.ivInfo.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvShippingMethod.setTag(null);
        // Links root to this binding so the binding can be found from the view later;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 falls inside both masks that executeBindings tests
                // (0x7 and 0x6), so this bit alone redraws every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is known here; any other id returns false, and a value of the
        // wrong type fails at the cast.
        if (BR.item == variableId) {
            setItem((app.cart.model.ShippingMethodsResponse.ShippingMethod) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.cart.model.ShippingMethodsResponse.ShippingMethod Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings recompute both the selection styling and the
            // two texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the item's selected ObservableBoolean; a true return asks the base
                // class to schedule a rebind.
                return onSelectedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedChanged(ObservableBoolean Selected, int fieldId) {
        // Only a BR._all notification, which is what an ObservableBoolean sends when set, marks
        // the row dirty; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during the bind sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemSelectedBoolean = false;
        app.cart.model.ShippingMethodsResponse.ShippingMethod item = mItem;
        java.lang.String formattedDeliveryDate = null;
        int colorFromResourceTvDateAndroidColorWhiteItemSelectedInt0xff121212 = 0;
        android.graphics.drawable.Drawable ivInfoItemSelectedDrawableIcInfoWhiteTintHelperLoadDrawableIvInfoGetContextIcTooltipInfo = null;
        android.graphics.drawable.Drawable mboundView0MboundView0GetContextBgDeliveryMonthSelectedTintHelperLoadDrawableMboundView0GetContextBorderWarmGray = null;
        int colorFromResourceTvShippingMethodAndroidColorWhiteItemSelectedInt0xff121212 = 0;
        java.lang.String shippingMethodName = null;
        androidx.databinding.ObservableBoolean itemSelected = null;

        // Any of the three bits recomputes the selection styling. Selected gives white text,
        // ic_info_white and bg_delivery_month_selected; unselected gives normal_black text,
        // ic_tooltip_info and border_warm_gray.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read item.selected
                    itemSelected = (item != null) ? item.getSelected() : null;
                    // Moves the slot 0 listener onto the current item's selected flag; a null item
                    // or flag leaves itemSelectedBoolean false and the row in its unselected
                    // style.
                    updateRegistration(0, itemSelected);


                    // read item.selected.get()
                    itemSelectedBoolean = itemSelected != null ? itemSelected.get() : false;
            if((dirtyFlags & 0x7L) != 0) {
                if(itemSelectedBoolean) {
                        dirtyFlags |= 0x550L;
                }
                else {
                        dirtyFlags |= 0x2a8L;
                }
            }


                // read itemSelected.get() ? @color/white : @color/normal_black
                colorFromResourceTvDateAndroidColorWhiteItemSelectedInt0xff121212 = itemSelectedBoolean ? getColorFromResource(tvDate, R.color.white) : getColorFromResource(tvDate, R.color.normal_black);

                // read itemSelected.get() ? @color/white : @color/normal_black
                colorFromResourceTvShippingMethodAndroidColorWhiteItemSelectedInt0xff121212 = itemSelectedBoolean ? getColorFromResource(tvShippingMethod, R.color.white) : getColorFromResource(tvShippingMethod, R.color.normal_black);

                // read itemSelected.get() ? @drawable/ic_info_white : @drawable/ic_tooltip_info
                ivInfoItemSelectedDrawableIcInfoWhiteTintHelperLoadDrawableIvInfoGetContextIcTooltipInfo = TintHelper.loadDrawable(ivInfo.getContext(), itemSelectedBoolean ? R.drawable2.ic_info_white : R.drawable2.ic_tooltip_info);

                // read TintHelper.loadDrawable(mboundView0.Context, itemSelected.get() ? @drawable/bg_delivery_month_selected : @drawable/border_warm_gray);
                mboundView0MboundView0GetContextBgDeliveryMonthSelectedTintHelperLoadDrawableMboundView0GetContextBorderWarmGray = TintHelper.loadDrawable(itemSelectedBoolean ? mboundView0.getContext() : mboundView0.getContext(), itemSelectedBoolean ? R.drawable2.bg_delivery_month_selected : R.drawable2.border_warm_gray);
        }
        // Text depends only on the item itself, so a selected toggle alone (flags 0x1, and 0x1 &
        // 0x6 is 0) skips this block and leaves the texts untouched.
        if ((dirtyFlags & 0x6L) != 0) {



            // With a null item both strings stay null, and setText with null clears the two text
            // views.
            if(item != null) {
                // read item.getFormattedDeliveryDate()
                formattedDeliveryDate = item.getFormattedDeliveryDate();
                // read item.getShippingMethodName()
                shippingMethodName = item.getShippingMethodName();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            DrawableBindingAdapter.setDrawable(this.ivInfo, ivInfoItemSelectedDrawableIcInfoWhiteTintHelperLoadDrawableIvInfoGetContextIcTooltipInfo);
            CheckedClickBindingAdapter.setBackground(this.mboundView0, mboundView0MboundView0GetContextBgDeliveryMonthSelectedTintHelperLoadDrawableMboundView0GetContextBorderWarmGray);
            this.tvDate.setTextColor(colorFromResourceTvDateAndroidColorWhiteItemSelectedInt0xff121212);
            this.tvShippingMethod.setTextColor(colorFromResourceTvShippingMethodAndroidColorWhiteItemSelectedInt0xff121212);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvDate, formattedDeliveryDate);
            TextViewBindingAdapter.setText(this.tvShippingMethod, shippingMethodName);
        }
    }
}
