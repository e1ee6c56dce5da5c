package com.cyvavia.callback.service.product;

import com.brabebex.androidapp2.R;
import com.cyvavia.bean.response.productdetails.ProductDetailResponse;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.network.ServiceClient;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The details of the product of that base code and brand ({@link ProductDetailResponse}: its base and its SKUs), read
 * when {@link #execute} runs. The catalogue, store and zip code that the callers also pass do not change them.
 */
public class ProductDetailTask {

    private interface Api {
        @GET("product-detail")
        Call<ProductDetailResponse> getProductDetail(@Query("productBase") String productBase,
                                                     @Query("brandCode") String brandCode);
    }

    private final String productBase;
    private final String brandCode;
    private final ResponseCallback callback;

    public ProductDetailTask(String catentryId, String productBase, String brandCode, String storeId, String catalogId,
                             String langId, String deliveryDate, String zipCode, ResponseCallback callback) {
        this.productBase = productBase;
        this.brandCode = brandCode;
        this.callback = callback;
    }

    public Call<ProductDetailResponse> execute() {
        return ServiceClient.enqueue(ServiceClient.create(R.string.base_url_services, Api.class)
                .getProductDetail(productBase, brandCode), callback);
    }
}
