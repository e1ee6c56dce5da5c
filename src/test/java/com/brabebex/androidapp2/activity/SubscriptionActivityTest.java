/*
 * Drives the subscription landing activity end to end against the local server. The server is
 * started, StartScreen is put online, and analytics and the loader are set up. The activity is
 * then built and resumed, and the main looper is pumped until the content layout is visible. The
 * banner and both lists are checked, and each of two clicks is followed by reading the intent
 * Robolectric recorded for it.
 */
package com.brabebex.androidapp2.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.ProductDetailActivity;
import com.brabebex.androidapp2.R;
import com.cyvavia.AnalyticsManager;
import com.cyvavia.loader.Loader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.start.StartScreen;
import server.LocalServer;

/**
 * The subscription landing page: its content from the local server's content service fills the screen, and its
 * buttons hand their links on under the keys that the collection and product screens read. A plain Application stands
 * in for FlowersApp, whose TrustKit set-up runs once a process (OlderProgramFrameTest starts it).
 */
@RunWith(OlderProgramTestRunner.class)
@Config(application = Application.class)
public class SubscriptionActivityTest {
    @Test
    public void theLandingPageShowsItsBlocksAndOpensTheirLinks() throws Exception {
        LocalServer.start();
        StartScreen.online();
        Application application = RuntimeEnvironment.getApplication();
        AnalyticsManager.getInstance().init(application);
        Loader.instance.init(application);
        // setup() runs create, start and resume in one call, so the server and singletons set up
        // above are already in place when the screen starts.
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        View content = screen.findViewById(R.id.layout_content);
        // Polls for up to ten seconds: each pass runs the main looper's pending tasks, then sleeps
        // 50 ms so that work off the main thread can post its result. The loop ends early once the
        // content is visible, and the assert below fails if it never becomes so.
        for (long end = System.currentTimeMillis() + 10_000; content.getVisibility() != View.VISIBLE
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }

        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals("Fresh flowers, delivered all year",
                ((TextView) screen.findViewById(R.id.txt_main_banner_headline)).getText().toString());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rv_our_favorites)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.rv_info_block)).getAdapter().getItemCount());

        screen.findViewById(R.id.btn_get_started).performClick();
        // getNextStartedActivity removes and returns the oldest intent the activity started, or
        // null if there is none, so each read pairs with the click before it.
        Intent collection = shadowOf(screen).getNextStartedActivity();
        assertEquals(EventListActivity.class.getName(), collection.getComponent().getClassName());
        assertEquals("/flower-subscriptions", collection.getStringExtra("category_id"));
        assertEquals("Fresh flowers, delivered all year", collection.getStringExtra("category_name"));
        // This is the same code the brand resolver gives for a blank code.
        assertEquals("1001", collection.getStringExtra("brand_code"));

        // Runs main-thread work due within the next second, so that the favourites list has a row
        // for getChildAt(0) to return.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        ((RecyclerView) screen.findViewById(R.id.rv_our_favorites)).getChildAt(0).performClick();
        Intent product = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        // The expected product base equals the last hyphen-separated part of the collection path.
        assertEquals("1001msb", product.getStringExtra("productBase"));
        assertEquals("/monthly-seasonal-bouquet-subscription-1001msb", product.getStringExtra("collectionid"));
    }
}
