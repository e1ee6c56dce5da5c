/*
 * Shows the signed-in user's orders in a list and lets them narrow it by status through a filter
 * dialog. After a session check, fetchOrders requests the orders for the stored e-mail, appends
 * them to the shared orders list, sorts them newest estimated delivery first and attaches the
 * adapter built in setupContent. Four boolean fields hold the filter choice between dialog
 * openings; Apply rebuilds filteredOrders from orders using those flags, and Show all resets them
 * and shows the full list again. The empty-state text, toast and footer are switched on or off to
 * match each outcome.
 */
package com.brabebex.androidapp2.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.MyOrdersAdapter;
import com.brabebex.androidapp2.callbacks.AccountCallback;
import com.brabebex.androidapp2.utils.AccessibilityUtils;
import com.cyvavia.network.OrdersApi;
import com.cyvavia.network.responses.orders.OrdersResponse;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.callback.orders.OrderItem;
import com.cyvavia.callback.orders.OrderGroup;
import com.cyvavia.callback.orders.PaymentStatus;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.DateUtils;
import com.cyvavia.util.ListUtils;
import com.cyvavia.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MyOrdersActvity extends BaseActivity {

    private TextView titleText;
    private RecyclerView ordersList;
    private MyOrdersAdapter ordersAdapter;
    private LinearLayout orderNumbersLayout;
    private LinearLayout orderAlertLayout;
    private TextView orderAlertText;
    private TextView emptyText;
    private Button retryButton;
    private boolean isModifyMode = false;
    private TextView subtitleText;
    private TextView filterButton;
    private RelativeLayout backLayout;
    private RelativeLayout footerLayout;
    private TextView headerText;
    private ImageView faqImage;
    private ImageView callImage;
    /**
     * Every fetched order group, in sorted order; the adapter is built with this list, and both
     * Show all and Apply read it as their source.
     */
    private ArrayList<OrderGroup> orders = new ArrayList<>();
    /**
     * The four filter flags are fields, so a choice made in one dialog carries over to the next
     * opening and into the next Apply.
     */
    private boolean showCancelled = true;
    private boolean showConfirmed = true;
    private boolean showInTransit = true;
    private boolean showDelivered = true;

    /**
     * Rebuilt from scratch on each Apply, so it never keeps groups from an earlier filter.
     */
    ArrayList<OrderGroup> filteredOrders = new ArrayList<>();

    private void showFilterDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.order_filter_layout, null);
        Dialog orderFilter = new Dialog(this);
        orderFilter.setContentView(dialogView);
        orderFilter.setCancelable(false);
        orderFilter.setCanceledOnTouchOutside(false);
        orderFilter.show();
        Switch cancelled = dialogView.findViewById(R.id.switch_cancelled);
        Switch confirmed = dialogView.findViewById(R.id.switch_confirmed);
        Switch inTransit = dialogView.findViewById(R.id.switch_in_transit);
        Switch delivered = dialogView.findViewById(R.id.switch_delivered);
        TextView btnApply = dialogView.findViewById(R.id.btn_apply);
        TextView showAll = dialogView.findViewById(R.id.btn_show_all);
        ImageView cross = dialogView.findViewById(R.id.img_cross);

        // Only unchecks; a switch whose flag is true keeps the state the layout gives it.
        if (!showCancelled) cancelled.setChecked(false);
        if (!showConfirmed) confirmed.setChecked(false);
        if (!showInTransit) inTransit.setChecked(false);
        if (!showDelivered) delivered.setChecked(false);
        // Show all is greyed out and disabled exactly when no status is hidden, since pressing it
        // would change nothing.
        if (showInTransit && showDelivered && showCancelled && showConfirmed) {
            showAll.setEnabled(false);
            showAll.setTextColor(getColor(R.color.gray_home_filter));
        } else {
            showAll.setEnabled(true);
            showAll.setTextColor(getColor(R.color.violet));
        }
        // Each listener first stores its flag; turning any switch off enables Show all, and the
        // second check disables it again once all four flags are back to true.
        cancelled.setOnCheckedChangeListener((compoundButton, b) -> {
            showCancelled = b;
            if(b== false){
                showAll.setEnabled(true);
                showAll.setTextColor(getColor(R.color.violet));
            }
            if (showInTransit && showDelivered && showCancelled && showConfirmed) {
                showAll.setEnabled(false);
                showAll.setTextColor(getColor(R.color.gray_home_filter));
            }
        });
        confirmed.setOnCheckedChangeListener((compoundButton, b) -> {
            showConfirmed = b;
            if(b== false){
                showAll.setEnabled(true);
                showAll.setTextColor(getColor(R.color.violet));
            }
            if (showInTransit && showDelivered && showCancelled && showConfirmed) {
                showAll.setEnabled(false);
                showAll.setTextColor(getColor(R.color.gray_home_filter));
            }
        });
        inTransit.setOnCheckedChangeListener((compoundButton, b) -> {
            showInTransit = b;
            if(b== false){
                showAll.setEnabled(true);
                showAll.setTextColor(getColor(R.color.violet));
            }
            if (showInTransit && showDelivered && showCancelled && showConfirmed) {
                showAll.setEnabled(false);
                showAll.setTextColor(getColor(R.color.gray_home_filter));
            }
        });
        delivered.setOnCheckedChangeListener((compoundButton, b) -> {
            showDelivered = b;
            if(b== false){
                showAll.setEnabled(true);
                showAll.setTextColor(getColor(R.color.violet));
            }
            if (showInTransit && showDelivered && showCancelled && showConfirmed) {
                showAll.setEnabled(false);
                showAll.setTextColor(getColor(R.color.gray_home_filter));
            }
        });
        cross.setOnClickListener(view -> orderFilter.dismiss());
        // Checking each switch fires its listener only when its state changes, which sets the
        // matching flag to true, so after this all four flags are true and Show all disables
        // itself.
        showAll.setOnClickListener(view -> {
            inTransit.setChecked(true);
            confirmed.setChecked(true);
            delivered.setChecked(true);
            cancelled.setChecked(true);
            if (orders.isEmpty()) {
                ordersList.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
                ToastUtils.showToast(hostActivity, getResources().getString(R.string.alert_no_orders_found));
            } else {
                emptyText.setVisibility(View.GONE);
                ordersList.setVisibility(View.VISIBLE);
                ordersAdapter.updateList(orders);
            }
            // The dialog closes after a 500 ms delay rather than at once, so the switches can be
            // seen flipping back on before it goes.
            final Handler handler=new Handler();
            handler.postDelayed(() -> {
               orderFilter.dismiss();
            },500);

        });
        // Unlike Show all, Apply only changes the list when clicked; flipping switches alone
        // changes nothing on screen until then.
        btnApply.setOnClickListener(view -> {
            filteredOrders = new ArrayList<>();
            for (int i = 0; i < orders.size(); i++) {
                // A group is classified only by the payment status of its first item, so every
                // group must hold at least one item or this throws.
                OrderItem firstItem = orders.get(i).getItems().get(0);
                PaymentStatus status = PaymentStatus.Companion.fromString(firstItem.getPaymentStatus());

                switch (status) {
                    case CANCELLED:
                        if (showCancelled) filteredOrders.add(orders.get(i));

                        break;
                    case IN_TRANSIT:
                        if (showInTransit) filteredOrders.add(orders.get(i));

                        break;
                    case DELIVERED:
                        if (showDelivered) filteredOrders.add(orders.get(i));

                        break;
                    // Any status other than cancelled, in transit or delivered counts as
                    // confirmed. For example, with showDelivered false and groups whose first
                    // items are delivered and in transit, filteredOrders ends up holding only the
                    // in-transit group.
                    default:
                        if (showConfirmed) filteredOrders.add(orders.get(i));
                        break;
                }
            }
            // When every group is filtered out, the list is hidden and the empty text and toast
            // are shown instead of an empty list.
            if (filteredOrders.isEmpty()) {
                ordersList.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
                ToastUtils.showToast(hostActivity, getResources().getString(R.string.alert_no_orders_found));
            } else {
                emptyText.setVisibility(View.GONE);
                ordersList.setVisibility(View.VISIBLE);
                ordersAdapter.updateList(filteredOrders);
            }
            orderFilter.dismiss();
        });
        setButtonAccessibility(btnApply);
        setButtonAccessibility(showAll);
        cross.setContentDescription(getString(R.string.close));
    }

    private void goBack(View view) {
        finish();
    }

    private void setButtonAccessibility(View view) {
        AccessibilityUtils.setAccessibilityRole(view, "Button");
    }

    @Override
    protected void setupContent() {
        setupHeaderViews();
        hideSearchIcon();
        refreshHeader();
        titleText = getBackTextView();
        backLayout = getBackLayout();
        subtitleText = getRightLeftTextView();
        headerText = getRightMiddleTextView();
        filterButton = getRightMostTextView();
        ordersList = (RecyclerView) findViewById(R.id.myOrders_list);
        orderAlertText = (TextView) findViewById(R.id.txt_order_alert_info);
        orderAlertLayout = (LinearLayout) findViewById(R.id.linear_order_alert);
        emptyText = (TextView) findViewById(R.id.centerText);
        orderNumbersLayout = (LinearLayout) findViewById(R.id.textOrderNumbersLL);
        retryButton = (Button) findViewById(R.id.retryButton);
        setBackBackground(getResources().getDrawable(R.drawable.ic_back_black));
        faqImage = (ImageView) findViewById(R.id.img_faq);
        callImage = (ImageView) findViewById(R.id.img_call);
        footerLayout = (RelativeLayout) findViewById(R.id.rel_footer);
        setTitle2(getResources().getString(R.string.my_orders));
        subtitleText.setVisibility(View.GONE);
        headerText.setVisibility(View.GONE);
        // The rightmost header text view is reused as the Filter button, styled white with no
        // background, and opens the filter dialog.
        filterButton.setVisibility(View.VISIBLE);
        filterButton.setText(getString(R.string.filter));
        filterButton.setContentDescription(getString(R.string.filter));
        filterButton.setFocusable(true);
        filterButton.setTextColor(getColor(R.color.white));
        filterButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_8));
        filterButton.setBackground(null);
        filterButton.setOnClickListener(view -> showFilterDialog());
        lockDrawer();


        if (getIntent() != null && getIntent().getExtras() != null) {
            // Bundle.getBoolean yields false when the key is missing, so modify mode is off unless
            // the caller passed it.
            isModifyMode = getIntent().getExtras().getBoolean("isModify");
        }
        LinearLayoutManager orderList = new LinearLayoutManager(hostActivity);
        ordersList.setLayoutManager(orderList);
        ordersList.setHasFixedSize(true);
        // The adapter receives the orders field itself, the list that fetchOrders later fills and
        // sorts.
        ordersAdapter = new MyOrdersAdapter(hostActivity, orders, isModifyMode);
    }

    @Override
    protected void refreshContent() {
        // The back area simply closes this screen.
        backLayout.setOnClickListener(this::goBack);
    }

    /**
     * Shows the progress bar, then fetches orders only after checkSession reports success; on
     * error it falls back to the callback interface's default handling.
     */
    public void loadOrdersWithLogin() {
        showProgressBar();
        checkSession(true, "account", new AccountCallback() {
            @Override
            public void onSuccess() {
                fetchOrders();
            }

            @Override
            public void onError(Exception e) {
                AccountCallback.super.onError(e);
            }
        });
    }

    @Override
    protected void bindViews() {
        // With no connection the retry screen is shown instead of loading; the retry button below
        // repeats the same online check before loading.
        if (ensureOnline()) {
            loadOrdersWithLogin();
        } else {
            showRetryScreen();
        }

        retryButton.setOnClickListener(v -> {
            if (ensureOnline())
                loadOrdersWithLogin();

        });
        refreshHeader();

        // The alert banner appears only while the current date falls inside the fixed range,
        // parsed with the pattern given; its text is rendered as HTML from the string resource.
        boolean between = DateUtils.isCurrentDateBetween("11/02/2021", "16/02/2021", "dd/MM/yyyy");
        if (between) {
            orderAlertText.setText(Html.fromHtml(getString(R.string.order_alert)));
            orderAlertLayout.setVisibility(View.VISIBLE);
        } else {
            orderAlertLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Asks the orders API for the orders of the e-mail saved in preferences; the result arrives
     * through the callback, which hides the progress bar in both cases.
     */
    public void fetchOrders() {


        showContent();
        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError error, Object object) {


                // On failure the list gets no adapter, the empty text and toast are shown, the
                // footer is hidden and handleError deals with the service error.
                hideProgressBar();
                emptyText.setVisibility(View.VISIBLE);
                ToastUtils.showToast(hostActivity, getResources().getString(R.string.alert_no_orders_found));
                footerLayout.setVisibility(View.GONE);
                handleError(error, MyOrdersActvity.this);
            }

            @Override
            public void handleOnSuccess(Object object) {

                hideProgressBar();
                OrdersResponse orderResponse = (OrdersResponse) object;
                // New orders are appended to the existing list, which is then sorted in place
                // before the adapter is attached.
                if (ListUtils.isNotEmpty(orderResponse.getOrders())) {
                    orders.addAll(orderResponse.getOrders());
                }
                if (ListUtils.isNotEmpty(orders)) {
                    emptyText.setVisibility(View.GONE);
                    Collections.sort(orders, new OrderDateComparator(orders));
                    ordersList.setAdapter(ordersAdapter);
                } else {
                    footerLayout.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.VISIBLE);
                    ToastUtils.showToast(hostActivity, getResources().getString(R.string.alert_no_orders_found));
                }
            }
        };
        OrdersApi.Companion.getOrders(AppPreferences.getInstance().getString("key_user_email"), responseCallback);
    }

    /**
     * Sorts order groups so the one whose first item has the latest estimated delivery date comes
     * first.
     */
    public class OrderDateComparator implements Comparator<OrderGroup> {

        /**
         * Only its size is read, to choose between the date comparison and the fixed result.
         */
        private ArrayList<OrderGroup> orders;

        public OrderDateComparator(ArrayList<OrderGroup> orders) {
            this.orders = orders;
        }

        @Override
        public int compare(OrderGroup o1, OrderGroup o2) {

            // newest estimated delivery date first
            if (orders.size()> 0) {
                // Comparing o2 against o1 reverses the natural order: if A's date is earlier than
                // B's, compare(A, B) is positive, so A is placed after B.
                return o2.getItems().get(0).getEstimatedDeliveryDate().compareTo(o1.getItems().get(0).getEstimatedDeliveryDate());
            }
            return -1;
        }

    }


}
