/*
 * Binds a subscription header row, showing the item's order number and making the whole row
 * clickable with a given listener. Each setter sets one dirty bit and requests a rebind;
 * executeBindings applies only the parts whose bits are set, and no flows are observed, so updates
 * come only through the setters.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.ui.subscription.SubscriptionListItem;

public class OrderNumberBinding extends ViewSubscriptionItemHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 2 is the order number label, found by id; slots 0 and 1 come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.Id.label_order_number, 2);
    }

    /**
     * Bit 1 is the click listener, 2 the item and 4 a full rebind; -1 marks everything dirty until
     * the first pass.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mboundView0;

    public OrderNumberBinding(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                3,
                sIncludes,
                sViewsWithIds
            )
        );
    }

    private OrderNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (TextView) bindings[2],
            (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textOrderNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is inside both masks 5 and 6, so it refreshes the listener and the text
            // together.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @SuppressWarnings({ "RedundantIfStatement", "RedundantSuppression" })
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter or invalidateAll has left a bit that executeBindings has not
            // cleared yet.
            return false
                || mDirtyFlags != 0
            ;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        View.OnClickListener oAndroidViewViewOnClickListenerNull;
        CharSequence oSubscriptionHeaderItemOrderNumber;
        SubscriptionListItem.SubscriptionHeader item;
        synchronized (this) {
            // Flags are copied and cleared under the lock so a setter running during this pass is
            // picked up by the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        oSubscriptionHeaderItemOrderNumber = null;
        oAndroidViewViewOnClickListenerNull = null;
        View.OnClickListener onViewSubscriptionClicked = mOnViewSubscriptionClicked;
        item = mItem;
        // 5 is listener bit 1 plus full-rebind bit 4.
        if ((dirtyFlags & 5) != 0) {
            oAndroidViewViewOnClickListenerNull = onViewSubscriptionClicked;
        }
        // 6 is item bit 2 plus full-rebind bit 4; a null item leaves the order number null, which
        // clears the text.
        if ((dirtyFlags & 6) != 0) {
            if (item != null) {
                oSubscriptionHeaderItemOrderNumber = item.getOrderNumber();
            }
        }
        if ((dirtyFlags & 5) != 0) {
            // A null listener is applied as is, removing any click handler from the row.
            mboundView0.setOnClickListener(oAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(textOrderNumber, oSubscriptionHeaderItemOrderNumber);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, meaning this layout does not use it.
        if (BR.onViewSubscriptionClicked == variableId) {
            setOnViewSubscriptionClicked((View.OnClickListener) variable);
        } else if (BR.item == variableId) {
            setItem((SubscriptionListItem.SubscriptionHeader) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setOnViewSubscriptionClicked(View.OnClickListener mOnViewSubscriptionClicked) {
        this.mOnViewSubscriptionClicked = mOnViewSubscriptionClicked;
        synchronized (this) {
            // Only the listener bit is set, so the order number text is not reapplied.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.onViewSubscriptionClicked);
        super.requestRebind();
    }

    @Override
    public void setItem(SubscriptionListItem.SubscriptionHeader mItem) {
        this.mItem = mItem;
        synchronized (this) {
            // Only the item bit is set, leaving the row's click listener untouched.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

}
