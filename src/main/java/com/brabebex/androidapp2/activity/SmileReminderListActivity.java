/*
 * Shows the reminders for the user whose email is stored in preferences, using two chained network
 * calls. The occasion list is requested and parsed first, and the reminders are requested only
 * after that succeeds and the device is still online. Both calls share one progress bar, the
 * empty-message view and the retry screen, and each success replaces its list's contents instead
 * of appending to them. The showingAll flag switches between two views: the show-all link sets it,
 * back clears it, and every change rebuilds the adapter over the same reminder list. The view
 * fields are assigned in setupContent and must be set before refreshContent attaches listeners or
 * any callback touches them.
 */
package com.brabebex.androidapp2.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.ReminderAdapter;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.callback.genericlist.GenericListItem;
import com.cyvavia.callback.genericlist.GenericListRequest;
import com.cyvavia.h.r.Reminder;
import com.cyvavia.h.r.ReminderRequest;
import com.cyvavia.util.Logger;
import com.cyvavia.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmileReminderListActivity extends BaseActivity {

    /**
     * Static, so it outlives any one instance. onResume loads only while it is true and clears it
     * on the first online load, so later resumes do not refetch until it is set true again.
     */
    public static boolean isFirstLoad;
    /**
     * Passed to every new ReminderAdapter; the show-all link sets it to true and handleBack sets
     * it back to false.
     */
    public boolean showingAll;

    private RelativeLayout backLayout;
    public TextView titleText, toolbarTextOne, toolbarTextTwo, showAllText, emptyMessageText,
            addNewText;
    private ListView reminderList;
    private ReminderAdapter reminderAdapter;
    /**
     * Filled from the occasion response and cleared before each refill, so a reload replaces
     * entries instead of duplicating them.
     */
    private ArrayList<GenericListItem> occasions = new ArrayList<GenericListItem>();
    /**
     * The backing list handed to every ReminderAdapter; it is cleared and refilled on each
     * reminder parse.
     */
    private ArrayList<Reminder> reminderItems = new ArrayList<Reminder>();

    private Button retryButton;


    /**
     * The progress bar shown here is hidden by the reminder callbacks or by the failure path
     * below. A JSON error here is logged and shows the empty message, and no reminder request
     * follows.
     */
    private void loadOccasions() {
        showContent();
        showProgressBar();
        // getGenericList
        new GenericListRequest("OCCASION", new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONObject jsonResponse = jsonObject.getJSONObject("esbSaltaServiceResponse");
                    JSONObject getListResp = jsonResponse.getJSONObject("getGenericListResponse");
                    JSONObject listResult = getListResp.getJSONObject("getGenericListResult");
                    JSONObject list = listResult.getJSONObject("list");
                    JSONArray jsonArrayItem = list.getJSONArray("item");
                    // clear array
                    occasions.clear();

                    // Each item must carry code, name and description strings. One missing key
                    // stops the loop and leaves occasions only partly filled.
                    for (int i = 0; i < jsonArrayItem.length(); i++) {
                        GenericListItem occasion = new GenericListItem(jsonArrayItem.getJSONObject(i).getString("code"),
                                jsonArrayItem.getJSONObject(i).getString("name"),
                                jsonArrayItem.getJSONObject(i).getString("description"));
                        occasions.add(occasion);
                    }

                    // Connectivity is checked again between the two requests. When offline, the
                    // progress bar from loadOccasions is hidden here because no reminder callback
                    // will run to hide it.
                    if (ensureOnline()) {
                        // Load reminders here..
                        loadReminders();

                    } else {
                        hideProgressBar();
                        showRetryScreen();
                    }

                } catch (JSONException e) {
                    Logger.logException(e);
                    hideProgressBar();
                    emptyMessageText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void handleOnFailure(ServiceError error, Object response) {
                hideProgressBar();
                handleError(error,SmileReminderListActivity.this);
            }
        }).execute();
    }

    /**
     * Load reminders from server..
     */
    private void loadReminders() {
        String userEmail = AppPreferences.getInstance().getString("key_user_email");
        // The request carries the email read from preferences; a missing email is passed on as
        // whatever AppPreferences returns.
        new ReminderRequest("flowers", "xxx", userEmail, new ResponseCallback() {

            @Override
            public void handleOnSuccess(Object response) {
                try {
                    // Only the first element of the top-level array is read. An empty array makes
                    // getJSONObject(0) throw, which jumps to the empty-message fallback after the
                    // catch.
                    JSONArray reminderArray = new JSONArray(response.toString());
                    JSONObject reminderObject = reminderArray.getJSONObject(0);
                    JSONArray reminderArr = reminderObject.getJSONArray("reminders");
                    // Clear the earlier items..
                    reminderItems.clear();

                    for (int i = 0; i < reminderArr.length(); i++) {
                        JSONObject childObject = reminderArr.getJSONObject(i);
                        JSONArray contactArr = childObject.getJSONArray("contacts");
                        // optJSONObject returns null when contacts is empty, so the optString
                        // calls then throw NullPointerException. The inner catch absorbs it and
                        // leaves lastName and name as empty strings. A missing contacts key
                        // instead throws JSONException and aborts the whole parse.
                        JSONObject contactObject = contactArr.optJSONObject(0);

                        String month, day, year, lastName = "", name = "";
                        try {
                            lastName = contactObject.optString("lastName");
                            name = contactObject.optString("firstName");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // These fields are required: getString throws on any missing key, and the
                        // whole list is abandoned rather than just that one reminder being
                        // skipped.
                        String customerOccasionCode = childObject.getString("customerOccasionCode");
                        String customerOccasionName = childObject.getString("customerOccasionName");
                        String shortDesc = childObject.getString("shortDescription");
                        month = childObject.getString("month");
                        String reminderId = childObject.getString("reminderId");
                        year = childObject.getString("year");
                        day = childObject.getString("day");
                        Reminder reminder = new Reminder(customerOccasionCode, customerOccasionName,
                                shortDesc, month, reminderId, year, day, lastName, name);
                        reminderItems.add(reminder);
                    }
                    hideProgressBar();

                    // The show-all link appears only when there is something to expand and the
                    // view is not already expanded. For example, 3 reminders with showingAll false
                    // show it, while 0 reminders leave it hidden.
                    if (reminderItems.size() > 0 && !showingAll) {
                        showAllText.setVisibility(View.VISIBLE);
                    }
                    // Set the adapter...
                    reminderAdapter = new ReminderAdapter(activity, reminderItems, showingAll);
                    reminderList.setAdapter(reminderAdapter);
                    // For example, 3 reminders hide the empty message and 0 reminders show it.
                    emptyMessageText.setVisibility(reminderItems.isEmpty() ? View.VISIBLE : View.GONE);
                    // Returning here keeps the success path away from the fallback lines below,
                    // which run only after a JSONException.
                    return;
                } catch (JSONException e) {
                    Logger.logException(e);
                }
                hideProgressBar();
                emptyMessageText.setVisibility(View.VISIBLE);

            }

            @Override
            public void handleOnFailure(ServiceError error, Object response) {
                hideProgressBar();
                emptyMessageText.setVisibility(View.VISIBLE);
                // On failure the user gets both the no-reminders toast and the shared error
                // handling.
                ToastUtils.showToast(activity, getResources().getString(R.string.alert_no_reminders_found));
                handleError(error,SmileReminderListActivity.this);
            }
        }).execute();
    }

    /**
     * Recreates the adapter over the same reminderItems so the current showingAll value takes
     * effect; no network call is made.
     */
    private void rebuildAdapter() {
        reminderAdapter = null;
        reminderAdapter = new ReminderAdapter(activity, reminderItems, showingAll);
        reminderList.setAdapter(reminderAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_reminder);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads only while the static flag is set. When offline, the flag stays true, so a later
        // resume tries again.
        if (isFirstLoad) {
            if (ensureOnline()) {
                isFirstLoad = false;
                // fetch to Reminder list..
                loadOccasions();
            } else {
                showRetryScreen();
            }
        }
    }

    @Override
    protected void setupContent() {

        setupHeaderViews();
        refreshHeader();
        reminderList = (ListView) findViewById(R.id.shippingAddress_listAddress);
        retryButton = (Button) findViewById(R.id.retryButton);
        emptyMessageText = (TextView) findViewById(R.id.centerText);

        titleText = getBackTextView();
        backLayout = getBackLayout();
        toolbarTextOne = getRightLeftTextView();
        toolbarTextTwo = getRightMiddleTextView();
        // The show-all link is the toolbar's right-most text view and stays hidden until reminders
        // load.
        showAllText = getRightMostTextView();

        setBackBackground(getResources().getDrawable(R.drawable.ic_back_black));
        setTitle2(getResources().getString(R.string.gift_reminders));
        toolbarTextOne.setVisibility(View.GONE);
        toolbarTextTwo.setVisibility(View.GONE);
        showAllText.setVisibility(View.GONE);
        setRightIcon(getResources().getDrawable(R.drawable.ic_delete));

        addNewText = (TextView) findViewById(R.id.addnew);
        lockDrawer();

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void refreshContent() {

        // The toolbar back goes through handleBack, like the system back key, so an expanded list
        // collapses before the screen closes.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
        showAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding only sets the flag and rebuilds the adapter from the items already
                // loaded.
                showingAll = true;
                // Show all occasions to user..
                showAllText.setVisibility(View.GONE);
                rebuildAdapter();

            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts the whole chain from the occasion request.
                if (ensureOnline()) {
                    loadOccasions();
                }
            }
        });

        addNewText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityOf(AddSmileReminderActivity.class);
            }
        });

    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Back works in two steps: from the expanded view it restores the limited view and the link,
     * and only from the limited view does it finish the activity.
     */
    protected void handleBack() {
        if (showingAll) {
            showingAll = false;
            showAllText.setVisibility(View.VISIBLE);
            rebuildAdapter();
        } else {
            finish();
        }
    }

    @Override
    protected void bindViews() {
        hideSearchIcon();
        // When offline, the retry screen is shown instead of making a request; refreshHeader runs
        // in either case.
        if (ensureOnline()) {
            loadOccasions();
        } else {
            showRetryScreen();
        }

        refreshHeader();
    }

}
