/*
 * Abstract binding for the cancel-order item layout: it holds that layout's four views and an
 * OrderItemDetails variable. Its static bind and inflate helpers all go to ViewDataBinding.bind or
 * inflateInternal with the view_cancel_order_item layout id. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. A concrete
 * subclass implements setOrderItemDetails and fills mOrderItemDetails, which getOrderItemDetails
 * returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.order.item.OrderItemDetails;

public abstract class CancelOrderItemBinding extends ViewDataBinding {


    public final ConstraintLayout containerCancelOrderContent;
    public final ImageView imageProduct;
    public final TextView textProductTitle;
    public final TextView textRecipientName;

    /**
     * Stays null until the subclass setter stores a value.
     */
    protected OrderItemDetails mOrderItemDetails;

    public abstract void setOrderItemDetails(OrderItemDetails orderItemDetails);


    @Deprecated
    public static CancelOrderItemBinding bind(View view, Object bindingComponent) {

        // Binds an already inflated view tree against the view_cancel_order_item layout id and
        // casts the result to this type.
        return (CancelOrderItemBinding) ViewDataBinding.bind(bindingComponent, view, R.LayoutIds.view_cancel_order_item);
    }

    @Deprecated
    public static CancelOrderItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // When attachToParent is true, the inflated root is attached to viewGroup.
        return (CancelOrderItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.LayoutIds.view_cancel_order_item, viewGroup, attachToParent, bindingComponent);
    }


    public static CancelOrderItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    public static CancelOrderItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CancelOrderItemBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the root is returned detached and
        // without parent layout params.
        return (CancelOrderItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.LayoutIds.view_cancel_order_item, null, false, bindingComponent);
    }


    public static CancelOrderItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * localFieldCount is the observed field count, passed straight to ViewDataBinding.
     */
    public CancelOrderItemBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout containerCancelOrderContent, ImageView imageProduct, TextView textProductTitle, TextView textRecipientName) {
        // The four views are assigned once here, and the fields are final, so they are never
        // replaced.
        super(bindingComponent, view, localFieldCount);
        this.containerCancelOrderContent = containerCancelOrderContent;
        this.imageProduct = imageProduct;
        this.textProductTitle = textProductTitle;
        this.textRecipientName = textRecipientName;
    }


    /**
     * Returns whatever the last setOrderItemDetails call stored, or null if none was made.
     */
    public OrderItemDetails getOrderItemDetails() {
        return this.mOrderItemDetails;
    }
}
