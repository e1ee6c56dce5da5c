/*
 * Shows the details of one subscription passed in the launching intent's extras and lets the user
 * cancel it. bindViews reads a MySubscriptionResult from the extras, fills the bound views, and
 * keeps its rule id in ruleId for the cancel request. The cancel button opens a confirmation
 * dialog. The dialog's answer comes back through the fragment result listener registered in
 * onCreate under CONFIRMATION_DIALOG_REQUEST_KEY. A yes answer runs cancelSubscription, which
 * checks connectivity and the session before requestCancelSubscription calls the API. A successful
 * cancellation finishes the screen with RESULT_OK.
 */
package com.brabebex.androidapp2.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.RootBaseActivity;
import com.brabebex.androidapp2.callbacks.AccountCallback;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.CollectionUtils;
import com.brabebex.androidapp2.utils.ConfirmationDialogFragment;
import com.brabebex.androidapp2.utils.TextViewWithClickableSpans;
import com.cyvavia.bean.response.subscription.CancelledSubscriptionResponse;
import com.cyvavia.bean.response.subscriptionResult.MySubscriptionResult;
import com.cyvavia.bean.response.subscriptionResult.SubscriptionOrderHistoryResult;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.service.ApiClient2;
import com.cyvavia.util.DateUtils;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;
import com.google.android.material.button.MaterialButton;

import java.util.List;
import java.util.Locale;

public class ManageSubscriptionDetailsActivity extends BaseActivity {

    /**
     * Filled from the header in setupContent and given its click listener in refreshContent, so
     * refreshContent dereferences null unless setupContent has already run.
     */
    private RelativeLayout backLayout;
    @BindView(R.id.name_product_txt)
    TextView mNameProductTxt;
    @BindView(R.id.product_id_txt)
    TextView mProductIdTxt;
    @BindView(R.id.price_txt)
    TextView mPriceTxt;
    @BindView(R.id.nextorderdate_txt)
    TextView mNextOrderDateTxt;
    @BindView(R.id.nextorderdate_txtlabel)
    TextView mNextOrderDateTxtLabel;
    @BindView(R.id.frequency_lbl)
    TextView mFrequency_lbl;
    @BindView(R.id.frequency_txt)
    TextView mFrequencyTxt;
    @BindView(R.id.duration_txt)
    TextView mDurationTxt;
    @BindView(R.id.status_txt)
    TextView mStatusTxt;
    @BindView(R.id.startdate_txt)
    TextView mStartdateTxt;
    @BindView(R.id.enddate_txt)
    TextView mEnddateTxt;
    @BindView(R.id.order_txt)
    TextView mOrderTxt;
    @BindView(R.id.ship_date_txt)
    TextView mShipDateTxt;
    @BindView(R.id.tv_modify_subscription)
    TextView tvModifySubscription;
    @BindView(R.id.btn_cancel_subscription_btn)
    MaterialButton mCancelSubscriptionBtn;
    @BindView(R.id.prod_img)
    ImageView mProdImg;
    @BindView(R.id.ll_modify_subscription_view)
    LinearLayout llModifySubscriptionView;
    @BindView(R.id.group_subscription_cancelled_order_status)
    Group groupSubscriptionCancelledOrderStatus;
    @BindView(R.id.tv_subscription_cancelled_order_description)
    TextViewWithClickableSpans tvSubscriptionCancelledOrderDescription;
    private ImageLoader imageLoader;
    /**
     * Set in bindViews from the subscription and sent as the identifier of the cancel request; it
     * is null until bindViews runs.
     */
    private String ruleId;

    /**
     * The dialog and the result listener must use this same key, or the dialog's answer is never
     * delivered to onConfirmationResult.
     */
    private static final String CONFIRMATION_DIALOG_REQUEST_KEY = "request_key";

    /**
     * The dialog does not call back directly; it posts its answer as a fragment result under the
     * request key, which the listener from registerFragmentResultListener receives.
     */
    private void showCancelConfirmationDialog() {
        ConfirmationDialogFragment
                .newInstance(
                        getString(R.string.cancel_subscription),
                        getString(R.string.remove_subscription),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        true,
                        true,
                        CONFIRMATION_DIALOG_REQUEST_KEY
                )
                .show(getSupportFragmentManager(), "confirmation_dialog");
    }

    /**
     * Shows progress and verifies the session before sending the request. Every path that does not
     * reach requestCancelSubscription dismisses the progress dialog.
     */
    private void cancelSubscription() {
        if (ensureOnline()) {
            showProgressSafely();
            // Connectivity is checked again in onSuccess, so the request is not sent if the
            // connection dropped during the session check.
            checkSession(true, "payment", new AccountCallback() {
                @Override
                public void onError(Exception e) {
                    // The callback can arrive after the screen is gone, so the dialog is only
                    // touched while the activity is alive.
                    if (isActivityAlive()) {
                        dismissProgressDialog();
                    }
                }

                @Override
                public void onSuccess() {
                    if (ensureOnline()) {
                        requestCancelSubscription();
                    } else {
                        if (isActivityAlive()) {
                            dismissProgressDialog();
                        }
                    }
                }
            });
        } else {
            dismissProgressDialog();
            // The retry screen's retryButton routes through onViewClick back into
            // cancelSubscription, so the whole check-and-send sequence repeats.
            showRetryScreen();
        }
    }

    /**
     * Sends the cancellation for ruleId. Both outcomes return early if the activity is gone;
     * otherwise they drop the progress dialog and restore the content view before reporting.
     */
    private void requestCancelSubscription() {
        ApiClient2.getInstance().cancelSubscription(ruleId, true, new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError serviceError, Object responseObject) {
                if (!isActivityAlive()) {
                    return;
                }
                dismissProgressDialog();
                hideSearchIcon();
                showContent();

                handleError(serviceError, ManageSubscriptionDetailsActivity.this);

                showErrorDialog(serviceError, getString(R.string.app_name));
            }

            @Override
            public void handleOnSuccess(Object responseObject) {
                if (!isActivityAlive()) {
                    return;
                }
                dismissProgressDialog();
                hideSearchIcon();
                showContent();

                CancelledSubscriptionResponse response = (CancelledSubscriptionResponse) responseObject;

                // Only a result equal to "success", ignoring case, counts as cancelled. Any other
                // non-empty result is shown to the user as the message itself, and a null or empty
                // result falls back to the not-found string. For example, "Success" finishes the
                // screen, while null shows the not-found toast.
                if (response.getResult() != null && response.getResult().equalsIgnoreCase("success")) {
                    ToastUtils.showToast(ManageSubscriptionDetailsActivity.this, getString(R.string.subscription_product_cancelled_successfully));

                    // Reports the cancellation to whatever started this activity for a result,
                    // before the screen closes.
                    setResult(RESULT_OK);

                    finish();
                } else {
                    ToastUtils.showToast(ManageSubscriptionDetailsActivity.this, !StringUtils2.isNullOrEmpty(response.getResult()) ? response.getResult() : getString(R.string.sbuscription_not_found));
                }
            }
        });
    }

    /**
     * Joins the non-empty order numbers, each prefixed with "#", one per line. For example,
     * ["1001", "", "1002"] gives "#1001\n#1002", and an empty list gives "". The history list must
     * be non-null, since its size is read directly.
     */
    @NonNull
    private String buildOrderNumbers(MySubscriptionResult subscriptionListResult) {
        List<SubscriptionOrderHistoryResult> orderHistoryResult = subscriptionListResult.getOrderHistoryResult();

        StringBuilder orderNumberString = new StringBuilder();
        for (int index = 0; index < orderHistoryResult.size(); index++) {

            SubscriptionOrderHistoryResult subscriptionOrderHistoryResult = orderHistoryResult.get(index);

            if (!StringUtils2.isNullOrEmpty(subscriptionOrderHistoryResult.getOrderNumber())) {
                // The separator is added only before the second and later entries, so skipped
                // blanks never leave empty lines or a leading newline.
                if (orderNumberString.length() > 0) {
                    orderNumberString.append("\n");
                }

                orderNumberString.append("#").append(subscriptionOrderHistoryResult.getOrderNumber());
            }
        }

        return orderNumberString.toString();
    }

    /**
     * A missing flag counts as "no", so only an explicit yes starts the cancellation. The key
     * argument is not used.
     */
    private void onConfirmationResult(String key, Bundle result) {
        boolean isUserSelectedYesButton = result.containsKey("is_user_select_yes_button")
                && result.getBoolean("is_user_select_yes_button");

        if (isUserSelectedYesButton) {
            cancelSubscription();
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void registerFragmentResultListener() {
        // Tied to this activity's lifecycle, so results are delivered only while it is at least
        // started, and the listener is removed on destroy.
        getSupportFragmentManager().setFragmentResultListener(CONFIRMATION_DIALOG_REQUEST_KEY, this, (key, result) -> {
            onConfirmationResult(key, result);
        });
    }

    // Highlights the "no longer modified" notice in red and makes the helpline number dialable.
    private void setCancelledOrderDescription() {

        // Both inserted strings must appear verbatim in the formatted text, because their span
        // positions are found afterwards with indexOf, which finds only the first occurrence.
        String val = String.format(getString(R.string.cancelled_order_description),
                getString(R.string.order_no_longer_modified),
                getString(R.string.order_modiify_helpline_number));

        int hightLightedSubStringIndexOrderReadyToPickUp = val.indexOf(getString(R.string.order_no_longer_modified));

        SpannableStringBuilder spannableString = new SpannableStringBuilder(val);
        // The red span covers the notice from its start index to start plus length; a notice at
        // index 10 with length 25 colours characters 10 to 34.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(hostActivity, R.color.red)), val.indexOf(getString(R.string.order_no_longer_modified)),
                hightLightedSubStringIndexOrderReadyToPickUp + getString(R.string.order_no_longer_modified).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableDialer = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // ACTION_DIAL only pre-fills the dialer and does not place the call. The number is
                // trimmed so surrounding spaces do not end up in the tel: URI.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + getString(R.string.order_modiify_helpline_number).trim()));
                startActivity(intent);
            }
        };

        int helpLineNumberIndex = val.indexOf(getString(R.string.order_modiify_helpline_number));
        spannableString.setSpan(clickableDialer, helpLineNumberIndex, helpLineNumberIndex + getString(R.string.order_modiify_helpline_number).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvSubscriptionCancelledOrderDescription.setLinksClickable(true);
        tvSubscriptionCancelledOrderDescription.setClickable(true);
        // Without LinkMovementMethod, taps on the text never reach the ClickableSpan. The
        // accessibility call comes after setText so accessibility services can see and activate
        // the span in the text just set.
        tvSubscriptionCancelledOrderDescription.setMovementMethod(LinkMovementMethod.getInstance());
        tvSubscriptionCancelledOrderDescription.setText(spannableString);
        ViewCompat.enableAccessibleClickableSpanSupport(tvSubscriptionCancelledOrderDescription);
    }

    @Override
    protected void loadData(){}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_subscription_details);

        // These fields are static, so the values apply to every RootBaseActivity in the process,
        // not only this screen.
        RootBaseActivity.pageSize = 4;
        RootBaseActivity.maxRetries = 4;

        registerFragmentResultListener();
    }

    @Override
    protected void setupContent() {
        // Must run before any bound field is used. bindViews and onViewClick depend on it, and
        // bindViews also needs the hostActivity assigned just below.
        ButterKnife.bind(this);

        hostActivity = ManageSubscriptionDetailsActivity.this;

        setupHeaderViews();

        getBackTextView();
        hideSearchIcon();

        this.backLayout = getBackLayout();

        // Only the right-most header view's result is used, to hide it; the other two getters are
        // called without keeping their results.
        getRightLeftTextView();
        getRightMiddleTextView();
        TextView tvprofile = getRightMostTextView();

        tvprofile.setVisibility(View.GONE);

        setBackBackground(ContextCompat.getDrawable(hostActivity, R.drawable.ic_back_black));
        setTitle2(getString(R.string.manage_subscriptions));
        refreshHeaderViews();
    }

    @Override
    protected void refreshContent() {
        backLayout.setOnClickListener(this::onBackClicked);
    }

    @Override
    protected void bindViews() {
        // The extras must be non-null and hold a MySubscriptionResult under SUBSCRIPTION_DETAIL,
        // since both are dereferenced and cast without checks; the subscription status must also
        // be non-null.
        imageLoader = new ImageLoader(hostActivity, R.drawable.ic_noimage, R.drawable.ic_loading_small);

        Bundle bundle = getIntent().getExtras();
        Parcelable mSubHistoryResult = bundle.getParcelable(AppConstants.SUBSCRIPTION_DETAIL);

        MySubscriptionResult myhistory = (MySubscriptionResult) mSubHistoryResult;

        // The next-order date and its label are hidden together when the date is null or empty;
        // the text is still set in either case.
        boolean hasNextOrderDate = myhistory.getNextOrderDate() != null && myhistory.getNextOrderDate().length() > 0;
        mNextOrderDateTxt.setVisibility(hasNextOrderDate ? View.VISIBLE : View.GONE);
        mNextOrderDateTxt.setText(myhistory.getNextOrderDate());
        mNextOrderDateTxtLabel.setVisibility(hasNextOrderDate ? View.VISIBLE : View.GONE);

        // The status is compared case-insensitively with the localized "cancelled" string. A
        // cancelled subscription hides both modify controls and shows the cancelled notice. Any
        // other status shows the modify label with its panel starting collapsed.
        if (myhistory.getSubscriptionStatus().equalsIgnoreCase(getString(R.string.cancelled))) {

            tvModifySubscription.setVisibility(View.GONE);
            llModifySubscriptionView.setVisibility(View.GONE);
            groupSubscriptionCancelledOrderStatus.setVisibility(View.VISIBLE);
            setCancelledOrderDescription();
        } else {
            tvModifySubscription.setVisibility(View.VISIBLE);
            llModifySubscriptionView.setVisibility(View.GONE);
            groupSubscriptionCancelledOrderStatus.setVisibility(View.GONE);
        }

        ruleId = myhistory.getRuleId();
        mNameProductTxt.setText(myhistory.getProductName());
        mProductIdTxt.setText(myhistory.getProductId());
        mFrequencyTxt.setText(CollectionUtils.getFrequencyLabel(myhistory.getInterval()));
        mDurationTxt.setText(CollectionUtils.getDurationLabel(myhistory.getDuration()));
        // Locale.ENGLISH keeps the formatting independent of the device locale; a price of "19.99"
        // is shown as "$19.99".
        mPriceTxt.setText(String.format(Locale.ENGLISH, "$%s", myhistory.getPrice()));
        // Re-renders the order date from numeric month/day/year into an abbreviated month name,
        // day and year.
        mStartdateTxt.setText(DateUtils.convertDateFormat(myhistory.getOrderDate(), "MM/dd/yyyy", "MMM dd, yyyy"));

        if (!StringUtils2.isNullOrEmpty(myhistory.getEndDate())) {
            // An end date equal to the "indefinite" string is shown as blank. A null or empty end
            // date leaves the view as laid out.
            mEnddateTxt.setText(!myhistory.getEndDate().equalsIgnoreCase(getString(R.string.indefinite)) ? myhistory.getEndDate() : "");
        }

        String orderNumbers = buildOrderNumbers(myhistory);
        mOrderTxt.setText(orderNumbers);

        mStatusTxt.setText(myhistory.getSubscriptionStatus());

        imageLoader.loadImage(myhistory.getProductImageThumbnail(),mProdImg);

        // The status is shown in red when it matches "cancelled" and in green otherwise.
        mStatusTxt.setTextColor(ContextCompat.getColor(myhistory.getSubscriptionStatus().equalsIgnoreCase(getString(R.string.cancelled)) ? hostActivity : hostActivity, myhistory.getSubscriptionStatus().equalsIgnoreCase(getString(R.string.cancelled)) ? R.color.red : R.color.green));
        mProdImg.setContentDescription(String.format(getString(R.string.accessibility_content_description_subscription_img), myhistory.getProductName()));
    }

    @OnClick({R.id.tv_modify_subscription, R.id.btn_cancel_subscription_btn, R.id.retryButton})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.retryButton:
                cancelSubscription();
                break;
            case R.id.tv_modify_subscription: {

                // Toggles based on the panel's current visibility and swaps the arrow to point
                // down when collapsed and up when expanded, so the icon always matches the panel
                // state.
                if (llModifySubscriptionView.getVisibility() == View.VISIBLE) {

                    llModifySubscriptionView.setVisibility(View.GONE);

                    Drawable img = ContextCompat.getDrawable(hostActivity, R.drawable.ic_bottom_arraw_1);

                    tvModifySubscription.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                } else {
                    llModifySubscriptionView.setVisibility(View.VISIBLE);

                    Drawable img = ContextCompat.getDrawable(hostActivity, R.drawable.ic_up_arraw_1);

                    tvModifySubscription.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                }

                break;
            }
            case R.id.btn_cancel_subscription_btn:
                showCancelConfirmationDialog();

                break;
        }
    }
}
