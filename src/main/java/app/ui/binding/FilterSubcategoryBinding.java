/*
 * Binds one filter row: a FacetEntry sets the checked state of both a checkbox and a radio button
 * and the label text, and a category name chooses which of the two buttons is visible. Each setter
 * stores its variable, sets a dirty bit and requests a rebind; executeBindings later takes and
 * clears those bits under the lock and refreshes only the views tied to them. Bit 0x1 marks the
 * item, 0x2 the category name and 0x4 a full refresh, which the constructor starts with through
 * invalidateAll.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.resources.BR;

public class FilterSubcategoryBinding extends app.ui.binding.FilterChildCheckboxBinding {

    /**
     * No included layouts are merged into this row, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 and 5 hold the barrier and divider, which carry no binding expressions; slots 0
        // to 3 are the root and the three bound views, which mapBindings finds by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.R.id.barrier, 4);
        sViewsWithIds.put(app.resources.R.id.divider_child, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FilterSubcategoryBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots, indices 0 to 5, matching the highest index used in sViewsWithIds
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FilterSubcategoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags used to locate bound views during mapping are cleared once the views are
        // resolved.
        this.cbFilterSubcategory.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbFilterSubcategory.setTag(null);
        this.tvFilterCategory.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes both checked states, the text
        // and both visibilities even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone satisfies both the 0x5 and 0x6 masks in
                // executeBindings, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than item or categoryName, telling the caller this
        // binding does not use that variable.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((app.cart.model.FilterFacets.FacetEntry) variable);
        }
        else if (BR.categoryName == variableId) {
            setCategoryName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.cart.model.FilterFacets.FacetEntry Item) {
        // The field is written before the dirty bit is set, so a pass that sees bit 0x1 also reads
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setCategoryName(@Nullable java.lang.String CategoryName) {
        this.mCategoryName = CategoryName;
        synchronized(this) {
            // ORed so a pending item change (0x1) is kept; setting both variables gives 0x3 and
            // one pass handles both.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.categoryName);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setter running during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsSelected = false;
        java.lang.String itemName = null;
        // Variables are read once into locals so every view in this pass sees the same values.
        app.cart.model.FilterFacets.FacetEntry item = mItem;
        java.lang.String categoryName = mCategoryName;
        boolean categoryNameEqualsCbFilterSubcategoryGetResourcesGetStringLabelSortBy = false;
        boolean categoryNameEqualsRbFilterSubcategoryGetResourcesGetStringLabelSortBy = false;
        int categoryNameEqualsCbFilterSubcategoryGetResourcesGetStringLabelSortByViewGONEViewVISIBLE = 0;
        int categoryNameEqualsRbFilterSubcategoryGetResourcesGetStringLabelSortByViewVISIBLEViewGONE = 0;
        // 0x5 covers an item change (0x1) or a full refresh (0x4); after only setCategoryName the
        // mask is 0x2 and the item is not read.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item the defaults stay: not selected and a null name.
            if(item != null) {
                // read item.isSelected
                itemIsSelected = item.isSelected();
                // read item.name
                itemName = item.getName();
            }
        }
        // 0x6 covers a category change (0x2) or a full refresh (0x4). TextUtils.equals accepts
        // null, so a null category name compares unequal and leaves the checkbox visible and the
        // radio button gone.
        if ((dirtyFlags & 0x6L) != 0) {

                // read categoryName == cbFilterSubcategory.getResources().getString(R.string.label_sort_by)
                categoryNameEqualsCbFilterSubcategoryGetResourcesGetStringLabelSortBy = android.text.TextUtils.equals(categoryName, this.cbFilterSubcategory.getResources().getString(app.resources.R.string.label_sort_by));
                // read categoryName == rbFilterSubcategory.getResources().getString(R.string.label_sort_by)
                categoryNameEqualsRbFilterSubcategoryGetResourcesGetStringLabelSortBy = android.text.TextUtils.equals(categoryName, this.rbFilterSubcategory.getResources().getString(app.resources.R.string.label_sort_by));
                if((dirtyFlags & 0x6L) != 0) {
                    if(categoryNameEqualsCbFilterSubcategoryGetResourcesGetStringLabelSortBy) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(categoryNameEqualsRbFilterSubcategoryGetResourcesGetStringLabelSortBy) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // the checkbox is hidden and the radio button shown for the sort category
                categoryNameEqualsCbFilterSubcategoryGetResourcesGetStringLabelSortByViewGONEViewVISIBLE = ((categoryNameEqualsCbFilterSubcategoryGetResourcesGetStringLabelSortBy) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // Each flag is negated into its visibility, so when both comparisons agree exactly
                // one of the two buttons is shown.
                categoryNameEqualsRbFilterSubcategoryGetResourcesGetStringLabelSortByViewVISIBLEViewGONE = ((categoryNameEqualsRbFilterSubcategoryGetResourcesGetStringLabelSortBy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Both buttons get the same checked state because only one is visible at a time; a null
        // item leaves them unchecked and the label empty.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFilterSubcategory, itemIsSelected);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbFilterSubcategory, itemIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilterCategory, itemName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Visibility is written only when the category name or a full refresh is pending, so
            // item updates alone never toggle which button shows.
            this.cbFilterSubcategory.setVisibility(categoryNameEqualsCbFilterSubcategoryGetResourcesGetStringLabelSortByViewGONEViewVISIBLE);
            this.rbFilterSubcategory.setVisibility(categoryNameEqualsRbFilterSubcategoryGetResourcesGetStringLabelSortByViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
