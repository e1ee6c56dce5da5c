package com.brabebex.androidapp2.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.callbacks.CollectionResponseListener;
import com.brabebex.androidapp2.callbacks.DataCallback;
import com.brabebex.androidapp2.callbacks.DeliveryOptionsCallback;
import com.brabebex.androidapp2.callbacks.ProductsLoadedListener;
import com.cyvavia.bean.checkout.DtwOption;
import com.cyvavia.bean.deliverycalendar.DeliveryCalendarModel;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.bean.response.productbycategory.ProductByCategoryGuidedNavResponse;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.ServiceClient;
import com.cyvavia.network.responses.DTWOptionsResponse;
import com.cyvavia.service.CategoryService;
import com.cyvavia.util.DateUtils;
import com.cyvavia.util.StringUtils2;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The screens' helper for the service calls that depend on a zip code, a product or the signed-in customer: each
 * sends its request through the services of com.cyvavia and hands the answer to the caller's listener.
 */
public class ZipCodeLookup {

    // Products, collections and search.

    private static final String SEARCH = "query SearchProducts($term: String!, $productOptions: ProductOptions) "
            + "{ findProductsBySearchTerm(term: $term, productOptions: $productOptions) { totalProducts products { "
            + CategoryService.PRODUCT_FIELDS + " } } }";

    private interface ProductsApi {
        @GET("guided-nav")
        Call<ProductByCategoryGuidedNavResponse> guidedNav(@Query("collection") String collection,
                                                           @Query("pageSize") int pageSize, @Query("page") int page);

        @GET("r/api/cart/zipcode/{zipCode}")
        Call<JsonObject> zipCode(@Path("zipCode") String zipCode);
    }

    private static ProductsApi productsApi() {
        return ServiceClient.create(R.string.base_url_services, ProductsApi.class);
    }

    /** A page of the products that match the search text (20 a page), handed to the listener with their count. */
    public Call<JsonObject> searchProducts(Context context, int page, String text, View progress, Dialog dialog,
                                           ProductsLoadedListener listener) {
        JsonObject options = new JsonObject();
        options.addProperty("page", page);
        options.addProperty("pageSize", 20);
        JsonObject variables = new JsonObject();
        variables.addProperty("term", text);
        variables.add("productOptions", options);
        return ServiceClient.graphQl(R.string.base_url_content, "SearchProducts", SEARCH, variables, body -> {
            JsonObject found = body.getAsJsonObject("data").getAsJsonObject("findProductsBySearchTerm");
            ArrayList<Product> products = ServiceClient.gson().fromJson(found.get("products"),
                    new TypeToken<ArrayList<Product>>() { }.getType());
            return new Object[]{products, found.get("totalProducts").getAsInt()};
        }, new ResponseCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void handleOnSuccess(Object response) {
                done(progress, dialog);
                Object[] page = (Object[]) response;
                listener.onProductsLoaded((ArrayList<Product>) page[0], (Integer) page[1]);
            }

            @Override
            public void handleOnFailure(ServiceError error, Object response) {
                done(progress, dialog);
                listener.onProductsLoaded(new ArrayList<>(), 0);
            }
        });
    }

    /** The first page of the products that match the query (the product type is not a filter here). */
    public Call<JsonObject> lookupProducts(Context context, int productType, String query, View progress, Dialog dialog,
                                           ProductsLoadedListener listener) {
        return searchProducts(context, 1, query, progress, dialog, listener);
    }

    public Call<ProductByCategoryGuidedNavResponse> getProductsByCategory(Context context, int count, String collectionId,
                                                                         String brandId, CollectionResponseListener listener) {
        return guidedNav(collectionId, count, 1, listener);
    }

    public Call<ProductByCategoryGuidedNavResponse> fetchCollection(Context context, int count, String collectionId,
                                                                   String brandId, CollectionResponseListener listener) {
        return guidedNav(collectionId, count, 1, listener);
    }

    public Call<ProductByCategoryGuidedNavResponse> fetchCollectionProducts(Context context, int count, String collectionId,
                                                                           String brandId, CollectionResponseListener listener) {
        return guidedNav(collectionId, count, 1, listener);
    }

    public Call<ProductByCategoryGuidedNavResponse> fetchProducts(Context context, int count, String collectionId,
                                                                 String brandId, CollectionResponseListener listener) {
        return guidedNav(collectionId, count, 1, listener);
    }

    /** A page (20 products) of the collection. */
    public Call<ProductByCategoryGuidedNavResponse> loadProducts(Context context, int page, String collectionId,
                                                                String storeId, String catalogId, String sortBy,
                                                                String deliveryDate, String zipCode,
                                                                CollectionResponseListener listener) {
        return guidedNav(collectionId, 20, page, listener);
    }

    /** Whether the zip code names a place: the listener gets the place and its cities, or the service's error. */
    public Call<JsonObject> checkZipCode(Context context, String zipCode,
                                        com.brabebex.androidapp2.callbacks.ResponseCallback callback) {
        return ServiceClient.enqueue(productsApi().zipCode(zipCode), new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object response) {
                try {
                    JSONObject place = new JSONObject(response.toString());
                    callback.onSuccess(place, place.getJSONObject("cityList").getJSONArray("city"));
                } catch (Exception e) {
                    callback.onFailure(new ServiceError(200L, ServiceClient.INVALID_RESPONSE_MESSAGE), response);
                }
            }

            @Override
            public void handleOnFailure(ServiceError error, Object response) {
                callback.onFailure(error, response);
            }
        });
    }

    /** The products of a collection in the guided-navigation form, a page of {@code count} at a time. */
    private Call<ProductByCategoryGuidedNavResponse> guidedNav(String collectionId, int count, int page,
                                                               CollectionResponseListener listener) {
        return ServiceClient.enqueue(productsApi().guidedNav(collectionId, count, page),
                new ResponseCallback() {
                    @Override
                    public void handleOnSuccess(Object response) {
                        listener.onResponse((ProductByCategoryGuidedNavResponse) response);
                    }

                    @Override
                    public void handleOnFailure(ServiceError error, Object response) {
                        listener.onError(error, response);
                    }
                });
    }

    private static void done(View progress, Dialog dialog) {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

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
