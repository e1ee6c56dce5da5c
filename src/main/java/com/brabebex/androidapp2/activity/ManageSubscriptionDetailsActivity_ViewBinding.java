/*
 * Binds ManageSubscriptionDetailsActivity's view fields by resource id from a source view. Clicks
 * on the modify label, the cancel button and the retry button are routed to the activity's
 * onViewClick through debouncing listeners. The three clickable views are kept here so unbind can
 * detach their listeners and clear every bound field; unbind works once per binding.
 */
package com.brabebex.androidapp2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.utils.TextViewWithClickableSpans;
import com.google.android.material.button.MaterialButton;

public class ManageSubscriptionDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared; a second unbind then throws.
     */
    private ManageSubscriptionDetailsActivity target;

    /**
     * Kept only so unbind can remove the listener; the retry button has no field on the activity.
     */
    private View retryButtonView;

    private View cancelSubscriptionView;

    private View modifySubscriptionView;

    @UiThread
    public ManageSubscriptionDetailsActivity_ViewBinding(final ManageSubscriptionDetailsActivity target,
                                                         View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the source view or has the wrong type. The
        // quoted text names the field in that error message.
        target.mNameProductTxt = Utils.findRequiredViewAsType(source, R.id.name_product_txt, "field 'mNameProductTxt'", TextView.class);
        target.mProductIdTxt = Utils.findRequiredViewAsType(source, R.id.product_id_txt, "field 'mProductIdTxt'", TextView.class);
        target.mPriceTxt = Utils.findRequiredViewAsType(source, R.id.price_txt, "field 'mPriceTxt'", TextView.class);
        target.mNextOrderDateTxt = Utils.findRequiredViewAsType(source, R.id.nextorderdate_txt, "field 'mNextOrderDateTxt'", TextView.class);
        target.mNextOrderDateTxtLabel = Utils.findRequiredViewAsType(source, R.id.nextorderdate_txtlabel, "field 'mNextOrderDateTxtLabel'", TextView.class);
        target.mFrequency_lbl = Utils.findRequiredViewAsType(source, R.id.frequency_lbl, "field 'mFrequency_lbl'", TextView.class);
        target.mFrequencyTxt = Utils.findRequiredViewAsType(source, R.id.frequency_txt, "field 'mFrequencyTxt'", TextView.class);
        target.mDurationTxt = Utils.findRequiredViewAsType(source, R.id.duration_txt, "field 'mDurationTxt'", TextView.class);
        target.mStatusTxt = Utils.findRequiredViewAsType(source, R.id.status_txt, "field 'mStatusTxt'", TextView.class);
        target.mStartdateTxt = Utils.findRequiredViewAsType(source, R.id.startdate_txt, "field 'mStartdateTxt'", TextView.class);
        target.mEnddateTxt = Utils.findRequiredViewAsType(source, R.id.enddate_txt, "field 'mEnddateTxt'", TextView.class);
        target.mOrderTxt = Utils.findRequiredViewAsType(source, R.id.order_txt, "field 'mOrderTxt'", TextView.class);
        target.mShipDateTxt = Utils.findRequiredViewAsType(source, R.id.ship_date_txt, "field 'mShipDateTxt'", TextView.class);
        target.groupSubscriptionCancelledOrderStatus = Utils.findRequiredViewAsType(source, R.id.group_subscription_cancelled_order_status, "field 'groupSubscriptionCancelledOrderStatus'", Group.class);
        target.tvSubscriptionCancelledOrderDescription = Utils.findRequiredViewAsType(source, R.id.tv_subscription_cancelled_order_description, "field 'tvSubscriptionCancelledOrderDescription'", TextViewWithClickableSpans.class);
        // Clickable views are found once and then cast, so the same view both fills the field and
        // receives the click listener.
        view = Utils.findRequiredView(source, R.id.tv_modify_subscription, "field 'tvModifySubscription' and method 'onViewClick'");
        target.tvModifySubscription = Utils.castView(view, R.id.tv_modify_subscription, "field 'tvModifySubscription'", TextView.class);
        modifySubscriptionView = view;
        // DebouncingOnClickListener drops a second click that arrives before clicks are re-enabled
        // on the main thread, so a quick double tap does not run onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel_subscription_btn, "field 'mCancelSubscriptionBtn' and method 'onViewClick'");
        target.mCancelSubscriptionBtn = Utils.castView(view, R.id.btn_cancel_subscription_btn, "field 'mCancelSubscriptionBtn'", MaterialButton.class);
        cancelSubscriptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.llModifySubscriptionView = Utils.findRequiredViewAsType(source, R.id.ll_modify_subscription_view, "field 'llModifySubscriptionView'", LinearLayout.class);
        target.mProdImg = Utils.findRequiredViewAsType(source, R.id.prod_img, "field 'mProdImg'", ImageView.class);
        // Only the click handler is wired here; no activity field is assigned for the retry
        // button.
        view = Utils.findRequiredView(source, R.id.retryButton, "method 'onViewClick'");
        retryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageSubscriptionDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameProductTxt = null;
        target.mProductIdTxt = null;
        target.mPriceTxt = null;
        target.mNextOrderDateTxt = null;
        target.mNextOrderDateTxtLabel = null;
        target.mFrequency_lbl = null;
        target.mFrequencyTxt = null;
        target.mDurationTxt = null;
        target.mStatusTxt = null;
        target.mStartdateTxt = null;
        target.mEnddateTxt = null;
        target.mOrderTxt = null;
        target.mShipDateTxt = null;
        target.groupSubscriptionCancelledOrderStatus = null;
        target.tvSubscriptionCancelledOrderDescription = null;
        target.tvModifySubscription = null;
        target.mCancelSubscriptionBtn = null;
        target.llModifySubscriptionView = null;
        target.mProdImg = null;

        modifySubscriptionView.setOnClickListener(null);
        modifySubscriptionView = null;
        cancelSubscriptionView.setOnClickListener(null);
        cancelSubscriptionView = null;
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
    }
}
