package com.cyvavia.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.activity.ConfirmOrderActivity;
import com.brabebex.androidapp2.activity.NewSecureCheckoutActivity;
import com.cyvavia.AnalyticsManager;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.loader.Loader;
import com.cyvavia.network.responses.GetMyCartResponse;
import com.cyvavia.service.ApiClient;
import com.cyvavia.session.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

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
        type(checkout, R.id.addShippingAddress_edtName, "Ann");
        type(checkout, R.id.addShippingAddress_edtLName, "Lee");
        type(checkout, R.id.addShippingAddress_edtAddress1, "10 Harbor Road");
        type(checkout, R.id.addShippingAddress_edtCity, "Boston");
        type(checkout, R.id.addShippingAddress_TxtState, "MA");
        type(checkout, R.id.addShippingAddress_edtZipCode, "02110");
        type(checkout, R.id.addShippingAddress_edtPhoneno, "6175550100");
        checkout.findViewById(R.id.shpping_continue).performClick();
        until(() -> checkout.findViewById(R.id.scrollView_payment).getVisibility() == View.VISIBLE);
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

    @Test
    public void theCardIsChosenAndKlarnaAloneBesideItWhosePaymentAnswersNotPaid() throws Exception {
        NewSecureCheckoutActivity checkout = checkoutOfAGuestCart(true);
        assertTrue(((RadioButton) checkout.findViewById(R.id.radio_credit_debit_card)).isChecked());
        for (int id : new int[]{R.id.radio_paypal, R.id.radio_chase_pay, R.id.radio_google_pay, R.id.text_visa_checkout, R.id.radio_visa_checkout,
                R.id.radio_amex, R.id.radio_venmo_pay, R.id.secureCheckOutMasterPassButtonSubmitOrder, R.id.secureCheckOutButtonSubmitOrder1}) {
            assertEquals(View.GONE, checkout.findViewById(id).getVisibility());
        }
        checkout.findViewById(R.id.btnSubmitKlarna).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the binding's debounce takes taps again
        ViewGroup box = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(checkout.getString(R.string.payment_not_paid), ((TextView) box.getChildAt(1)).getText().toString());
    }

    /** A guest's cart of one line, opened in the checkout (on its payment tab or not) once it shows the line. */
    private static NewSecureCheckoutActivity checkoutOfAGuestCart(boolean payment) throws Exception {
        AnalyticsManager.getInstance().init(RuntimeEnvironment.getApplication());
        Loader.instance.init(RuntimeEnvironment.getApplication());
        LocalServer.start();
        StartScreen.online();
        Answer token = new Answer();
        AuthServices.Companion.fetchAccessToken(token);
        AppPreferences.getInstance().setAccessToken((String) token.await().response);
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
}
