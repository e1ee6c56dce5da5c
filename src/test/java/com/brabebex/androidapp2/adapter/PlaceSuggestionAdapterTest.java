/*
 * Checks address autocomplete: a helper ties an EditText to a PlaceSuggestionAdapter and a
 * RecyclerView, and the adapter's filter queries the local server. Results arrive off the main
 * thread, so each step is awaited by polling. Picking a row writes the place into the field both
 * as text and as a JSON tag, then hides the list; a query with no match also hides it.
 */
package com.brabebex.androidapp2.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.handlers.AddressAutoCompleteHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import server.LocalServer;

/**
 * An address field's place suggestions from the places look-up of the local server: the country's addresses that
 * the typed words start, shown in the list; a tapped one goes into the field with its zip code, city and state.
 */
@RunWith(OlderProgramTestRunner.class)
@Config(application = android.app.Application.class)
public class PlaceSuggestionAdapterTest {

    /**
     * Waits for a condition by sleeping 25 ms and running the main looper's queued tasks, at most
     * 200 times (about five seconds plus idling). It then asserts the condition, so a timeout
     * fails the test instead of carrying on with stale state.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aTappedSuggestionFillsTheFieldWithItsPlace() throws Exception {
        LocalServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        EditText field = new EditText(activity);
        AddressAutoCompleteHelper helper = new AddressAutoCompleteHelper(activity);
        helper.attachAddressInput(field);
        helper.setPlaceAdapter(new PlaceSuggestionAdapter(activity, list, R.layout.list_item_loc, "US"));
        helper.bindRecyclerView(list);
        PlaceSuggestionAdapter adapter = helper.getAdapter();

        adapter.getFilter().filter("10 harb");
        await(() -> adapter.getItemCount() > 0);
        assertEquals(1, adapter.getItemCount());
        assertEquals("10 Harbor Road, Boston, MA, USA", adapter.getItem(0));
        assertEquals(View.VISIBLE, list.getVisibility());

        // Creating and binding a holder directly gives a row view to click without waiting for the
        // list to lay itself out.
        GiftMessageAdapter.TitleHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        // The tag is set asynchronously, so it turning non-null marks that the pick has finished.
        // It holds the place as a JSON string with address, zip code, city and state.
        await(() -> field.getTag() != null);
        JSONObject place = new JSONObject((String) field.getTag());
        assertEquals("10 Harbor Road", place.getString("address"));
        assertEquals("02110", place.getString("zipCode"));
        assertEquals("Boston", place.getString("city"));
        assertEquals("MA", place.getString("state"));
        assertEquals("10 Harbor Road, Boston, MA, USA", field.getText().toString());
        assertEquals(View.GONE, list.getVisibility());

        // The list is filled again first so that the GONE check below reflects the no-match result
        // and not the earlier pick.
        adapter.getFilter().filter("10 harb");
        await(() -> adapter.getItemCount() > 0);
        adapter.getFilter().filter("nowhere street");
        await(() -> adapter.getItemCount() == 0);
        assertEquals(View.GONE, list.getVisibility());
    }
}
