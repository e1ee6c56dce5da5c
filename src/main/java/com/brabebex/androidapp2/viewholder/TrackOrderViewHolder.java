/*
 * Holds the views of one order-tracking row: status, delivery date and user name labels, three
 * stage labels, an order image and a progress bar. TrackOrderViewHolder_ViewBinding assigns these
 * public fields from the annotated ids and nulls them on unbind.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapters.BaseViewHolder;

public class TrackOrderViewHolder extends BaseViewHolder {

    @BindView(R.id.txt_order_status)
    public TextView mTxtOrderStatus;

    @BindView(R.id.txt_delivery_date_value)
    public TextView mTxtDeliveryDateValue;

    @BindView(R.id.txt_order_user_name)
    public TextView mTxtOrderUserName;

    @BindView(R.id.txt_order_delivered)
    public TextView mTxtOrderDelivered;

    @BindView(R.id.txt_order_transit)
    public TextView mTxtOrderTransit;

    @BindView(R.id.txt_order_confirmed)
    public TextView mTxtOrderConfirmed;

    @BindView(R.id.iv_order)
    public ImageView mIvOrder;

    /**
     * Progress bar for the order; no value is set in this class.
     */
    @BindView(R.id.progress_bar_order)
    public ProgressBar mProgressBarOrder;

    public TrackOrderViewHolder(View itemView) {
        super(itemView);
    }
}
