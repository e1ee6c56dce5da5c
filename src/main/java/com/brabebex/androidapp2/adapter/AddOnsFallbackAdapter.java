package com.brabebex.androidapp2.adapter;

import android.content.Context;

import com.brabebex.androidapp2.handlers.AddOnsEventHandler;
import com.cyvavia.bean.product.AddOnsModel;

import java.util.ArrayList;
import java.util.List;

/** The add-ons of a screen that knows no delivery date or recipient yet: an {@link AddOnsListAdapter} without them. */
public class AddOnsFallbackAdapter extends AddOnsListAdapter {

    public AddOnsFallbackAdapter(Context context, String productType, List<AddOnsModel> addOns,
                                 AddOnsEventHandler.AddOnsActionListener listener) {
        super(context, productType, addOns, "", listener, "", new ArrayList<>());
    }
}
