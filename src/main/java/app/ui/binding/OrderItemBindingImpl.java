/*
 * Binds an order item layout whose root FrameLayout includes view_order_item_header. It forwards
 * the item and onViewOrderClicked variables to the included OrderItemHeaderBinding rather than to
 * views of its own. Setters set a bit and request a rebind. executeBindings clears the bits,
 * passes each changed value to the child, then runs the child's own pending bindings in the same
 * pass. invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the child, and
 * with no observed fields onFieldChange always returns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources.BR;
import app.resources.R;
import app.shell.browser.view.ui.controls.navigation.OrderItemModels;

public class OrderItemBindingImpl extends OrderHeaderBinding {

    private static final @Nullable IncludedLayouts sIncludes;
    private static final @Nullable SparseIntArray sViewsWithIds;
    static {
        // There are two binding slots: the root at 0 and the included header binding at 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Declares that the view at index 0 includes view_order_item_header, and that its binding
        // goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_order_item_header"},
            new int[] {1},
            new int[] {R.layout.view_order_item_header});
        sViewsWithIds = null;
    }
    private final @NonNull android.widget.FrameLayout mboundView01;
    /**
     * This is the child binding, and every variable set on this binding ends up here.
     */
    private final @NonNull OrderItemHeaderBinding mboundView0;
    private long mDirtyFlags = -1L;

    public OrderItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private OrderItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero local fields means nothing here is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0);
        this.mboundView0 = (OrderItemHeaderBinding) bindings[1];
        // Links the child to this binding, so the child's rebind requests are routed through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.FrameLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 reaches both forwarding branches, so the first pass pushes both the item and the
            // listener to the child.
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so it redraws everything on the next pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // The casts throw ClassCastException for a value of the wrong type, while null passes
            // through.
            setItem((OrderItemModels.OrderItem) variable);
        } else if (BR.onViewOrderClicked == variableId) {
            setOnViewOrderClicked((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable OrderItemModels.OrderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 forwards only the item on the next pass and leaves the listener as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setOnViewOrderClicked(@Nullable android.view.View.OnClickListener OnViewOrderClicked) {
        this.mOnViewOrderClicked = OnViewOrderClicked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onViewOrderClicked);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its observed values follow the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderItemModels.OrderItem item = mItem;
        android.view.View.OnClickListener onViewOrderClicked = mOnViewOrderClicked;

        // 0x5 covers item or full rebind. For example, after only setOnViewOrderClicked the flags
        // are 0x2, and 0x2 & 0x5 = 0, so the item is not re-sent.
        if ((dirtyFlags & 0x5L) != 0) {

            mboundView0.setItem(item);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            mboundView0.setOnViewOrderClicked(onViewOrderClicked);
        }
        // Runs after the forwarding, so the child binds the values it was just given within this
        // same pass.
        executeBindingsOn(mboundView0);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): onViewOrderClicked
        flag 2 (0x4L): null
    flag mapping end*/
}
