/*
 * Binds the orders list screen, a CoordinatorLayout holding an AppBarLayout, an included simple
 * app bar binding and the orders RecyclerView. setAdapter records the adapter, marks bit 0x1 dirty
 * and schedules a rebind. invalidateAll marks bit 0x2 and also invalidates the included binding.
 * executeBindings applies the app bar title only on a full rebind and the adapter on either bit,
 * then runs the included binding's pass so that the title reaches its views in the same pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.resources.BR;
import app.resources.R;

public class OrdersListBinding extends OrdersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits in slot 1, the AppBarLayout, and its binding is stored in slot 3 of the
        // four-slot array from mapBindings.
        sIncludes.setIncludes(
                1, new String[] { "view_app_bar_simple" },
                new int[] { 3 },
                new int[] { R.layout.view_app_bar_simple });
        sViewsWithIds = null;
    }

    // 0x1: adapter changed, 0x2: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final AppBarLayout appBarLayout;
    @NonNull
    private final AppBarSimpleBinding appBarSimple;
    public OrdersListBinding(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private OrdersListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
        );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.appBarSimple = (AppBarSimpleBinding) bindings[3];
        // Makes this binding the container of the included one, so rebind requests from the app
        // bar binding are routed through this binding.
        setContainedBinding(this.appBarSimple);
        this.recyclerOrders.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
                mDirtyFlags = 2L;
        }
        appBarSimple.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarSimple.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            // An adapter of any other type makes this cast throw ClassCastException.
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter) {

        this.mAdapter = adapter;
        synchronized(this) {
            // Adds the adapter bit with OR rather than assigning it, so a pending full rebind from
            // invalidateAll (0x2) is kept and the flags become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it binds follows this screen's
        // lifecycle.
        appBarSimple.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;

        if ((dirtyFlags & 0x2L) != 0) {
            appBarSimple.setTitle(getRoot().getResources().getString(R.string.label_screen_orders_app_bar_title));
        }
        // Mask 0x3 covers both bits. After setAdapter alone the flags are 0x1, so only the adapter
        // is set and the title is skipped; after invalidateAll they are 0x2 and both are applied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerOrders.setAdapter(adapter);
        }
        executeBindingsOn(appBarSimple);
    }
}
