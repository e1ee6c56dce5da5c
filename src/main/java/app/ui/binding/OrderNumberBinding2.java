/*
 * Binds an order header row: the item's order number goes into textOrderNumber, and the click
 * listener is set on the root LinearLayout. Each setter records which input changed as a bit in
 * mDirtyFlags and requests a rebind. executeBindings clears the mask under the lock and writes
 * only the views those bits affect.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.resources.BR;
import app.resources.R;
import app.shell.browser.view.ui.controls.navigation.OrderItemModels;

public class OrderNumberBinding2 extends OrderItemHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout container;
    // bit 0: item, bit 1: click listener, bit 2: full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // label_order_number is mapped to slot 2 by id only, so it gets no tag clearing and no
        // binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.Id.label_order_number, 2);
    }

    public OrderNumberBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OrderNumberBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // With zero local fields nothing observable is registered, which is why onFieldChange
        // always returns false.
        super(dataBindingComponent, view, 0, (TextView)objectArray[2], (TextView)objectArray[1]);
        this.container = (LinearLayout)objectArray[0];
        this.container.setTag(null);
        this.textOrderNumber.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        OrderNumberBinding2 orderNumberBinding2 = this;
        synchronized (orderNumberBinding2) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OrderItemModels.OrderItem orderItem2 = super.mItem;
        View.OnClickListener onClickListener = super.mOnViewOrderClicked;
        // 5 is the item bit plus the full-rebind bit. For example, setItem alone gives mask 1, so
        // the text is rewritten but the listener is not (1 & 6 is 0). A null item writes null
        // text.
        long itemDirty = dirtyFlags & 5L;
        CharSequence charSequence = null;
        if (itemDirty != 0L) {
            if (orderItem2 != null) {
                charSequence = orderItem2.getOrderNumber();
            }
        }
        // 6 is the listener bit plus the full-rebind bit. A null listener is also passed to
        // setOnClickListener.
        if ((dirtyFlags & 6L) != 0L) {
            this.container.setOnClickListener(onClickListener);
        }
        if (itemDirty != 0L) {
            TextViewBindingAdapter.setText(this.textOrderNumber, charSequence);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        OrderNumberBinding2 orderNumberBinding2 = this;
        synchronized (orderNumberBinding2) {
            if (this.mDirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        OrderNumberBinding2 orderNumberBinding2 = this;
        synchronized (orderNumberBinding2) {
            // Bit 4 is in both test masks (5 and 6), so one full rebind covers both the text and
            // the listener.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(OrderItemModels.OrderItem orderItem2) {
        // The item is stored before the bit is set, so the pass that follows reads the new item.
        super.mItem = orderItem2;
        OrderNumberBinding2 orderNumberBinding2 = this;
        synchronized (orderNumberBinding2) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setOnViewOrderClicked(View.OnClickListener onClickListener) {
        super.mOnViewOrderClicked = onClickListener;
        OrderNumberBinding2 orderNumberBinding2 = this;
        synchronized (orderNumberBinding2) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.onViewOrderClicked);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = false;
        switch (variableId) {
            case BR.onViewOrderClicked: {
                this.setOnViewOrderClicked((View.OnClickListener)object);
                handled = true;
                break;
            }
            // As the last case it needs no break. Other ids leave handled false.
            case BR.item: {
                this.setItem((OrderItemModels.OrderItem)object);
                handled = true;
            }
        }
        return handled;
    }
}
