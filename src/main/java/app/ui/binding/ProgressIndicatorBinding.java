/*
 * Binds a layout whose root is a LinearProgressIndicator and has no bound variables, includes or
 * extra id views. The only state is a dirty flag. Construction and invalidateAll set it and
 * request a rebind, and executeBindings clears it without touching the view. hasPendingBindings is
 * therefore true only between those calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public class ProgressIndicatorBinding extends ModuleGalveviaStatusIndicatorBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null tables tell mapBindings there are no includes and no views found by id, leaving the
        // root as the only slot.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ProgressIndicatorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ProgressIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is the progress indicator, handed to the base class as progressGalvevia
        // with no observed fields.
        super(bindingComponent, root, 0, (LinearProgressIndicator) bindings[0]);
        this.progressGalvevia.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // Every variable id is accepted and ignored, since no field here stores the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: { return false; }
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; the indicator keeps whatever state other code
            // gives it.
            mDirtyFlags = 0L;
        }
    }

}
