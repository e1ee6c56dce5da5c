/*
 * A small dialog-style form that takes an order number and a ZIP code and opens either the
 * order-detail screen or the modify-order screen with both values. The isModify extra is read once
 * in setupContent; it relabels the button and header and picks which screen to open on submit. The
 * form closes after launching that screen, when touched outside, or on back.
 */
package com.brabebex.androidapp2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brabebex.androidapp2.BaseActivityWithoutNavigation;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.utils.AppConstants;

public class TrackOrderDialogActivity extends BaseActivityWithoutNavigation {
    private EditText orderIdInput, zipcodeInput;
    private Button trackButton;
    private String orderId, zipcode;
    private TextView headerText;
    /**
     * Stays false, meaning track mode, when the intent has no extras.
     */
    private boolean isModify = false;

    @Override
    protected void setupContent() {

        initHeaderViews();
        trackButton = (Button) findViewById(R.id.trackOrderBtn);
        orderIdInput = (EditText) findViewById(R.id.orderId);
        zipcodeInput = (EditText) findViewById(R.id.zipcode);
        headerText = (TextView) findViewById(R.id.header);

        if (getIntent() != null && getIntent().getExtras() != null) {
            isModify = getIntent().getExtras().getBoolean("isModify");
        }
        if (isModify) {
            trackButton.setText("Modify My Order");
            headerText.setText("Modify My Order");
        }
    }

    @Override
    protected void bindViews() {

        trackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                orderId = orderIdInput.getText().toString();
                zipcode = zipcodeInput.getText().toString();
                // Fields are checked in order, and only the first empty one gets focus and an
                // error. The ZIP only has to be non-empty, with no five-character minimum.
                if (orderId.length() == 0) {
                    orderIdInput.requestFocus();
                    orderIdInput.setError(getResources().getString(
                            R.string.alert_enter_order_number));
                } else if (zipcode.length() == 0) {
                    zipcodeInput.requestFocus();
                    zipcodeInput.setError(getResources().getString(
                            R.string.alert_empty_zipcode_blank));
                } else {
                    Intent orderDetailIntent = null;
                    if(isModify) {
                        orderDetailIntent = new Intent(activity, ModifyOrderDetailsActivity.class);
                    } else {
                        orderDetailIntent = new Intent(activity, OrderDetailActivity.class);
                    }
                    // Both target screens receive the values under the same AppConstants keys.
                    orderDetailIntent.putExtra(AppConstants.ORDER_ID_KEY, orderId);
                    orderDetailIntent.putExtra(AppConstants.ZIP_CODE_KEY, zipcode);
                    startActivity(orderDetailIntent);
                    // Finishing removes this form from the back stack, so back from the detail
                    // screen does not return to it.
                    finish();
                }
            }
        });
    }

    @Override
    protected void loadData() {
    }


    @Override
    protected void refreshContent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero animation ids turn off the opening transition; onDestroy does the same for closing.
        overridePendingTransition(0,0);
        setContentView(R.layout.activity_trackorder_dialog);
        // Touching outside the window closes the form, as with a dialog.
        setFinishOnTouchOutside(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        overridePendingTransition(0,0);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
