package com.brabebex.androidapp2.callbacks;

import com.cyvavia.bean.response.pageByUrlResponse.Product;

import java.util.ArrayList;

/** A page of search results has arrived: its products and the number of all results. */
public interface ProductsLoadedListener {

    void onProductsLoaded(ArrayList<Product> products, int totalCount);
}
