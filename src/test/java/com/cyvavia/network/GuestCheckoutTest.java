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
import android.widget.ListView;
import android.widget.TextView;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.brabebex.androidapp2.FlowersApp;
import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.activity.ConfirmOrderActivity;
import com.brabebex.androidapp2.activity.NewSecureCheckoutActivity;
import com.brabebex.androidapp2.activity.PaymentMethodsListActivity;
import com.cyvavia.AnalyticsManager;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.loader.Loader;
import com.cyvavia.network.responses.GetMyCartResponse;
import com.cyvavia.service.ApiClient;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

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
        NewSecureCheckoutActivity checkout = checkoutOfAGuestCart(false);
        shipToBoston(checkout);
        type(checkout, R.id.add_payment_card_name, "Ann Lee");
        type(checkout, R.id.add_payment_card_number, "4111111111111111");
        type(checkout, R.id.edit_card_month, "07");
        type(checkout, R.id.edit_card_year, "2029");
        type(checkout, R.id.edit_payment_txtCvv, "123");
        type(checkout, R.id.addBillingAddress_edtEmail, "ann@example.com");
        checkout.findViewById(R.id.secureCheckOutButtonSubmitOrder).performClick();
        until(checkout::isFinishing);

        Intent confirmation = shadowOf(checkout).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirmation.getComponent().getClassName());
        assertEquals("Boston 02110", confirmation.getStringExtra("zip_city"));
        Answer placed = new Answer();
        CartService2.Companion.getCartById(confirmation.getStringExtra("cart_id"), placed);
        assertTrue(((GetMyCartResponse) placed.await().response).getOrderIdWithSourceId().matches("\\d+"));
    }

    @Test
    public void aGuestsPromoCodeAppliedOnThePaymentTabShowsItsDiscount() throws Exception {
        NewSecureCheckoutActivity checkout = checkoutOfAGuestCart(true);
        type(checkout, R.id.edit_promo_code_no, "SAVE10");
        checkout.findViewById(R.id.text_promocode_apply).performClick();
        until(() -> checkout.findViewById(R.id.secureCheckOutTextDiscountPrice).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) checkout.findViewById(R.id.secureCheckOutTextDiscountPrice)).getText().toString().startsWith("- $ "));
    }

    /** A cart of one line (a guest's, unless a customer is signed in), opened in the checkout (on its payment tab or not) once it shows the line. */
    private static NewSecureCheckoutActivity checkoutOfAGuestCart(boolean payment) throws Exception {
        AnalyticsManager.getInstance().init(RuntimeEnvironment.getApplication());
        Loader.instance.init(RuntimeEnvironment.getApplication());
        LocalServer.start();
        StartScreen.online();
        if (!"1".equals(AppPreferences.getInstance().getString("key_is_login"))) {
            Answer token = new Answer();
            AuthServices.Companion.fetchAccessToken(token);
            AppPreferences.getInstance().setAccessToken((String) token.await().response);
        }
        ProductCheckoutModel product = new ProductCheckoutModel();
        product.setProductSKU("1001-RRB-12");
        product.setQuantity(1);
        product.setDeliveryDate("2026-12-21");
        product.setZipCode("02110");
        Answer added = new Answer();
        ApiClient.INSTANCE.addToCart(product, added);
        added.await();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSecureCheckoutActivity.class)
                .putExtra("is_redirect_to_payment_tab", payment);
        NewSecureCheckoutActivity checkout = Robolectric.buildActivity(NewSecureCheckoutActivity.class, intent).setup().get();
        until(() -> ((TextView) checkout.findViewById(R.id.product_title)).length() > 0);
        return checkout;
    }

    private static void type(NewSecureCheckoutActivity checkout, int id, String text) {
        ((TextView) checkout.findViewById(id)).setText(text);
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    @Config(application = FlowersApp.class) // the payment list's application
    public void joReedPaysWithTheSavedCardChosenThroughBrowseCards() throws Exception {
        LocalServer.start();
        StartScreen.online();
        // what the sign-in keeps (MyAccountRowsTest); the contact id stands for the claim that the sign-in hand-off lacks
        AppPreferences.getInstance().setAccessToken(new AuthenticationAPIClient(new Auth0(AppConfig.AUTH0_CLIENT_ID, AppConfig.AUTH0_DOMAIN))
                .login("jo.reed@example.com", "Lilies#2025").execute().getAccessToken());
        AppPreferences.getInstance().putString("key_is_login", "1");
        AppPreferences.getInstance().putString("key_auth0_access_token_expire_time_account", "" + (System.currentTimeMillis() + 3_600_000));
        AppPreferences.getInstance().putString("key_contact_id", "C1040");
        NewSecureCheckoutActivity checkout = checkoutOfAGuestCart(false);
        shipToBoston(checkout);
        checkout.findViewById(R.id.btn_browse_card).performClick();
        ShadowActivity.IntentForResult browse = shadowOf(checkout).getNextStartedActivityForResult();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo(); // the list's left menu reads the top activity
        task.topActivity = new ComponentName(checkout, PaymentMethodsListActivity.class);
        shadowOf((ActivityManager) checkout.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        PaymentMethodsListActivity list = Robolectric.buildActivity(PaymentMethodsListActivity.class, browse.intent).setup().get();
        ListView cards = list.findViewById(R.id.payment_listMethods);
        until(() -> cards.getChildCount() > 0);
        cards.getChildAt(0).performClick(); // the wallet's own card (another test may add one after it)
        shadowOf(checkout).receiveResult(browse.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("VISA ************4242", ((TextView) checkout.findViewById(R.id.text_card_title)).getText().toString());
        type(checkout, R.id.cvv_text, "123");
        type(checkout, R.id.addBillingAddress_edtEmail, "jo.reed@example.com");
        checkout.findViewById(R.id.secureCheckOutButtonSubmitOrder).performClick();
        until(checkout::isFinishing);

        Intent confirmation = shadowOf(checkout).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirmation.getComponent().getClassName());
        assertEquals("VISA", confirmation.getStringExtra("paymentType"));
        Answer placed = new Answer();
        CartService2.Companion.getCartById(confirmation.getStringExtra("cart_id"), placed);
        assertTrue(((GetMyCartResponse) placed.await().response).getOrderIdWithSourceId().matches("\\d+"));
    }

    /** A Boston address on the shipping tab, continued to the payment tab. */
    private static void shipToBoston(NewSecureCheckoutActivity checkout) throws Exception {
        type(checkout, R.id.addShippingAddress_edtName, "Ann");
        type(checkout, R.id.addShippingAddress_edtLName, "Lee");
        type(checkout, R.id.addShippingAddress_edtAddress1, "10 Harbor Road");
        type(checkout, R.id.addShippingAddress_edtCity, "Boston");
        type(checkout, R.id.addShippingAddress_TxtState, "MA");
        type(checkout, R.id.addShippingAddress_edtZipCode, "02110");
        type(checkout, R.id.addShippingAddress_edtPhoneno, "6175550100");
        checkout.findViewById(R.id.shpping_continue).performClick();
        until(() -> checkout.findViewById(R.id.scrollView_payment).getVisibility() == View.VISIBLE);
    }
}
