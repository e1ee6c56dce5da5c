package com.cyvavia.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.callbacks.CollectionResponseListener;
import com.brabebex.androidapp2.callbacks.ResponseCallback;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.cyvavia.bean.product.ProductByCategoryModel;
import com.cyvavia.bean.response.productbycategory.ProductByCategoryGuidedNavResponse;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.bean.response.pageByUrlResponse.CategoryProductDetail;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.loader.Loader;
import com.cyvavia.service.CategoryService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import server.LocalServer;

/**
 * A collection's products from the local server's catalogue: by page path or id, sorted and paged, in the guided
 * navigation's form, and found by a search; a zip code's place.
 */
@RunWith(OlderProgramTestRunner.class)
@Config(application = Application.class)
public class CatalogueServicesTest {

    @Before
    public void start() {
        Application application = RuntimeEnvironment.getApplication();
        Loader.instance.init(application);
        LocalServer.start();
    }

    private CategoryProductDetail await(Answer answer) throws InterruptedException {
        return (CategoryProductDetail) answer.await().response;
    }

    @Test
    public void pageByUrlHoldsTheCategoryItsProductsAndItsContent() throws Exception {
        Answer answer = new Answer();
        CategoryService.getInstance().getPageByUrl("/best-selling-flowers-gifts", "", "1", "", "", "", answer);

        CategoryProductDetail detail = await(answer);
        assertEquals("Best Sellers", detail.getCategoryName());
        assertEquals(4, detail.getTotalProductCount());
        assertEquals("P1001", detail.getProductList().get(0).getId());
        assertTrue(detail.getEntryList().get(0).getGuidedNav().isShowGuidedNav());
        assertEquals(1, detail.getEntryList().get(0).getCategoryBlocks().size());
    }

    @Test
    public void productsComeSortedAsTheListingAsksAndAPageAtATime() throws Exception {
        Answer sorted = new Answer();
        CategoryService.getInstance().getCategoryProducts("C100", "", "1", "", "3", "", sorted);
        List<Product> products = await(sorted).getProductList();
        for (int i = 1; i < products.size(); i++) {
            assertTrue(products.get(i - 1).getMinSalePrice() >= products.get(i).getMinSalePrice());
        }

        Answer second = new Answer();
        CategoryService2.fetchProductsByCategory("C100", 0, second);
        Answer page = new Answer();
        CategoryService.getInstance().loadCategoryProducts("C100", "2", "3", page);
        assertEquals(1, await(page).getProductList().size());
        assertEquals(4, await(second).getProductList().size());
    }

    @Test
    public void anUnknownCollectionHasNoProducts() throws Exception {
        Answer answer = new Answer();
        CategoryService2.getProductsByCategory("C999", 4, answer);

        CategoryProductDetail detail = await(answer);
        assertEquals(0, detail.getTotalProductCount());
        assertTrue(detail.getProductList().isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchHandsTheListenerAPageOfMatchesAndTheirCount() throws Exception {
        Answer answer = new Answer();
        new ZipCodeLookup().searchProducts(RuntimeEnvironment.getApplication(), 1, "rose", null, null,
                (products, total) -> answer.handleOnSuccess(new Object[]{products, total}));

        Object[] page = (Object[]) answer.await().response;
        ArrayList<Product> products = (ArrayList<Product>) page[0];
        assertEquals("Classic Red Rose Bouquet", products.get(0).getName());
        assertEquals(products.size(), page[1]);
    }

    @Test
    public void guidedNavigationListsTheCollectionsProductsAndRefusesAnUnknownOne() throws Exception {
        Answer found = new Answer();
        Answer missing = new Answer();
        ZipCodeLookup lookup = new ZipCodeLookup();
        lookup.getProductsByCategory(RuntimeEnvironment.getApplication(), 2, "/best-selling-flowers-gifts", "1001", listener(found));
        lookup.fetchCollection(RuntimeEnvironment.getApplication(), 2, "C999", "1001", listener(missing));

        ProductByCategoryGuidedNavResponse.GetGuidedNavResult result =
                ((ProductByCategoryGuidedNavResponse) found.await().response).getGetGuidedNavResponse().getGetGuidedNavResult();
        assertEquals("Best Sellers", result.getCategoryName());
        List<ProductByCategoryModel> products = result.getProducts().get(0).getProduct();
        assertEquals(2, products.size());
        assertEquals("1001-P-RRB", products.get(0).getPartnumber());
        assertEquals("49.99", products.get(0).getMinSKUSalePrice());
        assertEquals(404L, missing.await().error.getErrorCode());
    }

    private CollectionResponseListener listener(Answer answer) {
        return new CollectionResponseListener() {
            @Override
            public void onResponse(ProductByCategoryGuidedNavResponse response) {
                answer.handleOnSuccess(response);
            }

            @Override
            public void onError(ServiceError error, Object data) {
                answer.handleOnFailure(error, data);
            }
        };
    }

    @Test
    public void aZipCodesPlaceHoldsItsCitiesOrTheZipIsRefused() throws Exception {
        Answer known = new Answer();
        Answer unknown = new Answer();
        ZipCodeLookup lookup = new ZipCodeLookup();
        lookup.checkZipCode(RuntimeEnvironment.getApplication(), "62701", zipCallback(known));
        lookup.checkZipCode(RuntimeEnvironment.getApplication(), "00000", zipCallback(unknown));

        assertEquals("Springfield", ((JSONArray) known.await().response).getString(0));
        assertEquals(404L, unknown.await().error.getErrorCode());
        assertEquals("Zip code 00000 not found", unknown.error.getErrorMessage());
    }

    private ResponseCallback zipCallback(Answer answer) {
        return new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject response, JSONArray data) {
                answer.handleOnSuccess(data);
            }

            @Override
            public void onFailure(ServiceError error, Object response) {
                answer.handleOnFailure(error, response);
            }
        };
    }
}
