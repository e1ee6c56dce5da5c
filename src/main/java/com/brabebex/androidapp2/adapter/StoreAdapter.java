/*
 * Lists StoreLocatorModel items in the platform's two-line row: the name goes in text1, and the
 * address and phone go in text2 on two lines.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvavia.bean.location.StoreLocatorModel;

import java.util.List;

/**
 * The stores found near a place, one row each: the store's name over its address and phone.
 */
public class StoreAdapter extends ArrayAdapter<StoreLocatorModel> {

    public StoreAdapter(Context context, List<StoreLocatorModel> items) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // super reuses convertView when it can and first writes the item's toString() into text1,
        // so both lines are overwritten below.
        View row = super.getView(position, convertView, parent);
        StoreLocatorModel item = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.getName());
        ((TextView) row.findViewById(android.R.id.text2)).setText(item.getAddress() + "\n" + item.getPhone());
        return row;
    }
}
