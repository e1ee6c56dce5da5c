/*
 * Binds view_date_picker, whose three id-bearing views are the day, month and year selection
 * fields, and passes them from mapBindings to the superclass. With no variables or includes, its
 * passes do nothing beyond clearing one flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

/**
 * Binds view_date_picker: each view is found by id, so executeBindings only clears
 * the flags.
 */
public class ViewDatePickerBinding extends DatePickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids map to slots 1 to 3; slot 0 is the root, which is why mapBindings is asked for 4
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selection_day, 1);
        sViewsWithIds.put(R.id.selection_month, 2);
        sViewsWithIds.put(R.id.selection_year, 3);
    }

    private long mDirtyFlags = -1;

    public ViewDatePickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewDatePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (app.ui.datepicker.SelectionFieldView) bindings[1]
            , (app.ui.datepicker.SelectionFieldView) bindings[2]
            , (app.ui.datepicker.SelectionFieldView) bindings[3]
        );
        // Tags the root with this binding before the first pass is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout has no variables, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
