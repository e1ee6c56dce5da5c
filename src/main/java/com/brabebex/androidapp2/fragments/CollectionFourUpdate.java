/*
 * Refreshes the fourth featured-collection slot on the UI thread after CollectionResponseHandler
 * gets a guided-nav response for code 136. It reaches the fragment's collection4Products cache and
 * sympathyList through the handler, so the cached products and the visible row change together.
 */
package com.brabebex.androidapp2.fragments;

import com.brabebex.androidapp2.adapter.CollectionKind;
import com.cyvavia.bean.response.productbycategory.ProductByCategoryGuidedNavResponse;

class CollectionFourUpdate implements Runnable {
    final ProductByCategoryGuidedNavResponse response;
    final CollectionResponseHandler handler;
    CollectionFourUpdate(CollectionResponseHandler handler, ProductByCategoryGuidedNavResponse response) {
        this.handler = handler;
        this.response = response;
    }
    @Override public void run() {
        // Cleared before refilling so that a repeated response replaces the cached products
        // instead of appending to them.
        handler.fragment.collection4Products.clear();
        // Only the first product group is used. An empty group list leaves the products empty.
        if (!response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().isEmpty()) {
            handler.fragment.collection4Products.addAll(response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().get(0).getProduct());
        }
        // Old children are removed first so the row holds one CollectionKind view; its title is
        // the response's category name, not the configured slot title.
        handler.fragment.sympathyList.removeAllViews();
        handler.fragment.sympathyList.addView(new CollectionKind(
                handler.fragment.getActivity(), handler.fragment.collection4Products,
                Integer.parseInt(handler.fragment.homeActivity.pageSettings.getHome_page().getFeatured_collection_4_number_of_products()),
                "home", handler.collectionId, handler.brandId, CollectionKind.CollectionSlot.COLLECTION4,
                response.getGetGuidedNavResponse().getGetGuidedNavResult().getCategoryName(), false).build());
    }
}
