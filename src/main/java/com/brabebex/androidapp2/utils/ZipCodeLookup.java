package com.brabebex.androidapp2.utils;

import android.app.Activity;
import android.content.Context;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.callbacks.DataCallback;
import com.brabebex.androidapp2.callbacks.DeliveryOptionsCallback;
import com.cyvavia.bean.checkout.DtwOption;
import com.cyvavia.bean.deliverycalendar.DeliveryCalendarModel;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.ServiceClient;
import com.cyvavia.network.responses.DTWOptionsResponse;
import com.cyvavia.util.DateUtils;
import com.cyvavia.util.StringUtils2;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The screens' helper for the service calls that depend on a zip code, a product or the signed-in customer: each
 * sends its request through the services of com.cyvavia and hands the answer to the caller's listener.
 */
public class ZipCodeLookup {

    // Products, collections and search.

    // Delivery dates, calendars and options.

    private interface DeliveryApi {
        @POST("r/api/cart/calendar")
        Call<JsonObject> calendar(@Body JsonObject request);

        @GET("r/api/cart/delivery/time-windows")
        Call<DTWOptionsResponse> timeWindows(@Query("productCode") String productCode, @Query("zipCode") String zipCode,
                                             @Query("deliveryDate") String deliveryDate);
    }

    private static DeliveryApi deliveryApi() {
        return ServiceClient.create(R.string.base_url_services, DeliveryApi.class);
    }

    /**
     * Hands on the dates that the product can be delivered on to the zip code (an {@code ArrayList} of
     * {@link DeliveryCalendarModel}), a month from the start date (MM/dd/yyyy; none is today), from the cart
     * service's delivery calendar. The other arguments name the screen, its category and calendar as it knows them.
     */
    public Call<JsonObject> fetchDeliveryDates(Context context, Activity host, boolean secureMode, String productSku,
                                               String zipCode, String brandCode, String locationType, String countryCode,
                                               String categoryId, String subCategoryId, boolean fromCalendar,
                                               String startDate, String whichCalendar, String subscriptionType,
                                               DataCallback callback) {
        JsonObject request = new JsonObject();
        request.addProperty("productCode", productSku);
        request.addProperty("zipCode", zipCode);
        request.addProperty("country", countryCode);
        request.addProperty("brandCode", brandCode);
        request.addProperty("locationType", locationType);
        if (!StringUtils2.isEmpty(startDate)) {
            request.addProperty("startDate", DateUtils.convertDateFormat(startDate, "MM/dd/yyyy", "yyyy-MM-dd"));
        }
        return ServiceClient.enqueue(deliveryApi().calendar(request), body -> {
            ArrayList<DeliveryCalendarModel> dates = ServiceClient.gson().fromJson(
                    body.getAsJsonObject("response").get("calendarDates"), new TypeToken<ArrayList<DeliveryCalendarModel>>() { }.getType());
            return dates == null ? new ArrayList<DeliveryCalendarModel>() : dates;
        }, handOn(callback));
    }

    /**
     * Hands on the delivery time windows that the product can come in on the delivery date (an {@code ArrayList} of
     * {@link DtwOption}).
     */
    public Call<DTWOptionsResponse> fetchDeliveryOptions(String productSku, String zipCode, String brandCode,
                                                         String locationId, String countryCode, String deliveryDate,
                                                         String subscriptionType, DeliveryOptionsCallback callback) {
        return ServiceClient.enqueue(deliveryApi().timeWindows(productSku, zipCode, deliveryDate),
                body -> body.getOptions() == null ? new ArrayList<DtwOption>() : body.getOptions(), new ResponseCallback() {
                    @Override
                    public void handleOnSuccess(Object response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void handleOnFailure(ServiceError error, Object response) {
                        callback.onFailure(error, response);
                    }
                });
    }

    private static ResponseCallback handOn(DataCallback callback) {
        return new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void handleOnFailure(ServiceError error, Object response) {
                callback.onFailure(error, response);
            }
        };
    }

    // Zip codes, cities, the customer's account and orders.
}
