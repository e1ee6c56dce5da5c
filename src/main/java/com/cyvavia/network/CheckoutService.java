package com.cyvavia.network;

import com.brabebex.androidapp2.R;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.response.locationbyproduct.LocationTypeByProductDetail;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.network.requests.CompleteCartRequest;
import com.cyvavia.network.responses.checkout.CompleteCartResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The checkout service (base_url_services, r/api/checkout): the delivery location types (residence, business,
 * funeral home…) that a brand's products go to, and the order placed of the session's cart.
 */
public final class CheckoutService {

    private interface Api {
        @GET("r/api/checkout/location-types")
        Call<LocationTypeByProductDetail> locationTypes(@Query("brand") String brand);

        @POST("r/api/checkout/complete")
        Call<CompleteCartResponse> complete(@Header("Authorization") String authorization, @Query("cartId") String cartId,
                                            @Body CompleteCartRequest request);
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

    /** Places the order of the cart with its payment and billing address; hands on the order number ({@link CompleteCartResponse}). */
    public Call<CompleteCartResponse> completeCart(String cartId, CompleteCartRequest request, ResponseCallback callback) {
        return ServiceClient.enqueue(ServiceClient.create(R.string.base_url_services, Api.class)
                .complete(CartService2.authorization(), cartId, request), callback);
    }
}
