/*
 * Three levels wrap the product: a caller goes through getGetProductDetailResponse, then
 * getGetProductDetailResult, then getProduct to reach the base code and SKUs.
 */
package com.cyvavia.bean.response.productdetails;

/**
 * A product's details as the product-detail service answers them:
 * {"getProductDetailResponse": {"getProductDetailResult": {"product": ...}}}.
 */
public class ProductDetailResponse {

    private GetProductDetailResponse getProductDetailResponse;

    public GetProductDetailResponse getGetProductDetailResponse() {
        return getProductDetailResponse;
    }

    public static class GetProductDetailResponse {

        private GetProductDetailResult getProductDetailResult;

        public GetProductDetailResult getGetProductDetailResult() {
            return getProductDetailResult;
        }
    }

    public static class GetProductDetailResult {

        /**
         * None of the three levels has a starting value, so any of them is null when unset, and a
         * caller must check each one before going down.
         */
        private ProductDetailProductResponse product;

        public ProductDetailProductResponse getProduct() {
            return product;
        }
    }
}
