/*
 * Binds one order item's details and a product-page click listener onto a product row of 24 mapped
 * views: the root and the status, price, quantity, brand, image and delivery views. Setting either
 * variable stores it, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the instance lock, then updates only the view groups whose inputs
 * changed. Bit 0x1 is the details object, 0x2 the listener and 0x4 a full refresh, so the masks
 * 0x5 and 0x6 each pick one variable plus the full refresh. Delivery date text comes from
 * DeliveryDateUtilsKt, and the item's isItemFPT flag decides between the delivered-by views and
 * the tracking views.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.support.DeliveryDateUtilsKt;
import app.support.ViewBinder;
import app.order.item.DeliveryDateDetails;
import app.order.item.FlexDetails;
import app.order.item.OrderItemDetails;
import app.cart.model.OrderStatus;
import app.ui.datepicker.AnnotatedTextView;

import common.strings.ResourceStrings;

/**
 * Concrete binding that fills the view fields declared by ItemOrderDetailProductBinding from the
 * mapped view array and writes to them from the two variables.
 */
public class OrderItemDetailsBinding3 extends ItemOrderDetailProductBinding {
    /**
     * There are no included layouts, so mapBindings has nothing to resolve from includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expressions to their slot in the bindings array;
     * slots 16 to 23 hold views that are only passed to the parent, such as labels, the barrier,
     * space, anchor and divider.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.Id.label_item_number, 16);
        sViewsWithIds.put(R.Id.label_price, 17);
        sViewsWithIds.put(R.Id.label_quantity, 18);
        sViewsWithIds.put(R.Id.barrier_product_details, 19);
        sViewsWithIds.put(R.Id.space_product_details, 20);
        sViewsWithIds.put(R.Id.view_anchor, 21);
        sViewsWithIds.put(R.Id.text_status_description, 22);
        sViewsWithIds.put(R.Id.view_divider_2, 23);
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true and the first executeBindings
     * refreshes every group before any variable is set.
     */
    private long mDirtyFlags = -1L;

    /**
     * Root ConstraintLayout from slot 0; it is kept here only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Maps the views under root into a 24-slot array, slots 0 to 23, and hands it to the private
     * constructor.
     */
    public OrderItemDetailsBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private OrderItemDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives zero observable fields and the views in the order it declares them;
        // each cast must match the view type found at that slot in the layout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Space) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (AnnotatedTextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (AnnotatedTextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            );

        // Clears the tag on each view that the bindings write to, after the array has been filled
        // from those views.
        this.buttonGoToPdp.setTag(null);
        this.iconStatus.setTag(null);
        this.imageProduct.setTag(null);
        this.labelArrivalDate.setTag(null);
        this.labelDeliveredBy.setTag(null);
        this.labelTracking.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textArrivalDate.setTag(null);
        this.textBrand.setTag(null);
        this.textDeliveredBy.setTag(null);
        this.textItemNumber.setTag(null);
        this.textPrice.setTag(null);
        this.textProductName.setTag(null);
        this.textQuantity.setTag(null);
        this.textStatus.setTag(null);
        this.textTracking.setTag(null);
        // Links this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Schedules the first full bind; nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already makes both the 0x5 group and
                // the 0x6 group run, so earlier bits need not be kept.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.orderItemDetails == variableId) {
            setOrderItemDetails((OrderItemDetails) variable);
        }
        else if (BR.onGoToPdp == variableId) {
            setOnGoToPdp((android.view.View.OnClickListener) variable);
        }
        else {
            // An unknown id returns false so the caller can tell this layout has no such variable;
            // the value passed in is ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderItemDetails(@Nullable OrderItemDetails OrderItemDetails) {
        // The field is written before the bit is set, so the next executeBindings reads the new
        // object; only the flag update itself is locked.
        this.mOrderItemDetails = OrderItemDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderItemDetails);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // in a row collapse into one pass.
        super.requestRebind();
    }
    @Override
    public void setOnGoToPdp(@Nullable android.view.View.OnClickListener OnGoToPdp) {
        this.mOnGoToPdp = OnGoToPdp;
        synchronized(this) {
            // Sets only the listener bit, so a change here rebinds the click listener without
            // touching the text, image and visibility views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onGoToPdp);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the parent got a count of zero, so a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once, so the whole pass works from the values it read even if a
        // setter replaces them meanwhile.
        OrderItemDetails orderItemDetails = mOrderItemDetails;
        android.view.View.OnClickListener onGoToPdp = mOnGoToPdp;
        // The defaults below are what the views receive when orderItemDetails is null: null
        // strings, zero quantity and price, no status and isItemFPT false.
        DeliveryDateDetails orderItemDetailsDeliveryDateDetails = null;
        FlexDetails orderItemDetailsFlexDetails = null;
        java.lang.String orderItemDetailsArrivesOnDate = null;
        OrderStatus orderItemDetailsOrderStatus = null;
        java.lang.String orderItemDetailsBrandCode = null;
        java.lang.String orderItemDetailsItemNumber = null;
        int orderItemDetailsQuantity = 0;
        java.lang.String orderItemDetailsProductBrand = null;
        double orderItemDetailsPrice = 0;
        java.lang.String orderItemDetailsName = null;
        boolean orderItemDetailsIsItemFPT = false;
        java.lang.String orderItemDetailsImageUrl = null;
        java.lang.String orderItemDetailsDeliveryDate = null;
        java.lang.String orderItemDetailsDeliveryDateLabel = null;
        java.lang.String viewItemDetailQuantity = null;
        java.lang.String textPriceText = null;
        boolean orderItemDetailsIsItemFPTNot = false;
        int orderStatusIconDrawableId = 0;
        java.lang.String orderStatusText = null;
        int orderStatusBackgroundColor = 0;
        java.lang.String labelArrivalDateText = null;

        // Runs when the details object changed or a full refresh was requested.
        if ((dirtyFlags & 0x5L) != 0) {

                if (orderItemDetails != null) {
                    // read orderItemDetails.deliveryDateDetails
                    orderItemDetailsDeliveryDateDetails = orderItemDetails.getDeliveryDateDetails();
                    // read orderItemDetails.flexDetails
                    orderItemDetailsFlexDetails = orderItemDetails.getFlexDetails();
                    // read orderItemDetails.arrivesOnDate
                    orderItemDetailsArrivesOnDate = orderItemDetails.getArrivesOnDate();
                    // read orderItemDetails.orderStatus
                    orderItemDetailsOrderStatus = orderItemDetails.getOrderStatus();
                    // read orderItemDetails.brandCode
                    orderItemDetailsBrandCode = orderItemDetails.getBrandCode();
                    // read orderItemDetails.itemNumber
                    orderItemDetailsItemNumber = orderItemDetails.getItemNumber();
                    // read orderItemDetails.quantity
                    orderItemDetailsQuantity = orderItemDetails.getQuantity();
                    // read orderItemDetails.productBrand
                    orderItemDetailsProductBrand = orderItemDetails.getProductBrand();
                    // read orderItemDetails.price
                    orderItemDetailsPrice = orderItemDetails.getPrice();
                    // read orderItemDetails.name
                    orderItemDetailsName = orderItemDetails.getName();
                    // read orderItemDetails.isItemFPT
                    orderItemDetailsIsItemFPT = orderItemDetails.isItemFPT();
                    // read orderItemDetails.imageUrl
                    orderItemDetailsImageUrl = orderItemDetails.getImageUrl();
                }

            // read DeliveryDateUtilsKt.getDeliveryDate(arrivesOnDate, deliveryDateDetails, flexDetails)
            orderItemDetailsDeliveryDate = DeliveryDateUtilsKt.getDeliveryDate(orderItemDetailsArrivesOnDate, orderItemDetailsDeliveryDateDetails, orderItemDetailsFlexDetails);
            // read DeliveryDateUtilsKt.getDeliveryDateLabel(brandCode, deliveryDateDetails, flexDetails)
            orderItemDetailsDeliveryDateLabel = DeliveryDateUtilsKt.getDeliveryDateLabel(orderItemDetailsBrandCode, orderItemDetailsDeliveryDateDetails, orderItemDetailsFlexDetails);
            // The quantity is turned into text and followed by the decoded suffix; a quantity of 3
            // gives "3" plus that suffix, and null details give "0" plus it.
            viewItemDetailQuantity = orderItemDetailsQuantity + ResourceStrings.decode("9491");
            // Formats the price through a string resource with the double as its argument, using
            // the price view's resources; with null details the value passed is 0.0.
            textPriceText = textPrice.getResources().getString(R.StringResources.template_price_plain, orderItemDetailsPrice);
            // Negated once so the tracking pair can always receive the opposite value of the
            // delivered-by pair.
            orderItemDetailsIsItemFPTNot = !orderItemDetailsIsItemFPT;
            // A null status leaves the icon id and the color at 0 and the status text null.
            if (orderItemDetailsOrderStatus != null) {
                // read orderItemDetails.orderStatus.iconDrawableId, text and backgroundColor
                orderStatusIconDrawableId = orderItemDetailsOrderStatus.getIconDrawableId();
                // The status text is whatever OrderStatus.toString returns.
                orderStatusText = orderItemDetailsOrderStatus.toString();
                orderStatusBackgroundColor = orderItemDetailsOrderStatus.getBackgroundColor();
            }
            // Puts the delivery date label into the arrives-on string resource; the arrival date
            // itself goes into a separate view.
            labelArrivalDateText = labelArrivalDate.getResources().getString(R.StringResources.label_module_view_order_product_item_arrives_on, orderItemDetailsDeliveryDateLabel);
        }
        // This group runs for bit 0x2 or a full refresh, so changing only the details leaves the
        // click listener as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener is passed straight to setOnClickListener.
            this.buttonGoToPdp.setOnClickListener(onGoToPdp);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The same status color is applied as the background of both the icon and, below, the
            // status text.
            ViewBinder.setBackgroundColor(this.iconStatus, orderStatusBackgroundColor);
            ViewBinder.setImageSrc(this.iconStatus, orderStatusIconDrawableId);
            ViewBinder.setImageUrl(this.imageProduct, orderItemDetailsImageUrl, 0, true);
            TextViewBindingAdapter.setText(this.labelArrivalDate, labelArrivalDateText);
            // The delivered-by label and text get isItemFPT while the tracking label and text get
            // its negation, so the two pairs always receive opposite values.
            ViewBinder.setVisible(this.labelDeliveredBy, orderItemDetailsIsItemFPT);
            ViewBinder.setVisible(this.labelTracking, orderItemDetailsIsItemFPTNot);
            TextViewBindingAdapter.setText(this.textArrivalDate, orderItemDetailsDeliveryDate);
            TextViewBindingAdapter.setText(this.textBrand, orderItemDetailsProductBrand);
            ViewBinder.setVisible(this.textDeliveredBy, orderItemDetailsIsItemFPT);
            TextViewBindingAdapter.setText(this.textItemNumber, orderItemDetailsItemNumber);
            TextViewBindingAdapter.setText(this.textPrice, textPriceText);
            // The product name goes through setHtmlText rather than plain setText.
            ViewBinder.setHtmlText(this.textProductName, orderItemDetailsName);
            TextViewBindingAdapter.setText(this.textQuantity, viewItemDetailQuantity);
            TextViewBindingAdapter.setText(this.textStatus, orderStatusText);
            ViewBinder.setBackgroundColor(this.textStatus, orderStatusBackgroundColor);
            ViewBinder.setVisible(this.textTracking, orderItemDetailsIsItemFPTNot);
        }

    }


}
