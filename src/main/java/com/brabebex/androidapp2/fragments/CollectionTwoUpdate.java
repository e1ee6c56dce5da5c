/*
 * Refreshes the second featured-collection slot on the UI thread after CollectionResponseHandler
 * gets a guided-nav response for code 134. It reaches the fragment's collection2Products cache and
 * anniversaryList through the handler, so the cached products and the visible row change together.
 */
package com.brabebex.androidapp2.fragments;

import com.brabebex.androidapp2.adapter.CollectionKind;
import com.cyvavia.bean.response.productbycategory.ProductByCategoryGuidedNavResponse;

class CollectionTwoUpdate implements Runnable {
    final ProductByCategoryGuidedNavResponse response;
    final CollectionResponseHandler handler;
    CollectionTwoUpdate(CollectionResponseHandler handler, ProductByCategoryGuidedNavResponse response) {
        this.handler = handler;
        this.response = response;
    }
    @Override public void run() {
        // Cleared before refilling so that a repeated response replaces the cached products
        // instead of appending to them.
        handler.fragment.collection2Products.clear();
        // Only the first product group is used. An empty group list leaves the products empty.
        if (!response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().isEmpty()) {
            handler.fragment.collection2Products.addAll(response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().get(0).getProduct());
        }
        // Old children are removed first so the row holds one CollectionKind view; its title is
        // the response's category name, not the configured slot title.
        handler.fragment.anniversaryList.removeAllViews();
        handler.fragment.anniversaryList.addView(new CollectionKind(
                handler.fragment.getActivity(), handler.fragment.collection2Products,
                Integer.parseInt(handler.fragment.homeActivity.pageSettings.getHome_page().getFeatured_collection_2_number_of_products()),
                "home",handler.collectionId, handler.brandId, CollectionKind.CollectionSlot.COLLECTION2,
                response.getGetGuidedNavResponse().getGetGuidedNavResult().getCategoryName(), false).build());

    }
}
