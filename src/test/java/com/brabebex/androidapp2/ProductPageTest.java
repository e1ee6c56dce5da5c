package com.brabebex.androidapp2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import app.start.StartScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The product page, opened as a listing's tile or a push message opens it, shows the product's sizes from the local server. */
@RunWith(OlderProgramTestRunner.class)
@Config(application = Application.class)
public class ProductPageTest {
    @Test
    public void theProductPageListsTheProductsSizes() throws Exception {
        server.LocalServer.start();
        StartScreen.online();
        com.cyvavia.AnalyticsManager.getInstance().init(RuntimeEnvironment.getApplication());
        com.cyvavia.loader.Loader.instance.init(RuntimeEnvironment.getApplication());
        com.cyvavia.session.DatabaseProvider.create(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("productBase", "RRB").putExtra("brandcode", "1001").putExtra("collectionid", "P1001");
        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        LinearLayout sizes = page.findViewById(R.id.productdetail_layoutsizenprice);
        // the product comes in from the local server on background threads
        for (long end = System.currentTimeMillis() + 30_000; sizes.getChildCount() < 3 && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }

        RadioButton first = sizes.getChildAt(1).findViewById(R.id.productdetail_chkboxlarge);
        assertEquals("Classic Red Rose Bouquet - 24 stems", first.getText().toString());
    }
}
