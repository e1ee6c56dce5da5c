/*
 * Holds the views of one product row: an image, a name, two price labels, a delivery message and
 * two containers. RadioProductViewHolder_ViewBinding assigns the public fields from the annotated
 * ids and nulls them on unbind, so they are usable only between those calls.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapters.BaseViewHolder;

public class RadioProductViewHolder extends BaseViewHolder {

    @BindView(R.id.imgProductImage)
    public ImageView imgProduct;

    @BindView(R.id.txtProductName)
    public TextView txtProductName;

    @BindView(R.id.txtPriceRetailer)
    public TextView txtPriceRetailer;

    @BindView(R.id.txtSalePrice)
    public TextView txtSalePrice;

    @BindView(R.id.txtDeliveryMessage)
    public TextView txtDeliveryMessage;

    @BindView(R.id.llProduct)
    public LinearLayout mLlProduct;

    @BindView(R.id.mainView)
    public ConstraintLayout mainView;

    /**
     * Passes the row to BaseViewHolder only.
     */
    public RadioProductViewHolder(View itemView) {
        super(itemView);
    }
}
