/*
 * Wraps one group's products as a list of ProductByCategoryModel, which is null until it is set.
 */
package com.cyvavia.bean.response.productbycategory;

import com.cyvavia.bean.product.ProductByCategoryModel;

import java.util.List;

/**
 * A group of a category's products.
 */
public class ProductByCategoryListResponse {

    private List<ProductByCategoryModel> product;

    public List<ProductByCategoryModel> getProduct() {
        return product;
    }
}
