/*
 * Connects a TrackOrderViewHolder to its row: the constructor finds eight views in source, checks
 * each class and stores them in the holder, and unbind nulls the same eight fields. The target
 * field records whether the binding is live; it is set once in the constructor and cleared by the
 * first unbind.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabebex.androidapp2.R;

public class TrackOrderViewHolder_ViewBinding implements Unbinder {
    private TrackOrderViewHolder target;

    /**
     * Meant for the main thread, since it reads the view tree of source, the inflated row.
     */
    @UiThread
    public TrackOrderViewHolder_ViewBinding(TrackOrderViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing or the view has
        // another class; fields assigned on earlier lines keep their views when a later line
        // fails.
        target.mTxtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'mTxtOrderStatus'", TextView.class);
        target.mTxtDeliveryDateValue = Utils.findRequiredViewAsType(source, R.id.txt_delivery_date_value, "field 'mTxtDeliveryDateValue'", TextView.class);
        target.mTxtOrderUserName = Utils.findRequiredViewAsType(source, R.id.txt_order_user_name, "field 'mTxtOrderUserName'", TextView.class);
        target.mTxtOrderDelivered = Utils.findRequiredViewAsType(source, R.id.txt_order_delivered, "field 'mTxtOrderDelivered'", TextView.class);
        target.mTxtOrderTransit = Utils.findRequiredViewAsType(source, R.id.txt_order_transit, "field 'mTxtOrderTransit'", TextView.class);
        target.mTxtOrderConfirmed = Utils.findRequiredViewAsType(source, R.id.txt_order_confirmed, "field 'mTxtOrderConfirmed'", TextView.class);
        target.mIvOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'mIvOrder'", ImageView.class);
        target.mProgressBarOrder = Utils.findRequiredViewAsType(source, R.id.progress_bar_order, "field 'mProgressBarOrder'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrackOrderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any repeat call is rejected by the check above.
        this.target = null;

        target.mTxtOrderStatus = null;
        target.mTxtDeliveryDateValue = null;
        target.mTxtOrderUserName = null;
        target.mTxtOrderDelivered = null;
        target.mTxtOrderTransit = null;
        target.mTxtOrderConfirmed = null;
        target.mIvOrder = null;
        target.mProgressBarOrder = null;
    }
}
