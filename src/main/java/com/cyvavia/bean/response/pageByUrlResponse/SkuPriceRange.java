package com.cyvavia.bean.response.pageByUrlResponse;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The lowest and highest retail and sale prices of a product's SKUs.
 */
public class SkuPriceRange implements Serializable {

    @SerializedName("retail")
    private List<Retail> retail;
    @SerializedName("sale")
    private List<Sale> sale;

    public List<Retail> getRetail() {
        return retail;
    }

    public List<Sale> getSale() {
        return sale;
    }
}
