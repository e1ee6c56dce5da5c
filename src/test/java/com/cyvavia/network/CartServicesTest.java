/*
 * Drives the older program's cart, add-on, delivery-date, card and checkout services against the
 * local server, each call answered into an Answer that the test awaits. A guest access token is
 * fetched and stored in preferences before any cart call. Cart lines are posted straight to the
 * server's cart endpoint with OkHttp, and the app's cart service then reads, counts, removes or
 * merges them. Cart tests rely on a session's cart starting empty, so each builds its own session
 * first.
 */
package com.cyvavia.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.callbacks.DataCallback;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.cyvavia.AnalyticsManager;
import com.cyvavia.bean.CreditCard;
import com.cyvavia.bean.deliverycalendar.DeliveryCalendarModel;
import com.cyvavia.bean.product.AddOnsModel;
import com.cyvavia.bean.response.findwrapupsbykey.FindWrapUpsByKeyItem;
import com.cyvavia.bean.response.locationbyproduct.LocationTypeByProductDetail;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.loader.Loader;
import com.cyvavia.network.requests.DeleteCartItemRequest;
import com.cyvavia.network.requests.TokenizeCreditCardRequest;
import com.cyvavia.network.responses.FindAltCalendarResponse;
import com.cyvavia.network.responses.GetMyCartResponse;
import com.cyvavia.network.responses.cart.CartResponse;
import com.cyvavia.network.responses.checkout.TokenizeCreditCardResponse;
import com.cyvavia.service.AddOnsService;
import com.cyvavia.service.AltCalendarService;
import com.cyvavia.session.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.LocalServer;

/** The cart, its add-ons and delivery dates, and payment, through the older program's services and the local server. */
@RunWith(OlderProgramTestRunner.class)
@Config(application = Application.class)
public class CartServicesTest {
    /**
     * Base URL returned by LocalServer.start; addToCart appends the cart path to it.
     */
    private String server;

    /**
     * Runs before every test, so analytics and the loader are initialised and the server started
     * before any service call.
     */
    @Before
    public void start() {
        Application application = RuntimeEnvironment.getApplication();
        AnalyticsManager.getInstance().init(application);
        Loader.instance.init(application);
        server = LocalServer.start();
    }

    /** A new guest session, whose token the cart calls then send. */
    private String guestSession() throws Exception {
        Answer token = new Answer();
        // The token arrives as the Answer's response; storing it in preferences makes the cart
        // calls that follow act on this session's cart.
        AuthServices.Companion.fetchAccessToken(token);
        String guest = (String) token.await().response;
        AppPreferences.getInstance().setAccessToken(guest);
        return guest;
    }

    /** Adds lines to the session's cart as a product page does (the cart service's add). */
    private void addToCart(String products) throws Exception {
        // The body wraps the given JSON array as {"products": …}, and the bearer header carries
        // the auth token kept in preferences.
        Request request = new Request.Builder().url(server + "r/api/cart/items")
                .header("Authorization", "Bearer " + AppPreferences.getInstance().getAuthToken())
                .post(RequestBody.create("{\"products\":" + products + "}", MediaType.get("application/json"))).build();
        // execute is synchronous, so the lines are in the cart before the method returns;
        // try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.isSuccessful());
        }
    }

    private GetMyCartResponse cart() throws Exception {
        Answer answer = new Answer();
        // The response is cast to GetMyCartResponse; a failure leaves it null and the cast yields
        // null.
        CartService2.Companion.getCart("387", answer);
        return (GetMyCartResponse) answer.await().response;
    }

    @Test
    public void theCartIsReadCountedAndALineRemoved() throws Exception {
        guestSession();
        // Two lines: two units of one product and one Passport line; the badge count checked below
        // is 2, the Passport line left out.
        addToCart("[{\"productCode\":\"1001-RRB-12\",\"quantity\":2},{\"productCode\":\"PFC-PASSPORT\",\"quantity\":1}]");

        GetMyCartResponse.Recipient.CartItem line = cart().getRecipients().get(0).getCartItems().get(0);
        assertEquals("1001-RRB-12", line.getItemInfo().getProductCode());
        assertEquals("2", line.getItemInfo().getQuantity());
        assertEquals(49.99, line.getProduct().getSalePrice(), 0.001);
        // The count is read from CartService2's companion after getCart, without a call of its
        // own.
        assertEquals("the badge counts the items, Passport aside", 2, CartService2.Companion.getItemCount());

        Answer removed = new Answer();
        // The line is removed by the cart item id read back from the cart, with a null first
        // argument.
        CartService2.Companion.deleteCartItem(null, new DeleteCartItemRequest(false, line.getCartItemId()), removed);
        assertNull(removed.await().error);
        Answer count = new Answer();
        // Fetching the cart again is what refreshes the companion's count, so both the answer's
        // count and getItemCount must be 0.
        CartService2.Companion.fetchCart(count);
        assertEquals(0, ((CartResponse) count.await().response).getItemCount());
        assertEquals(0, CartService2.Companion.getItemCount());

        Answer again = new Answer();
        // Removing the same id a second time must fail with a 404 error code, not succeed
        // silently.
        CartService2.Companion.deleteCartItem(null, new DeleteCartItemRequest(false, line.getCartItemId()), again);
        assertEquals(404, again.await().error.getErrorCode());
    }

    @Test
    public void signingInMergesTheGuestCartIntoTheCustomers() throws Exception {
        // The guest's token is kept so its cart can be merged and looked at later.
        String guest = guestSession();
        addToCart("[{\"productCode\":\"1019-CGT-24\",\"quantity\":1}]");
        // A second session gets a new token, so the calls after this one act on a different, empty
        // cart.
        guestSession();

        Answer merged = new Answer();
        // syncCart is given the first session's token and merges that cart into the current one.
        CartService2.Companion.syncCart(guest, merged);
        assertNull(merged.await().error);
        assertEquals("1019-CGT-24", cart().getRecipients().get(0).getCartItems().get(0).getItemInfo().getProductCode());
        // Going back to the first token shows its cart empty: the merge moved the line rather than
        // copying it.
        AppPreferences.getInstance().setAccessToken(guest);
        assertTrue(cart().getRecipients().isEmpty());
    }

    @Test
    public void addOnsAndDeliveryOfAProduct() throws Exception {
        Answer addOns = new Answer();
        // Positional arguments only; the answer is a list of add-on groups, the first with its
        // name and SKU, the second holding two SKUs.
        AddOnsService.INSTANCE.getAddOns("12345", "", "62701", "1", "2026-12-18", "1001", "Flowers", "1001", "PRIMARY",
                "1001-P-RRB", addOns);
        @SuppressWarnings("unchecked")
        List<AddOnsModel> groups = (List<AddOnsModel>) addOns.await().response;
        assertEquals("Add something sweet", groups.get(0).getProductName());
        assertEquals("1001-ADD-CHOC", groups.get(0).getSkuList().get(0).getPartNumber());
        assertEquals(2, groups.get(1).getSkuList().size());

        Answer wraps = new Answer();
        // Wrap-ups take no arguments; the first item's SKU part number is checked.
        AddOnsService.INSTANCE.findWrapUps(wraps);
        @SuppressWarnings("unchecked")
        List<FindWrapUpsByKeyItem> wrapUps = (List<FindWrapUpsByKeyItem>) wraps.await().response;
        assertEquals("1001-WRAP-GIFT", wrapUps.get(0).getSku().getPartNumber());

        Answer cancelled = new Answer();
        AddOnsService.INSTANCE.getAddOns("12345", "", "62701", "1", "2026-12-18", "1001", "Flowers", "1001", "PRIMARY",
                "1001-P-RRB", cancelled).cancel();
        assertEquals(ServiceError.CANCELLED, cancelled.await().error.getErrorCode());

        Answer dates = new Answer();
        // Delivery dates come through a DataCallback, adapted to the Answer below; the first entry
        // equals the requested date and a Sunday inside the range is absent.
        new ZipCodeLookup().fetchDeliveryDates(null, null, false, "1001-RRB-12", "62701", "1001", "Residence", "USA", "", "", true,
                "12/21/2026", "", "", dataCallback(dates));
        @SuppressWarnings("unchecked")
        List<DeliveryCalendarModel> calendar = (List<DeliveryCalendarModel>) dates.await().response;
        assertEquals("2026-12-21", calendar.get(0).getDeliveryDate());
        assertTrue("no Sunday delivery", calendar.stream().noneMatch(day -> day.getDeliveryDate().equals("2026-12-27")));
    }

    /**
     * Forwards both DataCallback outcomes to the Answer, so the same waiting and main-thread check
     * apply.
     */
    private static DataCallback dataCallback(Answer answer) {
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
    public void aCardNumberIsExchangedForItsTokenAndSavedCardsAreListed() throws Exception {
        Answer answer = new Answer();
        // The card number is sent with spaces; the token must differ from the bare digits, be 16
        // characters long and keep the last four digits.
        CartService.Companion.tokenizeCard(new TokenizeCreditCardRequest("4111 1111 1111 1111", "local"), answer);
        String token = ((TokenizeCreditCardResponse) answer.await().response).getCyptoccNumber();
        assertNotEquals("4111111111111111", token);
        assertTrue(token.length() == 16 && token.endsWith("1111"));

        Answer refused = new Answer();
        // A number differing only in its last digit is refused with a 400 and the error key
        // DATA_INVALID.
        CartService.Companion.tokenizeCard(new TokenizeCreditCardRequest("4111111111111112", "local"), refused);
        assertEquals(400, refused.await().error.getErrorCode());
        // The error is read straight from the field, since await above already returned.
        assertEquals("DATA_INVALID", refused.error.getErrorResponse().getErrorKey());

        Answer cards = new Answer();
        // Saved cards are listed by contact id; the number comes back masked except its last four
        // digits.
        CreditCardService.instance.fetchCreditCards("C1001", cards);
        @SuppressWarnings("unchecked")
        CreditCard card = ((List<CreditCard>) cards.await().response).get(0);
        assertEquals("VISA", card.getCardType());
        assertEquals("************1111", card.getCardNumber());
    }

    @Test
    public void checkoutsLocationTypesAndTheCalendarsOffer() throws Exception {
        Answer types = new Answer();
        // Names and ids come as two parallel lists, so an id is found at the index of its name.
        CheckoutService.getInstance().getLocationTypesByProduct("1001", null, types);
        LocationTypeByProductDetail detail = (LocationTypeByProductDetail) types.await().response;
        assertEquals("4", detail.getLocationIdList().get(detail.getLocationNameList().indexOf("Funeral Home")));

        Answer offer = new Answer();
        // The offer holds the collection path it links to and the date it ends.
        AltCalendarService.Companion.fetchAltCalendar(offer);
        FindAltCalendarResponse.AltCalendar altCalendar = (FindAltCalendarResponse.AltCalendar) offer.await().response;
        assertEquals("2026-12-24", altCalendar.getEndDate());
        assertEquals("/christmas-flowers", altCalendar.getCollection());
    }

    @Test
    public void theAccountsPassportStatusIsKept() throws Exception {
        // Kim Chen has no membership: the status that the server answers replaces the one kept before.
        AppPreferences.getInstance().setPassportStatus(true, "2025-11-30");
        AppPreferences.getInstance().putString("key_user_email", "kim.chen@example.com");
        Answer status = new Answer();
        // On success the call writes the status into preferences; the test reads it from there,
        // not from the answer.
        CartManager.INSTANCE.fetchPassportStatus("387", status);
        assertNull(status.await().error);
        assertFalse(AppPreferences.getInstance().isPassportMember());
        assertEquals("Enroll Now", AppPreferences.getInstance().getPassportExpiry());
    }
}
