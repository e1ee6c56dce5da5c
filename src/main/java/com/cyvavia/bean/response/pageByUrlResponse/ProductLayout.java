/*
 * Carries a named product layout and the number of products it places on each row, as Gson maps it
 * from a page-by-URL response.
 */
package com.cyvavia.bean.response.pageByUrlResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductLayout implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Read from the underscore key "products_per_row"; a missing key leaves the int at 0.
     */
    @Expose
    @SerializedName("products_per_row")
    private int productsPerRow;

    public String getName() {
        return name;
    }

    public int getProductsPerRow() {
        return productsPerRow;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductsPerRow(int productsPerRow) {
        this.productsPerRow = productsPerRow;
    }
}
