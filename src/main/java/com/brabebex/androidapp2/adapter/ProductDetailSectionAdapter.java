package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** The sections of the product page's parallax list, one row each. */
public class ProductDetailSectionAdapter extends ArrayAdapter<String> {

    public ProductDetailSectionAdapter(Context context, List<String> sections) {
        super(context, android.R.layout.simple_list_item_1, sections);
    }
}
