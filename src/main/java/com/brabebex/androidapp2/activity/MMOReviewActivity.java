/*
 * Shows a review of a modified order and, on Continue, sends the changes to the order-update
 * service. setupContent reads the checkout model, location label, brand order and order number
 * from the launching intent, fills in the card message, delivery date and recipient address, and
 * wires the two buttons. updateOrder runs on a new thread, builds a JSON body from the same
 * checkout model and sends it with PUT. A 200 or 201 status returns the model and brand order to
 * the caller and finishes; any other outcome shows a retry message.
 */
package com.brabebex.androidapp2.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.util.AppConfig;
import com.cyvavia.config.SecretDecoder;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.callback.order.OrderData;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class MMOReviewActivity extends BaseActivity {

    /**
     * Starts as an empty model; setupContent replaces it with the intent's parcel when one is
     * present.
     */
    private ProductCheckoutModel productCheckout = new ProductCheckoutModel();
    /**
     * Replaced in setupContent by the serializable extra; supplies the brand order number and
     * brand code for the URL and is returned unchanged on success.
     */
    private OrderData brandOrder = new OrderData();
    /**
     * Stays null if the intent has no order data, in which case string concatenation puts the text
     * null into the URL path.
     */
    private String orderNumber;
    /**
     * Created in setupContent; updateOrder shows it before the request and dismisses it on every
     * outcome.
     */
    private LoadingDialog loadingDialog;

    // Sends the modified order to the server on a background thread.
    private void updateOrder() {
        // Shown on the calling thread, which is the UI thread for a Continue click, before the
        // worker thread starts.
        loadingDialog.show();

        new Thread() {
            public void run() {
                try {

                    // The path, on the order-update service, is built from the order number and the
                    // brand order's number and code, all read from the launching intent in setupContent.
                    URL url = new URL(getString(R.string.base_url_order_update) + "webintegration/pub/bluemix/MMO/orders" + "/" + orderNumber
                            + "/brandOrders" + "/" + brandOrder.getBrandOrderNumber() + "/brands" + "/" + brandOrder.getBrandCode());
                    // The connection is opened on this worker thread because Android rejects
                    // network I/O on the main thread.
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestMethod("PUT");
                    urlConnection.setDoInput(true);
                    urlConnection.setDoOutput(true);

                    urlConnection.setRequestProperty("Content-Type", "application/json");
                    // Client id and secret are decoded from AppConfig constants by SecretDecoder
                    // on every request.
                    urlConnection.setRequestProperty("X-IBM-Client-Id", SecretDecoder.decode(AppConfig.CLIENT_ID));
                    urlConnection.setRequestProperty("X-IBM-Client-Secret", SecretDecoder.decode(AppConfig.CLIENT_SECRET));

                    urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0");
                    urlConnection.setRequestProperty("Accept", "*/*");
                    urlConnection.setRequestProperty("Cache-Control", "no-cache");
                    urlConnection.setRequestProperty("Connection", "keep-alive");
                    // The session token is read from AppPreferences under the key
                    // key_mmo_access_token_account.
                    urlConnection.setRequestProperty("x-token", AppPreferences.getInstance().getString("key_mmo_access_token_account"));
                    urlConnection.setRequestProperty("cache-control", "no-cache");
                    urlConnection.setRequestProperty("Postman-Token", "8cfdb5a3-a5a1-441f-9f75-bdad45f9c5d7,d83848d8-1dcc-4cee-a74a-e6defc9c8a1c");

                    // The body can still be written after connect, because no response has been
                    // requested yet.
                    urlConnection.connect();

                    JSONObject jsonParam = new JSONObject();
                    JSONObject jsonParamAddress = new JSONObject();

                    // Android's org.json removes a key when put gets null. So a null message, like
                    // fieldChanges and addressLine3 below, is left out of the body rather than
                    // sent as JSON null.
                    jsonParam.put("message", productCheckout.getMessageName());
                    // The stored date is parsed as yyyy-MM-dd and sent as dd-MMM-yy, with the
                    // month name in English. An unparseable date is sent as
                    // an empty string.
                    jsonParam.put("deliveryDate", formatServerDate(productCheckout.getDeliveryDate()));
                    // Current time in milliseconds since the epoch, sent as a decimal string.
                    jsonParam.put("timestamp", String.valueOf(System.currentTimeMillis()));
                    // correlationId, channel and the two sequence numbers are fixed values, the
                    // same on every request.
                    jsonParam.put("correlationId", "dbd6380f-5eba-4f47-b62b-2d5a9622365d");
                    jsonParam.put("channel", "DESKTOP");
                    jsonParam.put("sequenceNumber", "1");
                    jsonParam.put("recipientSeqNumber", "1");
                    jsonParam.put("fieldChanges", null);

                    jsonParamAddress.put("addressLine1", productCheckout.getAddressOne());
                    jsonParamAddress.put("addressLine2", productCheckout.getAddressTwo());
                    jsonParamAddress.put("addressLine3", null);
                    jsonParamAddress.put("cityName", productCheckout.getCity());
                    jsonParamAddress.put("state", productCheckout.getState());
                    jsonParamAddress.put("zipCode", productCheckout.getDeliverZipCode());
                    jsonParamAddress.put("firstName", productCheckout.getFirstName());
                    jsonParamAddress.put("lastName", productCheckout.getLastName());
                    jsonParamAddress.put("company", "");
                    // locationType comes from the model's location id, not from the location label
                    // shown on screen.
                    jsonParamAddress.put("locationType", productCheckout.getLocationId());
                    jsonParamAddress.put("phoneNumber", productCheckout.getPhoneNumber());

                    jsonParam.put("address", jsonParamAddress);

                    DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());
                    // The JSON text is written as UTF-8 bytes, and closing the stream ends the
                    // request body.
                    os.write(jsonParam.toString().getBytes("UTF-8"));
                    os.flush();
                    os.close();

                    // getInputStream throws IOException for statuses of 400 and above, so those
                    // reach the catch block. Otherwise the body is read and its stream closed, and
                    // the branch below tests the status code.
                    readStream(urlConnection.getInputStream());

                    // Only 200 and 201 count as success; another 2xx status, such as 204, goes to
                    // the else branch and shows the retry message.
                    if (urlConnection.getResponseCode() == 200 || urlConnection.getResponseCode() == 201) {
                        // Before the model goes back to the caller, its delivery date is converted
                        // from yyyy-MM-dd to the dd-MMM-yy HH:ss:mm pattern in the default locale;
                        // an unparseable date becomes an empty string.
                        productCheckout.setDeliveryDate(formatDate("yyyy-MM-dd", "dd-MMM-yy HH:ss:mm",productCheckout.getDeliveryDate()));
                        Intent resultIntent = new Intent();
                        // The caller reads the results from the extras modifiedProductData and
                        // modifiedOrderData.
                        resultIntent.putExtra("modifiedProductData", productCheckout);
                        resultIntent.putExtra("modifiedOrderData", brandOrder);
                        loadingDialog.dismiss();
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    } else {
                        loadingDialog.dismiss();
                        showMessageDialog("Sorry, please try again.");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while building, sending or reading the request ends up here;
                    // dismissing the dialog and showing the message are posted to the UI thread.
                    runOnUiThread(() -> {
                        loadingDialog.dismiss();
                        showMessageDialog("Sorry, please try again.");
                    });
                }
            }
        }.start();
    }

    // Renders a yyyy-MM-dd date as dd-MMM-yy with English month names, or an empty string.
    private String formatServerDate(String inputDate) {
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range field such as month 13
            // rolls into the next year instead of causing a ParseException.
            return new SimpleDateFormat("dd-MMM-yy", Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(inputDate));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Works like formatServerDate, but the caller supplies both patterns and the default locale is
     * used for parsing and output; a ParseException is logged and gives an empty string.
     */
    private String formatDate(String inputFormat, String outputFormat, String inputDate) {
        SimpleDateFormat inputDateFormat
                = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat outputDateFormat
                = new SimpleDateFormat(outputFormat, Locale.getDefault());

        Date date = null;
        try {
            date = inputDateFormat.parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date != null ? outputDateFormat.format(date) : "";
    }

    // Reads the whole stream into one string, without line breaks.
    public static String readStream(InputStream is) throws IOException {
        // A null stream returns an empty string without reading anything.
        if (is != null) {
            StringBuilder sb = new StringBuilder();
            String line;
            try {
                // InputStreamReader without a charset decodes with the platform default, which is
                // UTF-8 on Android.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();
            } finally {
                // The finally block closes the stream even if readLine throws, and the IOException
                // then passes to the caller.
                is.close();
            }
            return sb.toString();
        } else {
            return "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_mmo);
    }

    @Override
    protected void setupContent() {
        setupHeaderViews();
        // The dialog is created before the buttons are wired, so a Continue click cannot reach
        // updateOrder while the dialog is still null.
        loadingDialog = new LoadingDialog(this);
        setupToolbar();
        // All three header text views returned here are hidden.
        TextView tvLeftMost = getRightLeftTextView(), tvLeft = getRightMiddleTextView(), tvMiddle = getRightMostTextView();
        tvLeftMost.setVisibility(View.GONE);
        tvLeft.setVisibility(View.GONE);
        tvMiddle.setVisibility(View.GONE);
        setBackBackground(getResources().getDrawable(R.drawable.ic_back_black));
        setTitle2("Modify My Order");

        TextView cardMsg = findViewById(R.id.card_msg);
        TextView deliveryDate = findViewById(R.id.delivery_date);
        TextView recipentDetails = findViewById(R.id.recipient_details);

        Button cancel = findViewById(R.id.cancel_button);
        Button continueBtn = findViewById(R.id.continue_btn);

        cancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                }
        );

        continueBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap calls updateOrder, which starts its own thread and request.
                        updateOrder();
                    }
                }
        );

        // The label shown when the intent carries no order data.
        String locationId = "Residence";

        // The four extras are read only when an orderData parcel is present; otherwise the
        // defaults above remain, including a null orderNumber.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getParcelable("orderData") != null) {
            productCheckout = getIntent().getExtras().getParcelable("orderData");
            locationId = getIntent().getExtras().getString("location");
            // The cast throws ClassCastException if orderDataForAPI holds any other Serializable
            // type.
            brandOrder = (OrderData)getIntent().getExtras().getSerializable("orderDataForAPI");
            orderNumber = getIntent().getExtras().getString("orderNumber");
        }

        if (productCheckout != null) {
            // A null or empty message shows the no-gift text in grey instead.
            if (productCheckout.getMessageName() != null && !productCheckout.getMessageName().isEmpty()) {
                cardMsg.setText(productCheckout.getMessageName());
            } else {
                cardMsg.setTextColor(getColor(R.color.grey));
                cardMsg.setText(getString(R.string.no_gift_msg));
            }
            // The date is shown as stored; the reformatting in updateOrder happens only after a
            // successful request.
            deliveryDate.setText(productCheckout.getDeliveryDate());
            recipentDetails.setText(buildAddressText(productCheckout, locationId));
        }
    }

    private String buildAddressText(ProductCheckoutModel productCheckout, String locationId) {
        // Lines are joined with newlines in this order: name, phone, location label, first address
        // line, optional second line, city, state and zip code.
        String fullAddress = productCheckout.getFirstName() + " " + productCheckout.getLastName() + "\n" +
                productCheckout.getPhoneNumber() + "\n" + locationId + "\n" + productCheckout.getAddressOne();
        // The second address line is added only when it holds non-whitespace text; a value of
        // spaces alone is skipped.
        if(!productCheckout.getAddressTwo().trim().isEmpty()) {
            fullAddress += "\n" + productCheckout.getAddressTwo();
        }
        return fullAddress + "\n" + productCheckout.getCity() + "\n" +
                productCheckout.getState() + "\n" + productCheckout.getDeliverZipCode();
    }

    /**
     * This and the two overrides below have empty bodies; this screen's setup happens in
     * setupContent.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void refreshContent() {

    }
}
