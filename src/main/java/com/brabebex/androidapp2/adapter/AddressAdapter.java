/*
 * Lets ArrayAdapter inflate or reuse each row, then overwrites text1 with the country's name, both
 * in the closed spinner and in every drop-down row, instead of the item's toString.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvavia.bean.location.CountryModel;

import java.util.List;

/** The countries of an address form's spinner: each row shows the country's name (android:id/text1). */
public class AddressAdapter extends ArrayAdapter<CountryModel> {

    public AddressAdapter(Context context, int layoutId, List<CountryModel> items, View.OnClickListener listener) {
        // The text1 id tells ArrayAdapter which view to fill; named then replaces that text with
        // the country name.
        super(context, layoutId, android.R.id.text1, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return named(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return named(super.getDropDownView(position, convertView, parent), position);
    }

    private View named(View row, int position) {
        // A null item gets an empty name, so a reused row does not keep another country's text.
        CountryModel item = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item == null ? "" : item.getCountry_name());
        return row;
    }
}
