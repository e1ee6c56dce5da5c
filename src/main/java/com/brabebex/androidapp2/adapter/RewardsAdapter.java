package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brabebex.androidapp2.callbacks.RewardsListener;
import com.cyvavia.bean.MyRewards;

import java.util.List;

/**
 * The customer's rewards, one row each: the reward's title over its description. The list is the screen's own,
 * refilled as the rewards arrive.
 */
public class RewardsAdapter extends ArrayAdapter<MyRewards> {

    public RewardsAdapter(Context context, List<MyRewards> items, RewardsListener listener) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        MyRewards item = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.getTitle());
        ((TextView) row.findViewById(android.R.id.text2)).setText(item.getDescription());
        return row;
    }
}
