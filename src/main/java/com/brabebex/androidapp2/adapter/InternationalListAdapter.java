/*
 * Lists InternationalDeliveryModel countries in the built-in two-line layout and uses only its
 * first line. A tapped row launches EventListActivity with the country's name, its country_code_3
 * value, its collections string and its URL.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brabebex.androidapp2.activity.EventListActivity;
import com.brabebex.androidapp2.utils.AppConstants;
import com.cyvavia.bean.location.InternationalDeliveryModel;

import java.util.List;

/**
 * The countries that the shop delivers to, one row each (the country's name); a tapped country opens its
 * collections, each a tab (EventListActivity, as an international delivery).
 */
public class InternationalListAdapter extends ArrayAdapter<InternationalDeliveryModel> {

    public InternationalListAdapter(Context context, List<InternationalDeliveryModel> items) {
        // Passing text1 as the field id makes the base ArrayAdapter fill it with the item's
        // toString(), which getView then overwrites with the country name.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        InternationalDeliveryModel item = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.getDelivery_country_name());
        ((TextView) row.findViewById(android.R.id.text2)).setText("");
        // A new listener is set on each call and captures this position's item, so a reused row
        // opens the country it now shows.
        row.setOnClickListener(v -> openCountry(item));
        return row;
    }

    /**
     * The country URL is sent under KEY_CATEGORY_ID, the key HomePageAdapter uses for a collection
     * id. "launch_from" marks the launch as an international delivery.
     */
    private void openCountry(InternationalDeliveryModel country) {
        Intent intent = new Intent(getContext(), EventListActivity.class);
        intent.putExtra("launch_from", "international_delivery");
        intent.putExtra("country", country.getDelivery_country_name());
        intent.putExtra("country_code", country.getCountry_code_3());
        intent.putExtra(AppConstants.KEY_INTERNATIONAL_COLLECTIONS, country.getCollectionsString());
        intent.putExtra(AppConstants.KEY_CATEGORY_ID, country.getCountry_url());
        getContext().startActivity(intent);
    }
}
