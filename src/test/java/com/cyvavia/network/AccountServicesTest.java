package com.cyvavia.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.cyvavia.AnalyticsManager;
import com.cyvavia.bean.response.ShippingAddressModel;
import com.cyvavia.bean.response.CustomerDetailResponse;
import com.cyvavia.bean.response.subscription.CancelledSubscriptionResponse;
import com.cyvavia.bean.response.subscriptionResult.MySubscriptionResult;
import com.cyvavia.bean.response.subscriptionResult.SubscriptionResult;
import com.cyvavia.bean.subscription.SubscriptionDetailState;
import com.cyvavia.bean.subscription.SubscriptionTermsAndConditionState;
import com.cyvavia.callback.model.order.OrderDetail;
import com.cyvavia.callback.orders.OrderGroup;
import com.cyvavia.callback.orders.PaymentStatus;
import com.cyvavia.loader.Loader;
import com.cyvavia.network.responses.order.OrderResponse;
import com.cyvavia.network.responses.orders.OrdersResponse;
import com.cyvavia.network.service.AddressRequestService;
import com.cyvavia.network.tasks.CustomerDetailTask;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.service.ApiClient2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import server.LocalServer;

/** The account's services against the local server: orders, the profile, addresses, subscriptions. */
@RunWith(OlderProgramTestRunner.class)
@Config(application = Application.class)
public class AccountServicesTest {

    @Before
    public void start() {
        Application application = RuntimeEnvironment.getApplication();
        AnalyticsManager.getInstance().init(application);
        Loader.instance.init(application);
        LocalServer.start();
    }

    @Test
    public void ordersOfACustomerAndOneOrderWithItsBrandOrders() throws Exception {
        Answer list = new Answer();
        OrdersApi.Companion.getOrders("kim.chen@example.com", list);
        List<OrderGroup> orders = ((OrdersResponse) list.await().response).getOrders();
        assertEquals(2, orders.size());
        OrderGroup both = orders.stream().filter(o -> o.getOrderNumber().equals("W1000010")).findFirst().get();
        assertEquals(2, both.getItems().size());
        assertEquals(PaymentStatus.IN_TRANSIT, PaymentStatus.Companion.fromString("IN TRANSIT"));
        assertEquals(PaymentStatus.CONFIRMED, PaymentStatus.Companion.fromString(null));

        Answer one = new Answer();
        OrdersApi.getOrderDetails(both.getOrderNumber(), one);
        OrderResponse order = (OrderResponse) one.await().response;
        assertEquals(2, order.getOrders().size());
        OrderDetail first = order.getOrders().get(0);
        assertTrue(Float.parseFloat(first.getBillingProfile().getTax()) > 0);
        assertTrue(Float.parseFloat(first.getItems().get(0).getPrice()) > 0);
        assertTrue(order.getModifyOrder().equals("true") || order.getModifyOrder().equals("false"));

        Answer none = new Answer();
        OrdersApi.getOrderDetails("404", none);
        assertEquals(404L, none.await().error.getErrorCode());
        assertNull(one.error);
    }

    @Test
    public void subscriptionsListedOneCancelledAndTheProductPagesCopy() throws Exception {
        Answer list = new Answer();
        ApiClient2.getInstance().getSubscriptions("pat.lee@example.com", 0, list);
        SubscriptionResult page = (SubscriptionResult) list.await().response;
        assertEquals(2, page.getSize());
        MySubscriptionResult first = page.getMySubscriptionResult().get(0);
        assertEquals("RULE5001", first.getRuleId());
        assertEquals("6", first.getDuration());
        assertTrue(first.getOrderHistoryResult().size() > 0);

        // RULE5002 (paused): a main-app test cancels it too, so either order leaves the same state.
        Answer cancel = new Answer();
        ApiClient2.getInstance().cancelSubscription("RULE5002", true, cancel);
        assertEquals("SUCCESS", ((CancelledSubscriptionResponse) cancel.await().response).getResult());
        Answer again = new Answer();
        ApiClient2.getInstance().getSubscriptions("pat.lee@example.com", 0, again);
        assertEquals("CANCELLED", ((SubscriptionResult) again.await().response).getMySubscriptionResult().get(1).getSubscriptionStatus());

        Answer copy = new Answer();
        ApiClient2.getInstance().fetchSubscriptionCopy("product_subscription_copy", "6 months", "Every 2 months", "Basic", copy);
        assertEquals("Bi-monthly", ((SubscriptionDetailState) copy.await().response).getSubscriptionDetail().getSingleLineLabel());
        Answer fallback = new Answer();
        ApiClient2.getInstance().fetchSubscriptionCopy("product_subscription_copy", "3 months", "Every month", "Basic", fallback);
        assertEquals("Monthly", ((SubscriptionDetailState) fallback.await().response).getSubscriptionDetail().getSingleLineLabel());
        Answer terms = new Answer();
        ApiClient2.getInstance().fetchConfiguration("brand_configuration", terms);
        assertTrue(((SubscriptionTermsAndConditionState) terms.await().response).getSubscriptionTermsCondition().contains("cancel"));
    }

    @Test
    public void passwordChangedOnlyWithTheRightOldOneAndTheRewardsAccount() throws Exception {
        AppPreferences.getInstance().putString("key_user_id", "auth0%7C1001");
        Answer wrong = new Answer();
        AccountService.INSTANCE.changePassword("not-it", "Other#2026", wrong);
        assertEquals(400L, wrong.await().error.getErrorCode());
        assertEquals("The current password is not correct", wrong.error.getErrorMessage());
        // The same password again, so that the other tests still sign in with it.
        Answer changed = new Answer();
        AccountService.INSTANCE.changePassword("Secret#2025", "Secret#2025", changed);
        assertNull(changed.await().error);

        Answer rewards = new Answer();
        new CustomerDetailTask("pat.lee@example.com", rewards).execute();
        CustomerDetailResponse.Data account = ((CustomerDetailResponse) rewards.await().response).getData();
        assertTrue(Integer.parseInt(account.getBalance()) >= 350);
        assertEquals("2024-12-10", account.getEnrolled_at().split("T")[0]);
        Answer none = new Answer();
        new CustomerDetailTask("nobody@example.com", none).execute();
        assertEquals(404L, none.await().error.getErrorCode());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anAddressAddedIsListedAndChanged() throws Exception {
        // Lee Wong (C1030): no other test reads this account's addresses.
        AppPreferences.getInstance().putString("key_contact_id", "C1030");
        Answer added = new Answer();
        AddressRequestService.INSTANCE.requestAddAddress("Ana", "Ruiz", "5 Lake Road", "", "Albany", "NY", "12207", "US",
                "5185550100", "", "RESIDENCE", "", added);
        ShippingAddressModel address = (ShippingAddressModel) added.await().response;
        assertTrue(address.getAddressEntryId().startsWith("E"));

        Answer changed = new Answer();
        AddressRequestService.INSTANCE.requestEditAddress("Ana", "Ruiz", "7 Lake Road", "", "Albany", "NY", "12207", "US",
                "5185550100", "", "RESIDENCE", address.getAddressEntryId(), changed);
        assertNull(changed.await().error);

        Answer book = new Answer();
        AddressRequestService.INSTANCE.getAddressBook(book);
        List<ShippingAddressModel> addresses = (List<ShippingAddressModel>) book.await().response;
        ShippingAddressModel listed = addresses.stream().filter(a -> a.getAddressEntryId().equals(address.getAddressEntryId())).findFirst().get();
        assertEquals("7 Lake Road", listed.getLineOne());
        assertEquals("12207", listed.getPostalCode());

        Answer missing = new Answer();
        AddressRequestService.INSTANCE.requestEditAddress("Ana", "Ruiz", "7 Lake Road", "", "Albany", "NY", "12207", "US",
                "5185550100", "", "RESIDENCE", "E0", missing);
        assertEquals(404L, missing.await().error.getErrorCode());
    }
}
