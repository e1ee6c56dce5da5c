/*
 * Binds a CalendarDate to a month cell: the label text comes from the item's month-or-week string,
 * and the background and text color follow the item's ObservableBoolean selected flag. setItem
 * sets bit 0x2, a change of the selected flag sets 0x1, and a full invalidate sets 0x4.
 * executeBindings takes and clears these bits to decide what to refresh. Because the flag is
 * registered as local field 0, toggling it restyles the cell without resetting its text.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.cart.model.GetCalendarResponse;

public class MonthItemBinding extends DeliveryMonthItemBinding {

    private static final SparseIntArray sViewsWithIds = null;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;
    public MonthItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root layout at 0 and the month label at 1; no view is found by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MonthItemBinding(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        // The 1 is the single observable local field, the item's selected flag.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        // All bits set until invalidateAll narrows the value to 0x4.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMonthName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks 0x7 and 0x6, so a full invalidate refreshes the text and
                // the style.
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
        if (BR.item == variableId) {
            setItem((GetCalendarResponse.CalendarDate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable GetCalendarResponse.CalendarDate Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 also falls in both masks, so a new item updates the text and the style and
            // re-registers its selected flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedChanged(androidx.databinding.ObservableBoolean Selected, int fieldId) {
        // Only a change reported for BR._all marks the selection bit; any other fieldId returns
        // false.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GetCalendarResponse.CalendarDate item = mItem;
        java.lang.String itemMonthOrWeekString = null;
        Drawable viewItemSelectedBgResourceViewBackgroundDrawabl = null;
        int viewItemSelectedViewColorTextColor = 0;
        androidx.databinding.ObservableBoolean itemSelected = null;
        boolean itemSelectedGet = false;

        // With a null item or null flag, itemSelectedGet stays false, so the cell gets the
        // border_warm_gray background and normal_black text; when selected it gets
        // bg_delivery_month_selected and white.
        if ((dirtyFlags & 0x7L) != 0) {
                // After a change of selection only (bit 0x1), the text is not re-read, and the 0x6
                // check below skips setting it.
                if ((dirtyFlags & 0x6L) != 0 && item != null) {
                    // read item.monthOrWeekString
                    itemMonthOrWeekString = item.getMonthOrWeekString();
                }
                if (item != null) {
                    // read item.selected
                    itemSelected = item.getSelected();
                }
            // Registering even a null flag unregisters the previous item's flag, so toggles on an
            // old item no longer restyle this cell.
            updateRegistration(0, itemSelected);


                if (itemSelected != null) {
                    // read item.selected.get()
                    itemSelectedGet = itemSelected.get();
                }


            if ((dirtyFlags & 0x7L) != 0) {
                if (itemSelectedGet) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


            //         is item.selected.get() ? @drawable/bg_delivery_month_selected : @drawable/border_warm_gray
            viewItemSelectedBgResourceViewBackgroundDrawabl = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(),itemSelectedGet ? R.drawable.bg_delivery_month_selected : R.drawable.border_warm_gray);
            // item.selected.get() ? @color/white : @color/normal_black
            viewItemSelectedViewColorTextColor = getColorFromResource(tvMonthName, itemSelectedGet ? R.color.white : R.color.normal_black);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The background and text color are applied together, so the two always match the same
            // selection state.
            ViewBindingAdapter.setBackground(this.mboundView0, viewItemSelectedBgResourceViewBackgroundDrawabl);
            this.tvMonthName.setTextColor(viewItemSelectedViewColorTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null item passes a null string to the label.
            TextViewBindingAdapter.setText(this.tvMonthName, itemMonthOrWeekString);
        }
    }

}
