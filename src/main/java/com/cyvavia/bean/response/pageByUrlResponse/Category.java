/*
 * Gson fills id and products from the keys "id" and "products". getProducts returns Gson's list as
 * is, or null when the key is missing, with no empty default.
 */
package com.cyvavia.bean.response.pageByUrlResponse;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A category of the catalogue with its products.
 */
public class Category implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("products")
    private List<Product> products;

    public String getId() {
        return id;
    }

    public List<Product> getProducts() {
        return products;
    }
}
