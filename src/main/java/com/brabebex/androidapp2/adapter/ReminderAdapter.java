package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvavia.h.r.Reminder;

import java.util.List;

/**
 * The customer's reminders, one row each: the person's name over the occasion and its day. Unless all are
 * shown, the first {@link #FIRST_SHOWN} alone are (the screen's show-all link shows the rest).
 */
public class ReminderAdapter extends ArrayAdapter<Reminder> {

    static final int FIRST_SHOWN = 3;

    private final boolean showingAll;

    public ReminderAdapter(Context context, List<Reminder> items, boolean showingAll) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, items);
        this.showingAll = showingAll;
    }

    @Override
    public int getCount() {
        return showingAll ? super.getCount() : Math.min(super.getCount(), FIRST_SHOWN);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        Reminder item = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.getName() + " " + item.getLastName());
        ((TextView) row.findViewById(android.R.id.text2)).setText(item.getCustomerOccasionName() + ", " + item.getMonth() + "/" + item.getDay());
        return row;
    }
}
