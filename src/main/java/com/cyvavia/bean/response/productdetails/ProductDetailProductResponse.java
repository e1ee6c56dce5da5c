/*
 * Holds a product's base code and a wrapper of its SKUs; callers reach the SKUs through
 * getSkuList().getSku().
 */
package com.cyvavia.bean.response.productdetails;

import com.cyvavia.bean.productdetails.ProductDetailsSKUModel;

import java.util.ArrayList;

/** The product of a {@link ProductDetailResponse}: its base code and its SKUs. */
public class ProductDetailProductResponse {

    private String productBase;
    private SkuList skuList;

    public String getProductBase() {
        return productBase;
    }

    public SkuList getSkuList() {
        return skuList;
    }

    public static class SkuList {

        /**
         * Starts as an empty list, so getSku gives null only if something replaces it; skuList
         * itself can still be null.
         */
        private ArrayList<ProductDetailsSKUModel> sku = new ArrayList<>();

        public ArrayList<ProductDetailsSKUModel> getSku() {
            return sku;
        }
    }
}
