/*
 * Binds an order item's image and name to a cancel-order row. setOrderItemDetails or invalidateAll
 * sets a dirty bit and requests a rebind. executeBindings later takes and clears the bits under
 * the instance lock, then pushes the item's image URL and HTML name into the views. Every read and
 * write of the dirty field holds this object's monitor, so a setter running during a binding pass
 * sets a bit that the next pass will see.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.order.item.OrderItemDetails;

public class CancelOrderItemBinding2 extends CancelOrderItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Gives the recipient-name view slot 3 in the array that mapBindings fills, so the super
        // constructor can receive it even though no data is bound to it here.
        sViewsWithIds.put(R.Id.text_recipient_name, 3);
    }

    /**
     * Bit 0x1 means the details object changed and bit 0x2 means a full refresh. Starting at -1
     * makes hasPendingBindings true before invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CancelOrderItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CancelOrderItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Resets the tags on the views that receive data; setRootTag then sets the root's tag.
        this.containerCancelOrderContent.setTag(null);
        this.imageProduct.setTag(null);
        this.textProductTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.orderItemDetails == variableId) {
            setOrderItemDetails((OrderItemDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderItemDetails(OrderItemDetails OrderItemDetails) {
        this.mOrderItemDetails = OrderItemDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderItemDetails);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderItemDetailsName = null;
        java.lang.String orderItemDetailsImageUrl = null;
        OrderItemDetails OrderItemDetails = mOrderItemDetails;

        // Either bit selects the refresh. After setOrderItemDetails the flags are 0x1, and 0x1 &
        // 0x3 is nonzero, so both views update. A null details object sends null for both values.
        if ((dirtyFlags & 0x3L) != 0) {
                // read orderItemDetails.getName()
                orderItemDetailsName = (OrderItemDetails != null) ? (OrderItemDetails).getName() : (null);
                // read orderItemDetails.getImageUrl()
                orderItemDetailsImageUrl = (OrderItemDetails != null) ? (OrderItemDetails).getImageUrl() : (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBinder.setImageUrl(this.imageProduct, orderItemDetailsImageUrl, 0, true);
            ViewBinder.setHtmlText(this.textProductTitle, orderItemDetailsName);
        }
    }
}
