/*
 * Holds a direct reference to each view of one product row in the order detail layout, plus two
 * bound variables: the click listener for opening the product page and the OrderItemDetails being
 * shown. The static bind and inflate overloads all end in ViewDataBinding.bind or inflateInternal
 * with the item_order_detail_product layout ID. Where a component is omitted, the default from
 * DataBindingUtil is filled in. A concrete subclass passes the 23 views in through the constructor
 * and implements both abstract setters; the getters only read the protected fields, which are null
 * until assigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.resources.R;
import app.order.item.OrderItemDetails;
import app.ui.datepicker.AnnotatedTextView;

public abstract class ItemOrderDetailProductBinding extends ViewDataBinding {

    /**
     * A Barrier positions views against the farthest edge of the views it references and draws
     * nothing itself.
     */
    public final Barrier barrierProductDetails;

    /**
     * Typed as plain View, so the product-page click target can be any kind of view in the layout.
     */
    public final View buttonGoToPdp;

    public final ImageView iconStatus;

    public final ImageView imageProduct;

    public final TextView labelArrivalDate;

    public final TextView labelDeliveredBy;

    public final TextView labelItemNumber;

    public final TextView labelPrice;

    public final TextView labelQuantity;

    public final TextView labelTracking;

    protected View.OnClickListener mOnGoToPdp;

    protected OrderItemDetails mOrderItemDetails;

    /**
     * A Space only reserves room and draws nothing.
     */
    public final Space spaceProductDetails;

    public final TextView textArrivalDate;

    public final TextView textBrand;

    /**
     * An AnnotatedTextView, like textStatusDescription, while the other text fields are plain
     * TextViews.
     */
    public final AnnotatedTextView textDeliveredBy;

    public final TextView textItemNumber;

    public final TextView textPrice;

    public final TextView textProductName;

    public final TextView textQuantity;

    public final TextView textStatus;

    public final AnnotatedTextView textStatusDescription;

    public final TextView textTracking;

    public final View viewAnchor;

    public final View viewDivider2;

    public static ItemOrderDetailProductBinding bind(View view) {
        // Binds an already-inflated view of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToParent is true, the inflated root is added to viewGroup.
     */
    public static ItemOrderDetailProductBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrderDetailProductBinding bind(View view, Object bindingComponent) {
        // The cast succeeds only if the layout ID resolves to a binding of this class.
        return (ItemOrderDetailProductBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_order_detail_product);
    }

    @Deprecated
    public static ItemOrderDetailProductBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // With attachToParent false, viewGroup still supplies layout parameters for the root, but
        // the root is not added to it.
        return (ItemOrderDetailProductBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_order_detail_product, viewGroup, attachToParent, bindingComponent);
    }

    public static ItemOrderDetailProductBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent, through the two-argument overload with the default component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrderDetailProductBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // The parent is null and attachToParent is false, so the caller must attach the returned
        // root itself.
        return (ItemOrderDetailProductBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_order_detail_product, null, false, bindingComponent);
    }

    /**
     * localFieldCount goes to the superclass as the count of observed local fields. The views must arrive in
     * exactly this order, so a subclass's argument list has to match it.
     */
    public ItemOrderDetailProductBinding(Object bindingComponent, View view, int localFieldCount, Barrier barrierProductDetails, View buttonGoToPdp, ImageView iconStatus, ImageView imageProduct, TextView labelArrivalDate, TextView labelDeliveredBy, TextView labelItemNumber, TextView labelPrice, TextView labelQuantity, TextView labelTracking, Space spaceProductDetails, TextView textArrivalDate, TextView textBrand, AnnotatedTextView textDeliveredBy, TextView textItemNumber, TextView textPrice, TextView textProductName, TextView textQuantity, TextView textStatus, AnnotatedTextView textStatusDescription, TextView textTracking, View viewAnchor, View viewDivider2) {
        super(bindingComponent, view, localFieldCount);
        // Each view is stored unchanged with no null check, and the fields are final, so the same
        // instances are held for the binding's lifetime.
        this.barrierProductDetails = barrierProductDetails;
        this.buttonGoToPdp = buttonGoToPdp;
        this.iconStatus = iconStatus;
        this.imageProduct = imageProduct;
        this.labelArrivalDate = labelArrivalDate;
        this.labelDeliveredBy = labelDeliveredBy;
        this.labelItemNumber = labelItemNumber;
        this.labelPrice = labelPrice;
        this.labelQuantity = labelQuantity;
        this.labelTracking = labelTracking;
        this.spaceProductDetails = spaceProductDetails;
        this.textArrivalDate = textArrivalDate;
        this.textBrand = textBrand;
        this.textDeliveredBy = textDeliveredBy;
        this.textItemNumber = textItemNumber;
        this.textPrice = textPrice;
        this.textProductName = textProductName;
        this.textQuantity = textQuantity;
        this.textStatus = textStatus;
        this.textStatusDescription = textStatusDescription;
        this.textTracking = textTracking;
        this.viewAnchor = viewAnchor;
        this.viewDivider2 = viewDivider2;
    }

    /**
     * Returns the listener last stored in mOnGoToPdp, or null if none has been stored.
     */
    public View.OnClickListener getOnGoToPdp() {
        return this.mOnGoToPdp;
    }

    /**
     * Abstract, so the concrete binding decides which views the listener is applied to.
     */
    public abstract void setOnGoToPdp(View.OnClickListener onClickListener);

    /**
     * Returns the details last stored in mOrderItemDetails, or null before any are set.
     */
    public OrderItemDetails getOrderItemDetails() {
        return this.mOrderItemDetails;
    }

    /**
     * Abstract; storing the details and refreshing the dependent text views is left to the
     * concrete binding.
     */
    public abstract void setOrderItemDetails(OrderItemDetails orderItemDetails);
}
