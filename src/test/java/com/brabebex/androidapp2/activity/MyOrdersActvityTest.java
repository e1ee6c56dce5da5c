/*
 * Writes a signed-in session into AppPreferences, opens the orders screen, and waits for the local
 * server's orders to fill its list. It then checks that there are two rows and that the first
 * shows the expected newest order number.
 */
package com.brabebex.androidapp2.activity;

import static org.junit.Assert.assertEquals;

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
import org.robolectric.shadows.ShadowLooper;

/** My orders, from the account screen: a signed-in customer sees the orders of the local server, newest first. */
@RunWith(OlderProgramTestRunner.class)
public class MyOrdersActvityTest {
    @Test
    public void signedInCustomerSeesOrders() throws Exception {
        server.LocalServer.start();
        StartScreen.online();
        Loader.instance.init(RuntimeEnvironment.getApplication()); // as the splash service does at the start
        // what the sign-in keeps (LoginActivityTest)
        AppPreferences.getInstance().putString("key_user_email", "pat.lee@example.com");
        AppPreferences.getInstance().putString("key_is_login", "1");
        // The expiry is an hour from now (3,600,000 ms), as a millisecond count in a string, so
        // the session counts as live.
        AppPreferences.getInstance().putString("key_auth0_access_token_expire_time_account", "" + (System.currentTimeMillis() + 3_600_000));
        MyOrdersActvity orders = Robolectric.buildActivity(MyOrdersActvity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.myOrders_list);
        // Up to ten seconds of 50 ms rounds, idling the main looper each time, until the first row
        // is laid out.
        for (long end = System.currentTimeMillis() + 10_000; list.getChildCount() == 0 && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }

        assertEquals(2, list.getChildCount());
        // Row 0 is expected to hold the newest order, which is what the newest-first order puts on
        // top.
        assertEquals("W1000002", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
    }
}
