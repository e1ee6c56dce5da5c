/*
 * Opens several content screens the way the app reaches them (home tab, help rows, header cart
 * button, FAQ page) and checks where each leads against the local server. Each screen is built
 * from the intent its parent started, so a test follows the real hand-off rather than launching
 * screens on their own. Async work is awaited by running the main looper in a 10-second polling
 * loop that fails once time runs out.
 */
package com.brabebex.androidapp2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import app.start.OlderStartScreen;
import app.start.StartScreen;
import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.HomeActivity;
import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.R;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.AuthServices;
import com.cyvavia.network.CartService2;
import com.cyvavia.session.AppPreferences;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The older program's content screens, each from where the program opens it, against the local server. */
@RunWith(OlderProgramTestRunner.class)
public class OlderContentScreensTest {

    /**
     * Runs before every test, so each one starts with the local server up and the app treating the
     * network as available.
     */
    @Before
    public void startServer() {
        server.LocalServer.start();
        StartScreen.online();
    }

    @Test
    public void giftFinderTabFindsGiftsForTheOccasionAtTheZipCode() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OlderStartScreen.runStartedServices();
        // The gift finder button only works once the started services have filled the home screen,
        // which is signalled by the sticky bottom bar becoming visible.
        waitFor(() -> home.findViewById(R.id.sticky_bottom).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.ib_gift_finder).performClick();
        // getNextStartedActivity removes the intent from the queue, so it can only be read once.
        Activity finder = Robolectric.buildActivity(GiftFinderActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();

        ((TextView) finder.findViewById(R.id.edit_address)).setText("02110");
        finder.findViewById(R.id.dates).performClick();
        // The calendar lives inside the dialog the date row just opened, not inside the activity's
        // own layout.
        CalendarView calendar = ShadowDialog.getLatestDialog().findViewById(R.id.calendarView);
        // The day-click listener is held in a private field of the calendar view, so reflection is
        // used to reach it and fire a tap directly.
        Field days = CalendarView.class.getDeclaredField("onDayClickListener");
        days.setAccessible(true);
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over month ends, so on the 30th of January this gives the 2nd of
        // February; the date is always three days after today.
        day.add(Calendar.DAY_OF_MONTH, 3);
        ((OnDayClickListener) days.get(calendar)).onDayClick(new EventDay(day, true));
        // Running the looper lets the dialog apply the chosen day before the search is started.
        ShadowLooper.idleMainLooper();
        finder.findViewById(R.id.find_button).performClick();
        // peekNextStartedActivity leaves the intent in place, so the wait does not consume what
        // the next line reads.
        waitFor(() -> Shadows.shadowOf(finder).peekNextStartedActivity() != null);

        Intent results = Shadows.shadowOf(finder).getNextStartedActivity();
        assertEquals(EventListActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("Birthday", results.getStringExtra("category_name"));
        assertEquals("/birthday-flowers-gifts", results.getStringExtra("category_id"));
        assertEquals("02110", results.getStringExtra("zip_code"));
    }

    @Test
    public void helpsContactFormReachesCustomerService() throws Exception {
        Activity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.help_relativeemail).performClick();
        Activity contact = Robolectric.buildActivity(ContactusActivity.class, Shadows.shadowOf(help).getNextStartedActivity()).setup().get();

        ((TextView) contact.findViewById(R.id.Contact_edtEmail)).setText("ann@shop.example");
        ((TextView) contact.findViewById(R.id.Contact_edtPhoneNo)).setText("6175550100");
        ((TextView) contact.findViewById(R.id.Contact_edtFirstLastName)).setText("Ann Lee");
        contact.findViewById(R.id.Contact_Txtselectenquiry).performClick();
        ListView categories = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 7 and id 7 pick the eighth enquiry category, which the later assertion expects
        // to read "Website question".
        categories.performItemClick(null, 7, 7);
        contact.findViewById(R.id.Contact_Txtorder_date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        contact.findViewById(R.id.Contact_BtnEmail).performClick();
        // The form closes itself only after the submission comes back, so waiting for isFinishing
        // waits for the server's reply.
        waitFor(contact::isFinishing);

        assertEquals("Website question", ((TextView) contact.findViewById(R.id.Contact_Txtselectenquiry)).getText().toString());
        assertEquals(contact.getString(R.string.query_submited), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCartButtonOfTheseScreensOpensTheFilledCart() throws Exception {
        // a guest's cart with a line, counted as the header's badge counts it
        Object[] answer = new Object[1];
        // The callback stores either the response or the error in a one-element array, because the
        // lambdas passed to waitFor can only read effectively final locals.
        ResponseCallback keep = new ResponseCallback() {
            public void handleOnSuccess(Object response) { answer[0] = response; }
            public void handleOnFailure(ServiceError error, Object response) { answer[0] = error; }
        };
        AuthServices.Companion.fetchAccessToken(keep);
        waitFor(() -> answer[0] != null);
        // If the token fetch failed, the slot holds a ServiceError and this cast throws, which
        // stops the test at its setup.
        AppPreferences.getInstance().setAccessToken((String) answer[0]);
        // The line is added straight through the server's cart API with the guest token, bypassing
        // the app. The value returned by LocalServer.start() serves as the base of the URL, and
        // close() releases the response.
        new OkHttpClient().newCall(new Request.Builder().url(server.LocalServer.start() + "r/api/cart/items").header("Authorization", "Bearer " + answer[0])
                .post(RequestBody.create("{\"products\":[{\"productCode\":\"1001-RRB-12\",\"quantity\":1}]}", MediaType.get("application/json"))).build()).execute().close();
        // Clearing the slot makes the next wait block until the cart fetch answers, rather than
        // returning on the token already stored there.
        answer[0] = null;
        CartService2.Companion.fetchCart(keep);
        waitFor(() -> answer[0] != null);

        // the device's top task, which the left menu reads
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The task list holds the very object that the loop changes below, so setting topActivity
        // on each pass changes what the left menu sees without calling setTasks again.
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        for (Class<? extends BaseActivity> screen : Arrays.asList(ContactusActivity.class, RecentlyViewedListActivity.class,
                HelpActivity.class, InternationalActivity.class, RadioTvActivity.class)) {
            task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), screen);
            // The "from" extra is set to "email" for each screen so that every one of them starts
            // from the same intent shape.
            BaseActivity shown = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("from", "email")).setup().get();
            shown.getRightMiddleTextView().performClick();
            // The screen's simple name is the assertion message, so a failure names the screen
            // whose cart button went elsewhere.
            assertEquals(screen.getSimpleName(), MyCartActivity.class.getName(), Shadows.shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void helpsFaqShowsThePageOfTheLocalServer() {
        Activity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.help_txtfaqsabout).performClick();
        Activity faq = Robolectric.buildActivity(FAQActivity.class, Shadows.shadowOf(help).getNextStartedActivity()).setup().get();

        WebView page = faq.findViewById(R.id.webView);
        // The FAQ page address is the local server's own FAQ path on the loopback host and port.
        assertEquals("http://127.0.0.1:18265/faq", Shadows.shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aFaqLinkThatNoAppOpensLeavesTheFaqOpen() {
        Activity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // resolves a started intent, which is how a link with no handler app is simulated.
        Shadows.shadowOf(faq.getApplication()).checkActivities(true);

        WebView page = faq.findViewById(R.id.webView);
        // A true result means the WebView does not load the mailto link itself; the test checks
        // only that the client claims the link.
        assertTrue(Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:help@shop.example"));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each 50 ms round runs the main looper's posted tasks before testing the condition again,
        // for up to 10 s.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }
        // The final check turns a timeout into a failure here, at the wait, instead of a confusing
        // error further on.
        assertTrue(done.getAsBoolean());
    }
}
