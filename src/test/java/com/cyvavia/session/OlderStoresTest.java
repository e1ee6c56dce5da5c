package com.cyvavia.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.callbacks.AccountCallback;
import com.brabebex.androidapp2.handlers.SessionManager;
import com.cyvavia.AnalyticsManager;
import com.cyvavia.bean.cms.othersetting.OtherSettingsModel;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.recentsearch.RecentSearchModel;
import com.cyvavia.session.dao.OtherSettingsDao;
import com.cyvavia.session.dao.SearchHistoryQuery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** The older program's stores: its preferences (one key a value, whatever name sets or reads it) and its database. */
@RunWith(OlderProgramTestRunner.class)
@Config(application = Application.class)
public class OlderStoresTest {

    @Before
    public void start() {
        Application application = RuntimeEnvironment.getApplication();
        AnalyticsManager.getInstance().init(application);
        DatabaseProvider.create(application);
    }

    @Test
    public void aValueSetUnderOneNameIsReadUnderAnother() {
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.saveDeliveryZip("CAN", "K1A 0B1");
        preferences.setPostalCode("USA", "10001");
        assertEquals("K1A 0B1", preferences.getZipCode("CAN"));
        assertEquals("10001", preferences.getPostalCode("USA"));
        assertEquals("", preferences.getZipCode("GBR"));

        assertTrue(preferences.isGuestUser());
        preferences.putString("key_is_login", "1");
        assertTrue(preferences.isLoggedIn());
        assertFalse(preferences.isGuestCheckout());
        preferences.setSignedIn(false);
        assertEquals("0", preferences.getString("key_is_login"));

        assertEquals("Enroll Now", preferences.getPassportExpiry());
        preferences.setCustomerDetailLoaded(true);
        assertFalse(preferences.shouldFetchCustomerDetail());
    }

    @Test
    public void theCheckoutModelSurvivesItsTripThroughThePreferences() {
        ProductCheckoutModel model = new ProductCheckoutModel();
        model.setDeliveryDate("16-Dec-26");
        model.setPrice(49.99f);
        AppPreferences.getInstance().setCheckoutModel(model);
        ProductCheckoutModel read = AppPreferences.getInstance().getProductCheckoutModel();
        assertEquals("16-Dec-26", read.getDeliveryDate());
        assertEquals(49.99f, read.getPrice(), 0f);
        AppPreferences.getInstance().clearCheckoutData();
        assertEquals(null, AppPreferences.getInstance().getProductCheckoutModel().getDeliveryDate());
    }

    @Test
    public void searchesComeBackLatestFirstAndSigningOutForgetsThem() {
        SQLiteDatabase db = DatabaseProvider.getDatabase();
        SearchHistoryQuery history = new SearchHistoryQuery(db);
        history.insert(search("roses", 1));
        history.insert(search("tulips", 2));
        history.insert(search("roses", 3));
        Cursor cursor = history.getRecentSearches();
        assertEquals(2, cursor.getCount());
        assertEquals("roses", cursor.getString(cursor.getColumnIndex("recent_keyword")));
        cursor.moveToNext();
        assertEquals("tulips", cursor.getString(cursor.getColumnIndex("recent_keyword")));

        OtherSettingsModel settings = new OtherSettingsModel();
        DatabaseProvider.saveContent(db, "other_settings", Collections.singletonList(settings));
        DatabaseProvider.getInstance().clear(db);
        assertEquals(0, history.getCursor().getCount());
        assertEquals(1, new OtherSettingsDao(db).getAll().size());
        DatabaseProvider.saveContent(db, "other_settings", null);
        assertTrue(new OtherSettingsDao(db).getItems().isEmpty());
    }

    @Test
    public void aSignedInSessionLastsUntilItsTokenExpires() {
        AppPreferences preferences = AppPreferences.getInstance();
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
        sessions.checkSession(RuntimeEnvironment.getApplication(), true, "account", callback);
        assertEquals("ready", answer[0]);

        preferences.putString("key_is_login", "1");
        preferences.saveTimestamp("key_auth0_access_token_expire_time_account", "" + (System.currentTimeMillis() + 60000));
        sessions.checkSession(RuntimeEnvironment.getApplication(), true, "account", callback);
        assertEquals("ready", answer[0]);

        preferences.saveTimestamp("key_auth0_access_token_expire_time_account", "" + (System.currentTimeMillis() - 1));
        sessions.checkSession(RuntimeEnvironment.getApplication(), true, "account", callback);
        assertEquals("failed", answer[0]);
    }

    private static RecentSearchModel search(String keyword, long time) {
        RecentSearchModel search = new RecentSearchModel();
        search.setKeyword(keyword);
        search.setTimeStamp(time);
        return search;
    }
}
