/*
 * Shows the signed-in user's offers in a list with the standard header. setupContent builds the
 * header, creates the adapter over the shared offers list, then loads if the network is up or
 * shows an offline error. loadOffers fetches offers for the email stored in preferences using
 * GetOffersTask, replaces the list contents and refreshes the adapter. onCreate sets the layout
 * and logs two analytics events.
 */
package com.brabebex.androidapp2.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.MyOffersAdapter;
import com.cyvavia.bean.MyOffer;
import com.cyvavia.bean.response.MyOfferResponse;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.callback.offers.GetOffersTask;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.Logger;
import com.cyvavia.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class MyOffersActvity extends BaseActivity {
    private TextView titleText;
    private RelativeLayout backLayout;
    private TextView secondaryText;
    private TextView tertiaryText;
    private TextView quaternaryText;
    private ListView offersList;
    private MyOffersAdapter offersAdapter;
    /**
     * The same instance is given to the adapter in setupContent, so loadOffers changes it in place
     * instead of assigning a new list.
     */
    private List<MyOffer> offers;

    private void loadOffers() {
        try {
            showProgressBar();
            String email = AppPreferences.getInstance().getString("key_user_email");
            // Both callbacks hide the progress bar shown above; a failure is handled and also
            // shown in an error dialog titled with the app name.
            new GetOffersTask(email, new ResponseCallback() {
                @Override
                public void handleOnFailure(ServiceError serviceError, Object o) {
                    hideProgressBar();
                    handleError(serviceError, MyOffersActvity.this);
                    showErrorDialog(serviceError, hostActivity.getResources().getString(R.string.app_name));
                }

                @Override
                public void handleOnSuccess(Object object) {
                    hideProgressBar();
                    MyOfferResponse response = (MyOfferResponse) object;
                    // Clearing first makes a reload replace the offers instead of appending to
                    // them.
                    offers.clear();
                    offers.addAll(response.getData());
                    offersAdapter.notifyDataSetChanged();
                }
            }).execute();

        } catch (Exception e) {
            Logger.logException(e);
            hideProgressBar();
        }
    }

    @Override
    protected void setupContent() {
        setupHeaderViews();
        initToolbar();
        titleText = getBackTextView();
        backLayout = getBackLayout();
        secondaryText = getRightLeftTextView();
        tertiaryText = getRightMiddleTextView();
        quaternaryText = getRightMostTextView();
        offersList = findViewById(R.id.shippingAddress_listAddress);
        offers = new ArrayList<>();
        offersAdapter = new MyOffersAdapter(hostActivity, offers);
        offersList.setAdapter(offersAdapter);
        setBackBackground(getResources().getDrawable(R.drawable.ic_back_black));
        setTitle2(getResources().getString(R.string.my_offers_s));
        secondaryText.setVisibility(View.GONE);
        tertiaryText.setVisibility(View.GONE);
        quaternaryText.setVisibility(View.GONE);
        try {
            // Offline, no request is made; an OFFLINE ServiceError is shown instead, titled with
            // the app name.
            if (NetworkUtils.isNetworkAvailable(hostActivity))
                loadOffers();
            else
                showErrorMessage(new ServiceError(ServiceError.OFFLINE, "You are currently offline. Some content may be unavailable or out of date."), hostActivity.getResources().getString(R.string.app_name), "");
        } catch (Exception e) {
            Logger.logException(e);
        }
        lockDrawer();
    }

    @Override
    protected void refreshContent() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Empty, like bindViews below, because setupContent both builds the views and starts the load.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rewards);
        logMessage("My_Offers_Click");
        logAppboyEvent("Viewed_My_Offers");
    }
}
