/*
 * Binds a layout made of a coordinator root and three containers, without any variables or
 * observed values, so it only holds the views and tracks whether a bind is pending. invalidateAll
 * sets bit 0x1 and requests a rebind. executeBindings just clears the flags, which makes
 * hasPendingBindings return false until the next invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public class ScreenInternationalCountriesBinding extends InternationalCountriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final CoordinatorLayout rootCoordinatorLayout;

    /**
     * Starts at -1, so a pending bind is reported until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ScreenInternationalCountriesBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots, 0 to 3; the three containers at slots 1 to 3 are located by the ids in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScreenInternationalCountriesBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
        );
        this.rootCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootCoordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @MainThread
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @MainThread
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @MainThread
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on any input, so binding only clears the pending flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    static {
        // container_app_bar, container_countries and container_assistance map to slots 1, 2 and 3,
        // matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_app_bar, 1);
        sViewsWithIds.put(R.id.container_countries, 2);
        sViewsWithIds.put(R.id.container_assistance, 3);
    }
}
