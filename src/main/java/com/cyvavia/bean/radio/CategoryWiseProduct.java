package com.cyvavia.bean.radio;

import com.cyvavia.bean.response.pageByUrlResponse.Product;

import java.io.Serializable;
import java.util.ArrayList;

/** A radio offer's category and its products, as RadioOfferEventListing lists them. */
public class CategoryWiseProduct implements Serializable {

    private ArrayList<Product> productList = new ArrayList<>();

    public ArrayList<Product> getProductList() {
        return productList;
    }
}
