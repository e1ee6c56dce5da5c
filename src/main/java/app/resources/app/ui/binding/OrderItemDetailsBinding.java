/*
 * Binds an order row to its views. The constructor finds the five views through the id-to-slot
 * table and marks everything dirty. setItem and setOnViewOrderClicked each store their value, set
 * a bit and ask for a rebind. executeBindings then takes and clears the bits under the lock and
 * refreshes only the views those bits cover. Variable ids 36 and 91 tie setVariable, the setters
 * and notifyPropertyChanged together.
 */
package app.resources.app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.support.ViewBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.ViewOrderItemDetailsBinding;
import app.shell.browser.view.ui.controls.navigation.OrderItemModels;

/**
 * Binds view_order_item_details: each view is found by id, the row shows the item's product, and
 * a click on the row goes to onViewOrderClicked. Dirty bits: 0x1 item, 0x2 listener, 0x4 all.
 */
public class OrderItemDetailsBinding extends ViewOrderItemDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the array that mapBindings fills; slots 1 to 5 are the
        // ones the private constructor casts, which is why the array size passed is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_product, 1);
        sViewsWithIds.put(R.id.text_more_items, 2);
        sViewsWithIds.put(R.id.text_order_status, 3);
        sViewsWithIds.put(R.id.text_product_title, 4);
        sViewsWithIds.put(R.id.text_recipient_name, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the all-bit.
     */
    private long mDirtyFlags = -1;

    public OrderItemDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OrderItemDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
        );
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view and sets the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is in both masks that executeBindings tests (0x5 and 0x6), so this one bit
            // refreshes the product views and the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id, telling the caller this layout has no such variable.
        if (36 == variableId) {
            setItem((OrderItemModels.OrderItem) variable);
            return true;
        }
        if (91 == variableId) {
            setOnViewOrderClicked((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable OrderItemModels.OrderItem item) {
        // The field is written before the bit is set, so a bind pass that sees the bit also sees
        // the new item.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setOnViewOrderClicked(@Nullable View.OnClickListener onViewOrderClicked) {
        this.mOnViewOrderClicked = onViewOrderClicked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (the super call declares 0 local fields), so no field
        // change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on the item or all bit: after only setOnViewOrderClicked the flags are 0x2, and 0x2
        // & 0x5 is 0, so the product views are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            // The row shows the order's product at the item's index: its picture, name, recipient
            // and status.
            app.cart.model.Order.OrderItemModel product = null;
            if (mItem != null) {
                // A plain OrderItem shows the order's first product; an OrderProductsItem shows
                // the one at its productIndex.
                int index = mItem instanceof OrderItemModels.OrderProductsItem ? ((OrderItemModels.OrderProductsItem) mItem).getProductIndex() : 0;
                // An index at or past the end gives no product, so every view below is given null:
                // with 3 order items, index 3 leaves the row blank.
                product = index < mItem.getOrder().getOrderItems().size() ? mItem.getOrder().getOrderItems().get(index) : null;
            }
            ViewBinder.setImageUrl(imageProduct, product != null ? product.getImageUrl() : null, 0, true);
            ViewBinder.setHtmlText(textProductTitle, product != null ? product.getProductName() : null);
            TextViewBindingAdapter.setText(textRecipientName, product != null
                ? textRecipientName.getResources().getString(R.string.for_item_recipient_name, product.getRecipient()) : null);
            TextViewBindingAdapter.setText(textOrderStatus, product != null ? product.getStatusDescription() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs on the listener or all bit; a null listener clears the row's click handler.
            getRoot().setOnClickListener(mOnViewOrderClicked);
        }
    }
}
