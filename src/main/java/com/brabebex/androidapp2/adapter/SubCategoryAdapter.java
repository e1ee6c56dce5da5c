package com.brabebex.androidapp2.adapter;

import android.content.Context;

import com.cyvavia.bean.cms.flowertype.FlowerTypeModel;

import java.util.List;

/** A listing's sub-categories, each a collection that opens as the home page's do: a {@link HomePageAdapter} under another name. */
public class SubCategoryAdapter extends HomePageAdapter {

    public SubCategoryAdapter(List<FlowerTypeModel> subCategories, Context context) {
        super(subCategories, context);
    }
}
