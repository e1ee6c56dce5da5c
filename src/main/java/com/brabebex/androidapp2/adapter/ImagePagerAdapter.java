package com.brabebex.androidapp2.adapter;

import android.content.Context;

import java.util.List;

/** The product page's parallax list: a {@link ProductDetailSectionAdapter} under another name. */
public class ImagePagerAdapter extends ProductDetailSectionAdapter {

    public ImagePagerAdapter(Context context, List<String> sections) {
        super(context, sections);
    }
}
