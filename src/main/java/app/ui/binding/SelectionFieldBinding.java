/*
 * Binds view_selection_field, a layout with eight id-bearing views and no includes or variables,
 * by handing the views that mapBindings finds to the superclass constructor. The dirty-flag
 * methods only track whether the first pass has run.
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
 * Binds view_selection_field: each view is found by id, so executeBindings only clears
 * the flags.
 */
public class SelectionFieldBinding extends ViewSelectionFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the bindings array; slot 0 is the root, so with eight ids
        // mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_text, 1);
        sViewsWithIds.put(R.id.image_caret_down, 2);
        sViewsWithIds.put(R.id.image_icon_end, 3);
        sViewsWithIds.put(R.id.text_error, 4);
        sViewsWithIds.put(R.id.text_selected_value, 5);
        sViewsWithIds.put(R.id.text_title_label, 6);
        sViewsWithIds.put(R.id.text_value, 7);
        sViewsWithIds.put(R.id.tv_floating_hint, 8);
    }

    /**
     * Starts at -1 and is narrowed to 0x1 by the constructor's invalidateAll; with no variables,
     * 0x1 is the only bit ever set afterwards.
     */
    private long mDirtyFlags = -1;

    public SelectionFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SelectionFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
        );
        // setRootTag marks the root with this binding so later binding lookups on that view return
        // it; invalidateAll then schedules the first pass, which binds nothing.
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

    /**
     * True from construction or invalidateAll until executeBindings resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout has no variables, so every id is refused with false.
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
