package com.brabebex.androidapp2.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.callbacks.CollectionResponseListener;
import com.brabebex.androidapp2.callbacks.DataCallback;
import com.brabebex.androidapp2.callbacks.DeliveryOptionsCallback;
import com.brabebex.androidapp2.callbacks.JsonResponseCallback;
import com.brabebex.androidapp2.callbacks.ProductsLoadedListener;
import com.brabebex.androidapp2.callbacks.ZipLookupCallback;
import com.brabebex.androidapp2.handlers.BrandDirectory;
import com.brabebex.androidapp2.model.BrandModel;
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.function.BiConsumer;
import okhttp3.ResponseBody;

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

    /** The customer's profile (UserDetails) by contact id, handed to the callback; the request can be cancelled. */
    public com.cyvavia.service.request.PendingRequest fetchAccountDetails(String contactId, com.brabebex.androidapp2.callbacks.AuthCallback callback) {
        return new com.cyvavia.service.request.PendingRequest(com.cyvavia.api.user.UserApi.getUserDetails(contactId, new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void handleOnFailure(ServiceError error, Object response) {
                callback.onFailure(error, response);
            }
        }));
    }

    private interface OrderChangeApi {
        @POST("r/api/retention/selfservice/mmo/v2/deliveryDates")
        Call<JsonObject> deliveryDates(@Body JsonObject request);
    }

    /**
     * The dates that an order's line can be moved to (an {@code ArrayList} of {@link DeliveryCalendarModel}, dates as
     * dd-MMM-yy), a month from the start date (dd-MMM-yy; none is today), to the line's zip code.
     */
    public Call<JsonObject> fetchDeliveryDates(String startDate, String orderNumber,
                                               com.cyvavia.callback.order.OrderData orderData, DataCallback callback) {
        JsonObject request = new JsonObject();
        request.addProperty("orderNumber", orderNumber);
        request.addProperty("zipCode", orderData.getZipCode());
        if (!StringUtils2.isEmpty(startDate)) {
            request.addProperty("startDate", startDate);
        }
        return ServiceClient.enqueue(ServiceClient.create(R.string.base_url_services, OrderChangeApi.class).deliveryDates(request), body -> {
            JsonArray dates = new JsonArray();
            for (com.google.gson.JsonElement date : body.getAsJsonArray("deliveryDates")) {
                JsonObject day = date.getAsJsonObject().deepCopy();
                day.addProperty("deliveryDate", DateUtils.convertDateFormat(day.get("date").getAsString(), "yyyy-MM-dd", "dd-MMM-yy"));
                dates.add(day);
            }
            return ServiceClient.gson().fromJson(dates, new TypeToken<ArrayList<DeliveryCalendarModel>>() { }.getType());
        }, handOn(callback));
    }

    /**
     * The order line as the order-change screen fills its form (a {@link com.cyvavia.bean.productdetails.ProductCheckoutModel}):
     * its recipient, phone and address, delivery date (dd-MMM-yy) and card message, with its brand order's brand.
     */
    public Call<com.cyvavia.network.responses.order.OrderResponse> fetchOrderDetails(String orderNumber,
            com.cyvavia.callback.order.OrderData orderData, DataCallback callback) {
        return com.cyvavia.network.OrdersApi.getOrderDetails(orderNumber, new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object response) {
                com.cyvavia.bean.productdetails.ProductCheckoutModel model = new com.cyvavia.bean.productdetails.ProductCheckoutModel();
                for (com.cyvavia.callback.model.order.OrderDetail order : ((com.cyvavia.network.responses.order.OrderResponse) response).getOrders()) {
                    if (order.getOrderNumber() != null && order.getOrderNumber().equals(orderData.getBrandOrderNumber())) {
                        model.setBrandCode(order.getBrandCode());
                    }
                }
                model.setFirstName(orderData.getRecpFirstName());
                model.setLastName(orderData.getRecpLastName());
                model.setPhoneNumber(orderData.getPhone());
                model.setAddressOne(orderData.getAddressLine1());
                model.setAddressTwo(orderData.getAddressLine2());
                model.setCity(orderData.getCityName());
                model.setState(orderData.getStateCode());
                model.setDeliverZipCode(orderData.getZipCode());
                model.setCardMessage(orderData.getGiftMessage());
                String date = orderData.getDelivery_on_or_before();
                model.setDeliveryDate(date == null ? null : DateUtils.convertDateFormat(date.substring(0, Math.min(10, date.length())), "yyyy-MM-dd", "dd-MMM-yy"));
                callback.onSuccess(model);
            }

            @Override
            public void handleOnFailure(ServiceError error, Object response) {
                callback.onFailure(error, response);
            }
        });
    }

    private interface ZipApi {
        @GET("r/api/cart/zipcode/{zipCode}")
        Call<ResponseBody> place(@Path("zipCode") String zipCode);
    }

    /**
     * The place of a zip code (its state) and its cities, handed to {@code found}, or the service's error (an unknown
     * zip code) to {@code failed}; the call is returned for the caller to cancel.
     */
    private static Call<ResponseBody> place(String zipCode, BiConsumer<JSONObject, JSONArray> found,
                                            BiConsumer<ServiceError, Object> failed) {
        return ServiceClient.enqueue(ServiceClient.create(R.string.base_url_services, ZipApi.class).place(zipCode),
                body -> {
                    JSONObject place = new JSONObject(body.string());
                    return new Object[]{place, place.getJSONObject("cityList").getJSONArray("city")};
                }, new ResponseCallback() {
                    @Override
                    public void handleOnSuccess(Object response) {
                        Object[] answer = (Object[]) response;
                        found.accept((JSONObject) answer[0], (JSONArray) answer[1]);
                    }

                    @Override
                    public void handleOnFailure(ServiceError error, Object response) {
                        failed.accept(error, response);
                    }
                });
    }

    /** The place and cities of a zip code (see {@link #place}), for each of the three listeners that screens pass. */
    public Call<ResponseBody> lookup(Context context, String zipCode, ZipLookupCallback callback) {
        return place(zipCode, callback::onResult, callback::onError);
    }

    public Call<ResponseBody> lookup(Context context, String zipCode, JsonResponseCallback callback) {
        return place(zipCode, callback::onResponse, callback::onFailure);
    }

    public Call<ResponseBody> lookup(Context context, String zipCode, com.brabebex.androidapp2.callbacks.ResponseCallback callback) {
        return place(zipCode, callback::onSuccess, callback::onFailure);
    }

    /** The shop's family of brands, their codes and names, as the gift finder lists them. */
    public BrandModel getBrandModel(Context context) {
        BrandDirectory brands = AppContainer.from(context).getBrandHelper();
        BrandModel model = new BrandModel();
        for (String code : brands.getBrandCodes()) {
            model.addBrand(code, brands.getBrandName(code));
        }
        return model;
    }

    /** The sympathy page's tabs, banners, sections and colours, from the data file that ships with the app. */
    public com.brabebex.androidapp2.model.AllSympathyModel loadSympathyModel(Context context) {
        try (java.io.Reader reader = new java.io.InputStreamReader(context.getResources().openRawResource(R.raw.sympathy),
                java.nio.charset.StandardCharsets.UTF_8)) {
            return new com.google.gson.Gson().fromJson(reader, com.brabebex.androidapp2.model.AllSympathyModel.class);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
