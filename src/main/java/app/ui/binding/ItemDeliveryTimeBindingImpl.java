/*
 * Fills one delivery time row from a DTWOptionsResponse.DtwOption: the radio button shows whether
 * it is selected, and two text views show its formatted amount and name. Setting the option
 * through setVariable or setDeliveryTimeData ORs bit 0x1 into mDirtyFlags and requests a rebind,
 * and invalidateAll sets bit 0x2. executeBindings copies and clears the flags under a lock on
 * this, and either bit refreshes all three views together. mDirtyFlags is the state that the
 * setters and executeBindings share, so each access to it is synchronized.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.BR;
import app.resources.R;
import app.cart.model.DTWOptionsResponse;

public class ItemDeliveryTimeBindingImpl extends ItemDeliveryTimeBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions, mapped to their slots 4 and 5 in the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 4);
        sViewsWithIds.put(R.id.view_divider_item, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ItemDeliveryTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: 0 to 3 hold the tagged root and bound views, and 4
        // and 5 hold the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDeliveryTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is mainLayout 4, radio button 1, amount 3, name 2 and divider 5. The
        // local field count is 0 because nothing observable is watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.rbDeliveryTime.setTag(null);
        this.tvDeliveryTimeAmount.setTag(null);
        this.tvDeliveryTimeName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the views even before an option is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops the starting all-ones value and any pending
                // 0x1. Nothing is lost, because executeBindings treats 0x1 and 0x2 alike through
                // the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only deliveryTimeData is recognised; any other id returns false and leaves the binding
        // unchanged.
        if (BR.deliveryTimeData == variableId) {
            // A value of the wrong type throws ClassCastException here.
            setDeliveryTimeData((DTWOptionsResponse.DtwOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeliveryTimeData(@Nullable DTWOptionsResponse.DtwOption DeliveryTimeData) {
        this.mDeliveryTimeData = DeliveryTimeData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the property before the rebind is scheduled.
        notifyPropertyChanged(BR.deliveryTimeData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever forces a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a setter that runs during binding sets
            // fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean deliveryTimeDataSelected = false;
        java.lang.String deliveryTimeDataFormattedAmount = null;
        DTWOptionsResponse.DtwOption deliveryTimeData = mDeliveryTimeData;
        java.lang.String deliveryTimeDataName = null;

        // For example, after setDeliveryTimeData the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null option the defaults remain, leaving the button unchecked and both
                // texts null.
                if (deliveryTimeData != null) {
                    // read deliveryTimeData.formattedAmount()
                    deliveryTimeDataFormattedAmount = deliveryTimeData.formattedAmount();
                    // read deliveryTimeData.name
                    deliveryTimeDataName = deliveryTimeData.getName();
                    // read deliveryTimeData.isSelected()
                    deliveryTimeDataSelected = deliveryTimeData.isSelected();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbDeliveryTime, deliveryTimeDataSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeliveryTimeAmount, deliveryTimeDataFormattedAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeliveryTimeName, deliveryTimeDataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
