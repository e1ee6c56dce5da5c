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

import com.brabebex.androidapp2.adapters.BaseViewHolder;

/**
 * One holder covers a whole cart row: product, delivery date and time, billing address,
 * subscription and gift card. The binding requires every field, so the row layout must contain all
 * of them even where some are hidden.
 */
public class CheckoutCartProductHolder extends BaseViewHolder {
    @BindView
    public ImageView mProductRemoveCross;
    @BindView
    public ImageView mProductImage;
    @BindView
    public TextView mProductTitle;
    @BindView
    public TextView mProductPriceRed;
    @BindView
    public TextView mProductPrice;
    @BindView
    public TextView mProductDeliveryDateValue;
    @BindView
    public TextView mProductFlexDeliveryDateMsg;
    @BindView
    public RelativeLayout mProductDetails;
    @BindView
    public RelativeLayout mLayoutDt;
    @BindView
    public LinearLayout mAddonsLayout;
    @BindView
    public TextView mTxtBillingProductAddress;
    @BindView
    public TextView mTxtBillingProductAddress1;
    @BindView
    public TextView mTxtBillingProductCity;
    @BindView
    public TextView mTxtEdit;
    @BindView
    public TextView mTxtProductGiftMessage;
    @BindView
    public LinearLayout mAdapterSecureChild;
    @BindView
    public TextView mProductDeliveryDateTitle;
    @BindView
    public TextView mDtDeliveryTime;
    @BindView
    public TextView mDtEdit;
    @BindView
    public TextView mDtSelectedDelivery;
    @BindView
    public LinearLayout mLinDeliverAddress;
    @BindView
    public View mViewDivider;
    @BindView
    public TextView mProductNotAvailable;
    /**
     * Progress bar for the product image; mPbGiftImage is a separate one for the gift card image.
     */
    @BindView
    public ProgressBar mPbImageLoader;
    @BindView
    public LinearLayout mLinProductDeliverMsg;
    @BindView
    public TextView mProductDeliveryTimeValue;
    @BindView
    public RelativeLayout deliveryTimeView;
    /**
     * Subscription block; duration and frequency are its two text fields.
     */
    @BindView
    public ConstraintLayout subscriptionView;
    @BindView
    public TextView subscriptionDuration;
    @BindView
    public TextView subscriptionFrequency;
    @BindView
    public Button mDeliveryDesign;

    /**
     * Gift card fields: image, container, code, price, message, its own remove cross and the gift
     * message option text.
     */
    @BindView
    public ImageView mGiftCardImage;

    @BindView
    public RelativeLayout mrgiftcard;

    @BindView
    public ProgressBar mPbGiftImage;

    @BindView
    public TextView mtvCode;

    @BindView
    public TextView mtvPrice;

    @BindView
    public TextView mtvMessage;

    @BindView
    public ImageView mcardremovecross;

    @BindView
    public TextView mTxtgiftmsgoptn;

    public CheckoutCartProductHolder(View itemView) {
        super(itemView);
    }
}
