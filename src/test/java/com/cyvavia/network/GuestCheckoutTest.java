/*
 * Runs a guest's checkout from end to end under Robolectric, against the local server. Each test
 * builds a one-line cart through the API and opens the secure checkout activity on it, then types
 * into fields and taps views as a user would. The shared helpers carry the flow:
 * checkoutOfAGuestCart prepares the services, token and cart, shipToHarborRoad fills the shipping
 * form, placeOrder adds the card and submits, and tap and until run the main looper so that
 * asynchronous results land before each assertion. Results are checked on screen and also by
 * reading the cart back from the server through the cart service.
 */
package com.cyvavia.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.brabebex.androidapp2.FlowersApp;
import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.SplashIntentService;
import com.brabebex.androidapp2.activity.ConfirmOrderActivity;
import com.brabebex.androidapp2.activity.NewSecureCheckoutActivity;
import com.brabebex.androidapp2.activity.PaymentMethodsListActivity;
import com.cyvavia.AnalyticsManager;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.loader.Loader;
import com.cyvavia.network.responses.GetMyCartResponse;
import com.cyvavia.service.ApiClient;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.session.store.AddOnsPreferences;
import com.cyvavia.util.AppConfig;
import com.cyvavia.util.StringUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.start.StartScreen;
import server.LocalServer;

/** A guest's checkout of the cart, as the cart opens it: the shipping address, then the card, up to the confirmation; a promo code applied on the way. */
@RunWith(OlderProgramTestRunner.class)
@Config(application = Application.class)
public class GuestCheckoutTest {

    @Test
    public void aGuestChecksOutWithAnAddressAndACardUpToTheConfirmation() throws Exception {
        // The checkout opens on its first tab (false), so placeOrder starts with the shipping form
        // and ends with the intent for the confirmation screen.
        Intent confirmation = placeOrder(checkoutOfAGuestCart(false));
        assertEquals(ConfirmOrderActivity.class.getName(), confirmation.getComponent().getClassName());
        // The zip_city extra joins the city and zip that shipToHarborRoad types, so "Boston" and
        // "02110" give "Boston 02110".
        assertEquals("Boston 02110", confirmation.getStringExtra("zip_city"));
        Answer placed = new Answer();
        // The cart is read back by the id that the confirmation carries, not by the session's
        // cart.
        CartService2.Companion.getCartById(confirmation.getStringExtra("cart_id"), placed);
        // The order id must be made of digits only, which shows that the server turned the cart
        // into an order.
        assertTrue(((GetMyCartResponse) placed.await().response).getOrderIdWithSourceId().matches("\\d+"));
    }

    @Test
    public void aGuestsPromoCodeAppliedOnThePaymentTabShowsItsDiscount() throws Exception {
        // Passing true opens the payment tab directly, so no shipping address is entered before
        // the code is applied.
        NewSecureCheckoutActivity checkout = checkoutOfAGuestCart(true);
        type(checkout, R.id.edit_promo_code_no, "SAVE10");
        tap(checkout.findViewById(R.id.text_promocode_apply));
        // Applying the code is asynchronous, so the test waits for the discount row to show before
        // it reads the row's text.
        until(() -> checkout.findViewById(R.id.secureCheckOutTextDiscountPrice).getVisibility() == View.VISIBLE);
        // Only the "- $ " prefix is checked, so the amount of the discount itself is left to the
        // server.
        assertTrue(((TextView) checkout.findViewById(R.id.secureCheckOutTextDiscountPrice)).getText().toString().startsWith("- $ "));
    }

    @Test
    public void aGuestsGiftCardAppliedOnThePaymentTabLowersTheTotalUntilRemoved() throws Exception {
        NewSecureCheckoutActivity checkout = checkoutOfAGuestCart(true);
        TextView total = checkout.findViewById(R.id.secureCheckOutTextOrderTotalPrice);
        // The total is read before the card is applied, so the later checks compare against the
        // cart's own total and not a fixed figure.
        float before = StringUtils2.parsePrice(total.getText().toString());
        type(checkout, R.id.edit_gift_card_code, "6006491234567890123");
        type(checkout, R.id.edit_gift_card_pin, "1234");
        tap(checkout.findViewById(R.id.text_giftcard_apply));
        // The reset control only appears once the gift card is accepted, so its visibility marks
        // when the apply call is done.
        until(() -> checkout.findViewById(R.id.reset_giftcard).getVisibility() == View.VISIBLE);
        assertEquals("- $ 25.00", ((TextView) checkout.findViewById(R.id.secureCheckOutTextGiftCardPrice)).getText().toString());
        // The total must drop by exactly the card's 25.00: a total that reads 80.00 must then read
        // 55.00. The 0.001 allows for float parsing.
        assertEquals(before - 25, StringUtils2.parsePrice(total.getText().toString()), 0.001);
        tap(checkout.findViewById(R.id.reset_giftcard));
        // Removing the card is also asynchronous, and the hidden gift card row is the signal that
        // it finished.
        until(() -> checkout.findViewById(R.id.secureCheckOutTextGiftCardPrice).getVisibility() == View.GONE);
        assertEquals(before, StringUtils2.parsePrice(total.getText().toString()), 0.001);
    }

    @Test
    public void theAddPassportBoxPutsPassportInTheCartAndItsLinesAndTakesItOut() throws Exception {
        NewSecureCheckoutActivity checkout = checkoutOfAGuestCart(true);
        // the service that home starts, which keeps the Passport plans
        Robolectric.buildIntentService(SplashIntentService.class, new Intent(RuntimeEnvironment.getApplication(), SplashIntentService.class)).create().handleIntent();
        // Waits until the plans reach the database, before the box is tapped for the first time.
        until(() -> !new AddOnsPreferences(DatabaseProvider.getDatabase()).getPassportProducts().isEmpty());
        // The same tap is made twice: the first pass expects Passport added, the second expects it
        // taken out again.
        for (boolean added : new boolean[]{true, false}) {
            tap(checkout.findViewById(R.id.checkboxLayout));
            // The box only changes once the cart call returns, so the test waits for the checked
            // state that this pass expects.
            until(() -> ((CheckBox) checkout.findViewById(R.id.cb_passport_membership)).isChecked() == added);
            // The product list holds 2 lines with Passport and 1 without it.
            assertEquals(added ? 2 : 1, ((RecyclerView) checkout.findViewById(R.id.recycler_product)).getAdapter().getItemCount());
            Answer cart = new Answer();
            // A null id reads the session's current cart.
            CartService2.Companion.getCart(null, cart);
            // Passport may sit under any recipient, so every line of every recipient is searched,
            // and the result must match this pass's expected state.
            assertEquals(added, ((GetMyCartResponse) cart.await().response).getRecipients().stream()
                    .anyMatch(recipient -> recipient.getCartItems().stream().anyMatch(item -> item.getProduct().isPassport())));
        }
    }

    @Test
    public void theCardIsChosenAndKlarnaAloneBesideItWhosePaymentAnswersNotPaid() throws Exception {
        NewSecureCheckoutActivity checkout = checkoutOfAGuestCart(true);
        // The card radio is checked without any tap.
        assertTrue(((RadioButton) checkout.findViewById(R.id.radio_credit_debit_card)).isChecked());
        for (int id : new int[]{R.id.radio_paypal, R.id.radio_chase_pay, R.id.radio_google_pay, R.id.text_visa_checkout, R.id.radio_visa_checkout,
                R.id.radio_amex, R.id.radio_venmo_pay, R.id.secureCheckOutMasterPassButtonSubmitOrder, R.id.secureCheckOutButtonSubmitOrder1}) {
            // Each listed payment option or submit button must be hidden for this guest cart.
            assertEquals(View.GONE, checkout.findViewById(id).getVisibility());
        }
        // Tapping btnSubmitKlarna opens a dialog instead of leaving the checkout.
        tap(checkout.findViewById(R.id.btnSubmitKlarna));
        // The dialog's content view holds one box, and its second child (index 1) is the text that
        // the next line compares.
        ViewGroup box = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // The text must equal the payment_not_paid string resource.
        assertEquals(checkout.getString(R.string.payment_not_paid), ((TextView) box.getChildAt(1)).getText().toString());
    }

    private static NewSecureCheckoutActivity checkoutOfAGuestCart(boolean payment) throws Exception {
        // No location type is set on the line.
        return checkoutOfAGuestCart(payment, null);
    }

    /** A cart of one line (a guest's, unless a customer is signed in; for the location type, if one), opened in the checkout (on its payment tab or not) once it shows the line. */
    private static NewSecureCheckoutActivity checkoutOfAGuestCart(boolean payment, String locationType) throws Exception {
        // Analytics, loader, database, local server and online state are set up in this order
        // before any service call.
        AnalyticsManager.getInstance().init(RuntimeEnvironment.getApplication());
        Loader.instance.init(RuntimeEnvironment.getApplication());
        DatabaseProvider.create(RuntimeEnvironment.getApplication());
        LocalServer.start();
        StartScreen.online();
        // Only when the login flag is not "1" is a guest access token fetched and stored. A test
        // that signs in first sets the flag so that its own token is kept.
        if (!"1".equals(AppPreferences.getInstance().getString("key_is_login"))) {
            Answer token = new Answer();
            AuthServices.Companion.fetchAccessToken(token);
            AppPreferences.getInstance().setAccessToken((String) token.await().response);
        }
        ProductCheckoutModel product = new ProductCheckoutModel();
        product.setProductSKU("1001-RRB-12");
        product.setQuantity(1);
        // The zip matches the one that shipToHarborRoad later types for the shipping address.
        product.setDeliveryDate("2026-12-21");
        product.setZipCode("02110");
        // The location type is null unless a test asks for one, as the Hospital test does.
        product.setLocationType(locationType);
        Answer added = new Answer();
        ApiClient.INSTANCE.addToCart(product, added);
        // Awaiting the add means the cart already holds the line when the checkout loads it.
        added.await();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSecureCheckoutActivity.class)
                .putExtra("is_redirect_to_payment_tab", payment);
        // setup() takes the activity through create, start and resume, so its first cart load
        // begins here.
        NewSecureCheckoutActivity checkout = Robolectric.buildActivity(NewSecureCheckoutActivity.class, intent).setup().get();
        // A non-empty product title shows that the cart's line reached the screen.
        until(() -> ((TextView) checkout.findViewById(R.id.product_title)).length() > 0);
        return checkout;
    }

    /**
     * Sets the text directly with no key events. Text watchers on the field still run, as they
     * would for typed text.
     */
    private static void type(NewSecureCheckoutActivity checkout, int id, String text) {
        ((TextView) checkout.findViewById(id)).setText(text);
    }

    /**
     * Polls every 20 ms for up to 10 seconds. Each round idles the main looper so that posted
     * callbacks run.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each idle, so a condition that already holds returns at
        // once without running the looper.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the time runs out, this assert fails the test if the condition is still false.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aSuggestedMessageChosenFillsTheGiftMessage() throws Exception {
        NewSecureCheckoutActivity checkout = checkoutOfAGuestCart(false);
        tap(checkout.findViewById(R.id.suggestion_text2));
        // Tapping the suggestion starts the occasion list, which is taken here as the next started
        // activity.
        Intent occasions = shadowOf(checkout).getNextStartedActivity();
        assertEquals(com.brabebex.androidapp2.activity.GiftMessageOccasionActivity.class.getName(), occasions.getComponent().getClassName());
        // The occasion screen's result is handed back by hand, with the chosen message in the
        // giftMessage extra.
        shadowOf(checkout).receiveResult(occasions, android.app.Activity.RESULT_OK, new Intent().putExtra("giftMessage", "Get well soon"));
        assertEquals("Get well soon", ((TextView) checkout.findViewById(R.id.AddGiftMsg_edtMessage)).getText().toString());
    }

    @Test
    public void theLinesLocationTypeStartsTheLocationRowAndOneChosenThereGoesWithTheRecipientToTheCart() throws Exception {
        // The line is added with the location type "Hospital", so the checkout's location row
        // starts with it.
        NewSecureCheckoutActivity checkout = checkoutOfAGuestCart(false, "Hospital");
        TextView location = checkout.findViewById(R.id.productdetail_location);
        // The location row is filled after the cart loads, so the test waits for "Hospital".
        until(() -> "Hospital".contentEquals(location.getText()));
        tap(location);
        // the list that the tap opened is the last window; its row "Business" is tapped
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Finds the text view that shows "Business" in that window.
        windows.getRootView(windows.getViewRootNames()[windows.getViewRootNames().length - 1]).findViewsWithText(found, "Business", View.FIND_VIEWS_WITH_TEXT);
        // The text view's parent is the row, and the row's parent is the ListView.
        View row = (View) found.get(0).getParent();
        android.widget.ListView list = (android.widget.ListView) row.getParent();
        // performItemClick needs the row's position, so the list works it out from the row itself.
        list.performItemClick(row, list.getPositionForView(row), 0);
        assertEquals("Business", location.getText().toString());
        // The shipping form is sent, so the chosen location type goes to the server with the
        // recipient.
        shipToHarborRoad(checkout);
        Answer cart = new Answer();
        CartService2.Companion.getCart(null, cart);
        // The first recipient of the session's cart must carry "Business" and no longer the line's
        // "Hospital".
        assertEquals("Business", ((GetMyCartResponse) cart.await().response).getRecipients().get(0).getRecipientAddress().getLocationType());
    }

    @Test
    public void useAsMyBillingAddressTicksTheSameAsShippingBoxAndTheOrderIsBilledToTheShippingAddress() throws Exception {
        NewSecureCheckoutActivity checkout = checkoutOfAGuestCart(false);
        CheckBox same = checkout.findViewById(R.id.cb_use_as_shipping_address);
        View billingRows = checkout.findViewById(R.id.billing_address_module);
        // After this tap the billing rows show.
        tap(same);
        assertEquals(View.VISIBLE, billingRows.getVisibility());
        // Ticking the billing box ticks the shipping box back and hides the billing rows again.
        tap(checkout.findViewById(R.id.cb_use_as_billing_address));
        assertTrue(same.isChecked());
        assertEquals(View.GONE, billingRows.getVisibility());
        // With no billing rows filled, the order's street is the shipping street "10 Harbor Road".
        assertEquals("10 Harbor Road", placeOrder(checkout).getStringExtra("street"));
    }

    @Test
    @Config(application = FlowersApp.class) // the payment list's application
    public void joReedPaysWithTheSavedCardChosenThroughBrowseCards() throws Exception {
        // The server and online state are set up here because a real sign-in runs before the
        // checkout helper does its own setup.
        LocalServer.start();
        StartScreen.online();
        // what the sign-in keeps (MyAccountRowsTest); the contact id stands for the claim that the sign-in hand-off lacks
        AppPreferences.getInstance().setAccessToken(new AuthenticationAPIClient(new Auth0(AppConfig.AUTH0_CLIENT_ID, AppConfig.AUTH0_DOMAIN))
                .login("jo.reed@example.com", "Lilies#2025").execute().getAccessToken());
        // The login flag "1" makes checkoutOfAGuestCart keep this token and not fetch a guest one.
        AppPreferences.getInstance().putString("key_is_login", "1");
        // The expiry is one hour ahead (3,600,000 ms), written as a string of milliseconds.
        AppPreferences.getInstance().putString("key_auth0_access_token_expire_time_account", "" + (System.currentTimeMillis() + 3_600_000));
        AppPreferences.getInstance().putString("key_contact_id", "C1040");
        NewSecureCheckoutActivity checkout = checkoutOfAGuestCart(false);
        shipToHarborRoad(checkout);
        assertEquals(View.GONE, checkout.findViewById(R.id.cvv_text).getVisibility()); // the chosen card's security code, until one is
        tap(checkout.findViewById(R.id.btn_browse_card));
        // The browse button starts the card list for a result, and that intent is captured to
        // build the list and to hand the result back.
        ShadowActivity.IntentForResult browse = shadowOf(checkout).getNextStartedActivityForResult();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo(); // the list's left menu reads the top activity
        task.topActivity = new ComponentName(checkout, PaymentMethodsListActivity.class);
        // A running task is faked whose top activity is the list, for the left menu to read.
        shadowOf((ActivityManager) checkout.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        // The list activity is built from the captured intent, so it sees the same extras that the
        // checkout sent.
        PaymentMethodsListActivity list = Robolectric.buildActivity(PaymentMethodsListActivity.class, browse.intent).setup().get();
        ListView cards = list.findViewById(R.id.payment_listMethods);
        // The cards load asynchronously, so the test waits until the list has at least one row.
        until(() -> cards.getChildCount() > 0);
        cards.getChildAt(0).performClick(); // the wallet's own card (another test may add one after it)
        // The list's own result code and intent are passed back to the checkout as if the list had
        // finished.
        shadowOf(checkout).receiveResult(browse.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The chosen card shows as its brand followed by the masked number.
        assertEquals("VISA ************4242", ((TextView) checkout.findViewById(R.id.text_card_title)).getText().toString());
        // A saved card still needs its security code, so the field appears once a card is chosen.
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.cvv_text).getVisibility());
        type(checkout, R.id.cvv_text, "123");
        type(checkout, R.id.addBillingAddress_edtEmail, "jo.reed@example.com");
        tap(checkout.findViewById(R.id.secureCheckOutButtonSubmitOrder));
        // The checkout finishes itself after a successful submit.
        until(checkout::isFinishing);

        Intent confirmation = shadowOf(checkout).getNextStartedActivity();
        // The paymentType extra names the saved card's brand.
        assertEquals("VISA", confirmation.getStringExtra("paymentType"));
        Answer placed = new Answer();
        CartService2.Companion.getCartById(confirmation.getStringExtra("cart_id"), placed);
        assertTrue(((GetMyCartResponse) placed.await().response).getOrderIdWithSourceId().matches("\\d+"));
    }

    /** A tap, then the main looper run: the binding takes one click at a time, across tests too. */
    private static void tap(View view) {
        // Each view has a click handler, and the looper run lets the result of the click post back
        // before the next step.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shipping address typed and sent: the payment tab shows. */
    private static void shipToHarborRoad(NewSecureCheckoutActivity checkout) throws InterruptedException {
        // Fills each required shipping field; the zip matches the one the cart line was added
        // with.
        type(checkout, R.id.addShippingAddress_edtName, "Ann");
        type(checkout, R.id.addShippingAddress_edtLName, "Lee");
        type(checkout, R.id.addShippingAddress_edtAddress1, "10 Harbor Road");
        type(checkout, R.id.addShippingAddress_edtCity, "Boston");
        type(checkout, R.id.addShippingAddress_TxtState, "MA");
        type(checkout, R.id.addShippingAddress_edtZipCode, "02110");
        type(checkout, R.id.addShippingAddress_edtPhoneno, "6175550100");
        // Sends the shipping address to the server.
        tap(checkout.findViewById(R.id.shpping_continue));
        // The payment tab's scroll view only shows once the address is accepted.
        until(() -> checkout.findViewById(R.id.scrollView_payment).getVisibility() == View.VISIBLE);
    }

    /** The shipping address and the card typed, the order placed: the confirmation that the checkout starts. */
    private static Intent placeOrder(NewSecureCheckoutActivity checkout) throws InterruptedException {
        shipToHarborRoad(checkout);
        type(checkout, R.id.add_payment_card_name, "Ann Lee");
        type(checkout, R.id.add_payment_card_number, "4111111111111111");
        type(checkout, R.id.edit_card_month, "07");
        // The year is typed as four digits.
        type(checkout, R.id.edit_card_year, "2029");
        type(checkout, R.id.edit_payment_txtCvv, "123");
        type(checkout, R.id.addBillingAddress_edtEmail, "ann@example.com");
        tap(checkout.findViewById(R.id.secureCheckOutButtonSubmitOrder));
        // Submitting finishes the checkout, and the wait gives up after the time that until
        // allows.
        until(checkout::isFinishing);
        // The confirmation is the next activity that the checkout started.
        return shadowOf(checkout).getNextStartedActivity();
    }
}
