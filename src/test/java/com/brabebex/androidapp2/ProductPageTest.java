/*
 * Opens the older program's ProductDetailActivity against the local server, from extras naming a
 * product base, brand code and collection id, on a plain Application rather than FlowersApp.
 * open() starts the server, marks the device online, initialises the analytics, loader and
 * database singletons by hand, and waits until the size list has at least three rows.
 * sizeZipAndNext() taps a size, fills the zip and location type and presses Next. await() polls
 * for the next activity a screen starts. The tests drive this path on to the delivery calendar,
 * the guest cart, the review form and the personalization dialog.
 */
package com.brabebex.androidapp2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import app.start.StartScreen;
import java.util.concurrent.CountDownLatch;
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
        ProductDetailActivity page = open();
        LinearLayout sizes = page.findViewById(R.id.productdetail_layoutsizenprice);
        // Size rows are read from index 1 on: here row 1 holds the 24-stem size, and the next test
        // uses row 2, the 12-stem one.
        RadioButton first = sizes.getChildAt(1).findViewById(R.id.productdetail_chkboxlarge);
        assertEquals("Classic Red Rose Bouquet - 24 stems", first.getText().toString());
    }

    /**
     * A size tapped, then Next with a zip and a location type opens the delivery calendar; a date picked there puts
     * the product in the guest's cart in that size.
     */
    @Test
    public void aChosenSizeGoesIntoTheGuestsCartOnTheDatePickedAfterNext() throws Exception {
        // a device hands the last connectivity broadcast to each receiver that registers for it
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        ProductDetailActivity page = open();
        assertEquals("Classic Red Rose Bouquet - 12 stems", ((RadioButton) size(page, 2)).getText().toString());
        sizeZipAndNext(page, 2);
        // The Intent for the delivery calendar, or null if nothing was started within 10 seconds.
        Intent calendar = await(page);
        // The calendar is built from the captured intent, so it gets the extras the product page
        // put on it.
        com.brabebex.androidapp2.activity.DeliveryCalendarNewActivity dates =
                Robolectric.buildActivity(com.brabebex.androidapp2.activity.DeliveryCalendarNewActivity.class, calendar).setup().get();
        android.widget.GridView month = dates.findViewById(R.id.deliverdate_gridviewCalendar);
        // Starts at the grid's last cell and steps back over cells whose day text is empty, so the
        // last cell showing a date is picked.
        int last = month.getCount() - 1;
        while (((android.widget.TextView) month.getChildAt(last).findViewById(R.id.adapterdeliver_txtDay)).getText().length() == 0) last--;
        // Position and id are both passed as the cell's index.
        month.performItemClick(month.getChildAt(last), last, last);
        // Picking a date is expected to start secure checkout.
        assertEquals("com.brabebex.androidapp2.activity.NewSecureCheckoutActivity", await(dates).getComponent().getClassName());

        // The cart is read back through CartService2; the latch lets the wait loop stop as soon as
        // the callback answers.
        CountDownLatch cart = new CountDownLatch(1);
        // A one-element array lets the anonymous callback hand the response out.
        com.cyvavia.network.responses.GetMyCartResponse[] read = new com.cyvavia.network.responses.GetMyCartResponse[1];
        com.cyvavia.network.CartService2.Companion.getCart(null, new com.cyvavia.callback.ResponseCallback() {
            public void handleOnSuccess(Object response) { read[0] = (com.cyvavia.network.responses.GetMyCartResponse) response; cart.countDown(); }
            // A failure leaves the latch at 1, so the loop runs to its 10-second limit and read[0]
            // stays null.
            public void handleOnFailure(com.cyvavia.callback.ServiceError error, Object response) { }
        });
        // The main looper is idled while waiting, so callbacks posted to it can run.
        for (long end = System.currentTimeMillis() + 10_000; cart.getCount() > 0 && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }
        // Exactly one item is in the cart, and its product code is checked against the chosen
        // size's code.
        assertEquals(1, com.cyvavia.network.CartService2.Companion.getItemCount());
        assertEquals("1001-RRB-12", read[0].getRecipients().get(0).getCartItems().get(0).getItemInfo().getProductCode());
    }

    /** "Be the first" with a review chosen opens the review form with the product that it reviews. */
    @Test
    public void beTheFirstOpensTheReviewFormWithTheProduct() throws Exception {
        ProductDetailActivity page = open();
        // The "Be the first" button is tapped; idling then runs the fragment transaction before
        // the form is looked up by its tag.
        page.findViewById(R.id.btn_be_first).performClick();
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.Fragment form = page.getSupportFragmentManager().findFragmentByTag("WriteReviewDialogFragment");
        // The form's arguments must carry the product under PRODUCT_KEY.
        org.junit.Assert.assertNotNull(form.requireArguments().getSerializable(com.brabebex.androidapp2.utils.AppConstants.PRODUCT_KEY));
    }

    /** Next on a personalized SKU asks for its lines; Save goes on to the delivery calendar, as Next does for other SKUs. */
    @Test
    public void savedPersonalizationLinesGoOnToTheDeliveryCalendar() throws Exception {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        // A different product, whose SKU is personalized, so Next opens the personalization dialog
        // instead of the calendar.
        ProductDetailActivity page = open("CGT", "1019", "P1003");
        sizeZipAndNext(page, 1);
        // Polls for up to 10 seconds until the latest dialog shown is a PersonalizationDialog.
        android.app.Dialog lines = null;
        for (long end = System.currentTimeMillis() + 10_000; lines == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
            lines = org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.brabebex.androidapp2.dialog.PersonalizationDialog
                    ? org.robolectric.shadows.ShadowDialog.getLatestDialog() : null;
        }
        // The dialog's content box: its second child is the text line that gets typed into, and
        // its last child is the Save button.
        android.view.ViewGroup box = (android.view.ViewGroup) ((android.view.ViewGroup) lines.findViewById(android.R.id.content)).getChildAt(0);
        ((android.widget.EditText) box.getChildAt(1)).setText("Happy birthday");
        box.getChildAt(box.getChildCount() - 1).performClick();
        // After Save, the page itself is expected to start the delivery calendar.
        assertEquals("com.brabebex.androidapp2.activity.DeliveryCalendarNewActivity", await(page).getComponent().getClassName());
    }

    /**
     * The radio button of the size in the given row of the size list.
     */
    private static android.view.View size(ProductDetailActivity page, int row) {
        return ((LinearLayout) page.findViewById(R.id.productdetail_layoutsizenprice)).getChildAt(row).findViewById(R.id.productdetail_chkboxlarge);
    }

    /** The size in [row] tapped, zip 62701 and the first location type chosen, then Next. */
    private static void sizeZipAndNext(ProductDetailActivity page, int row) throws InterruptedException {
        // a tap goes to the clickable view under the finger: the size's row, through its radio button
        android.view.View tapped = size(page, row);
        while (!tapped.isClickable()) tapped = (android.view.View) tapped.getParent();
        tapped.performClick();
        android.widget.Spinner types = page.findViewById(R.id.productdetail_SpinnerlocationType);
        // The location types come from the server, so the loop waits until the spinner has entries
        // before one is chosen.
        for (long end = System.currentTimeMillis() + 10_000; types.getCount() == 0 && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }
        ((android.widget.EditText) page.findViewById(R.id.productdetail_edtZipCode)).setText("62701");
        // The page's selection listener is called directly with position 0 and no view, once here
        // and again on the next line.
        types.getOnItemSelectedListener().onItemSelected(types, null, 0, 0);
        types.getOnItemSelectedListener().onItemSelected(types, null, 0, 0);
        page.findViewById(R.id.productdetail_next).performClick();
    }

    /**
     * Polls every 50 ms, for up to 10 seconds, for the next activity the given activity started.
     * It returns null on timeout, which makes a caller's getComponent() throw.
     */
    private static Intent await(android.app.Activity activity) throws InterruptedException {
        Intent next = null;
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
            next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    private static ProductDetailActivity open() throws Exception {
        // The default product, opened by the size, cart and review tests.
        return open("RRB", "1001", "P1001");
    }

    private static ProductDetailActivity open(String base, String brand, String id) throws Exception {
        server.LocalServer.start();
        StartScreen.online();
        // The page's singletons are set up on the plain Application this class runs under.
        com.cyvavia.AnalyticsManager.getInstance().init(RuntimeEnvironment.getApplication());
        com.cyvavia.loader.Loader.instance.init(RuntimeEnvironment.getApplication());
        com.cyvavia.session.DatabaseProvider.create(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("productBase", base).putExtra("brandcode", brand).putExtra("collectionid", id);
        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        LinearLayout sizes = page.findViewById(R.id.productdetail_layoutsizenprice);
        // the product comes in from the local server on background threads
        for (long end = System.currentTimeMillis() + 10_000; sizes.getChildCount() < 3 && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }
        return page;
    }
}
