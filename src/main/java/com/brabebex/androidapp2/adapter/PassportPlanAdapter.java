/*
 * Shows one two-line platform row per membership plan. The base ArrayAdapter inflates or reuses
 * the row and fills text1, then getView overwrites both lines from the plan.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvavia.bean.cms.passport.PassportProductModel;

import java.util.List;

/**
 * The membership's plans, one row each: the plan's description over its price and length.
 */
public class PassportPlanAdapter extends ArrayAdapter<PassportProductModel> {

    public PassportPlanAdapter(Context context, List<PassportProductModel> items) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Letting the base class inflate or recycle the row keeps convertView reuse. The base
        // class writes the item's toString into text1, and the next lines replace it.
        View row = super.getView(position, convertView, parent);
        PassportProductModel item = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.getProductDescription());
        ((TextView) row.findViewById(android.R.id.text2)).setText("$" + item.getProductPrice() + " / " + item.getDuration());
        return row;
    }
}
