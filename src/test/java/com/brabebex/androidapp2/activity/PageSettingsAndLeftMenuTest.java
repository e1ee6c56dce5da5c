/*
 * Runs the older program's start (home screen plus its started services) and then checks that the
 * page settings and the shop menu are in the database and visible on screen. Setup also sets the
 * running task to the radio screen, which the left menu reads to know which screen is in front.
 * Both tests rely on this setup having filled the database.
 */
package com.brabebex.androidapp2.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import androidx.drawerlayout.widget.DrawerLayout;
import app.start.OlderStartScreen;
import app.start.StartScreen;
import com.brabebex.androidapp2.HomeActivity;
import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.R;
import com.cyvavia.data.dao.MenuLoader;
import com.cyvavia.db.dao.InternationalDeliveryLoader;
import com.cyvavia.session.DatabaseProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** What the older program's start fetches and keeps (the page settings, the shop menu), as its screens show it. */
@RunWith(OlderProgramTestRunner.class)
public class PageSettingsAndLeftMenuTest {
    /**
     * Runs before each test; both tests need the lists it waits for.
     */
    @Before
    public void start() throws Exception {
        server.LocalServer.start();
        StartScreen.online();
        // the system's running task, which the left menu reads for the screen in front
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        // The radio screen is set as the top task so the drawer opened in the second test sees it
        // as the screen in front.
        task.topActivity = new android.content.ComponentName(org.robolectric.RuntimeEnvironment.getApplication(), RadioTvActivity.class);
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager.class))
                .setTasks(java.util.List.of(task));
        // The home screen must exist before the started services run, which is why it is built
        // first.
        Robolectric.buildActivity(HomeActivity.class).setup();
        OlderStartScreen.runStartedServices();
        // The loop keeps going while either the menu items or the international delivery list is
        // still empty, and gives up after 10 s.
        for (long end = System.currentTimeMillis() + 10_000; (new MenuLoader(DatabaseProvider.getDatabase()).getItemList().isEmpty()
                || new InternationalDeliveryLoader(DatabaseProvider.getInstance()).getDeliveryList().isEmpty())
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void internationalListShowsThePageSettingsCountries() {
        InternationalActivity international = Robolectric.buildActivity(InternationalActivity.class).setup().get();
        ListView list = international.findViewById(R.id.international_list);
        // The list has three countries, read from the stored page settings, with Canada first.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Canada", ((com.cyvavia.bean.location.InternationalDeliveryModel) list.getAdapter().getItem(0)).getDelivery_country_name());
    }

    @Test
    public void leftMenuOpensAndItsInternationalRowOpensTheList() {
        RadioTvActivity radio = Robolectric.buildActivity(RadioTvActivity.class).setup().get();
        // Running the looper after toggling lets the drawer open and inflate its menu.
        radio.toggleDrawer();
        ShadowLooper.idleMainLooper();
        DrawerLayout drawer = radio.findViewById(R.id.drawer_layout);
        // The menu row is looked up from the root view rather than the drawer alone.
        drawer.getRootView().findViewById(R.id.leftmenu_International).performClick();
        Intent next = Shadows.shadowOf(radio).getNextStartedActivity();
        assertEquals(InternationalActivity.class.getName(), next.getComponent().getClassName());
    }
}
