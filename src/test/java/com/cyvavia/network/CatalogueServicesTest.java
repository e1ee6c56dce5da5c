package com.cyvavia.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.cyvavia.bean.response.pageByUrlResponse.CategoryProductDetail;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.loader.Loader;
import com.cyvavia.service.CategoryService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import server.LocalServer;

/** A collection's products from the local server's catalogue: by page path or id, sorted and paged. */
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
}
