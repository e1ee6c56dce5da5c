/*
 * Mirrors a nested answer: the outer response, then its result, then the category name and a list
 * of product groups. A caller walks the getters down in that order. No field is given a starting
 * value, so each level is null until something sets it.
 */
package com.cyvavia.bean.response.productbycategory;

import java.util.List;

/**
 * The products of a category (guided navigation): the category's name and its products, in groups.
 */
public class ProductByCategoryGuidedNavResponse {

    private GetGuidedNavResponse getGuidedNavResponse;

    public GetGuidedNavResponse getGetGuidedNavResponse() {
        return getGuidedNavResponse;
    }

    public static class GetGuidedNavResponse {

        private GetGuidedNavResult getGuidedNavResult;

        public GetGuidedNavResult getGetGuidedNavResult() {
            return getGuidedNavResult;
        }
    }

    public static class GetGuidedNavResult {

        private String categoryName;
        /**
         * Each entry is one group, holding its own list of products.
         */
        private List<ProductByCategoryListResponse> products;

        public String getCategoryName() {
            return categoryName;
        }

        public List<ProductByCategoryListResponse> getProducts() {
            return products;
        }
    }
}
