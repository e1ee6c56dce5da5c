/*
 * Follows the gift message suggestion across three screens. The product page starts the occasions
 * list for a result, and that list starts one occasion's messages for a result. Robolectric does
 * not pass results between activities, so after the picks the test hands each result back itself,
 * innermost first. The messages go to the occasions screen first, and then the occasions screen's
 * result goes to the page. The order matters because hand() checks that each screen is finishing,
 * and the occasions screen is expected to finish only after it has received the message.
 */
package com.brabebex.androidapp2.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.ProductDetailActivity;
import com.brabebex.androidapp2.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The product page's gift message suggestion opens the occasions, then one occasion's messages; the message picked there fills the page's gift message. */
@RunWith(OlderProgramTestRunner.class)
@Config(application = Application.class)
public class GiftMessageOccasionActivityTest {
    @Test
    public void aSuggestedMessagePickedForAnOccasionFillsTheProductPagesGiftMessage() throws Exception {
        server.LocalServer.start();
        app.start.StartScreen.online();
        com.cyvavia.AnalyticsManager.getInstance().init(RuntimeEnvironment.getApplication());
        com.cyvavia.loader.Loader.instance.init(RuntimeEnvironment.getApplication());
        com.cyvavia.session.DatabaseProvider.create(RuntimeEnvironment.getApplication());
        // The extras name the product base, brand code and collection that the page loads from the
        // local server.
        Intent product = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("productBase", "RRB").putExtra("brandcode", "1001").putExtra("collectionid", "P1001");
        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class, product).setup().get();
        page.findViewById(R.id.check_add_gift_message).performClick();
        page.findViewById(R.id.suggestion_text).performClick();
        // Kept because receiveResult needs the same intent the page started with.
        Intent toOccasions = Shadows.shadowOf(page).getNextStartedActivity();
        GiftMessageOccasionActivity occasions = Robolectric.buildActivity(GiftMessageOccasionActivity.class, toOccasions).setup().get();
        // Taps the first occasion; the intent that tap returns opens that occasion's messages.
        Intent toMessages = pick(occasions, R.id.occasionRV);
        GiftMessageOcassionDetailActivity messages = Robolectric.buildActivity(GiftMessageOcassionDetailActivity.class, toMessages).setup().get();
        // Picks the first message; the returned intent is not needed, since the message travels
        // back through results.
        pick(messages, R.id.ocassionDeatilRV);
        hand(messages, occasions, toMessages);
        hand(occasions, page, toOccasions);
        assertEquals("Happy birthday! Wishing you a wonderful year ahead.",
                ((TextView) page.findViewById(R.id.AddGiftMsg_edtMessage)).getText().toString());
    }

    /** Taps the list's first row once the list has come in; returns the activity the tap starts, if any. */
    private static Intent pick(Activity screen, int list) throws InterruptedException {
        RecyclerView rows = screen.findViewById(list);
        for (long end = System.currentTimeMillis() + 10_000; rows.getChildCount() == 0 && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }
        rows.getChildAt(0).performClick();
        return Shadows.shadowOf(screen).getNextStartedActivity();
    }

    /** The system's part: hands the finished screen's result to the one that started it for a result. */
    private static void hand(Activity finished, Activity caller, Intent started) {
        // Asserting isFinishing first makes the test fail if the screen did not close itself after
        // the pick.
        ShadowActivity done = Shadows.shadowOf(finished);
        assertEquals(true, finished.isFinishing());
        // receiveResult with the original intent matches the request the caller started, so the
        // caller's result handler runs with that code and data.
        Shadows.shadowOf(caller).receiveResult(started, done.getResultCode(), done.getResultIntent());
    }
}
