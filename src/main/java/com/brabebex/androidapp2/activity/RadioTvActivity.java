/*
 * Lets the user enter a radio/TV offer code and turns it into a category listing. The code from
 * the input field goes to a radio listener offer request. If that response carries an error
 * message, the user is sent to an event list; otherwise the offer's imoc and categoryId are kept
 * and a subcategory request is made for that category. The subcategory JSON array is stored in a
 * field, then a background task flattens it into three index-aligned lists that are passed, with
 * the imoc, to RadioOfferEventListing. One loading dialog, opened by applyRadioCode, is shared by
 * both requests and is closed on failure, on a parse error, after the error branch, or once the
 * listing opens.
 */
package com.brabebex.androidapp2.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.handlers.ActivityTracker;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.CartService2;
import com.cyvavia.network.request.RadioListenerOfferRequest;
import com.cyvavia.network.request.SubCategoryListRequest;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RadioTvActivity extends BaseActivity implements TextView.OnEditorActionListener {
    private TextView titleText;
    private TextView helpText;
    private TextView searchButton;
    private TextView cartButton;
    private TextView footerLayout;
    private RelativeLayout homeButton;
    private EditText giftCardInput;
    private Button goButton;

    /**
     * Refreshed from CartService2 on each cart tap, so it never holds a stale count when the
     * choice between the two cart screens is made.
     */
    private int cartCount = 0;

    /**
     * Reset to empty on every parsed offer response and set from the offer's imoc only in the
     * no-error branch; forwarded as the radioImocUrl extra.
     */
    private String radioImocCode;
    /**
     * categoryIds, categoryNames and productCounts share indexes: entry i of each describes the
     * same category.
     */
    ArrayList<String> categoryIds = new ArrayList<String>();
    ArrayList<String> categoryNames = new ArrayList<String>();
    ArrayList<String> productCounts = new ArrayList<String>();
    /**
     * Written by the subcategory success callback just before ParseCategoriesTask starts, and read
     * by that task's doInBackground.
     */
    JSONArray categories;


    /**
     * Fetches the subcategory list for a category id and parses it off the main thread. If the
     * JSON cannot be parsed, the error is logged, the dialog is closed and no screen opens.
     */
    private void loadCategories(final String code) {

        // The callbacks close progressDialog, which applyRadioCode has already shown, so this
        // method expects that dialog to exist.
        SubCategoryListRequest request = new SubCategoryListRequest(code, new ResponseCallback() {

            @Override
            public void handleOnSuccess(Object data) {
                Logger.debug("data---", "data-----" + data);
                try {

                    JSONObject json = new JSONObject(data.toString());
                    // Any missing object along this path throws JSONException, which is handled by
                    // the catch below.
                    JSONObject json_getSubCategoryListResponse = json.getJSONObject("esbSaltaServiceResponse").getJSONObject("getSubCategoryListResponse");
                    JSONObject json_getSubCategoryListResult = json_getSubCategoryListResponse.getJSONObject("getSubCategoryListResult");
                    JSONObject json_subCategoryList = json_getSubCategoryListResult.getJSONObject("subCategoryList");
                    categories = json_subCategoryList.getJSONArray("category");

                    // The dialog stays open while the task runs. The string argument is never read
                    // by doInBackground.
                    new ParseCategoriesTask().execute(" ");


                } catch (JSONException e) {

                    Logger.logException(e);
                    progressDialog.dismiss();
                }

            }

            @Override
            public void handleOnFailure(ServiceError error, Object data) {
                // Failure here only logs and closes the dialog. Unlike applyRadioCode's failure
                // path, it does not call handleError.
                Logger.debug("data---", "data-----failure--" + error.toString() + "======" + data);
                progressDialog.dismiss();
            }
        });
        request.execute();
    }

    /**
     * doInBackground fills the three lists from categories, then onPostExecute, on the UI thread,
     * starts the listing and closes the dialog.
     */
    private class ParseCategoriesTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {

            // Clearing first means a second code applied on the same screen replaces the earlier
            // categories instead of appending to them.
            categoryIds.clear();
            categoryNames.clear();
            productCounts.clear();

            // The lists stay index-aligned because a category's id, name and noOfProds count are
            // added together once all have been read; a category without properties or a count
            // still lists its products, with a null count.
            for (int i = 0; i < categories.length(); i++) {
                try {

                    JSONObject arr = categories.getJSONObject(i);
                    JSONObject catobj = categories.getJSONObject(i);
                    String id = catobj.getString("categoryId");
                    String name = catobj.getString("name");
                    // Stays null when no noOfProds property is found, which gives the null entry
                    // in productCounts.
                    String count = null;


                    JSONArray properties = arr.optJSONArray("properties");

                    // optJSONArray returns null when properties is absent or not an array, so the
                    // loop is skipped and count stays null.
                    for (int k = 0; properties != null && k < properties.length(); k++) {

                        JSONObject propsobj = properties.getJSONObject(k);

                        String temp = propsobj.getString("key");


                        // The key match ignores case, and a later match overwrites an earlier one.
                        // For example, noOfProds=12 followed by NOOFPRODS=5 leaves count as "5".
                        if (temp.equalsIgnoreCase("noOfProds")) {

                            count = propsobj.getString("value");
                        }


                    }

                    categoryIds.add(id);
                    categoryNames.add(name);
                    productCounts.add(count);

                } catch (JSONException e) {
                    // A category whose categoryId or name is missing throws before any add, so it
                    // is skipped whole and the lists stay aligned.
                    e.printStackTrace();
                }
            }

            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {

            // Runs even when categories was empty. In that case the listing receives three empty
            // lists.
            Intent eventIntent = new Intent(hostActivity, RadioOfferEventListing.class);

            // The receiving screen reads these lists under the keys id, name and pagecount.
            eventIntent.putExtra("id", categoryIds);
            eventIntent.putExtra("name", categoryNames);

            eventIntent.putExtra("pagecount", productCounts);
            eventIntent.putExtra("radioImocUrl", radioImocCode);


            startActivity(eventIntent);
            progressDialog.dismiss();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }


    /**
     * Input is not trimmed, so whitespace alone counts as a code. A non-empty code is sent only
     * when ensureOnline returns true.
     */
    private void submitGiftCardNo() {
        if (giftCardInput.getText().toString().length() > 0) {
            if (ensureOnline())
                applyRadioCode(giftCardInput.getText().toString());
        } else {
            giftCardInput.requestFocus();
            giftCardInput.setError(getResources().getString(R.string.please_enter_radio_code));
        }

    }

    /**
     * Each call creates a new LoadingDialog and stores it in the shared progressDialog field,
     * which every later callback closes.
     */
    public void applyRadioCode(String code) { // service used to get radio/tv imoc code
        this.progressDialog = new LoadingDialog(hostActivity);
        this.progressDialog.show();
        RadioListenerOfferRequest request = new RadioListenerOfferRequest(code, new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object data) {

                try {

                    JSONObject json = new JSONObject(data.toString());
                    JSONObject json_esbSaltaServiceResponse = json.getJSONObject("esbSaltaServiceResponse");
                    JSONObject json_getRadioListenerOfferResponse = json_esbSaltaServiceResponse.getJSONObject("getRadioListenerOfferResponse");
                    JSONObject json_getRadioListenerOfferResult = json_getRadioListenerOfferResponse.getJSONObject("getRadioListenerOfferResult");
                    JSONObject json_radioOffer = json_getRadioListenerOfferResult.getJSONObject("radioOffer");
                    // radioOffer and flwsErrors.flwsError are both read before the branch. Each
                    // must be present in every response, or a JSONException is logged and the
                    // dialog is closed.
                    JSONObject json_flwsErrors = json_getRadioListenerOfferResult.getJSONObject("flwsErrors");
                    JSONObject json_flwsError = json_flwsErrors.getJSONObject("flwsError");


                    // Cleared before branching, so an offer that comes back with an error leaves
                    // no imoc from an earlier code.
                    radioImocCode = "";

                    // Only the presence of the errorMessage key matters, not its text.
                    if (json_flwsError.has("errorMessage")) {

                        giftCardInput.setText("");
                        Intent mainIntent = new Intent(hostActivity, EventListActivity.class);
                        mainIntent.putExtra("launch_from", "home");
                        // This fixed category id is used for every rejected code.
                        mainIntent.putExtra(AppConstants.EXTRA_CATEGORY_ID, "400076249");
                        startActivity(mainIntent);


                        progressDialog.dismiss();
                    } else {


                        giftCardInput.setText("");
                        radioImocCode = json_radioOffer.getString("imoc");
                        // This static value is set before the subcategory request, so it stays set
                        // even if that request later fails.
                        AppConstants.radioCategoryId = json_radioOffer.getString("categoryId");


                        // The dialog is left open here. loadCategories' callbacks or its task
                        // close it.
                        loadCategories(json_radioOffer.getString("categoryId"));


                        // These run right after loadCategories is called, whatever the subcategory
                        // request's outcome.
                        logMessage("radiotv_code_apply");
                        setAppboyBooleanFlag("Payment_Used_Promo", true);

                    }

                } catch (JSONException e) {

                    Logger.logException(e);
                    progressDialog.dismiss();
                }

            }

            @Override
            public void handleOnFailure(ServiceError error, Object data) {
                progressDialog.dismiss();
                // The error and this activity are passed to handleError after the dialog closes.
                handleError(error, RadioTvActivity.this);
            }
        });
        request.execute();
    }


    @Override
    protected void setupContent() {

        setupHeaderViews();
        titleText = this.getTitleTextView();

        // The default of "" keeps the comparison from running on null. The header changes only
        // when the source screen equals GiftFinderActivity, ignoring case.
        if (getIntent().hasExtra(AppConstants.EXTRA_SOURCE_SCREEN) && getIntent().getExtras().getString(AppConstants.EXTRA_SOURCE_SCREEN, "").equalsIgnoreCase("GiftFinderActivity")) {
            updateHeaderLayout();
            hideSearchIcon();
        }

        // The header views are reused under local names: the right-left view acts as search,
        // right-middle as cart, and right-most opens the three-dots menu.
        homeButton = getBackLayout();
        helpText = this.getHelpTextView();
        searchButton = this.getRightLeftTextView();
        cartButton = this.getRightMiddleTextView();
        footerLayout = this.getRightMostTextView();

        giftCardInput = (EditText) findViewById(R.id.Radiotv_edtGiftCardNo);
        goButton = (Button) findViewById(R.id.Radiotv_btnGo);

        ImageView faqImg = (ImageView) findViewById(R.id.img_faq);
        ImageView callImg = (ImageView) findViewById(R.id.img_call);

        hostActivity.setNavListeners(faqImg, callImg);

        this.setTitle2(getResources().getString(R.string.tv_radio_offers_new));

        cartButton.setVisibility(View.VISIBLE);
        footerLayout.setVisibility(View.VISIBLE);

        setupLeftMenuAndHeader();

        footerLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                showThreeDotsMenu(footerLayout, null);

            }
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void refreshContent() {
        // Uses homeButton and cartButton assigned in setupContent, so it depends on that method
        // having run first.
        homeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openHomeActivity();
                KeyboardUtils.hideKeyboard(hostActivity);
            }
        });

        cartButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // With items, MyCartActivity opens. With none, the currently tracked activity is
                // finished when CartActivity is declared, and CartActivity is started.
                cartCount = CartService2.Companion.getItemCount();
                if (cartCount > 0) {
                    Intent intent = new Intent(hostActivity, MyCartActivity.class);
                    startActivity(intent);
                } else {
                    if (isActivityDeclared(CartActivity.class.getName())) {
                        ActivityTracker.getInstance().getCurrentActivity().finish();
                    }

                    Intent in = new Intent(hostActivity, CartActivity.class);
                    startActivity(in);

                }
            }
        });

    }

    @Override
    protected void bindViews() {
        goButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitGiftCardNo();
            }
        });

        // The keyboard Done action reaches submitGiftCardNo through onEditorAction below.
        giftCardInput.setOnEditorActionListener(this);

        searchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent i = new Intent(hostActivity, SearchActivity.class);
                startActivity(i);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies the Radiotv_edtGiftCardNo, Radiotv_btnGo, img_faq and img_call views
        // that setupContent looks up.
        setContentView(R.layout.activity_radio_tv);
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done on the code field submits. Returning false keeps the editor's default handling
        // of the action.
        if (v.getId() == R.id.Radiotv_edtGiftCardNo && actionId == EditorInfo.IME_ACTION_DONE) {
            submitGiftCardNo();
        }
        return false;
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

}
