/*
 * Binds an order item row: the product image and HTML-formatted title come from an
 * OrderItemDetails, and a recipient line is built from the order's recipient full name. Setters
 * store the value in the superclass field, set a dirty bit and request a rebind. executeBindings
 * later takes and clears the bits under the object lock and updates only the views whose inputs
 * changed. Bit 1 stands for the item details, bit 2 for the order and bit 4 for a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources.BR;
import app.resources.R;
import app.cart.model.OrderDetailEntry;
import app.order.item.OrderItemDetails;
import app.delivery.model.RecipientDetails;
import app.support.ViewBinder;

public class OrderItemBinding2 extends ItemCancelOrderBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Views that have ids but no bound expression take slots 4 to 7 of the bindings array;
        // slots 0 to 3 hold the root and the three bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_order_cancel, 4);
        sViewsWithIds.put(R.id.text_error_message, 5);
        sViewsWithIds.put(R.id.container_main, 6);
        sViewsWithIds.put(R.id.container_item_view, 7);
    }

    public OrderItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OrderItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox)bindings[4], (LinearLayout)bindings[7], (ConstraintLayout)bindings[6], (ImageView)bindings[1], (TextView)bindings[5], (TextView)bindings[3], (TextView)bindings[2]);
        mDirtyFlags = -1L;
        imageProduct.setTag(null);
        mboundView0 = (LinearLayout)bindings[0];
        mboundView0.setTag(null);
        textProductTitle.setTag(null);
        textRecipientName.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flags to 4, which schedules the first pass that fills every bound
        // view.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags inside one lock means a setter running during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OrderItemDetails orderItemDetails = mOrderItemDetails;
        OrderDetailEntry.Order order = mOrder;
        // Mask 5 joins the details bit 1 and the full-refresh bit 4; after invalidateAll the flags
        // are 4, so 4 & 5 = 4 and this branch runs even though no setter was called.
        long itemDetailsDirty = dirtyFlags & 5L;
        String recipientText = null;
        String imageUrl;
        String name;
        // A null details object leaves name and imageUrl null, and those nulls are then what the
        // image and title receive.
        if(itemDetailsDirty != 0L && orderItemDetails != null) {
            imageUrl = orderItemDetails.getImageUrl();
            name = orderItemDetails.getName();
        } else {
            name = null;
            imageUrl = null;
        }
        long orderDirty = dirtyFlags & 6L;
        if(orderDirty != 0L) {
            RecipientDetails recipientDetails;
            if(order != null) {
                recipientDetails = order.getRecipientDetails();
            } else {
                recipientDetails = null;
            }
            if(recipientDetails != null) {
                recipientText = recipientDetails.getFullName();
            }
            // The resource string is formatted even when no recipient name was found, passing null
            // as the argument.
            recipientText = textRecipientName.getResources().getString(R.string.for_item_recipient_name, recipientText);
        }
        if(itemDetailsDirty != 0L) {
            ViewBinder.setImageUrl(imageProduct, imageUrl, 0, true);
            ViewBinder.setHtmlText(textProductTitle, name);
        }
        if(orderDirty != 0L) {
            TextViewBindingAdapter.setText(textRecipientName, recipientText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the superclass got a field count of 0, so field
        // changes never request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // value was not taken.
        boolean isSet = true;
        if(BR.orderItemDetails == variableId) {
            setOrderItemDetails(((OrderItemDetails)object));
            return isSet;
        }
        if(BR.order == variableId) {
            setOrder(((OrderDetailEntry.Order)object));
            return isSet;
        }
        isSet = false;
        return isSet;
    }

    @Override
    public void setOrder(@Nullable OrderDetailEntry.Order order) {
        super.mOrder = order;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    public void setOrderItemDetails(@Nullable OrderItemDetails orderItemDetails) {
        super.mOrderItemDetails = orderItemDetails;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.orderItemDetails);
        super.requestRebind();
    }
}
