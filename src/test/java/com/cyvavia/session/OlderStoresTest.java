/*
 * Checks the older program's local stores on a Robolectric application. It covers AppPreferences,
 * where differently named setters and getters reach the same stored value, and the SQLite database
 * from DatabaseProvider with its search history, settings and country tables. It also covers the
 * token expiry check in SessionManager and the home page that AppContainer caches and stores.
 * Before each test the setup initialises analytics and creates the database, so every test can
 * open it through DatabaseProvider.getDatabase. Two helpers at the end build the address and
 * search models that the tests feed in.
 */
package com.cyvavia.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.SplashIntentService;
import com.brabebex.androidapp2.callbacks.AccountCallback;
import com.brabebex.androidapp2.handlers.SessionManager;
import com.cyvavia.AnalyticsManager;
import com.cyvavia.bean.cms.home.FindHomePage;
import com.cyvavia.bean.cms.othersetting.OtherSettingsModel;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.recentsearch.RecentSearchModel;
import com.cyvavia.bean.response.ShippingAddressModel;
import com.cyvavia.loader.Loader;
import com.cyvavia.session.dao.CountryDao;
import com.cyvavia.session.dao.OtherSettingsDao;
import com.cyvavia.session.dao.SearchHistoryQuery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import server.LocalServer;

/** The older program's stores: its preferences (one key a value, whatever name sets or reads it) and its database. */
@RunWith(OlderProgramTestRunner.class)
@Config(application = Application.class)
public class OlderStoresTest {

    /**
     * Runs before every test, and the database must be created here before any test asks
     * DatabaseProvider for it or builds a DAO on it.
     */
    @Before
    public void start() {
        Application application = RuntimeEnvironment.getApplication();
        AnalyticsManager.getInstance().init(application);
        DatabaseProvider.create(application);
    }

    @Test
    public void aValueSetUnderOneNameIsReadUnderAnother() {
        AppPreferences preferences = AppPreferences.getInstance();
        // A Canadian zip is saved through saveDeliveryZip and read back through getZipCode, and a
        // US code is set through setPostalCode. A country with nothing saved, "GBR", reads as an
        // empty string, not null.
        preferences.saveDeliveryZip("CAN", "K1A 0B1");
        preferences.setPostalCode("USA", "10001");
        assertEquals("K1A 0B1", preferences.getZipCode("CAN"));
        assertEquals("10001", preferences.getPostalCode("USA"));
        assertEquals("", preferences.getZipCode("GBR"));

        // Fresh preferences count as a guest user.
        assertTrue(preferences.isGuestUser());
        // Writing "1" straight into "key_is_login" is enough for isLoggedIn, and
        // setSignedIn(false) writes "0" back into that same key.
        preferences.putString("key_is_login", "1");
        assertTrue(preferences.isLoggedIn());
        assertFalse(preferences.isGuestCheckout());
        preferences.setSignedIn(false);
        assertEquals("0", preferences.getString("key_is_login"));

        // With nothing stored, the passport expiry reads as the text "Enroll Now".
        assertEquals("Enroll Now", preferences.getPassportExpiry());
        // Once the customer detail is marked as loaded, shouldFetchCustomerDetail reports that no
        // fetch is needed.
        preferences.setCustomerDetailLoaded(true);
        assertFalse(preferences.shouldFetchCustomerDetail());
    }

    @Test
    public void theCheckoutModelSurvivesItsTripThroughThePreferences() {
        ProductCheckoutModel model = new ProductCheckoutModel();
        model.setDeliveryDate("16-Dec-26");
        model.setPrice(49.99f);
        // The whole model is written and read back. The price is compared with a zero delta, so
        // 49.99f must come back exactly.
        AppPreferences.getInstance().setCheckoutModel(model);
        ProductCheckoutModel read = AppPreferences.getInstance().getProductCheckoutModel();
        assertEquals("16-Dec-26", read.getDeliveryDate());
        assertEquals(49.99f, read.getPrice(), 0f);
        // After clearCheckoutData the getter still returns a model, not null, but its delivery
        // date is null.
        AppPreferences.getInstance().clearCheckoutData();
        assertEquals(null, AppPreferences.getInstance().getProductCheckoutModel().getDeliveryDate());
    }

    @Test
    public void searchesComeBackLatestFirstAndSigningOutForgetsThem() {
        SQLiteDatabase db = DatabaseProvider.getDatabase();
        SearchHistoryQuery history = new SearchHistoryQuery(db);
        // "roses" is inserted twice, with timestamps 1 and 3. The recent list has 2 rows, so the
        // keyword appears once, and the latest timestamp comes first: roses (3) before tulips (2).
        history.insert(search("roses", 1));
        history.insert(search("tulips", 2));
        history.insert(search("roses", 3));
        Cursor cursor = history.getRecentSearches();
        assertEquals(2, cursor.getCount());
        // The cursor is read without moveToFirst, so getRecentSearches hands it back already on
        // its first row.
        assertEquals("roses", cursor.getString(cursor.getColumnIndex("recent_keyword")));
        cursor.moveToNext();
        assertEquals("tulips", cursor.getString(cursor.getColumnIndex("recent_keyword")));

        OtherSettingsModel settings = new OtherSettingsModel();
        DatabaseProvider.saveContent(db, "other_settings", Collections.singletonList(settings));
        // Clearing the database on sign-out empties the search history but keeps the one
        // other_settings row.
        DatabaseProvider.getInstance().clear(db);
        assertEquals(0, history.getCursor().getCount());
        assertEquals(1, new OtherSettingsDao(db).getAll().size());
        // The countries that the database ships with stay too.
        assertEquals("CAN", new CountryDao(db).getCountries().get(1).getCountry_code_3digit());
        // Saving null content to a table leaves it empty, and getItems then returns an empty list,
        // not null.
        DatabaseProvider.saveContent(db, "other_settings", null);
        assertTrue(new OtherSettingsDao(db).getItems().isEmpty());
    }

    @Test
    public void aSignedInSessionLastsUntilItsTokenExpires() {
        AppPreferences preferences = AppPreferences.getInstance();
        // The callback writes into a one-element array that the test reads right after each
        // checkSession, so the callback has already run by the time checkSession returns.
        String[] answer = new String[1];
        AccountCallback callback = new AccountCallback() {
            @Override
            public void onSuccess() {
                answer[0] = "ready";
            }

            @Override
            public void onError(Exception e) {
                answer[0] = "failed";
            }
        };
        SessionManager sessions = new SessionManager();
        // With no login flag set, the session check succeeds.
        sessions.checkSession(RuntimeEnvironment.getApplication(), true, "account", callback);
        assertEquals("ready", answer[0]);

        preferences.putString("key_is_login", "1");
        // Expiry times are stored as decimal strings of epoch milliseconds. One minute ahead still
        // succeeds, and 1 ms in the past fails.
        preferences.saveTimestamp("key_auth0_access_token_expire_time_account", "" + (System.currentTimeMillis() + 60000));
        sessions.checkSession(RuntimeEnvironment.getApplication(), true, "account", callback);
        assertEquals("ready", answer[0]);

        preferences.saveTimestamp("key_auth0_access_token_expire_time_account", "" + (System.currentTimeMillis() - 1));
        sessions.checkSession(RuntimeEnvironment.getApplication(), true, "account", callback);
        assertEquals("failed", answer[0]);
    }

    @Test
    public void aGuestsAddressTakesThePlaceOfTheOneWithItsEntryIdOrIsAdded() {
        AppPreferences preferences = AppPreferences.getInstance();
        // Entry "1" is saved and then replaced by id in place. Entry "3" has no match, so
        // updateLocalAddress adds it at the end. The result is three addresses in their first
        // order.
        preferences.saveShippingAddress(address("1", "10 Harbor Road"));
        preferences.addLocalAddress(address("2", "5 Elm Street"));
        preferences.replaceShippingAddress(address("1", "12 Harbor Road"), "1");
        preferences.updateLocalAddress(address("3", "9 Oak Lane"), "3");
        List<ShippingAddressModel> saved = preferences.getSavedAddresses();
        assertEquals(3, saved.size());
        assertEquals("12 Harbor Road", saved.get(0).getLineOne());
        assertEquals("5 Elm Street", saved.get(1).getLineOne());
        assertEquals("9 Oak Lane", saved.get(2).getLineOne());
    }

    @Test
    public void theHomePageFetchedAgainIsKeptUntilSigningOutForgetsIt() throws InterruptedException {
        // The server and the loader are started before AppContainer is created.
        LocalServer.start();
        Loader.instance.init(RuntimeEnvironment.getApplication());
        AppContainer container = AppContainer.getInstance(RuntimeEnvironment.getApplication());
        // A reset with false clears any cached page, so the test starts from null.
        container.getHomeRepo().reset(false);
        assertNull(container.getHomePage());
        container.getHomeRepo().refresh();
        // The refresh starts SplashIntentService instead of fetching on its own. Robolectric
        // records the intent, and the test runs the service's handleIntent by hand.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(SplashIntentService.class, started).create().handleIntent();
        // Polls up to 200 times at 25 ms, about 5 seconds, and idles the main looper each time so
        // that results posted to it are delivered.
        for (int i = 0; i < 200 && container.getHomePage() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(container.getHomePage().getContent().getEntries().isEmpty());
        // The fetched page is also stored as exactly one row of the find_home_page table.
        assertEquals(1, DatabaseProvider.readContent(DatabaseProvider.getDatabase(), "find_home_page", FindHomePage.class).size());
        container.getHomeRepo().reset(false);
        assertNull(container.getHomePage());
    }

    /**
     * Builds a guest address in which only the entry id and the first line change. All other
     * arguments are fixed.
     */
    private static ShippingAddressModel address(String entryId, String lineOne) {
        return new ShippingAddressModel(entryId, "", "Pat", "Lee", "Residence", "", lineOne, "", "Boston", "MA", "02110", "US",
                "", "", "", "", "", "");
    }

    /**
     * The timestamp decides the order in which searches come back, with the latest first.
     */
    private static RecentSearchModel search(String keyword, long time) {
        RecentSearchModel search = new RecentSearchModel();
        search.setKeyword(keyword);
        search.setTimeStamp(time);
        return search;
    }
}
