/*
 * Binds one reminder option row: setItem stores the ReminderOption and marks a dirty bit, and
 * executeBindings copies its selected state and name onto the checkbox. With no observable fields
 * and no includes, changes arrive only through setItem or invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.resources.BR;
import app.resources.R;
import app.cart.model.ReminderOption;

public class ReminderOptionBinding extends ItemOccasionReminderOptionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;
    /**
     * Bit 1 item changed, bit 2 full invalidation; the constructor's invalidateAll replaces the
     * initial -1 with 2.
     */
    private long mDirtyFlags = -1L;

    public ReminderOptionBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ReminderOptionBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // No local observable fields; slot 1 is the tagged checkbox, slot 2 the divider found by
        // id through sViewsWithIds.
        super(dataBindingComponent, view, 0, (MaterialCheckBox) bindings[1], (View) bindings[2]);

        cbReminder.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        boolean isSelected;
        String reminderText;
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ReminderOption item = this.mItem;
        Boolean selected = null;

        // Mask 3 covers both bits, so either a new item or a full rebind recomputes the row.
        if ((mDirtyFlags & 3) != 0){
            if(item != null){
                selected = item.isSelected();
                reminderText = item.getReminderOptionName();
            }else{
                reminderText = null;
            }

            // A null item or a null isSelected unboxes to false, leaving the checkbox unchecked
            // and, for a null item, its text null.
            isSelected = safeUnbox(selected);
        }else{
            isSelected = false;
            reminderText = null;
        }

        if ((mDirtyFlags & 3) != 0) {
            CompoundButtonBindingAdapter.setChecked(cbReminder, isSelected);
            // The option name is set as the checkbox's own label.
            TextViewBindingAdapter.setText(cbReminder, reminderText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(mDirtyFlags != 0){
                return true;
            }else{
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since bit 2 alone already satisfies mask 3.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId){
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public void setItem(ReminderOption reminderOption) {
        this.mItem = reminderOption;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ReminderOption) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps the divider's id to slot 2 so mapBindings places it where the constructor reads it.
        sparseIntArray.put(R.Id.view_divider, 2);
    }
}
