package com.cyvavia.network;

import com.brabebex.androidapp2.R;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.response.locationbyproduct.LocationTypeByProductDetail;
import com.cyvavia.callback.ResponseCallback;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The checkout service (base_url_services, r/api/checkout): the delivery location types (residence, business,
 * funeral home…) that a brand's products go to.
 */
public final class CheckoutService {

    private interface Api {
        @GET("r/api/checkout/location-types")
        Call<LocationTypeByProductDetail> locationTypes(@Query("brand") String brand);
    }

    private static final CheckoutService instance = new CheckoutService();

    private CheckoutService() {
    }

    public static CheckoutService getInstance() {
        return instance;
    }

    /** Hands on the location types ({@link LocationTypeByProductDetail}: ids and names in step) of the brand. */
    public Call<LocationTypeByProductDetail> getLocationTypesByProduct(String brand, ProductCheckoutModel product,
                                                                       ResponseCallback callback) {
        return ServiceClient.enqueue(ServiceClient.create(R.string.base_url_services, Api.class).locationTypes(brand), callback);
    }
}
