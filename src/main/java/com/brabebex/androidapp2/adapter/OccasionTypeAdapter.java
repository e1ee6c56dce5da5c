package com.brabebex.androidapp2.adapter;

import android.content.Context;

import com.cyvavia.bean.response.pageByUrlResponse.BannerGroup;

import java.util.List;

/** The occasions' banner groups, one row each: a {@link BannerGroupAdapter} under another name. */
public class OccasionTypeAdapter extends BannerGroupAdapter {

    public OccasionTypeAdapter(List<BannerGroup> groups, Context context, boolean isVariant1) {
        super(groups, context, isVariant1);
    }
}
