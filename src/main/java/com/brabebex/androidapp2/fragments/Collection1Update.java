/*
 * Rebuilds the first featured carousel of the fragment held by the callback from one
 * guided-navigation response. It replaces the fragment's product list, wraps that list in a new
 * adapter, binds the adapter to the best-seller recycler and hides the spinner once products are
 * present.
 */
package com.brabebex.androidapp2.fragments;

import android.view.View;

import com.brabebex.androidapp2.adapter.CollectionKind;
import com.brabebex.androidapp2.adapter.ProductCarouselAdapter;
import com.cyvavia.bean.response.productbycategory.ProductByCategoryGuidedNavResponse;

/**
 * Run on the UI thread to refill the first featured carousel. It reads products entry 0 when that
 * list is not empty, and it needs a numeric product count in the page settings.
 */
class Collection1Update implements Runnable {
    final FeatureCollectionCallback callback ;

    final ProductByCategoryGuidedNavResponse response;

    Collection1Update(FeatureCollectionCallback callback, ProductByCategoryGuidedNavResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {

        // Clearing comes first, so a repeated response replaces the list instead of appending to
        // it.
        callback.fragment.collection1Products.clear();

        if (!response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().isEmpty()) {
            callback.fragment.collection1Products.addAll(response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().get(0).getProduct());
        }

        // The ids come from entry 0 of the fragment's resolved collection and brand lists, so both
        // lists must be non-empty. The title comes from page settings, not from the response. A
        // count of "6" gives a limit of 6, while text such as "six" makes Integer.parseInt throw
        // NumberFormatException.
        ProductCarouselAdapter adapter = new ProductCarouselAdapter(callback.fragment.getActivity(), callback.fragment.collection1Products, Integer.parseInt(callback.fragment.homeActivity.pageSettings.getHome_page().getFeatured_collection_1_number_of_products()), "home", callback.fragment.resolvedCollectionIds.get(0), callback.fragment.resolvedBrandIds.get(0), CollectionKind.CollectionSlot.COLLECTION1, callback.fragment.homeActivity.pageSettings.getHome_page().getFeatured_collection_title_1(), false);

        callback.fragment.bindProductCarousel(callback.fragment.bestSellerRecycler, adapter);
        // When no products came back, the progress view stays visible next to an empty carousel.
        if(callback.fragment.collection1Products.size()>0)
            callback.fragment.bestSellerProgress.setVisibility(View.GONE);
    }
}
