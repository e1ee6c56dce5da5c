/*
 * Wraps a copy of the given list, so clearing and refilling in updateList leave the caller's list
 * untouched. getView lets the base class build the two-line row, then writes the name into text1
 * and the address into text2.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvavia.bean.response.ShippingAddressModel;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * The address book, one row each: the recipient's name over the address (lines, city, state and zip code).
 * {@link #updateList} shows another list (a search's matches, or all again).
 */
public class AddressListAdapter extends ArrayAdapter<ShippingAddressModel> {

    public AddressListAdapter(Context context, List<ShippingAddressModel> addresses, ResponseCallback callback) {
        // The copy matters because ArrayAdapter's clear and addAll change the very list it holds.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, new ArrayList<>(addresses));
    }

    public void updateList(List<ShippingAddressModel> addresses) {
        // Stops clear and addAll from each notifying; the single notifyDataSetChanged below
        // redraws once and, per ArrayAdapter, turns automatic notifying back on.
        setNotifyOnChange(false);
        clear();
        addAll(addresses);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // The full name joins first and last name with nulls read as empty and is trimmed, so a
        // missing last name leaves no trailing space.
        ShippingAddressModel address = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(
                (StringUtils2.nullToEmpty(address.getFirstName()) + " " + StringUtils2.nullToEmpty(address.getLastName())).trim());
        StringBuilder lines = new StringBuilder(StringUtils2.nullToEmpty(address.getLineOne()));
        // Line two is appended after a comma only when present, e.g. "12 Main St, Apt 4".
        if (!StringUtils2.isEmpty(address.getLineTwo())) {
            lines.append(", ").append(address.getLineTwo());
        }
        // The second line reads "City, State Zip"; missing parts stay empty, so a missing state
        // gives "City,  Zip" with two spaces.
        lines.append('\n').append(StringUtils2.nullToEmpty(address.getCity())).append(", ")
                .append(StringUtils2.nullToEmpty(address.getStateProvince())).append(' ')
                .append(StringUtils2.nullToEmpty(address.getPostalCode()));
        ((TextView) row.findViewById(android.R.id.text2)).setText(lines);
        return row;
    }
}
