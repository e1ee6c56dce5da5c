/*
 * Holds the amount and charges labels of one service-charge row;
 * ServiceChargeViewHolder_ViewBinding sets both from the annotated ids and clears them on unbind.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapters.BaseViewHolder;

public class ServiceChargeViewHolder extends BaseViewHolder {

    @BindView(R.id.txt_amount)
    public TextView textAmount;

    @BindView(R.id.txt_charges)
    public TextView textCharges;

    public ServiceChargeViewHolder(View itemView) {
        super(itemView);
    }
}
