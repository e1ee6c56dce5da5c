/*
 * Opens the rewards, offers and reminder screens from their rows on the account screen, each time
 * with a faked session for a given customer. The open helper sets up the server, loader and
 * session, checks that the row starts the expected screen, and returns that screen's controller.
 * Tests drive pause, resume or recreate through it. The reminder tests add a reminder through the
 * form and reopen the form with its date picker showing.
 */
package com.brabebex.androidapp2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import app.start.StartScreen;
import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.R;
import com.cyvavia.loader.Loader;
import com.cyvavia.session.AppPreferences;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The signed-in customer's rewards, offers and reminders, each opened from its row of the account screen. */
@RunWith(OlderProgramTestRunner.class)
public class RewardsAndRemindersTest {
    /**
     * Polls every 50 ms for up to 10 s, running the main looper, without asserting at the end.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }
    }

    /** The screen that the account screen's row starts, in the session that the sign-in keeps (LoginActivityTest). */
    private static <T extends Activity> ActivityController<T> open(String email, int row, Class<T> screen) {
        // Every call starts the server and sets the session again, so each test can open its
        // screen with a different customer.
        server.LocalServer.start();
        StartScreen.online();
        Loader.instance.init(RuntimeEnvironment.getApplication()); // as the start's splash service does
        AppPreferences.getInstance().putString("key_user_email", email);
        AppPreferences.getInstance().putString("key_is_login", "1");
        AppPreferences.getInstance().putString("key_auth0_access_token_expire_time_account", "" + (System.currentTimeMillis() + 3_600_000));
        // The account screen is built only to have its row clicked; the screen under test comes
        // from the intent that click starts.
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        account.findViewById(row).performClick();
        Intent started = shadowOf(account).getNextStartedActivity();
        // A row that starts a different screen fails here, before the wrong class is built.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The controller is returned, not the activity, so callers can pause, resume or recreate
        // the screen.
        return Robolectric.buildActivity(screen, started).setup();
    }

    private static String row(ListView list, int position, int line) {
        // getChildAt indexes the rows currently laid out, so position 0 is the first visible row.
        return ((TextView) list.getChildAt(position).findViewById(line)).getText().toString();
    }

    @Test
    public void rewardsOfTheLoyaltyProgramme() throws Exception {
        // All three list screens share the shippingAddress_listAddress id for their list.
        ListView list = open("pat.lee@example.com", R.id.leftmenu_btnMyRewards, MyRewardsActvity.class).get().findViewById(R.id.shippingAddress_listAddress);
        until(() -> list.getChildCount() > 0);

        // The two lines of the first row are joined with " / " so one assertion covers both the
        // title and the points.
        assertEquals("Follow us / 50 points", row(list, 0, android.R.id.text1) + " / " + row(list, 0, android.R.id.text2));
    }

    @Test
    public void offersOfTheCustomer() throws Exception {
        ListView list = open("pat.lee@example.com", R.id.leftmenu_btnMyOffers, MyOffersActvity.class).get().findViewById(R.id.shippingAddress_listAddress);
        until(() -> list.getChildCount() > 0);

        assertEquals("10% off / Ten percent off your order", row(list, 0, android.R.id.text1) + " / " + row(list, 0, android.R.id.text2));
    }

    @Test
    public void reminderAddedShowsInTheList() throws Exception {
        // a customer with no reminders yet
        ActivityController<SmileReminderListActivity> reminders = open("jo.reed@example.com", R.id.myAccount_txtGiftReminders, SmileReminderListActivity.class);
        ListView list = reminders.get().findViewById(R.id.shippingAddress_listAddress);
        // An attached adapter with no child rows shows the load finished with nothing in it.
        until(() -> list.getAdapter() != null);
        assertEquals(0, list.getChildCount());

        reminders.get().findViewById(R.id.addnew).performClick();
        AddSmileReminderActivity form = Robolectric.buildActivity(AddSmileReminderActivity.class, shadowOf(reminders.get()).getNextStartedActivity()).setup().get();
        Spinner occasions = form.findViewById(R.id.gift_SpinnerList);
        // The occasion spinner fills from a load, so it is selected only once its adapter exists.
        until(() -> occasions.getAdapter() != null);
        ((TextView) form.findViewById(R.id.giftreminder_edtfirstname)).setText("Alex");
        ((TextView) form.findViewById(R.id.giftreminder_edtlastname)).setText("Kim");
        form.findViewById(R.id.home_RelativeLocation).performClick();
        occasions.setSelection(2); // by name: Anniversary, Birthday, Mother's Day, ...
        form.findViewById(R.id.giftreminder_txtDate).performClick();
        ShadowLooper.idleMainLooper();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.giftreminder_btnSave).performClick();
        // The form finishes only after the save returns.
        until(form::isFinishing);
        // Pausing and resuming the list makes it reload, which is how the new reminder reaches it.
        reminders.pause().resume();
        until(() -> list.getChildCount() > 0);

        // The second line shows the chosen occasion followed by the month and day of the date.
        assertEquals("Alex Kim / Mother's Day, 1/1", row(list, 0, android.R.id.text1) + " / " + row(list, 0, android.R.id.text2));
    }

    @Test
    public void reminderFormTurnedWithItsDatePickerOpenComesBackWithoutIt() throws Exception {
        ActivityController<SmileReminderListActivity> reminders = open("jo.reed@example.com", R.id.myAccount_txtGiftReminders, SmileReminderListActivity.class);
        reminders.get().findViewById(R.id.addnew).performClick();
        ActivityController<AddSmileReminderActivity> form = Robolectric.buildActivity(AddSmileReminderActivity.class, shadowOf(reminders.get()).getNextStartedActivity()).setup();
        form.get().findViewById(R.id.giftreminder_txtDate).performClick();
        ShadowLooper.idleMainLooper();
        // The form is recreated while the date picker is showing, as a rotation would do.
        form.recreate();
        ShadowLooper.idleMainLooper();

        // No fragment tagged "Theme" may survive the recreation.
        assertNull(form.get().getFragmentManager().findFragmentByTag("Theme"));
    }
}
