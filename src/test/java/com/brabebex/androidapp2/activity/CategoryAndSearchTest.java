/*
 * Exercises category browsing, a hero banner and header search in the older program against the
 * local server. The @Before method starts the server, forces the menu to reload and builds
 * HomeActivity before running the started services, so each test begins from a fresh home screen.
 * Each test taps a view, takes the intent Robolectric recorded on the shadow, and builds the next
 * activity from it by hand. listing() also sets a fake running task before building the listing.
 * await() idles the main looper until the background loads have filled the list being checked.
 */
package com.brabebex.androidapp2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.start.OlderStartScreen;
import app.start.StartScreen;
import com.brabebex.androidapp2.HomeActivity;
import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.ProductDetailActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.utils.AppConstants;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The older program's shop: the Categories tab's menu opens a category's listing of the local server's products, whose
 * card opens the product's page with its sizes; a home hero banner lists its own category; the header's search shows a
 * term's results.
 */
@RunWith(OlderProgramTestRunner.class)
public class CategoryAndSearchTest {
    /**
     * A fresh home screen for each test; the banner, header search and empty-search tests start
     * from it.
     */
    private HomeActivity home;

    @Before
    public void online() throws Exception {
        server.LocalServer.start();
        StartScreen.online();
        AppConstants.FORCE_MENU_RELOAD = true; // as in a new process
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OlderStartScreen.runStartedServices();
    }

    @Test
    public void aCategoryListsItsProductsAndACardOpensItsPageWithItsSizes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NewSearchActivity categories = Robolectric.buildActivity(NewSearchActivity.class, new Intent(app, NewSearchActivity.class)).setup().get();
        ExpandableListView menu = categories.findViewById(R.id.category_expandable_listview);
        await(() -> menu.getCount() > 0);
        // Clicking group 0 expands it, and its child rows are added on the looper, so the Birthday
        // row is searched for inside await rather than straight away.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        View[] birthday = new View[1];
        // The assignment inside the condition keeps the found row for use after the loop; the
        // one-element array is what lets the lambda write it.
        await(() -> (birthday[0] = row(menu, "Birthday")) != null);
        birthday[0].performClick();
        Intent opened = shadowOf(categories).getNextStartedActivity();
        assertEquals("Birthday", opened.getStringExtra(AppConstants.KEY_MENU_TITLE));

        Activity listing = listing(opened);
        RecyclerView grid = listing.findViewById(R.id.event_gridEvents1);
        // More than one card is needed because the second card, index 1, is the one checked and
        // tapped.
        await(() -> grid.getChildCount() > 1);
        assertEquals("Birthday Blooms 2", title(grid.getChildAt(1)));
        grid.getChildAt(1).performClick();

        // The product page is built from the intent that the card's tap recorded on the listing.
        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class, shadowOf(listing).getNextStartedActivity()).setup().get();
        ViewGroup sizes = page.findViewById(R.id.productdetail_layoutsizenprice);
        // Waiting for more than one child makes sure index 1 exists; row 0 is not the one checked.
        await(() -> sizes.getChildCount() > 1);
        assertEquals("Birthday Blooms 2", ((TextView) sizes.getChildAt(1).findViewById(R.id.productdetail_chkboxlarge)).getText().toString());
    }

    @Test
    public void aHeroBannerListsItsOwnCategory() throws Exception {
        // The trending products list serves as the sign that the home screen's content has loaded
        // before the banner is tapped.
        await(() -> home.findViewById(R.id.recycler_trending_products) != null);
        home.findViewById(R.id.include_hero_banner_2).performClick();
        RecyclerView grid = listing(shadowOf(home).getNextStartedActivity()).findViewById(R.id.event_gridEvents1);
        await(() -> grid.getChildCount() > 0);
        assertEquals("Peaceful White Sympathy Basket", title(grid.getChildAt(0)));
    }

    @Test
    public void theHeadersSearchShowsATermsResults() throws Exception {
        // The header's right-hand control opens the search screen; its term field is then filled
        // and submitted with the search editor action.
        home.findViewById(R.id.header_txtrightleft_new).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TextView term = search.findViewById(R.id.header_edtSearchText_2);
        term.setText("roses");
        term.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent[] results = new Intent[1];
        // The results screen is started only once the search has run, so the started intent is
        // polled for, and the assignment keeps it for building below.
        await(() -> (results[0] = shadowOf(search).getNextStartedActivity()) != null);

        Activity list = Robolectric.buildActivity(SearchResultListActivity.class, results[0]).setup().get();
        // The count in parentheses is the number of results the local server returns for the term.
        assertEquals("Showing Results for: 'roses'(2)", ((TextView) list.findViewById(R.id.resultText)).getText().toString());
        ViewGroup grid = list.findViewById(R.id.event_gridEvents);
        // Read straight after setup, with no wait, unlike the other lists.
        assertEquals("Classic Red Rose Bouquet", title(grid.getChildAt(0)));
        grid.getChildAt(0).performClick();

        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ViewGroup sizes = page.findViewById(R.id.productdetail_layoutsizenprice);
        // Waits for more than two size rows, though only row 1's label is checked.
        await(() -> sizes.getChildCount() > 2);
        assertEquals("Classic Red Rose Bouquet - 24 stems", ((TextView) sizes.getChildAt(1).findViewById(R.id.productdetail_chkboxlarge)).getText().toString());
    }

    @Test
    public void theSearchKeyOnTheHeadersEmptySearchFieldSearchesNothing() {
        // With the field left empty, the search action must start nothing; the check is made at
        // once, without idling the looper.
        TextView term = home.findViewById(R.id.header_edtSearchText_2);
        term.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** The listing that [opened] starts, on top of the task as the system puts it. */
    private static Activity listing(Intent opened) {
        // Replaces the shadow activity manager's task list with a single task topped by the
        // component the intent names. It is set before the build because setup() runs the
        // listing's creation.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = opened.getComponent();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        return Robolectric.buildActivity(EventListActivity.class, opened).setup().get();
    }

    /**
     * Each card is expected to carry a product_title text view; its text is the product name.
     */
    private static String title(View card) {
        return ((TextView) card.findViewById(R.id.product_title)).getText().toString();
    }

    /**
     * Matches a menu row by the text of its standard text1 view. It returns null while the row is
     * not yet laid out, which keeps await polling.
     */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows currently laid out as children are searched, so a row outside the visible
            // list is not found.
            if (text.equals(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The screens load from the local server on background threads. */
    private static void await(BooleanSupplier shown) throws InterruptedException {
        // Polls every 50 ms for up to ten seconds and returns on timeout without failing; the
        // assertion that follows then reports what did not show.
        for (long end = System.currentTimeMillis() + 10_000; !shown.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }
    }
}
