/*
 * Drives the older program's account services against the local server: order details and the
 * order-change form, the profile, offers and rewards, reminders and store search. Each test starts
 * with an account email stored in preferences. Answers are awaited through Answer, with adapters
 * for calls that take their own listener types. Some answers are typed models; others are raw JSON
 * strings that the test walks itself.
 */
package com.cyvavia.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.callbacks.DataCallback;
import com.brabebex.androidapp2.callbacks.RewardsListener;
import com.brabebex.androidapp2.handlers.OrderHelper;
import com.brabebex.androidapp2.handlers.RewardsManager;
import com.brabebex.androidapp2.handlers.StoreService;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.cyvavia.AnalyticsManager;
import com.cyvavia.api.user.UserApi;
import com.cyvavia.bean.MyRewards;
import com.cyvavia.bean.UserDetails;
import com.cyvavia.bean.deliverycalendar.DeliveryCalendarModel;
import com.cyvavia.bean.location.StoreLocatorModel;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.response.MyOfferResponse;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.callback.genericlist.GenericListRequest;
import com.cyvavia.callback.offers.GetOffersTask;
import com.cyvavia.callback.order.OrderData;
import com.cyvavia.callback.reminder.AddReminderRequest;
import com.cyvavia.h.r.ReminderRequest;
import com.cyvavia.loader.Loader;
import com.cyvavia.network.responses.order.OrderResponse;
import com.cyvavia.session.AppPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.LocalServer;

/** The account's order lines, profile, offers, rewards, reminders and stores through the older program's services. */
@RunWith(OlderProgramTestRunner.class)
@Config(application = Application.class)
public class CustomerServicesTest {

    @Before
    public void start() {
        Application application = RuntimeEnvironment.getApplication();
        AnalyticsManager.getInstance().init(application);
        Loader.instance.init(application);
        LocalServer.start();
        // Stored after the server starts, so every test begins with the same account email in
        // preferences.
        AppPreferences.getInstance().putString("key_user_email", "pat.lee@example.com");
    }

    @Test
    public void linesOfABrandOrderAsTheOrderScreensShowThem() throws Exception {
        Answer detail = new Answer();
        // The order is fetched by number; OrderHelper then splits its first order into lines and
        // reads its delivery address.
        OrdersApi.getOrderDetails("1000001", detail);
        OrderResponse order = (OrderResponse) detail.await().response;
        OrderData line = OrderHelper.Companion.getOrderItems(order.getOrders().get(0)).get(0);
        // The line keeps the order's number, the recipient's first name and a timestamp-form
        // delivery date.
        assertEquals(List.of("1000001", "Sam", "2024-12-12 00:00:00"),
                List.of(line.getInitOrderNumber(), line.getRecpFirstName(), line.getDelivery_on_or_before()));
        assertEquals("62701", OrderHelper.Companion.getDeliveryAddress(order.getOrders().get(0)).getZipCode());

        // The order-change screen's form and the dates the line can move to.
        Answer form = new Answer();
        // The order-change form is built from the order number and the line; the model's date
        // comes in day-month-year form, not the line's timestamp form.
        new ZipCodeLookup().fetchOrderDetails("1000001", line, data(form));
        ProductCheckoutModel model = (ProductCheckoutModel) form.await().response;
        assertEquals(List.of("Sam", "Springfield", "12-Dec-24", "1001"),
                List.of(model.getFirstName(), model.getCity(), model.getDeliveryDate(), model.getBrandCode()));
        Answer dates = new Answer();
        // Dates the line can move to are fetched from a given start date; the list begins at that
        // date and holds 26 days.
        new ZipCodeLookup().fetchDeliveryDates("01-Mar-30", "1000001", line, data(dates));
        List<?> march = (List<?>) dates.await().response;
        assertEquals("01-Mar-30", ((DeliveryCalendarModel) march.get(0)).getDeliveryDate());
        assertEquals(26, march.size());
    }

    /**
     * Forwards both DataCallback outcomes to the Answer, so the same waiting and main-thread check
     * apply.
     */
    private static DataCallback data(Answer answer) {
        return new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                answer.handleOnSuccess(data);
            }

            @Override
            public void onFailure(ServiceError error, Object data) {
                answer.handleOnFailure(error, data);
            }
        };
    }

    @Test
    public void profileByContactId() throws Exception {
        Answer profile = new Answer();
        // The profile is looked up by contact id; name and phone number are checked together as
        // one list.
        UserApi.getUserDetails("C1001", profile);
        UserDetails user = (UserDetails) profile.await().response;
        assertEquals(List.of("Pat", "Lee", "5085550100"), List.of(user.getNameGivenNameOne(), user.getNameLastName(), user.getPhoneNumber()));
    }

    @Test
    public void offersAndRewards() throws Exception {
        Answer offers = new Answer();
        // Offers are fetched by email; the first offer's title is checked.
        new GetOffersTask("pat.lee@example.com", offers).execute();
        assertEquals("10% off", ((MyOfferResponse) offers.await().response).getData().get(0).getTitle());

        List<MyRewards> rewards = new ArrayList<>();
        Answer done = new Answer();
        new RewardsManager().fetchRewards(RuntimeEnvironment.getApplication(), new RewardsListener() {
            @Override
            public void onRewardsLoaded(List<MyRewards> loaded, boolean fromLocalCache) {
                // The rewards are copied out before the Answer is marked done, so they are in the
                // list once await returns; fromLocalCache is not looked at.
                rewards.addAll(loaded);
                done.handleOnSuccess(loaded);
            }

            @Override
            public void onError(ServiceError error, Object param) {
                done.handleOnFailure(error, param);
            }
        });
        assertNull(done.await().error);
        assertEquals(List.of("Follow us", "50 points"), List.of(rewards.get(0).getTitle(), rewards.get(0).getDescription()));
    }

    @Test
    public void remindersOfTheAddressBookAndOneAdded() throws Exception {
        Answer occasions = new Answer();
        // The occasion list comes back as a raw JSON string, walked down to its item array; the
        // first code is checked.
        new GenericListRequest("OCCASION", occasions).execute();
        JSONArray items = new JSONObject((String) occasions.await().response).getJSONObject("esbSaltaServiceResponse")
                .getJSONObject("getGenericListResponse").getJSONObject("getGenericListResult").getJSONObject("list").getJSONArray("item");
        assertEquals("BDAY", items.getJSONObject(0).getString("code"));

        Answer added = new Answer();
        // Adds a reminder for a listed occasion code with its month, year and day; no error means
        // it was taken.
        new AddReminderRequest("user", "password", "ANNV", "9", "2026", "21", "Lee", "Jo", "Lee", "Pat", "pat.lee@example.com", added).execute();
        assertNull(added.await().error);
        Answer unknown = new Answer();
        // An occasion code the server does not accept is refused with a 400.
        new AddReminderRequest("user", "password", "XMAS", "12", "2026", "25", "Lee", "Jo", "Lee", "Pat", "pat.lee@example.com", unknown).execute();
        assertEquals(400, unknown.await().error.getErrorCode());

        Answer reminders = new Answer();
        // Reminders come back as a JSON array string; the first element's reminders list is read.
        new ReminderRequest("flowers", "xxx", "pat.lee@example.com", reminders).execute();
        JSONArray list = new JSONArray((String) reminders.await().response).getJSONObject(0).getJSONArray("reminders");
        JSONObject birthday = list.getJSONObject(0);
        assertEquals(List.of("Birthday", "6", "14", "Sam"), List.of(birthday.getString("customerOccasionName"), birthday.getString("month"),
                birthday.getString("day"), birthday.getJSONArray("contacts").getJSONObject(0).getString("firstName")));
        // The last entry must be the reminder added above, month 9 and day 21, so this check
        // depends on that add succeeding.
        JSONObject anniversary = list.getJSONObject(list.length() - 1);
        assertEquals(List.of("Anniversary", "9", "21", "Jo"), List.of(anniversary.getString("customerOccasionName"), anniversary.getString("month"),
                anniversary.getString("day"), anniversary.getJSONArray("contacts").getJSONObject(0).getString("firstName")));
    }

    @Test
    public void storesOfAStateOrNearAZipCode() throws Exception {
        Answer byState = new Answer();
        // Search by state with the other fields blank returns two stores.
        new StoreService().searchStores(RuntimeEnvironment.getApplication(), "Massachusetts", "", "", "", byState);
        assertEquals(2, ((List<?>) byState.await().response).size());
        Answer byZip = new Answer();
        // Search by zip code alone returns one store, with its name checked.
        new StoreService().searchStores(RuntimeEnvironment.getApplication(), "", "62704", "", "", byZip);
        List<?> near = (List<?>) byZip.await().response;
        assertEquals("Springfield Flower Shop", ((StoreLocatorModel) near.get(0)).getName());
        assertEquals(1, near.size());
    }
}
