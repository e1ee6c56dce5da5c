/*
 * Refills the fourth featured carousel from one guided-navigation response. It replaces the
 * fragment's list with the products of entry 0, builds an adapter from the callback's codes and
 * the response's category name, binds it to the sympathy recycler, and hides the spinner only when
 * products arrived.
 */
package com.brabebex.androidapp2.fragments;

import android.view.View;

import com.brabebex.androidapp2.adapter.CollectionKind;
import com.brabebex.androidapp2.adapter.ProductCarouselAdapter;
import com.cyvavia.bean.response.productbycategory.ProductByCategoryGuidedNavResponse;

class Collection4Update implements Runnable {
    final FeatureCollectionCallback callback ;

    final ProductByCategoryGuidedNavResponse response;

    Collection4Update(FeatureCollectionCallback callback, ProductByCategoryGuidedNavResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // Cleared first so repeat responses replace the list. An empty products list leaves it
        // empty.
        callback.fragment.collection4Products.clear();
        if (!response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().isEmpty()) {
            callback.fragment.collection4Products.addAll(response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().get(0).getProduct());
        }

        // The fourth count setting must parse as an integer, or NumberFormatException is thrown
        // before the adapter is bound.
        ProductCarouselAdapter adapter = new ProductCarouselAdapter(callback.fragment.getActivity(), callback.fragment.collection4Products, Integer.parseInt(callback.fragment.homeActivity.pageSettings.getHome_page().getFeatured_collection_4_number_of_products()), "home", callback.firstCode, callback.secondCode, CollectionKind.CollectionSlot.COLLECTION4, response.getGetGuidedNavResponse().getGetGuidedNavResult().getCategoryName(), false);


        callback.fragment.bindProductCarousel(callback.fragment.sympathyRecycler, adapter);
        // With no products, the sympathy progress view keeps showing.
        if(callback.fragment.collection4Products.size() > 0)
        callback.fragment.sympathyProgress.setVisibility(View.GONE);
    }
}
