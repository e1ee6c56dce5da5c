/*
 * Loads one order by the id passed in the intent and shows its items, payment method and price
 * breakdown. bindViews reads the order id and optional zip code, then either starts loadOrder or
 * shows the retry screen. loadOrder shows progress and runs a session check before fetchOrder
 * calls the orders API. A successful response must hold at least one order and pass the zip-code
 * check before showOrder fills the list and totals. An empty response, a failed call, a zip
 * mismatch or any exception while reading the data shows a toast and closes the screen.
 */
package com.brabebex.androidapp2.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crittercism.app.Crittercism;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.OrderDetailAdapter;
import com.brabebex.androidapp2.handlers.OrderHelper;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.callback.order.OrderData;
import com.cyvavia.callback.order.detail.AddressDetail;
import com.cyvavia.callback.model.order.BillingProfile;
import com.cyvavia.callback.orders.OrderItem;
import com.cyvavia.callback.model.order.OrderDetail;
import com.cyvavia.network.OrdersApi;
import com.cyvavia.network.responses.order.OrderResponse;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.JsonUtils;
import com.cyvavia.util.ListUtils;
import com.cyvavia.util.Logger;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;
import com.brabebex.androidapp2.utils.AppConstants;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {

    private Button retryButton;
    private RecyclerView orderDetailsList;
    /**
     * Rebuilt from every order on each showOrder call and handed to the list adapter.
     */
    private final ArrayList<OrderData> items = new ArrayList<>();
    private LinearLayout trackOrderLayout;
    private TextView paymentInfoText, promotionDiscountText, shippingChargeText, serviceChargeText, taxText,
            totalText, merchandiseText;
    /**
     * Both come from the launching intent. An empty zipCode turns off the delivery-address check
     * in hasMatchingZipCode.
     */
    private String orderId, zipCode;
    /**
     * The trailing "##0" group sets the grouping size to 3 and ".00" forces two decimals:
     * 1234567.8 becomes "1,234,567.80" and 0.5 becomes "0.50".
     */
    private final DecimalFormat priceFormat = new DecimalFormat("####,###,##0.00");
    private LinearLayout rootView;
    private RelativeLayout backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setupContent() {
        setupHeaderViews();
        setupToolbar();

        // Kept in a field because refreshContent attaches the close listener to it, so
        // setupContent must run first.
        backButton = getBackLayout();

        TextView rightLeftTextView = getRightLeftTextView();
        TextView rightMiddleTextView = getRightMiddleTextView();
        TextView rightMostTextView = getRightMostTextView();

        // None of the three right-hand toolbar actions are used on this screen.
        rightLeftTextView.setVisibility(View.GONE);
        rightMiddleTextView.setVisibility(View.GONE);
        rightMostTextView.setVisibility(View.GONE);

        setBackBackground(getResources().getDrawable(R.drawable.ic_back_black));
        setTitle2("My Order Details");
        retryButton = findViewById(R.id.retryButton);
        orderDetailsList = findViewById(R.id.rv_order_details);
        trackOrderLayout = findViewById(R.id.trackOrder_bottom);
        paymentInfoText = findViewById(R.id.paymentInfo);
        promotionDiscountText = findViewById(R.id.promotionDiscountValue);
        shippingChargeText = findViewById(R.id.shippingChargeValue);
        serviceChargeText = findViewById(R.id.serviceChargeValue);
        taxText = findViewById(R.id.taxValue);
        totalText = findViewById(R.id.totalOrderValue);
        merchandiseText = findViewById(R.id.merchandisePrice);
        rootView = findViewById(R.id.root_view);
        lockDrawer();

        hideSearchIcon();
    }

    @Override
    protected void refreshContent() {
        // Uses backButton from setupContent; calling this earlier would dereference null.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void bindViews() {
        orderId = getIntent().getStringExtra(AppConstants.ORDER_ID);
        zipCode = getIntent().getStringExtra(AppConstants.ZIP_CODE);
        // When ensureOnline reports offline, the retry screen is shown and its button repeats the
        // same check before loading.
        if (ensureOnline()) {
            loadOrder();
        } else {
            showRetryScreen();
        }
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ensureOnline())
                    loadOrder();
            }
        });
    }

    public void loadOrder() {
        showProgressBar();
        // fetchOrder runs whatever sessionIsActive reports.
        checkSession(true, "account", new SessionHandler() {
            @Override
            public void onSessionChecked(boolean sessionIsActive) {
                fetchOrder();
            }
        });
    }

    private void showOrder(OrderResponse data) {
        String orderNumber;
        // Header data comes from the first order only, so the caller must guarantee a non-empty
        // list; fetchOrder checks this.
        OrderDetail orderDetail = data.getOrders().get(0);
        orderNumber = data.getOrders().get(0).getOrderNumber();
        try {
            float discountValue = 0;
            float shippingChargeValue = 0;
            float serviceChargeValue = 0;
            float taxValue = 0;
            items.clear();
            for (OrderDetail order : data.getOrders()) {
                items.addAll(OrderHelper.Companion.getOrderItems(order));
                // Each charge adds up across all orders, and empty strings are skipped. With two
                // orders whose shipping charges are "5.00" and "", shippingChargeValue ends at
                // 5.0. A non-numeric string throws NumberFormatException, which the catch below
                // turns into a toast and finish.
                if (!StringUtils2.isEmpty(order.getBillingProfile().getPromotionDiscountAmount()))
                    discountValue = discountValue + Float.parseFloat(order.getBillingProfile().getPromotionDiscountAmount());
                if (!StringUtils2.isEmpty(order.getBillingProfile().getShippingCharge()))
                    shippingChargeValue = shippingChargeValue + Float.parseFloat(order.getBillingProfile().getShippingCharge());
                if (!StringUtils2.isEmpty(order.getBillingProfile().getServiceCharge()))
                    serviceChargeValue = serviceChargeValue + Float.parseFloat(order.getBillingProfile().getServiceCharge());
                if (!StringUtils2.isEmpty(order.getBillingProfile().getTax()))
                    taxValue = taxValue + Float.parseFloat(order.getBillingProfile().getTax());

            }

            // The price breakdown is filled only when the stored login flag is "1". Otherwise the
            // tracking layout is hidden and the price fields keep their layout values.
            if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
                trackOrderLayout.setVisibility(View.VISIBLE);
                paymentInfoText.setText(buildPaymentInfo(orderDetail.getBillingProfile()));
                promotionDiscountText.setText(String.valueOf("$" + priceFormat.format(discountValue)));
                shippingChargeText.setText(String.valueOf("$" + priceFormat.format(shippingChargeValue)));
                serviceChargeText.setText(String.valueOf("$" + priceFormat.format(serviceChargeValue)));
                float totalMerchandisePrice = 0;
                for (OrderDetail order : data.getOrders()) {

                    // Each item's price string is parsed and added once, and a non-numeric price
                    // ends in the catch block.
                    for (OrderItem item : order.getItems()) {
                        totalMerchandisePrice = totalMerchandisePrice + Float.parseFloat(item.getPrice());
                    }
                }

                merchandiseText.setText(String.valueOf("$" + priceFormat.format(totalMerchandisePrice)));
                // Service charge is shown but left out of the total. For example, merchandise 40,
                // shipping 5, tax 3.2 and discount 10 give "$38.20".
                totalText.setText(String.valueOf("$" + priceFormat.format(totalMerchandisePrice + shippingChargeValue + taxValue - discountValue)));
                taxText.setText(String.valueOf("$" + priceFormat.format(taxValue)));
            } else {
                trackOrderLayout.setVisibility(View.GONE);
            }
            // The item list is shown whether or not the user is logged in.
            final OrderDetailAdapter adapter = new OrderDetailAdapter(this, items, orderNumber);
            orderDetailsList.setAdapter(adapter);
        } catch (Exception e) {
            // Non-debug builds report the exception and the response JSON to the crash reporter
            // before the screen closes.
            if (!Logger.isDebug) {
                Crittercism.logHandledException(new Exception(e + " data =" + JsonUtils.toJson(data)));
            }
            ToastUtils.showMessage(hostActivity, getResources().getString(R.string.alert_invalid_order_id));
            finish();
            Logger.logException(e);
        }
    }

    /**
     * Builds multi-line text for the payment field. With a card number, a blank third-party type
     * and a card type "Visa", the result is "Credit Card:\nVisa\n" plus the number. Without a card
     * number, it is the third-party type, or "GIFT CARD" when that is empty too.
     */
    private String buildPaymentInfo(BillingProfile billingProfile) {
        String paymentInfo = "";
        if (!StringUtils2.isEmpty(billingProfile.getCardNumber())) {
            paymentInfo = paymentInfo + (StringUtils2.isEmpty(billingProfile.getThirdPartyType()) ? "Credit Card:" : billingProfile.getThirdPartyType());
            if (!StringUtils2.isEmpty(billingProfile.getCardType()))
                paymentInfo = paymentInfo + "\n" + billingProfile.getCardType();
            if (!StringUtils2.isEmpty(billingProfile.getCardNumber()))
                paymentInfo = paymentInfo + "\n" + billingProfile.getCardNumber();
        } else {
            if (!StringUtils2.isEmpty(billingProfile.getThirdPartyType())) {
                paymentInfo = paymentInfo + billingProfile.getThirdPartyType();
            } else {
                paymentInfo = paymentInfo + "GIFT CARD";
            }
        }

        return paymentInfo;
    }

    public void fetchOrder() {
        // The content area is switched on, but rootView stays hidden until a valid order arrives,
        // so a rejected order never shows stale or empty fields.
        showContent();
        rootView.setVisibility(View.GONE);
        OrdersApi.getOrderDetails(orderId, new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError error, Object data) {
                hideProgressBar();
                handleError(error, OrderDetailActivity.this);
                ToastUtils.showMessage(hostActivity, getResources().getString(R.string.alert_invalid_order_id));
                finish();
            }

            @Override
            public void handleOnSuccess(Object data) {
                try {
                    OrderResponse response = (OrderResponse) data;
                    // A null or empty order list counts as "no data" for this id.
                    if (ListUtils.isNotEmpty(((OrderResponse) data).getOrders())) {
                        // When a zip code was passed in, at least one order must deliver to it,
                        // otherwise the order is refused.
                        boolean validOrder = hasMatchingZipCode(response.getOrders());
                        if (validOrder) {
                            rootView.setVisibility(View.VISIBLE);
                            showOrder((OrderResponse) data);
                        } else {
                            ToastUtils.showMessage(hostActivity, getResources().getString(R.string.invalid_recipient_zipcode));
                            finish();
                        }
                    } else {
                        ToastUtils.showMessage(hostActivity, getResources().getString(R.string.no_data_found_for_id));
                        finish();
                    }
                    hideProgressBar();
                } catch (Exception e) {
                    Crittercism.logHandledException(new Exception(e + " data =" + JsonUtils.toJson(data)));
                    ToastUtils.showMessage(hostActivity, getResources().getString(R.string.alert_invalid_order_id));
                    finish();
                    Logger.logException(e);
                }
            }
        });
    }

    /**
     * Returns true when no zip code was passed. Otherwise it is true only if some order's delivery
     * address has a zip code that matches, ignoring case. For example, "10001" against orders
     * delivering to "10002" and "10001" matches on the second and stops there. Orders without a
     * delivery address are skipped.
     */
    private boolean hasMatchingZipCode(List<OrderDetail> orders) {
        boolean hasMatch = true;
        if (!StringUtils2.isEmpty(zipCode)) {
            hasMatch = false;
            for (OrderDetail orderDetail : orders) {
                AddressDetail addressDetail = OrderHelper.Companion.getDeliveryAddress(orderDetail);
                if (addressDetail != null && addressDetail.getZipCode().equalsIgnoreCase(zipCode)) {
                    hasMatch = true;
                    break;
                }
            }
        }
        return hasMatch;
    }
}
