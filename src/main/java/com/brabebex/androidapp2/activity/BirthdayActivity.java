/*
 * Shows a list of contact birthdays or anniversaries passed in through the launching intent,
 * sorted nearest first, and lets the user rebuild that list from the device contacts. setupContent
 * takes the serialized list and the event-type string from the intent, sorts the list with
 * DateDeffComparator and hands it to a BirthdayAdapter; refreshContent wires the back and sync
 * buttons. A sync click shows a LoadingDialog and, one second later, calls loadContactEvents,
 * which queries each contact's events, keeps those within 45 days, sorts them, refills the
 * displayed list, dismisses that dialog and notifies the adapter.
 */
package com.brabebex.androidapp2.activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.BirthdayAdapter;
import com.brabebex.androidapp2.model.BdayAnniversaryModel;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.util.DateUtils;
import com.cyvavia.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class BirthdayActivity extends BaseActivity{
    /**
     * After setupContent, birthdays holds whichever event type is on screen, while anniversaries
     * only stages anniversary rows during a sync before they are copied into birthdays.
     */
    private ArrayList<BdayAnniversaryModel> birthdays = new ArrayList<>(), anniversaries = new ArrayList<>();
    private TextView titleText;
    private TextView subtitleText;
    private TextView secondaryText;
    private TextView syncButton;
    private RelativeLayout backLayout;
    private ListView birthdayList;
    private BirthdayAdapter adapter;

    @Override
    protected void setupContent() {
        setupHeaderViews();
        titleText = getBackTextView();
        backLayout = getBackLayout();
        subtitleText = getRightLeftTextView();
        secondaryText = getRightMiddleTextView();
        syncButton = getRightMostTextView();
        // The event-type extra is used in three places: the header title here, the adapter's type
        // label, and the birthday-or-anniversary choice in loadContactEvents; without it the title
        // is left unset.
        if(getIntent().getStringExtra(AppConstants.EXTRA_EVENT_TYPE) != null) {
            setTitle2(getIntent().getStringExtra(AppConstants.EXTRA_EVENT_TYPE));
        }
        subtitleText.setVisibility(View.GONE);
        secondaryText.setVisibility(View.GONE);
        syncButton.setVisibility(View.VISIBLE);
        // The rightmost header view is turned into a green text-only sync button;
        // setBackground(null) leaves only its text visible.
        syncButton.setTextColor(hostActivity.getResources().getColor(R.color.green));
        syncButton.setText(hostActivity.getResources().getString(R.string.sync));
        syncButton.setBackground(null);

        setBackBackground(hostActivity.getResources().getDrawable(R.drawable.ic_back_black));
        // The intent must carry the list under EXTRA_EVENT_LIST; if it is absent the cast yields
        // null and the sort on the next line throws.
        birthdays = (ArrayList<BdayAnniversaryModel>) getIntent().getSerializableExtra(AppConstants.EXTRA_EVENT_LIST);
        // Sorting ascending by day difference puts, for example, an event 2 days away before one
        // 30 days away.
        Collections.sort(birthdays, new DateDeffComparator());
        birthdayList = findViewById(R.id.bday_anniversary_list);
        adapter = new BirthdayAdapter(hostActivity, birthdays, getIntent().getStringExtra(AppConstants.EXTRA_EVENT_TYPE));
        birthdayList.setAdapter(adapter);
        lockDrawer();
    }

    @Override
    protected void refreshContent() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        syncButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // progressDialog is assigned here and dismissed inside loadContactEvents, so that
                // method depends on this click having run first.
                progressDialog = new LoadingDialog(hostActivity);
                progressDialog.show();
                // The Handler is created on the click's thread, so after the one-second delay
                // loadContactEvents runs on that same thread with the dialog already showing.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Call the method to load contact events
                        loadContactEvents(getIntent().getStringExtra(AppConstants.EXTRA_EVENT_TYPE));
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void bindViews() {

    }

    /**
     * Orders events by their day difference, nearest first.
     */
    public class DateDeffComparator implements Comparator<BdayAnniversaryModel> {
        @Override
        public int compare(BdayAnniversaryModel p1, BdayAnniversaryModel p2) {
            // getDatedeff returns a string, so each value is parsed as an int: with 3 and 12 the
            // result is -1 and 3 sorts first. If either string is not numeric, the exception is
            // logged and -1 is returned, placing p1 ahead of p2 whatever its value.
            try{
                if(Integer.parseInt(p1.getDatedeff()) > Integer.parseInt(p2.getDatedeff())){
                    return 1;
                }else if(Integer.parseInt(p1.getDatedeff()) == Integer.parseInt(p2.getDatedeff())){
                    return 0;
                }else{
                    return -1;
                }
            }catch (Exception e) {
                Logger.logException(e);
            }
            return -1;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_birthday_anniversary);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Rebuilds the displayed list from the contacts provider; type is compared case-insensitively
     * with the birthday string resource and any other value selects anniversaries. The queries run
     * on the calling thread, and the method uses adapter and progressDialog, so it must follow
     * setupContent and the sync click.
     */
    public void loadContactEvents(String type) {
        // Both lists are emptied first, so the size check below always passes and every call
        // rebuilds from scratch.
        birthdays.clear();
        anniversaries.clear();
        try {
            if (birthdays.size() == 0) {
                // Get the ContentResolver
                ContentResolver cr = getContentResolver();
                // Get the contacts
                Uri uri = ContactsContract.Contacts.CONTENT_URI;
                // Only the contact id and display name are read, and contacts come back ordered by
                // name using the locale's collation.
                String[] projection = new String[]{
                        ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME
                };
                String selection = null;
                String[] selectionArgs = null;
                String sortOrder = ContactsContract.Contacts.DISPLAY_NAME
                        + " COLLATE LOCALIZED ASC";
                Cursor people = cr.query(uri, projection, selection,
                        selectionArgs, sortOrder);
                // The finally block closes people even when handling a contact throws; that
                // exception then reaches the outer catch.
                try {
                // Use the cursor to access the contacts
                while (people.moveToNext()) {
                    String contactId = people.getString(people
                            .getColumnIndex(ContactsContract.Contacts._ID));
                    String name = people
                            .getString(people
                                    .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String[] projection1 = new String[]{
                            ContactsContract.CommonDataKinds.Event.START_DATE,
                            ContactsContract.CommonDataKinds.Event.TYPE,
                            ContactsContract.Data.MIMETYPE
                    };
                    // Event TYPE 3 is ContactsContract's TYPE_BIRTHDAY and TYPE 1, used in
                    // filter1, is TYPE_ANNIVERSARY; both filters also limit rows to event data
                    // belonging to this contact's id.
                    String filter = ContactsContract.CommonDataKinds.Event.TYPE
                            + "=3 and "
                            + ContactsContract.Data.MIMETYPE
                            + " = '"
                            + ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE
                            + "' and " + ContactsContract.Data.CONTACT_ID + " = "
                            + contactId;
                    String filter1 = ContactsContract.CommonDataKinds.Event.TYPE
                            + "=1 and "
                            + ContactsContract.Data.MIMETYPE
                            + " = '"
                            + ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE
                            + "' and " + ContactsContract.Data.CONTACT_ID + " = "
                            + contactId;
                    String orderBy = ContactsContract.Contacts.DISPLAY_NAME;
                    // Two event cursors, one per type, are opened for each contact, and each is
                    // closed after its own loop.
                    Cursor eventCur = cr.query(
                            ContactsContract.Data.CONTENT_URI, projection1,
                            filter, null, orderBy);
                    Cursor eventCur1 = cr.query(
                            ContactsContract.Data.CONTENT_URI, projection1,
                            filter1, null, orderBy);
                    if (eventCur.getCount() > 0) {
                        while (eventCur.moveToNext()) {
                            String birthday = eventCur
                                    .getString(eventCur
                                            .getColumnIndex(ContactsContract.CommonDataKinds.Event.START_DATE));
                            // getDaysUntil returns a string. An event 10 days away is kept and one
                            // 46 days away is dropped. A non-numeric result throws and only that
                            // event is skipped.
                            try {
                                if (Integer.parseInt(DateUtils.getDaysUntil(birthday)) <= 45)
                                    birthdays.add(new BdayAnniversaryModel(contactId, name, DateUtils.formatDate(birthday), DateUtils.getDaysUntil(birthday), getResources().getString(R.string.birthday)));
                            } catch (Exception e) {
                                // A failure logged here affects only this date; the loop goes on
                                // with the contact's next event.
                                Logger.logException(e);
                            }
                        }
                    }
                    eventCur.close();
                    if (eventCur1.getCount() > 0) {
                        while (eventCur1.moveToNext()) {
                            String anniversary = eventCur1
                                    .getString(eventCur1
                                            .getColumnIndex(ContactsContract.CommonDataKinds.Event.START_DATE));
                            try {
                                // Anniversaries use the same 45-day window and the same per-event
                                // error handling as birthdays.
                                if (Integer.parseInt(DateUtils.getDaysUntil(anniversary)) <= 45)
                                    anniversaries.add(new BdayAnniversaryModel(contactId, name, DateUtils.formatDate(anniversary), DateUtils.getDaysUntil(anniversary), getResources().getString(R.string.anniversaries)));
                            } catch (Exception e) {
                                Logger.logException(e);
                            }
                        }
                    }
                    eventCur1.close();
                }
                } finally {
                    people.close();
                }

                // For birthdays the list is sorted in place; otherwise the sorted anniversaries
                // replace the contents of birthdays, which is the list object given to the adapter
                // in setupContent and is not reassigned afterwards.
                if(type.equalsIgnoreCase(getResources().getString(R.string.birthday))) {
                    Collections.sort(birthdays, new DateDeffComparator());
                    progressDialog.dismiss();
                }else{
                    Collections.sort(anniversaries, new DateDeffComparator());
                    birthdays.clear();
                    birthdays.addAll(anniversaries);
                    progressDialog.dismiss();
                    Logger.debug("type1 " + type);
                }
                adapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            // Any failure, such as a null type or a cursor error, is logged; the dialog is
            // dismissed and the adapter refreshed with whatever birthdays holds at that point,
            // possibly a partial set.
            Logger.logException(e);
            progressDialog.dismiss();
            adapter.notifyDataSetChanged();
        }
    }

}
