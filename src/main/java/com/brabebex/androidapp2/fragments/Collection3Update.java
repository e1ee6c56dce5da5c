/*
 * Refills the third featured carousel from one guided-navigation response. It replaces the
 * fragment's list with the products of entry 0, builds an adapter with the callback's codes and
 * the response's category name, binds it to the same-day recycler, and hides the spinner once
 * products exist.
 */
package com.brabebex.androidapp2.fragments;

import android.view.View;

import com.brabebex.androidapp2.adapter.CollectionKind;
import com.brabebex.androidapp2.adapter.ProductCarouselAdapter;
import com.cyvavia.bean.response.productbycategory.ProductByCategoryGuidedNavResponse;

class Collection3Update implements Runnable {
    final FeatureCollectionCallback callback ;

    final ProductByCategoryGuidedNavResponse response;

    Collection3Update(FeatureCollectionCallback callback, ProductByCategoryGuidedNavResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // Cleared first so repeat responses replace the list. An empty products list leaves it
        // empty.
        callback.fragment.collection3Products.clear();
        if (!response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().isEmpty()) {
            callback.fragment.collection3Products.addAll(response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().get(0).getProduct());
        }

        // The number of products comes from page settings and is parsed with Integer.parseInt, so
        // a non-numeric setting throws NumberFormatException here, after the list has already been
        // refilled.
        ProductCarouselAdapter adapter = new ProductCarouselAdapter(callback.fragment.getActivity(), callback.fragment.collection3Products, Integer.parseInt(callback.fragment.homeActivity.pageSettings.getHome_page().getFeatured_collection_3_number_of_products()), "home", callback.firstCode, callback.secondCode, CollectionKind.CollectionSlot.COLLECTION3, response.getGetGuidedNavResponse().getGetGuidedNavResult().getCategoryName(), false);

        callback.fragment.bindProductCarousel(callback.fragment.sameDayRecycler, adapter);

        // The spinner is hidden only when the collection is non-empty.
        if(callback.fragment.collection3Products.size() > 0)
        callback.fragment.sameDayProgress.setVisibility(View.GONE);
    }
}
