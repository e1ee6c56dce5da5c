/*
 * Follows an order from the My orders list into its detail screen, and reloads a detail screen
 * through its retry button, all against the local server's orders. The session is faked with the
 * preference keys the sign-in writes, and the loader is initialised as the splash service would do
 * it. Each wait runs the main looper until a list has rows or a new adapter appears.
 */
package com.brabebex.androidapp2.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.start.StartScreen;
import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.utils.AppConstants;
import com.cyvavia.loader.Loader;
import com.cyvavia.session.AppPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** An order tapped in My orders opens its details: its lines and its payment, from the local server. */
@RunWith(OlderProgramTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // a phone's height: the lines share the column with the header, the totals and the bottom bar
public class OrderDetailActivityTest {
    /**
     * The list and the detail screen each load from the server on their own, so each has its own
     * wait before it is used.
     */
    @Test
    public void aTappedOrderShowsItsLines() throws Exception {
        server.LocalServer.start();
        StartScreen.online();
        // The loader must be initialised before either screen starts loading data.
        Loader.instance.init(RuntimeEnvironment.getApplication()); // as the splash service does at the start
        // what the sign-in keeps (LoginActivityTest)
        AppPreferences.getInstance().putString("key_user_email", "pat.lee@example.com");
        AppPreferences.getInstance().putString("key_is_login", "1");
        // The expiry is one hour ahead in milliseconds, so the session is not treated as expired.
        AppPreferences.getInstance().putString("key_auth0_access_token_expire_time_account", "" + (System.currentTimeMillis() + 3_600_000));
        MyOrdersActvity orders = Robolectric.buildActivity(MyOrdersActvity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.myOrders_list);
        // The first order row exists only after the list's fetch returns and the RecyclerView lays
        // it out.
        for (long end = System.currentTimeMillis() + 10_000; list.getChildCount() == 0 && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }
        list.getChildAt(0).performClick();
        // The tapped row is expected to start the detail screen, whose intent carries the order it
        // should load.
        Intent opened = shadowOf(orders).getNextStartedActivity();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, opened).setup().get();
        RecyclerView lines = detail.findViewById(R.id.rv_order_details);
        for (long end = System.currentTimeMillis() + 10_000; lines.getChildCount() == 0 && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }

        // Exactly one line proves the order's items are neither missing nor repeated.
        assertEquals(1, lines.getChildCount());
        assertEquals("Morgan", ((TextView) lines.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        // The merchandise total is shown with a dollar sign and two decimals.
        assertEquals("$39.99", ((TextView) detail.findViewById(R.id.merchandisePrice)).getText().toString());
    }

    @Test
    public void aRetriedOrderShowsItsLinesOnce() throws Exception {
        server.LocalServer.start();
        StartScreen.online();
        Loader.instance.init(RuntimeEnvironment.getApplication());
        AppPreferences.getInstance().putString("key_user_email", "pat.lee@example.com");
        AppPreferences.getInstance().putString("key_is_login", "1");
        AppPreferences.getInstance().putString("key_auth0_access_token_expire_time_account", "" + (System.currentTimeMillis() + 3_600_000));
        // Here the detail screen is opened directly with an order id extra, skipping the list.
        Intent order = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra(AppConstants.ORDER_ID, "1000002");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, order).setup().get();
        RecyclerView lines = detail.findViewById(R.id.rv_order_details);
        // The adapter is only attached once the first load has finished, so its appearance marks
        // the end of that load.
        for (long end = System.currentTimeMillis() + 10_000; lines.getAdapter() == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }
        // The first adapter is kept so that a newly installed one can be detected by identity.
        RecyclerView.Adapter<?> first = lines.getAdapter();
        detail.findViewById(R.id.retryButton).performClick();
        // The loop waits until retry installs a different adapter object, not merely until some
        // item count changes.
        for (long end = System.currentTimeMillis() + 10_000; lines.getAdapter() == first && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }

        // After the retry the new adapter still holds a single line, so reloading replaces the
        // list instead of appending to it.
        assertEquals(1, lines.getAdapter().getItemCount());
    }
}
