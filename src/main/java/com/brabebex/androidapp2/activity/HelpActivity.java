/*
 * Shows the customer-service screen, with entries for feedback, rating, FAQ, policies, contact by
 * call or email, the store site, and order tracking, modification and issue reporting.
 * setupContent finds the views and sets header button visibility from the fromConfirmOrder extra,
 * and bindViews attaches click listeners to the fields setupContent assigned, so setupContent has
 * to run first. A RateUs extra without fromNewsFeed opens the rating dialog at once and sets
 * rateUsRequested, which makes the next back press also open the home screen. Order entries choose
 * a signed-in or guest screen from the key_is_login preference.
 */
package com.brabebex.androidapp2.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.dialog.PrivacyPolicyDialog;
import com.brabebex.androidapp2.dialog.RateAppDialog;
import com.brabebex.androidapp2.dialog.TermsDialog;
import com.brabebex.androidapp2.handlers.ActivityTracker;
import com.brabebex.androidapp2.utils.BrandUtils;
import com.cyvavia.network.CartService2;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.DateUtils;
import com.cyvavia.util.Logger;

public class HelpActivity extends BaseActivity {

    /**
     * Read fresh from the cart service on each cart tap and used only to pick which cart screen
     * opens.
     */
    private int cartItemCount = 0;
    private TextView titleView, searchButton, cartButton, trackOrderButton;
    private RelativeLayout backButton;
    private RelativeLayout modifyLayout, trackLayout, issueLayout;
    private TextView feedbackText, loveAppText, appVersionText, dontSellText;
    private LinearLayout callLayout, emailLayout, storeLayout, orderAlertLayout;
    private String appVersionName;
    /**
     * Set only when the rating dialog was opened because of the RateUs extra; onBackPressed clears
     * it after one use.
     */
    private boolean rateUsRequested;
    /**
     * Stays false when the intent carries no extras.
     */
    private boolean fromConfirmOrder = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        reportToCrittercism("help screen");

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Records the event before showing the dialog, and the dialog can be dismissed by touching
     * outside it.
     */
    public void showRateAppDialog() {
        trackEvent("Feedback_Rate_App", "Yes");

        RateAppDialog rateAppDialog = new RateAppDialog(hostActivity);
        rateAppDialog.setCanceledOnTouchOutside(true);
        rateAppDialog.show();
    }

    @Override
    protected void setupContent() {
        setupHeaderViews();
        hideRetryScreen();
        titleView = getBackTextView();
        backButton = getBackLayout();
        searchButton = getRightLeftTextView();
        cartButton = getRightMiddleTextView();
        trackOrderButton = getRightMostTextView();
        setTitle2(getResources().getString(R.string.cusotmer_service));
        setBackBackground(hostActivity.getResources().getDrawable(R.drawable.ic_back_black));


        feedbackText = (TextView) findViewById(R.id.help_txtfeedback);
        loveAppText = (TextView) findViewById(R.id.help_txtLoveapp);
        appVersionText = (TextView) findViewById(R.id.help_txtappversion);
        dontSellText = (TextView) findViewById(R.id.help_txt_dont_sell);
        modifyLayout = findViewById(R.id.modify_ll);
        issueLayout = findViewById(R.id.issue_ll);
        trackLayout = findViewById(R.id.track_ll);
        TextView txt_order_alert_info = findViewById(R.id.txt_order_alert_info);
        orderAlertLayout = findViewById(R.id.linear_order_alert);
        txt_order_alert_info.setText(Html.fromHtml(getString(R.string.order_alert)));

        // Checks both the intent and its extras; getBoolean returns false when the key is absent.
        if (getIntent() != null && getIntent().getExtras() != null) {
            fromConfirmOrder = getIntent().getExtras().getBoolean("fromConfirmOrder");
        }

        // Coming from order confirmation hides all three header buttons. Otherwise only cart and
        // track are made visible, and the search button's visibility is not changed here.
        if (fromConfirmOrder) {
            searchButton.setVisibility(View.GONE);
            cartButton.setVisibility(View.GONE);
            trackOrderButton.setVisibility(View.GONE);

        } else {
            cartButton.setVisibility(View.VISIBLE);
            trackOrderButton.setVisibility(View.VISIBLE);
        }

        callLayout = (LinearLayout) findViewById(R.id.help_relativecall);
        emailLayout = (LinearLayout) findViewById(R.id.help_relativeemail);
        storeLayout = (LinearLayout) findViewById(R.id.help_relativestore);
        lockDrawer();

        // The rightmost header button opens the overflow menu anchored on itself.
        trackOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showThreeDotsMenu(trackOrderButton, null);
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
    protected void bindViews() {

        hideSearchIcon();

        // fromNewsFeed suppresses the automatic dialog even when RateUs is present.
        if (getIntent().hasExtra("RateUs") && !getIntent().hasExtra("fromNewsFeed")) {
            rateUsRequested = true;
            showRateAppDialog();
        }
        // If the package lookup fails, a fixed fallback version string is shown and the exception
        // is logged.
        try {
            appVersionName = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            appVersionName = "1.1";
            Logger.logException(e);
        }

        // Shows the localized label, then a space, then the version name.
        appVersionText.setText(getResources().getString(
                R.string.menu_app_version)
                + " " + appVersionName);

        searchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(hostActivity, SearchActivity.class);
                startActivity(intent);
            }
        });

        cartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With one or more items in the cart, MyCartActivity opens; with zero,
                // CartActivity opens.
                cartItemCount = CartService2.Companion.getItemCount();
                if (cartItemCount > 0) {
                    Intent intent = new Intent(hostActivity, MyCartActivity.class);
                    startActivity(intent);
                } else {
                    // Close an already open cart screen before opening a new one
                    if (isActivityDeclared(CartActivity.class.getName())) {
                        ActivityTracker.getInstance().getCurrentActivity().finish();
                    }
                    Intent intent = new Intent(hostActivity, CartActivity.class);
                    startActivity(intent);
                }

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        loveAppText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRateAppDialog();
            }
        });

        feedbackText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityOf(AppFeedbackActivity.class);
            }
        });

        findViewById(R.id.help_txtfaqsabout).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(hostActivity, FAQActivity.class);
                        startActivity(intent);
                    }
                });

        dontSellText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Opens the opt-out form through ACTION_VIEW in whatever app handles the link.
                i.setData(Uri.parse("https://submit-irm.trustarc.com/services/validation/YOUR_TRUSTARC_FORM_ID"));
                startActivity(i);
            }
        });

        findViewById(R.id.help_txtprivacypolicy).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(hostActivity);
                dialog.show();
            }

        });

        findViewById(R.id.help_txttermsuse).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                TermsDialog dialog = new TermsDialog(hostActivity, "Terms of Use");
                dialog.show();
            }

        });

        callLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(hostActivity, ContactusActivity.class);
                // The call row passes "call" under the from extra and the email row passes
                // "email"; only the call path records a tracking event.
                intent.putExtra("from", "call");
                startActivity(intent);
                trackEventWithLabel("Contacted_Phone_Support", "call_support",
                        "Yes");

            }
        });

        emailLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //Start Email Activity
                Intent intent = new Intent(hostActivity, ContactusActivity.class);
                intent.putExtra("from", "email");
                startActivity(intent);
            }
        });

        storeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                BrandUtils.openUrl(HelpActivity.this, "https://florist.example/");
            }
        });

        modifyLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A stored login flag equal to "1", ignoring case, sends the user to their orders
                // with isModify set; otherwise the track-order screen opens with the same flag.
                if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
                    Intent intent = new Intent(HelpActivity.this, MyOrdersActvity.class);
                    intent.putExtra("isModify", true);
                    startActivity(intent);
                } else {

                    Intent trackOrderIntent = new Intent(HelpActivity.this, TrackOrderDialogActivity.class);
                    trackOrderIntent.putExtra("isModify", true);
                    startActivity(trackOrderIntent);
                }

            }
        });

        trackLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
                    // Signed-in users open their orders without keeping history; others get the
                    // track-order screen.
                    startActivityWithoutHistory(MyOrdersActvity.class);
                } else {
                    startActivityOf(TrackOrderDialogActivity.class);
                }

            }
        });

        issueLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Opens the issue screen only when ensureOnline reports a connection.
                if (ensureOnline()) {
                    startActivityOf(IssueWithMyOrder.class);
                }
            }
        });
        // The order alert banner is shown only within this date range
        String fromDate = "11/02/2021";
        String toDate = "16/02/2021";
        // Both bounds and the pattern use day/month/year order, so changing the pattern alone
        // would misread the dates.
        if (DateUtils.isCurrentDateBetween(fromDate, toDate, "dd/MM/yyyy")) {
            orderAlertLayout.setVisibility(View.VISIBLE);

        } else {
            orderAlertLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the normal back handling, a rating request that came through the intent also opens
        // the home screen, once.
        if (rateUsRequested) {
            rateUsRequested = false;

            openHomeActivity();
        }
    }
}
