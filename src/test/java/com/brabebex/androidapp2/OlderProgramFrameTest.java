package com.brabebex.androidapp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.start.OlderStartScreen;
import app.start.StartScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The older program's start, as its start command runs it: the manifest's FlowersApp, then HomeActivity with the
 * splash service's home-page load, shows the frame of every BaseActivity screen (the header and the bottom bar) around
 * the home page's gift finder.
 */
@RunWith(OlderProgramTestRunner.class)
public class OlderProgramFrameTest {
    @Test
    public void homeActivityStartsInItsFrame() throws Exception {
        server.LocalServer.start();
        StartScreen.online();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OlderStartScreen.runStartedServices();
        ViewGroup bottomBar = home.findViewById(R.id.sticky_bottom);
        // the page comes in from the local server on background threads
        for (long end = System.currentTimeMillis() + 10_000; bottomBar.getVisibility() != View.VISIBLE
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }

        assertTrue(RuntimeEnvironment.getApplication() instanceof FlowersApp);
        assertEquals("Flowers", ((TextView) home.findViewById(R.id.header_txtback_new)).getText().toString());
        assertEquals(View.VISIBLE, bottomBar.getVisibility());
        assertEquals(5, bottomBar.getChildCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.lnr_gift_finder_parent).getVisibility());
    }
}
