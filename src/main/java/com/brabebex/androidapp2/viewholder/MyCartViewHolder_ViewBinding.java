/*
 * Connects a MyCartViewHolder to its row layout. The constructor finds each of the holder's
 * seventeen views inside source by id, checks its type and writes it into the matching public
 * field; unbind writes null into the same fields. The kept target reference marks the binding as
 * live, so the constructor must come first and unbind can succeed only once.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabebex.androidapp2.R;

public class MyCartViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; it is set in the constructor and cleared by unbind, so null means
     * the bindings are gone.
     */
    private MyCartViewHolder target;

    /**
     * Must run on the main thread because it reads the view tree; source is the inflated row whose
     * descendants carry the ids below.
     */
    @UiThread
    public MyCartViewHolder_ViewBinding(MyCartViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception whose message names the quoted field if the id is
        // absent from source or its view is not of the given class, so a layout missing any of
        // these views breaks the row when it is created.
        target.mTextZipcode = Utils.findRequiredViewAsType(source, R.id.text_zipcode, "field 'mTextZipcode'", TextView.class);
        target.mTextDeliverTo = Utils.findRequiredViewAsType(source, R.id.text_deliver_to, "field 'mTextDeliverTo'", TextView.class);
        target.mMyCartDeliverTo = Utils.findRequiredViewAsType(source, R.id.my_cart_deliver_to, "field 'mMyCartDeliverTo'", LinearLayout.class);
        target.mProductRemoveCross = Utils.findRequiredViewAsType(source, R.id.product_remove_cross, "field 'mProductRemoveCross'", ImageView.class);
        target.mProductImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'mProductImage'", ImageView.class);
        target.mProductTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'mProductTitle'", TextView.class);
        target.mProductDeliveryDateTitle = Utils.findRequiredViewAsType(source, R.id.product_delivery_date_title, "field 'mProductDeliveryDateTitle'", TextView.class);
        target.mProductDeliveryDateValue = Utils.findRequiredViewAsType(source, R.id.product_delivery_date_value, "field 'mProductDeliveryDateValue'", TextView.class);
        target.mProductQty = Utils.findRequiredViewAsType(source, R.id.product_qty, "field 'mProductQty'", TextView.class);
        target.mProductQtyValue = Utils.findRequiredViewAsType(source, R.id.product_qty_value, "field 'mProductQtyValue'", TextView.class);
        target.mProductPriceRed = Utils.findRequiredViewAsType(source, R.id.product_price_red, "field 'mProductPriceRed'", TextView.class);
        target.mProductPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'mProductPrice'", TextView.class);
        target.mProductDetails = Utils.findRequiredViewAsType(source, R.id.product_details, "field 'mProductDetails'", RelativeLayout.class);
        target.mAddonsLayout = Utils.findRequiredViewAsType(source, R.id.addonsLayout, "field 'mAddonsLayout'", LinearLayout.class);
        target.mAdapterSecureChild = Utils.findRequiredViewAsType(source, R.id.adapterSecureChild, "field 'mAdapterSecureChild'", LinearLayout.class);
        target.mProgressBarImageLoader = Utils.findRequiredViewAsType(source, R.id.pg_image_loader, "field 'mProgressBarImageLoader'", ProgressBar.class);
        target.tvProductSubscription = Utils.findRequiredViewAsType(source, R.id.tv_product_subscription, "field 'tvProductSubscription'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCartViewHolder target = this.target;
        // Guards against a second call: after the first, target is null and this throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding counts as released even though the holder is
        // still referenced locally.
        this.target = null;

        // Removes this holder's references to the row's views; reading any of these fields
        // afterwards gives null.
        target.mTextZipcode = null;
        target.mTextDeliverTo = null;
        target.mMyCartDeliverTo = null;
        target.mProductRemoveCross = null;
        target.mProductImage = null;
        target.mProductTitle = null;
        target.mProductDeliveryDateTitle = null;
        target.mProductDeliveryDateValue = null;
        target.mProductQty = null;
        target.mProductQtyValue = null;
        target.mProductPriceRed = null;
        target.mProductPrice = null;
        target.mProductDetails = null;
        target.mAddonsLayout = null;
        target.mAdapterSecureChild = null;
        target.mProgressBarImageLoader = null;
        target.tvProductSubscription = null;
    }
}
