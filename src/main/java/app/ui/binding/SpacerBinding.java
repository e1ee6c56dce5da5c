/*
 * Binds a layout whose only view is a root Space, as a SpaceBreakerBinding with no variables and
 * no observed fields. The dirty-flag methods use the same lock-and-swap pattern as the other
 * bindings. executeBindings, however, has nothing to apply and only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class SpacerBinding extends SpaceBreakerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final Space mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SpacerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has a single slot, the root Space, and no views are looked up by id, since
        // sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SpacerBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Zero observed fields; onFieldChange returns false for any id.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Space space = (Space) objects[0];
        this.mboundView0 = space;
        space.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as accepted while storing nothing, so setting a variable has no
        // effect on the views.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
