/*
 * Starts the older program's HomeActivity against the local server and marks the device online. It
 * runs the started services so the splash service loads the home page, then polls until the
 * trending products list exists. After that it checks the hero banner, the occasion and product
 * section titles and counts, and the first trending product's name.
 */
package com.brabebex.androidapp2;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.start.OlderStartScreen;
import app.start.StartScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * From the start, the home page's sections show the local server's home page that the splash service loads: the
 * hero banners, the occasion and product carousels and the trending products of the trending block's category.
 */
@RunWith(OlderProgramTestRunner.class)
public class HomePageSectionsTest {
    @Test
    public void theHomePageShowsTheSectionsOfTheServersHomePage() throws Exception {
        server.LocalServer.start();
        StartScreen.online();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OlderStartScreen.runStartedServices();
        // The home page arrives on background threads: the main looper is idled every 50 ms until
        // the trending recycler appears, for at most 10 seconds.
        for (long end = System.currentTimeMillis() + 10_000; home.findViewById(R.id.recycler_trending_products) == null
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }
        // One more idle after the recycler appears, so anything the last pass posted runs before
        // the views are read.
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, home.findViewById(R.id.include_hero_banner_3).getVisibility());
        assertEquals("Shop by occasion", ((TextView) home.findViewById(R.id.txt_occasion_title)).getText().toString());
        // Two occasion tiles are expected from the local server's home page.
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.recycler_occasion)).getAdapter().getItemCount());
        assertEquals("Shop by product", ((TextView) home.findViewById(R.id.txt_product_title)).getText().toString());
        RecyclerView trending = home.findViewById(R.id.recycler_trending_products);
        // Four trending items are expected; getChildAt(0) below reads the first laid-out row, not
        // an adapter item.
        assertEquals(4, trending.getAdapter().getItemCount());
        assertEquals("Classic Red Rose Bouquet",
                ((TextView) trending.getChildAt(0).findViewById(R.id.txtTrendingGifts)).getText().toString());
    }
}
