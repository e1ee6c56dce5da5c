/*
 * Covers the payment-method screens for a customer whose session is faked with the sign-in's
 * preference keys. The card list is read from the local server's wallet. A card is added on the
 * add screen, and its result is passed back to the list as the system would deliver it. The
 * contacts import and the street search on the billing form are checked on their own. Helpers read
 * a row's text, type into a field and poll the main looper.
 */
package com.brabebex.androidapp2.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;
import app.start.StartScreen;
import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.R;
import com.cyvavia.bean.UserDetails;
import com.cyvavia.loader.Loader;
import com.cyvavia.session.AppPreferences;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The account's payment methods: a signed-in customer sees the saved cards of the local server's wallet, adds a card
 * with its billing address, and the list shows it from the wallet.
 */
@RunWith(OlderProgramTestRunner.class)
public class PaymentMethodsListActivityTest {
    @Test
    public void customerAddsACardToTheWallet() throws Exception {
        server.LocalServer.start();
        StartScreen.online();
        Context app = RuntimeEnvironment.getApplication();
        Loader.instance.init(app); // as the splash service does at the start
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, PaymentMethodsListActivity.class);
        // The task list makes the payment list appear to be the screen in front.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        // what the sign-in keeps (LoginActivityTest); the contact id stands for the claim that the sign-in hand-off lacks
        AppPreferences.getInstance().putString("key_user_email", "jo.reed@example.com");
        AppPreferences.getInstance().putString("key_is_login", "1");
        AppPreferences.getInstance().putString("key_auth0_access_token_expire_time_account", "" + (System.currentTimeMillis() + 3_600_000));
        // The contact id is what the wallet calls are expected to be keyed on.
        AppPreferences.getInstance().putString("key_contact_id", "C1040");
        // An empty customer record is enough for the screens to open.
        AppPreferences.getInstance().saveUserDetails(new UserDetails()); // kept by LoginActivity.onLoginComplete
        ActivityController<PaymentMethodsListActivity> list = Robolectric.buildActivity(PaymentMethodsListActivity.class,
                new Intent().putExtra("from", "Account")).setup();
        ListView cards = list.get().findViewById(R.id.payment_listMethods);
        // The wait is for one card, the wallet's existing one, before anything is added.
        until(() -> cards.getAdapter().getCount() == 1);
        // A row shows the brand and the last four digits of the card number after four dots.
        assertEquals("VISA •••• 4242", row(cards, 0));

        list.get().findViewById(R.id.payment_relativeAddCard).performClick();
        // The start is kept with its request details so the add screen's result can later be
        // passed back against it.
        ShadowActivity.IntentForResult started = shadowOf(list.get()).getNextStartedActivityForResult();
        AddPaymentMethodActivity add = Robolectric.buildActivity(AddPaymentMethodActivity.class, started.intent).setup().get();
        type(add, R.id.AddPayment_edtfullName, "Jo");
        type(add, R.id.AddPayment_edtLastName, "Reed");
        type(add, R.id.AddPayment_txtCardNo, "5555555555554444");
        type(add, R.id.edit_card_month, "12");
        // setText replaces the field's text, so the month field ends up holding "12/28".
        type(add, R.id.edit_card_month, "12/28");
        type(add, R.id.AddPayment_txtCvv, "123");
        type(add, R.id.addBillingAddress_edtFName, "Jo");
        type(add, R.id.addBillingAddress_edtLName, "Reed");
        type(add, R.id.addBillingAddress_edtPhoneno, "6175550140");
        type(add, R.id.addBillingAddress_edtAddress1, "42 Elm Street");
        type(add, R.id.addBillingAddress_edtZipCode, "62701");
        // The city is filled from the ZIP code entered above, so the save has to wait until the
        // city field is no longer empty.
        until(() -> ((TextView) add.findViewById(R.id.addBillingAddress_edtCity)).length() > 0);
        add.findViewById(R.id.AddPayment_btnSave).performClick();
        until(add::isFinishing);
        // receiveResult hands the add screen's result code and data to the list, as
        // onActivityResult would receive them.
        shadowOf(list.get()).receiveResult(started.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // Two rows mean the list reloaded from the wallet after the result was returned.
        until(() -> cards.getAdapter().getCount() == 2);

        // The new card is in the second row; its brand is MASTERCARD and its last four digits are
        // 4444, taken from the number typed above.
        assertEquals("MASTERCARD •••• 4444", row(cards, 1));
    }

    @Test
    public void importFromContactAsksForTheContactsAndOpensThePicker() {
        server.LocalServer.start();
        StartScreen.online();
        AppPreferences.getInstance().saveUserDetails(new UserDetails());
        AddPaymentMethodActivity add = Robolectric.buildActivity(AddPaymentMethodActivity.class).setup().get();
        add.findViewById(R.id.txtImportFromContact).performClick();
        // Tapping import must ask for read-contacts permission first; the last request is captured
        // to answer it.
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, asked.requestedPermissions);
        // The grant is passed in by calling the callback directly, as the system would after the
        // user allowed it.
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        // Once permission is granted, the screen starts a contact picker with ACTION_PICK,
        // expecting a result back.
        assertEquals(Intent.ACTION_PICK, shadowOf(add).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void searchInTheStreetOfACustomerInCanadaKeepsTheForm() {
        server.LocalServer.start();
        StartScreen.online();
        // a customer whose address is in Canada: the form opens on Canada, which gets no address suggestions
        AppPreferences.getInstance().putString("user_details", "{\"addressMainLineOne\":\"200 Queen Street West\",\"addressMainCountryCode\":\"CA\"}");
        AddPaymentMethodActivity add = Robolectric.buildActivity(AddPaymentMethodActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        TextView street = add.findViewById(R.id.addBillingAddress_edtAddress1);
        // The search action on the street field must leave the street text as it was.
        street.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertEquals("200 Queen Street West", street.getText().toString());
    }

    /** The words of a card's row, as the list lays it out. */
    private static String row(ListView cards, int position) {
        // A null convertView makes the adapter build a fresh row, so the text can be read even
        // when the row is not laid out on screen.
        return ((TextView) cards.getAdapter().getView(position, null, cards).findViewById(android.R.id.text1)).getText().toString();
    }

    private static void type(AddPaymentMethodActivity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
        // Running the looper after each setText lets the text watchers' posted work, such as the
        // ZIP lookup, take place.
        ShadowLooper.idleMainLooper();
    }

    private static void until(BooleanSupplier shown) throws InterruptedException {
        // Unlike the other files' waits, this one does not assert at the end; a timeout shows up
        // only in the caller's next check.
        for (long end = System.currentTimeMillis() + 10_000; !shown.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }
    }
}
