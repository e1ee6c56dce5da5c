/*
 * Concrete binding for a filter category row. It maps the root layout, category title, divider and
 * subcategory RecyclerView into the superclass but never writes an item value to them. setItem
 * only stores the FilterFacets, with no dirty flag, notification or rebind request.
 * executeBindings only clears the flags, so the views show whatever other code sets on them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.cart.model.FilterFacets;

public class FilterSubcategoriesBinding extends ItemFilterParentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The three views with ids fill slots 1 to 3 and the root layout is slot 0, giving the
        // array length of 4.
        sViewsWithIds.put(R.id.tv_filter_category, 1);
        sViewsWithIds.put(R.id.divider_parent, 2);
        sViewsWithIds.put(R.id.rv_filter_subcategories, 3);
    }

    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public FilterSubcategoriesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FilterSubcategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 2 and requests a rebind. The resulting executeBindings only resets the flags,
        // so hasPendingBindings then turns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than item returns false. A value that is not a FilterFacets throws at the
        // cast.
        if (BR.item == variableId) {
            setItem((FilterFacets) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(FilterFacets Item) {
        // Observers of the binding are not notified and the views are not refreshed here.
        this.mItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Changes no view. It only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
