/*
 * Lists MyOffer items in the built-in two-line layout. It replaces the base adapter's toString()
 * text in text1 with the title and puts the description in text2.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvavia.bean.MyOffer;

import java.util.List;

/**
 * The customer's offers, one row each: the offer's title over its description.
 */
public class MyOffersAdapter extends ArrayAdapter<MyOffer> {

    public MyOffersAdapter(Context context, List<MyOffer> items) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The base call creates or reuses the row. Both lines are set on every call, so a reused
        // row shows only this offer.
        View row = super.getView(position, convertView, parent);
        MyOffer item = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.getTitle());
        ((TextView) row.findViewById(android.R.id.text2)).setText(item.getDescription());
        return row;
    }
}
