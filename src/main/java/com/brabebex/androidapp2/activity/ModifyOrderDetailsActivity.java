/*
 * Shows the line items of one order, found by the order id and optional zip code in the launching
 * intent, and lets the user change them through a separate modify screen. bindViews reads the
 * extras and, when online, requireLoginAndLoad runs a session check with a callback built on this
 * activity. fetchOrderDetails asks OrdersApi for the order and closes the screen with a toast if
 * the list is empty or no delivery zip matches; otherwise showOrders flattens every order into
 * orderItems and builds the adapter. Edits return through onActivityResult and are merged into
 * orderItems by applyModifiedProduct, which needs the adapter that showOrders created.
 */
package com.brabebex.androidapp2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crittercism.app.Crittercism;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.OrderModifyAdapter;
import com.brabebex.androidapp2.handlers.OrderHelper;
import com.brabebex.androidapp2.utils.AppConstants;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.callback.order.OrderData;
import com.cyvavia.callback.order.detail.AddressDetail;
import com.cyvavia.callback.model.order.OrderDetail;
import com.cyvavia.network.responses.order.OrderResponse;
import com.cyvavia.network.OrdersApi;
import com.cyvavia.util.JsonUtils;
import com.cyvavia.util.ListUtils;
import com.cyvavia.util.Logger;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ModifyOrderDetailsActivity extends BaseActivity {
    private Button retryButton;
    private RecyclerView ordersRecycler;
    private OrderModifyAdapter orderAdapter;
    private String orderId;
    private String zipCode;
    /**
     * Flattened items from every order in the response; the adapter holds this same list, so the
     * in-place edits in applyModifiedProduct appear once notifyDataSetChanged runs.
     */
    private ArrayList<OrderData> orderItems = new ArrayList<>();
    private RelativeLayout backLayout;
    private TextView firstInfoText;
    private TextView secondInfoText;
    private TextView thirdInfoText;

    /**
     * Reloads only when ensureOnline reports a connection, which is the same gate bindViews uses.
     */
    private void onRetryClicked(View view) {
        if (ensureOnline())
            requireLoginAndLoad();
    }

    private void showOrders(OrderResponse response) {
        try {
            for (OrderDetail detail : response.getOrders()) {
                orderItems.addAll(OrderHelper.Companion.getOrderItems(detail));
            }
            // Only the string "true", in any case, makes the items editable; any other value such
            // as "false" or "yes" gives a read-only adapter and the dialog below, and a null value
            // throws into the catch block.
            boolean modifiable = response.getModifyOrder().equalsIgnoreCase("true");
            // The address shown comes from the first order's billing profile only, even when the
            // response holds several orders.
            String address = formatAddress(response.getOrders().get(0).getBillingProfile().getAddressDetail());
            orderAdapter = new OrderModifyAdapter(this, orderItems, modifiable, orderId, address);
            ordersRecycler.setAdapter(orderAdapter);
            if (!modifiable) {
                showMessageDialog(hostActivity.getResources().getString(R.string.cannot_modify_order));
            }
        } catch (Exception e) {
            // In any build where Logger.DEBUG is false, the failure is reported together with the
            // whole response as JSON; the user then sees the invalid-order toast and the screen
            // closes.
            if (!Logger.DEBUG)
                Crittercism.logHandledException(new Exception(e + " data =" + JsonUtils.toJson(response)));
            ToastUtils.showToast(hostActivity, getResources().getString(R.string.alert_invalid_order_id));
            finish();
            Logger.logException(e);
        }
    }

    /**
     * Every item whose init order number equals the returned one is updated, not just the first
     * match. Gift message, delivery date, recipient name, phone and address come from the checkout
     * model, while the two product image values come from the returned order data.
     */
    private void applyModifiedProduct(ProductCheckoutModel checkoutModel, OrderData modifiedOrderData) {
        for (int i = 0; i < orderItems.size(); i++) {
            if (orderItems.get(i).getInitOrderNumber().equals(modifiedOrderData.getInitOrderNumber())) {

                orderItems.get(i).setGiftMessage(checkoutModel.getMessageName());
                orderItems.get(i).setDelivery_on_or_before(checkoutModel.getDeliveryDate());

                orderItems.get(i).setRecpFirstName(checkoutModel.getFirstName());
                orderItems.get(i).setRecpLastName(checkoutModel.getLastName());
                orderItems.get(i).setPhone(checkoutModel.getPhoneNumber());

                orderItems.get(i).setPrdImgCtg(modifiedOrderData.getPrdImgCtg());
                orderItems.get(i).setPrdImgTmn(modifiedOrderData.getPrdImgTmn());

                orderItems.get(i).setCityName(checkoutModel.getCity());
                orderItems.get(i).setStateCode(checkoutModel.getState());
                orderItems.get(i).setZipCode(checkoutModel.getDeliverZipCode());
                orderItems.get(i).setAddressLine1(checkoutModel.getAddressOne());
                orderItems.get(i).setAddressLine2(checkoutModel.getAddressTwo());
            }
        }
        // A full refresh is used because any number of rows may have changed in the loop.
        orderAdapter.notifyDataSetChanged();
    }

    private String formatAddress(AddressDetail addressDetail) {
        String address = addressDetail.getAddressLine1();
        if (!StringUtils2.isEmpty(addressDetail.getAddressLine2())) {
            address += ", " + addressDetail.getAddressLine2();
        }
        if (!StringUtils2.isEmpty(addressDetail.getAddressLine3())) {
            address += "\n" + addressDetail.getAddressLine3();
        }
        address += "\n" + addressDetail.getCityName()
                + ", " + addressDetail.getState()
                + " " + addressDetail.getZipCode();
        return address;
    }

    /**
     * Returns true when any order's delivery zip equals the expected zip, ignoring case; orders
     * with no delivery address are skipped. Example: expected "62701" and orders with zips "10001"
     * and "62701" gives true, and only "10001" gives false.
     */
    private boolean hasMatchingZip(List<OrderDetail> orders) {
        // No zip code passed in means no recipient check is required
        if (StringUtils2.isEmpty(zipCode))
            return true;

        for (OrderDetail order : orders) {
            AddressDetail addressDetail = OrderHelper.Companion.getDeliveryAddress(order);
            if (addressDetail != null && addressDetail.getZipCode().equalsIgnoreCase(zipCode))
                return true;
        }

        return false;
    }

    private void onBackClicked(View view) {
        finish();
    }

    public void requireLoginAndLoad() {
        showProgressBar();
        // The "account" session check shows the progress bar first; the bar is hidden again in
        // fetchOrderDetails' callbacks.
        checkSession(true, "account", new ModifyOrderSessionCallback(this));
    }

    /**
     * Left empty because loading starts from bindViews.
     */
    @Override
    protected void loadData() {
    }

    /**
     * Looks up retryButton and ordersRecycler, which bindViews and showOrders use later, and hides
     * the three right-hand header texts that this screen does not use.
     */
    @Override
    protected void setupContent() {
        setupHeaderViews();
        initToolbar();
        backLayout = getBackLayout();
        firstInfoText = getRightLeftTextView();
        secondInfoText = getRightMiddleTextView();
        thirdInfoText = getRightMostTextView();
        firstInfoText.setVisibility(View.GONE);
        secondInfoText.setVisibility(View.GONE);
        thirdInfoText.setVisibility(View.GONE);
        hideSearchIcon();
        setBackBackground(ContextCompat.getDrawable(this, R.drawable.ic_back_black));
        setTitle2("My Order Details");
        retryButton = findViewById(R.id.retryButton);
        ordersRecycler = findViewById(R.id.mmo_recycler);
        ordersRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void refreshContent() {
        backLayout.setOnClickListener(view -> onBackClicked(view));
    }

    @Override
    protected void bindViews() {
        // The zip extra may be absent, in which case hasMatchingZip lets every order through.
        orderId = getIntent().getStringExtra(AppConstants.ORDER_ID);
        zipCode = getIntent().getStringExtra(AppConstants.ZIP_CODE);
        if (ensureOnline())
            requireLoginAndLoad();
        else
            showRetryScreen();

        // The retry listener is attached on both the online and offline paths.
        retryButton.setOnClickListener(view -> onRetryClicked(view));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2606: result of the modify-order screen
        if (requestCode == 2606 && resultCode == RESULT_OK) {
            // Both values stay null when the result carries no extras, and they are still passed
            // to applyModifiedProduct.
            OrderData modifiedOrderData = null;
            ProductCheckoutModel checkoutModel = null;
            if (data != null && data.getExtras() != null) {
                checkoutModel = data.getExtras().getParcelable("modifiedProductData");
                modifiedOrderData = (OrderData) data.getExtras().getSerializable("modifiedOrderData");
            }
            applyModifiedProduct(checkoutModel, modifiedOrderData);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmo_details);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Switches to the content view and requests the order by orderId; on failure the error is
     * handled, a toast is shown and the screen closes.
     */
    public void fetchOrderDetails() {
        showContent();
        OrdersApi.getOrderDetails(orderId, new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError serviceError, Object errorInObject) {
                hideProgressBar();
                handleError(serviceError, ModifyOrderDetailsActivity.this);
                ToastUtils.showToast(hostActivity, getResources().getString(R.string.alert_invalid_order_id));
                finish();
            }

            @Override
            public void handleOnSuccess(Object object) {
                try {
                    OrderResponse product = (OrderResponse) object;
                    // The response can end three ways: no orders gives the no-data toast, orders
                    // with no zip match give the recipient-zip toast, and both close the screen;
                    // otherwise the orders are shown. hideProgressBar runs after all three.
                    if (ListUtils.isNotEmpty(product.getOrders())) {
                        if (hasMatchingZip(product.getOrders())) {
                            showOrders(product);
                        } else {
                            ToastUtils.showToast(hostActivity, getResources().getString(R.string.invalid_recipient_zipcode));
                            finish();
                        }
                    } else {
                        ToastUtils.showToast(hostActivity, getResources().getString(R.string.no_data_found_for_id));
                        finish();
                    }

                    hideProgressBar();
                } catch (Exception e) {
                    // This covers a failed cast or an error in hasMatchingZip, since showOrders
                    // catches its own errors. Unlike there, the report is sent even when
                    // Logger.DEBUG is set.
                    Crittercism.logHandledException(new Exception(e + " data =" + JsonUtils.toJson(object)));
                    ToastUtils.showToast(hostActivity, getResources().getString(R.string.alert_invalid_order_id));
                    finish();
                    Logger.logException(e);
                }
            }
        });
    }
}
