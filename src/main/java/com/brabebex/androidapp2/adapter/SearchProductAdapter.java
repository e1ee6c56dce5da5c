package com.brabebex.androidapp2.adapter;

import android.content.Context;

import com.cyvavia.bean.response.pageByUrlResponse.Product;

import java.util.List;

/** The gift search's products: a {@link ProductAdapter} under another name (guided navigation on or off aside). */
public class SearchProductAdapter extends ProductAdapter {

    public SearchProductAdapter(Context context, List<Product> products, boolean showDeliveryMessage, String collectionId,
                                String brandCode, String sourceScreen, String countryName, String countryCode, String categoryName,
                                boolean fromSearch, Boolean guidedNavEnabled) {
        super(context, products, showDeliveryMessage, collectionId, brandCode, sourceScreen, countryName, countryCode,
                categoryName, fromSearch);
    }
}
