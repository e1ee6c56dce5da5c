/*
 * Opens the subscriptions screen with a signed-in session written straight into AppPreferences,
 * and waits for the local server's two subscriptions. It then opens the second subscription,
 * confirms its cancellation on the dialog the detail screen shows, and checks that the detail
 * screen finishes with RESULT_OK. The detail screen is built by hand from the intent that the
 * row's tap recorded.
 */
package com.brabebex.androidapp2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.start.StartScreen;
import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.R;
import com.cyvavia.loader.Loader;
import com.cyvavia.session.AppPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Manage subscriptions, from the account screen: the customer's subscriptions, one opened and cancelled on the local server. */
@RunWith(OlderProgramTestRunner.class)
public class ManageSubscriptionActivityTest {
    @Test
    public void signedInCustomerOpensAndCancelsASubscription() throws Exception {
        server.LocalServer.start();
        StartScreen.online();
        Loader.instance.init(RuntimeEnvironment.getApplication()); // as the splash service does at the start
        // what the sign-in keeps (LoginActivityTest)
        AppPreferences.getInstance().putString("key_user_email", "pat.lee@example.com");
        AppPreferences.getInstance().putString("key_is_login", "1");
        // The expiry is one hour ahead (3,600,000 ms), stored as a millisecond count in a string,
        // so the session counts as live for the run.
        AppPreferences.getInstance().putString("key_auth0_access_token_expire_time_account", "" + (System.currentTimeMillis() + 3_600_000));
        ManageSubscriptionActivity subscriptions = Robolectric.buildActivity(ManageSubscriptionActivity.class).setup().get();
        RecyclerView list = subscriptions.findViewById(R.id.recycler_view);
        // Polls for up to ten seconds, idling the main looper, until any row shows; the count is
        // then checked to be exactly two.
        for (long end = System.currentTimeMillis() + 10_000; list.getChildCount() == 0 && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, list.getChildCount());

        // RULE5002, the paused one: other tests cancel it too, so either order leaves the same state
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(subscriptions).getNextStartedActivity();
        ManageSubscriptionDetailsActivity detail = Robolectric.buildActivity(ManageSubscriptionDetailsActivity.class, opened).setup().get();
        // The order number shown confirms that the detail screen received the subscription that
        // was tapped.
        assertEquals("#1000111", ((TextView) detail.findViewById(R.id.order_txt)).getText().toString());
        detail.findViewById(R.id.btn_cancel_subscription_btn).performClick();
        // Idled so the confirmation dialog is showing before it is looked up.
        ShadowLooper.idleMainLooper();
        // android.R.id.button1 is the positive button in the platform's alert layout.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // The cancel call replies asynchronously, and the screen finishing is the sign that it
        // came back.
        for (long end = System.currentTimeMillis() + 10_000; !detail.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }
}
