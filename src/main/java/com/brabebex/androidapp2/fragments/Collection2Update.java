/*
 * Refills the second featured carousel from one guided-navigation response. It replaces the
 * fragment's list with the products of entry 0, wraps the list in a fresh adapter bound to the
 * anniversaries recycler, and hides that recycler's spinner only when products arrived.
 */
package com.brabebex.androidapp2.fragments;

import android.view.View;

import com.brabebex.androidapp2.adapter.CollectionKind;
import com.brabebex.androidapp2.adapter.ProductCarouselAdapter;
import com.cyvavia.bean.response.productbycategory.ProductByCategoryGuidedNavResponse;

class Collection2Update implements Runnable {
    final FeatureCollectionCallback callback ;

    final ProductByCategoryGuidedNavResponse response;

    Collection2Update(FeatureCollectionCallback callback, ProductByCategoryGuidedNavResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // Cleared first so repeat responses replace the list. Products entry 0 is read; an empty
        // products list leaves the list empty.
        callback.fragment.collection2Products.clear();
        if (!response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().isEmpty()) {
            callback.fragment.collection2Products.addAll(response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().get(0).getProduct());
        }

        // This differs from the first carousel. Both codes come from the callback, and the title
        // is the response's category name. The page-settings count must parse as an integer, or
        // NumberFormatException stops the update before anything is bound.
        ProductCarouselAdapter adapter = new ProductCarouselAdapter(callback.fragment.getActivity(), callback.fragment.collection2Products, Integer.parseInt(callback.fragment.homeActivity.pageSettings.getHome_page().getFeatured_collection_2_number_of_products()), "home", callback.firstCode, callback.secondCode, CollectionKind.CollectionSlot.COLLECTION2, response.getGetGuidedNavResponse().getGetGuidedNavResult().getCategoryName(), false);

        callback.fragment.bindProductCarousel(callback.fragment.anniversariesRecycler, adapter);
        // An empty result leaves the progress indicator showing over the empty carousel.
        if(callback.fragment.collection2Products.size() > 0)
        callback.fragment.anniversaryProgress.setVisibility(View.GONE);
    }
}
