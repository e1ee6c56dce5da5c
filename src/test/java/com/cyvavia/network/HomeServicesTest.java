/*
 * Checks the splash screen's loads and the menu against the local server's content. Each call
 * reports to an Answer, which is awaited before its response is cast and read. The setup before
 * each test initialises analytics, the database, the loader and the server. The tests cover the
 * home page's content, its round trip through a Parcel, the Passport entry, the menu that is
 * stored in the database, and the failure reported when offline.
 */
package com.cyvavia.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Parcel;

import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.cyvavia.AnalyticsManager;
import com.cyvavia.bean.cms.home.FindHomePage;
import com.cyvavia.bean.cms.menu.Menu;
import com.cyvavia.bean.response.pageByUrlResponse.Category;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.data.dao.MenuLoader;
import com.cyvavia.loader.Loader;
import com.cyvavia.network.responses.passport.PassportResponse;
import com.cyvavia.session.DatabaseProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import server.LocalServer;

/** The splash screen's loads (the home page, the Passport products) and the menu, from the local server's content. */
@RunWith(OlderProgramTestRunner.class)
@Config(application = Application.class)
public class HomeServicesTest {
    /**
     * Kept so that the offline test can reach the connectivity service.
     */
    private Application application;

    @Before
    public void start() {
        application = RuntimeEnvironment.getApplication();
        AnalyticsManager.getInstance().init(application);
        // The database must exist before the menu call, which writes into it.
        DatabaseProvider.create(application);
        Loader.instance.init(application);
        LocalServer.start();
    }

    @Test
    public void homePageHoldsItsBlocksAndTheProductsOfItsCategories() throws Exception {
        Answer answer = new Answer();
        Loader.instance.fetchHomePage(answer);

        // The response is read after await returns, then cast to the home page type.
        FindHomePage page = (FindHomePage) answer.await().response;
        assertNull(answer.error);
        // The first entry holds both the page title and, in its first block, the hero.
        assertEquals("Flowers app home", page.getContent().getEntries().get(0).getTitle());
        assertEquals("Flowers for every reason",
                page.getContent().getEntries().get(0).getHomeBlocks().get(0).getHero().getHeadline());
        // The first category is expected to be the trending one, with id C100 and its products.
        Category trending = page.getCategories().get(0);
        assertEquals("C100", trending.getId());
        assertEquals("Classic Red Rose Bouquet", trending.getProducts().get(0).getName());
        // The price is compared with a 0.001 tolerance, as a floating point value.
        assertEquals(49.99, trending.getProducts().get(0).getMinSalePrice(), 0.001);
    }

    @Test
    public void theHomePageCrossesAParcelWithItsTrendingProducts() throws Exception {
        Answer answer = new Answer();
        Loader.instance.fetchHomePage(answer);
        Parcel parcel = Parcel.obtain();
        ((FindHomePage) answer.await().response).writeToParcel(parcel, 0);
        // The position is reset to 0, so reading starts where writing began and not at the end of
        // the data.
        parcel.setDataPosition(0);

        FindHomePage page = FindHomePage.CREATOR.createFromParcel(parcel);
        // The sixth block (index 5) holds the trending products, and its title must survive the
        // round trip.
        assertEquals("Trending now", page.getContent().getEntries().get(0).getHomeBlocks().get(5).getTrendingProducts().getTitle());
    }

    @Test
    public void passportProductsComeFromTheContent() throws Exception {
        Answer answer = new Answer();
        Loader.instance.fetchPassportProducts(answer);

        // The Passport entry sits four levels down, under data, findContent and content.
        PassportResponse.Entry entry = ((PassportResponse) answer.await().response)
                .getData().getFindContent().getContent().getEntries().get(0);
        assertEquals("PFC-PASSPORT", entry.getItemId());
        assertEquals(29.99, entry.getPrice(), 0.001);
        assertTrue(entry.getMessagingAtEntrance().getEnableNonMemberMessage());
    }

    @Test
    public void theMenuIsKeptWhereTheCategoryScreenReadsIt() throws Exception {
        Answer answer = new Answer();
        // Fetching the menu also stores it, and MenuLoader then reads it back from the same
        // database.
        MenuService.fetchMenu(answer);
        // If an error comes back, the assertion message shows the response.
        assertNull(String.valueOf(answer.await().response), answer.error);

        List<Menu> menu = new MenuLoader(DatabaseProvider.getDatabase()).getItemList();
        assertEquals("Birthday", menu.get(0).getTitle());
        assertEquals("Occasions", menu.get(0).getParentTitle());
        assertEquals("/best-selling-flowers-gifts", menu.get(3).getUrl());
    }

    @Test
    public void offlineTheCallFailsWithTheOfflineCode() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Answer answer = new Answer();
        // Calls the page service directly instead of through Loader.
        HomePageService.fetchHomePage(answer);

        assertEquals(ServiceError.OFFLINE, answer.await().error.getErrorCode());
        // The error is read from the same Answer that await returned.
        assertEquals(ServiceClient.OFFLINE_MESSAGE, answer.error.getErrorMessage());
    }
}
