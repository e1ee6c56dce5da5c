/*
 * Loads one page of a catalogue category's products from the content service over GraphQL and
 * hands on a CategoryProductDetail. Every public method except getInstance parses its page and
 * page-size text and passes it to load. load picks the query by the collection's form: a page path
 * or a category id. The path query also brings the page's content entries, while the id query
 * leaves them empty. A category the service does not find gives an empty detail, not a failure.
 */
package com.cyvavia.service;

import com.brabebex.androidapp2.R;
import com.cyvavia.bean.response.pageByUrlResponse.CategoryProductDetail;
import com.cyvavia.bean.response.pageByUrlResponse.Entry;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.network.ServiceClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The products of a collection (a category of the catalogue, named by its id or by its page's path), a page at a
 * time, with the category's name, its product count and its page content, as a {@link CategoryProductDetail}.
 */
public class CategoryService {

    /** The product fields that the older program's product beans read. */
    public static final String PRODUCT_FIELDS = "id name brand brandId baseCode partNumber productType "
            + "shortDescription longDescription isPassportEligible displayDeliveryCalendar availability image prices "
            + "skuPriceRange seo";

    /**
     * Used when the caller gives no page size or one that does not parse, and always by the
     * overloads that take no size.
     */
    static final int PAGE_SIZE = 20;

    /**
     * Both queries select PRODUCT_FIELDS, so a field added there is requested by id and by path
     * alike.
     */
    private static final String BY_ID = "query CategoryById($id: String!, $productOptions: ProductOptions) "
            + "{ findCategoryById(id: $id, productOptions: $productOptions) { id name totalProducts products { "
            + PRODUCT_FIELDS + " } } }";
    /**
     * The path result nests the category under "category", next to the page's "content", whose
     * entries load reads.
     */
    private static final String BY_URL = "query CategoryPageByUrl($url: String!, $productOptions: ProductOptions) "
            + "{ findCategoryPageByUrl(url: $url, productOptions: $productOptions) { content category { id name "
            + "totalProducts products { " + PRODUCT_FIELDS + " } } } }";
    /**
     * Gson needs these tokens to keep the List element type, which erasure would otherwise drop.
     */
    private static final Type PRODUCTS = new TypeToken<List<Product>>() { }.getType();
    private static final Type ENTRIES = new TypeToken<List<Entry>>() { }.getType();
    private static final CategoryService INSTANCE = new CategoryService();

    public static CategoryService getInstance() {
        return INSTANCE;
    }

    /** A page of a collection, sorted as the listing's sort code says ("2" price up, "3" price down). */
    public Call<JsonObject> getCategoryProducts(String collectionId, String zipCode, String page, String deliveryDate,
                                                String sortBy, String locationId, ResponseCallback callback) {
        // Only the collection, page and sort code reach the query; the zip code, delivery date and
        // location are not sent.
        return load(collectionId, number(page, 1), PAGE_SIZE, sortBy, callback);
    }

    /**
     * inStock is not sent, so stock plays no part in which products come back.
     */
    public Call<JsonObject> getCategoryProducts(String collectionId, String page, String pageSize, boolean inStock,
                                                ResponseCallback callback) {
        return load(collectionId, number(page, 1), number(pageSize, PAGE_SIZE), null, callback);
    }

    public Call<JsonObject> loadCategoryProducts(String collectionId, String page, String pageSize,
                                                 ResponseCallback callback) {
        return load(collectionId, number(page, 1), number(pageSize, PAGE_SIZE), null, callback);
    }

    public Call<JsonObject> fetchCategoryProducts(String collectionId, String page, String categoryId,
                                                  ResponseCallback callback) {
        return load(collectionId, number(page, 1), PAGE_SIZE, null, callback);
    }

    /**
     * Of these arguments only collectionId and page are used; the page size stays PAGE_SIZE.
     */
    public Call<JsonObject> fetchCategoryProducts(String collectionId, String zipCode, String page, String partNumber,
                                                  String quantity, String countryCode, ResponseCallback callback) {
        return load(collectionId, number(page, 1), PAGE_SIZE, null, callback);
    }

    /** The first page of the collection whose page has this path. */
    public Call<JsonObject> getPageByUrl(String url, String zipCode, String page, String deliveryDate, String sortBy,
                                         String locationId, ResponseCallback callback) {
        return load(url, number(page, 1), PAGE_SIZE, sortBy, callback);
    }

    Call<JsonObject> load(String collection, int page, int pageSize, String sortBy, ResponseCallback callback) {
        // Any "/" in the text makes it a path: "/flowers/roses" goes by URL, "1234" by id. A null
        // collection takes the id query with a null id.
        boolean byUrl = collection != null && collection.contains("/");
        JsonObject options = new JsonObject();
        options.addProperty("page", page);
        options.addProperty("pageSize", pageSize);
        // Sort codes other than "2" and "3" leave orderBy out, so the service's own order applies.
        if ("2".equals(sortBy)) {
            options.addProperty("orderBy", "PRICE_ASC");
        } else if ("3".equals(sortBy)) {
            options.addProperty("orderBy", "PRICE_DESC");
        }
        JsonObject variables = new JsonObject();
        // The variable's name must match the parameter of the query chosen below: $url for BY_URL,
        // $id for BY_ID.
        variables.addProperty(byUrl ? "url" : "id", collection);
        variables.add("productOptions", options);
        return ServiceClient.graphQl(R.string.base_url_content, byUrl ? "CategoryPageByUrl" : "CategoryById",
                byUrl ? BY_URL : BY_ID, variables, body -> {
                    JsonObject data = body.getAsJsonObject("data");
                    JsonElement found = data.get(byUrl ? "findCategoryPageByUrl" : "findCategoryById");
                    // A JSON null or an absent result both give name "", count 0 and empty lists.
                    if (found == null || found.isJsonNull()) {
                        return new CategoryProductDetail("", 0, new ArrayList<>(), new ArrayList<>());
                    }
                    // The id query's result is the category itself, while the path query's result
                    // wraps it.
                    JsonObject category = byUrl ? found.getAsJsonObject().getAsJsonObject("category") : found.getAsJsonObject();
                    List<Entry> entries = byUrl
                            ? ServiceClient.gson().fromJson(found.getAsJsonObject().getAsJsonObject("content").get("entries"), ENTRIES)
                            : new ArrayList<>();
                    List<Product> products = ServiceClient.gson().fromJson(category.get("products"), PRODUCTS);
                    return new CategoryProductDetail(category.get("name").getAsString(),
                            category.get("totalProducts").getAsInt(), products, entries);
                }, callback);
    }

    /**
     * Parses the trimmed text. A null text throws NullPointerException and a non-number throws
     * NumberFormatException; both are RuntimeExceptions and give the fallback. For example, " 3 "
     * gives 3, and null or "abc" gives otherwise. The value is not range-checked, so "0" or "-1"
     * passes through unchanged.
     */
    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
