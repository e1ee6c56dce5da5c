package com.brabebex.androidapp2.activity;

import com.brabebex.androidapp2.adapter.ProductCollectionAdapter;
import com.cyvavia.bean.response.productbycategory.ProductByCategoryGuidedNavResponse;

/**
 * Posted to the UI thread by GuidedNavCallback for request code 136. It replaces slot 4's loaded
 * products and product row with the response. Only the first product group is used; an empty
 * group list leaves the products empty.
 */
class LoadCollection4Task implements Runnable {

    final GuidedNavCallback callback;

    final ProductByCategoryGuidedNavResponse response;

    LoadCollection4Task(GuidedNavCallback guidedNavCallback, ProductByCategoryGuidedNavResponse productByCategoryGuidedNavResponse) {
        callback = guidedNavCallback;
        response = productByCategoryGuidedNavResponse;
    }

    @Override
    public void run() {

        // Cleared and refilled in place so the activity keeps the same list object.
        // renderCollectionSection reuses it when the swap order is unchanged.
        callback.activity.products4.clear();
        if (!response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().isEmpty()) {
            callback.activity.products4.addAll(
                    response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().get(0).getProduct()
            );
        }

        callback.activity.sympathyLayout.removeAllViews();
        callback.activity.sympathyLayout.addView(
                new ProductCollectionAdapter(
                        callback.activity,
                        callback.activity.products4,
                        Integer.parseInt(
                                callback.activity.pageSettings.getHome_page().getFeatured_collection_4_number_of_products()
                        ),
                        "home",
                        callback.collectionId,
                        callback.brandId,
                        ProductCollectionAdapter.CollectionType.COLLECTION4,
                        response.getGetGuidedNavResponse().getGetGuidedNavResult().getCategoryName()
                ).getView()
        );
    }
}
