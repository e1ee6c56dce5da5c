package com.brabebex.androidapp2.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.callbacks.CollectionResponseListener;
import com.brabebex.androidapp2.callbacks.ProductsLoadedListener;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.bean.response.productbycategory.ProductByCategoryGuidedNavResponse;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.ServiceClient;
import com.cyvavia.service.CategoryService;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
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

    // Zip codes, cities, the customer's account and orders.
}
