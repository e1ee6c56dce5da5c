package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brabebex.androidapp2.model.BdayAnniversaryModel;

import java.util.List;

/**
 * The contacts' coming birthdays or anniversaries (the screen's event type), one row each: the contact's name over
 * the day and the days left until it.
 */
public class BirthdayAdapter extends ArrayAdapter<BdayAnniversaryModel> {

    private final String eventType;

    public BirthdayAdapter(Context context, List<BdayAnniversaryModel> events, String eventType) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, events);
        this.eventType = eventType;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        BdayAnniversaryModel event = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(event.getName());
        ((TextView) row.findViewById(android.R.id.text2)).setText(BdayAnniversaryAdapter.describe(event, eventType));
        return row;
    }
}
