/*
 * Binds an order item row made of a root LinearLayout, a plain View and an included
 * view_order_item_details layout whose own binding receives this binding's item and click
 * listener. Setters mark a dirty bit and request a rebind. executeBindings forwards only the
 * changed values to the included binding and then runs that binding's pending work at once.
 * Invalidation, pending checks and the lifecycle owner are also passed to the included binding, so
 * the pair behaves as one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.shell.browser.view.ui.controls.navigation.OrderItemModels;

public class OrderItemDetailsBinding extends OrderItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull
    private final ViewOrderItemDetailsBinding mboundView0;

    @NonNull
    private final LinearLayout mboundView01;

    @NonNull
    private final View mboundView1;

    static {
        // Three view slots; the root at index 0 includes view_order_item_details, whose binding is
        // stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"view_order_item_details"}, new int[]{2}, new int[]{R.layout.view_order_item_details});
        sViewsWithIds = null;
    }

    public OrderItemDetailsBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private OrderItemDetailsBinding(DataBindingComponent _bindingComponent, View _root, Object[] _views) {
        // No observed fields, so onFieldChange never has work to do.
        super(_bindingComponent, _root, 0);
        mDirtyFlags = -1L;
        mboundView0 = (ViewOrderItemDetailsBinding) _views[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(mboundView0);
        mboundView01 = (LinearLayout) _views[0];
        mboundView01.setTag(null);
        mboundView1 = (View) _views[1];
        mboundView1.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OrderItemModels.OrderItem item = this.mItem;
        View.OnClickListener onViewOrderClicked = this.mOnViewOrderClicked;
        // Bits are 1 for the item, 2 for the click listener and 4 for a full rebind; masks 5 and 6
        // combine each input with the full-rebind bit.
        long j = dirtyFlags & 6;
        if ((dirtyFlags & 5) != 0) {
            mboundView0.setItem(item);
        }
        if (j != 0) {
            mboundView0.setOnViewOrderClicked(onViewOrderClicked);
        }
        if ((dirtyFlags & 4) != 0) {
            // Runs only on a full rebind, always with a null argument.
            ViewBinder.setPaperRipVisible(mboundView1, null);
        }
        // Runs even when no bit was set here, so the included binding's own pending changes are
        // applied in the same pass.
        ViewDataBinding.executeBindingsOn(mboundView0);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row is pending if either this binding or the included one has dirty bits.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // The included binding is invalidated too, so a full rebind redraws both.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable OrderItemModels.OrderItem orderItem) {
        this.mItem = orderItem;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included binding observes data against the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setOnViewOrderClicked(@Nullable View.OnClickListener onClickListener) {
        this.mOnViewOrderClicked = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.onViewOrderClicked);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false only for variable ids other than item and onViewOrderClicked.
        if (BR.item == variableId) {
            setItem((OrderItemModels.OrderItem) variable);
        } else if (BR.onViewOrderClicked != variableId) {
            return false;
        } else {
            setOnViewOrderClicked((View.OnClickListener) variable);
        }
        return true;
    }
}
