/*
 * Covers the shipping-address screens for a customer whose session is faked with the sign-in's
 * preference keys. A new address goes from the list, through the add form, to the address-check
 * screen, which takes it as entered. The list is then brought back through its lifecycle so that
 * it reloads and shows two entries. A second test checks that a street search on a Canadian
 * address leaves the form unchanged.
 */
package com.brabebex.androidapp2.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import app.start.StartScreen;
import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.R;
import com.cyvavia.bean.response.ShippingAddressModel;
import com.cyvavia.loader.Loader;
import com.cyvavia.session.AppPreferences;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The account's shipping addresses: a signed-in customer sees the address book of the local server, adds an address
 * that the address check does not know, takes it as entered on the check's screen, and the list shows it.
 */
@RunWith(OlderProgramTestRunner.class)
public class ShippingAddressActvityTest {
    @Test
    public void customerAddsAnAddressThroughTheCheck() throws Exception {
        server.LocalServer.start();
        StartScreen.online();
        Loader.instance.init(RuntimeEnvironment.getApplication()); // as the splash service does at the start
        // what the sign-in keeps (LoginActivityTest); the contact id stands for the claim that the sign-in hand-off lacks
        AppPreferences.getInstance().putString("key_user_email", "jo.reed@example.com");
        AppPreferences.getInstance().putString("key_is_login", "1");
        AppPreferences.getInstance().putString("key_auth0_access_token_expire_time_account", "" + (System.currentTimeMillis() + 3_600_000));
        // The contact id is set by hand, as the address-book calls need it.
        AppPreferences.getInstance().putString("key_contact_id", "C1040");
        ActivityController<ShippingAddressActvity> list = Robolectric.buildActivity(ShippingAddressActvity.class,
                new Intent().putExtra("from", "Account")).setup();
        ListView rows = list.get().findViewById(R.id.shippingAddress_listAddress);
        // The book starts with exactly one address, whose first line shows the customer's name.
        until(() -> rows.getChildCount() == 1);
        assertEquals("Jo Reed", ((TextView) rows.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());

        // The header's rightmost text starts the add form.
        list.get().findViewById(R.id.header_txtrightmost).performClick();
        // The list is paused and stopped as if the add form had covered it, so it can later be
        // restarted.
        list.pause().stop();
        AddShippingAddressActivity add = Robolectric.buildActivity(AddShippingAddressActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        ((TextView) add.findViewById(R.id.addShippingAddress_edtName)).setText("Sam");
        ((TextView) add.findViewById(R.id.addShippingAddress_edtLName)).setText("Park");
        ((TextView) add.findViewById(R.id.addShippingAddress_edtPhoneno)).setText("6175550199");
        ((TextView) add.findViewById(R.id.addShippingAddress_edtAddress1)).setText("5 Harbor Road");
        ((TextView) add.findViewById(R.id.addShippingAddress_edtZipCode)).setText("02110");
        Spinner cities = add.findViewById(R.id.ShippingAddress_SpinnerCity);
        // The city spinner is filled from the ZIP code; more than one entry shows the lookup has
        // come back.
        until(() -> cities.getCount() > 1);
        add.findViewById(R.id.addShippingAddress_edtCity).performClick();
        // Position 0 picks the first city from the ZIP lookup.
        cities.setSelection(0);
        add.findViewById(R.id.addShippingAddress_btnSave).performClick();
        // Saving an address the check does not recognise starts the check screen instead of
        // closing the form.
        until(() -> shadowOf(add).peekNextStartedActivity() != null);
        AddressVarificationActivity check = Robolectric.buildActivity(AddressVarificationActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        // Choosing the address as entered closes the check screen once its save has returned.
        check.findViewById(R.id.address_varification_btn_use_adrress).performClick();
        until(check::isFinishing);
        // Restarting and resuming the list makes it load the address book again.
        list.restart().start().resume();
        until(() -> rows.getChildCount() == 2);

        // The second line of the new row holds the street, then city, state and ZIP on a new line,
        // derived from ZIP 02110.
        assertEquals("5 Harbor Road\nBoston, MA 02110", ((TextView) rows.getChildAt(1).findViewById(android.R.id.text2)).getText().toString());
    }

    @Test
    public void searchInTheStreetOfAnAddressInCanadaKeepsTheForm() {
        server.LocalServer.start();
        StartScreen.online();
        Loader.instance.init(RuntimeEnvironment.getApplication()); // as the splash service does at the start
        // an address of the book in Canada, opened for editing: Canada gets no address suggestions
        ShippingAddressModel toronto = new ShippingAddressModel("1", "C1040", "Sam", "Park", "R", "", "200 Queen Street West", "",
                "Toronto", "ON", "M5V 3L9", "CAN", "1", "", "4165550199", "", "", "");
        // Passing the address as the "list" extra opens the form to edit that entry.
        AddShippingAddressActivity edit = Robolectric.buildActivity(AddShippingAddressActivity.class, new Intent().putExtra("list", toronto)).setup().get();
        TextView street = edit.findViewById(R.id.addShippingAddress_edtAddress1);
        street.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // The street text stays exactly as loaded, because Canada gets no suggestions to replace
        // it.
        assertEquals("200 Queen Street West", street.getText().toString());
    }

    private static void until(BooleanSupplier shown) throws InterruptedException {
        // Polls every 50 ms for up to 10 s and leaves any failure to the caller's next check.
        for (long end = System.currentTimeMillis() + 10_000; !shown.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }
    }
}
