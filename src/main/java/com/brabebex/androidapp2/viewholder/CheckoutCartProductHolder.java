/*
 * Holds the views of one checkout cart row: a product block with a remove cross, image, title, two
 * prices and an unavailable notice; delivery date and time texts with edit controls; billing
 * address lines; a gift message; a subscription panel; and a gift-card block with its own image,
 * loader, code, price, message and remove cross. Every field is public so code outside the holder
 * sets it directly, and CheckoutCartProductHolder_ViewBinding assigns and clears each one.
 */
package com.brabebex.androidapp2.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapters.BaseViewHolder;

public class CheckoutCartProductHolder extends BaseViewHolder {
    /**
     * Each id below must exist in the row layout with the declared class, because the binding
     * looks up every one as required.
     */
    @BindView(R.id.product_remove_cross)
    public ImageView mProductRemoveCross;
    @BindView(R.id.product_image)
    public ImageView mProductImage;
    @BindView(R.id.product_title)
    public TextView mProductTitle;
    @BindView(R.id.product_price_red)
    public TextView mProductPriceRed;
    @BindView(R.id.product_price)
    public TextView mProductPrice;
    @BindView(R.id.product_delivery_date_value)
    public TextView mProductDeliveryDateValue;
    @BindView(R.id.product_flex_delivery_date_msg)
    public TextView mProductFlexDeliveryDateMsg;
    @BindView(R.id.product_details)
    public RelativeLayout mProductDetails;
    @BindView(R.id.layout_dt)
    public RelativeLayout mLayoutDt;
    @BindView(R.id.addonsLayout)
    public LinearLayout mAddonsLayout;
    @BindView(R.id.txt_billing_product_address)
    public TextView mTxtBillingProductAddress;
    @BindView(R.id.txt_billing_product_address1)
    public TextView mTxtBillingProductAddress1;
    @BindView(R.id.txt_billing_product_city)
    public TextView mTxtBillingProductCity;
    @BindView(R.id.txt_edit)
    public TextView mTxtEdit;
    @BindView(R.id.txt_product_gift_message)
    public TextView mTxtProductGiftMessage;
    @BindView(R.id.adapterSecureChild)
    public LinearLayout mAdapterSecureChild;
    @BindView(R.id.product_delivery_date_title)
    public TextView mProductDeliveryDateTitle;
    @BindView(R.id.dt_delivery_time)
    public TextView mDtDeliveryTime;
    @BindView(R.id.dt_edit)
    public TextView mDtEdit;
    @BindView(R.id.dt_selected_delivery)
    public TextView mDtSelectedDelivery;
    @BindView(R.id.lin_deliver_address)
    public LinearLayout mLinDeliverAddress;
    /**
     * Declared as a plain View, so any view class under view_divider binds.
     */
    @BindView(R.id.view_divider)
    public View mViewDivider;
    @BindView(R.id.product_not_available)
    public TextView mProductNotAvailable;
    /**
     * Product image loader; the gift-card loader mPbGiftImage binds a different id,
     * pg_image_loader.
     */
    @BindView(R.id.pb_image_loader)
    public ProgressBar mPbImageLoader;
    @BindView(R.id.lin_product_deliver_msg)
    public LinearLayout mLinProductDeliverMsg;
    @BindView(R.id.product_delivery_time_value)
    public TextView mProductDeliveryTimeValue;
    /**
     * Parent layout of the delivery-time value, bound from product_delivery_time_parent.
     */
    @BindView(R.id.product_delivery_time_parent)
    public RelativeLayout deliveryTimeView;
    /**
     * Subscription panel; its duration and frequency texts follow.
     */
    @BindView(R.id.cl_secure_checkout_subscriptions)
    public ConstraintLayout subscriptionView;
    @BindView(R.id.tv_subscription_duration)
    public TextView subscriptionDuration;
    @BindView(R.id.tv_subscription_frequency)
    public TextView subscriptionFrequency;
    @BindView(R.id.btn_design_delivey)
    public Button mDeliveryDesign;

    /**
     * Start of the gift-card views, which use their own ids apart from the product views.
     */
    @BindView(R.id.gift_card_image)
    public ImageView mGiftCardImage;

    @BindView(R.id.r_gift_card)
    public RelativeLayout mrgiftcard;

    @BindView(R.id.pg_image_loader)
    public ProgressBar mPbGiftImage;

    @BindView(R.id.tv_code)
    public TextView mtvCode;

    @BindView(R.id.tv_price)
    public TextView mtvPrice;

    @BindView(R.id.tv_message)
    public TextView mtvMessage;

    @BindView(R.id.card_remove_cross)
    public ImageView mcardremovecross;

    @BindView(R.id.txt_gift_msg_optn)
    public TextView mTxtgiftmsgoptn;

    public CheckoutCartProductHolder(View itemView) {
        super(itemView);
    }
}
