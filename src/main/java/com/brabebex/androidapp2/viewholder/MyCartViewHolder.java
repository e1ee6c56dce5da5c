/*
 * Holds the views of one cart row: product picture and details, quantity, prices, add-on and child
 * containers, an image spinner, a subscription label and deliver-to fields. Each public field
 * stays null until MyCartViewHolder_ViewBinding assigns it from the layout id in its annotation,
 * and it returns to null after unbind, so adapters may read these fields only between those two
 * steps.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapters.BaseViewHolder;

public class MyCartViewHolder extends BaseViewHolder {


    @BindView(R.id.text_zipcode)
    public TextView mTextZipcode;

    @BindView(R.id.text_deliver_to)
    public TextView mTextDeliverTo;

    @BindView(R.id.my_cart_deliver_to)
    public LinearLayout mMyCartDeliverTo;


    @BindView(R.id.product_remove_cross)
    public ImageView mProductRemoveCross;

    @BindView(R.id.product_image)
    public ImageView mProductImage;

    @BindView(R.id.product_title)
    public TextView mProductTitle;

    @BindView(R.id.product_delivery_date_title)
    public TextView mProductDeliveryDateTitle;

    @BindView(R.id.product_delivery_date_value)
    public TextView mProductDeliveryDateValue;

    @BindView(R.id.product_qty)
    public TextView mProductQty;

    @BindView(R.id.product_qty_value)
    public TextView mProductQtyValue;

    @BindView(R.id.product_price_red)
    public TextView mProductPriceRed;

    @BindView(R.id.product_price)
    public TextView mProductPrice;

    @BindView(R.id.product_details)
    public RelativeLayout mProductDetails;

    @BindView(R.id.addonsLayout)
    public LinearLayout mAddonsLayout;

    @BindView(R.id.adapterSecureChild)
    public LinearLayout mAdapterSecureChild;

    /**
     * Spinner for the product image; nothing in this class shows or hides it, so callers own its
     * visibility.
     */
    @BindView(R.id.pg_image_loader)
    public ProgressBar mProgressBarImageLoader;

    @BindView(R.id.tv_product_subscription)
    public TextView tvProductSubscription;

    /**
     * Only forwards the row view to BaseViewHolder; no field is looked up here.
     */
    public MyCartViewHolder(View itemView) {
        super(itemView);
    }
}
