/*
 * Builds the strip as plain views rather than as a list adapter. build inflates one platform
 * two-line card per event into a horizontal row and wraps that row in a scroll view, so every card
 * is made up front and none is recycled. The second line comes from describe, which
 * BdayAnniversaryAdapter2 and BirthdayAdapter also call, so all three word the day alike.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabebex.androidapp2.model.BdayAnniversaryModel;

import java.util.List;

/**
 * The home page's strip of contacts' coming birthdays or anniversaries: one card each, the contact's name over
 * the day and the days left until it, in a row that scrolls.
 */
public class BdayAnniversaryAdapter {

    private final Context context;
    private final List<BdayAnniversaryModel> events;
    private final String eventType;

    public BdayAnniversaryAdapter(Context context, List<BdayAnniversaryModel> events, String eventType) {
        this.context = context;
        this.events = events;
        this.eventType = eventType;
    }

    public View build() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (BdayAnniversaryModel event : events) {
            View card = inflater.inflate(android.R.layout.simple_list_item_2, row, false);
            // Wrap content makes each card only as wide as its text, so several fit side by side
            // in the row.
            card.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            ((TextView) card.findViewById(android.R.id.text1)).setText(event.getName());
            ((TextView) card.findViewById(android.R.id.text2)).setText(describe(event, eventType));
            row.addView(card);
        }
        HorizontalScrollView strip = new HorizontalScrollView(context);
        strip.addView(row);
        return strip;
    }

    /** "Birthday, 12 Mar, in 5 days" (today: "today"). */
    static String describe(BdayAnniversaryModel event, String eventType) {
        String days = event.getDatedeff();
        // The day count is compared as text: "0" gives "today", "1" gives "in 1 day", and any
        // other string, such as "5", gives "in 5 days".
        String when = "0".equals(days) ? "today" : "1".equals(days) ? "in 1 day" : "in " + days + " days";
        return eventType + ", " + event.getDate() + ", " + when;
    }
}
