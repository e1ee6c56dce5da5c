/*
 * Starts HomeActivity against the local server, runs its started services and marks the customer
 * as signed in through AppPreferences. It then broadcasts an Appboy notification-opened intent
 * with a LOCATION extra. The test checks that InternationalActivity is started with source
 * "Appboy", then builds that screen from the same intent and checks that its list is visible.
 */
package com.brabebex.androidapp2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import app.start.OlderStartScreen;
import app.start.StartScreen;
import com.brabebex.androidapp2.activity.InternationalActivity;
import com.cyvavia.session.AppPreferences;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A push opened while HomeActivity runs: the manifest's AppboyBroadcastReceiver hears it and, for a signed-in
 * customer, opens the screen that the push's extra names (LOCATION: the international deliveries), which starts.
 */
@RunWith(OlderProgramTestRunner.class)
public class PushRoutingTest {
    @Test
    public void anOpenedPushOpensTheScreenOfItsExtra() throws Exception {
        server.LocalServer.start();
        StartScreen.online();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OlderStartScreen.runStartedServices();
        // The sign-in flag the push handling checks; "1" means signed in.
        AppPreferences.getInstance().putString("key_is_login", "1");
        // The access token expires 3,600,000 ms, one hour, from now, so the session counts as
        // unexpired.
        AppPreferences.getInstance().putString("key_auth0_access_token_expire_time_account",
                String.valueOf(System.currentTimeMillis() + 3_600_000));
        Bundle extra = new Bundle();
        extra.putString("LOCATION", "1");

        // The action is the package name plus ".intent.APPBOY_NOTIFICATION_OPENED"; the LOCATION
        // bundle goes in under the "extra" key.
        home.sendBroadcast(new Intent(home.getPackageName() + ".intent.APPBOY_NOTIFICATION_OPENED").putExtra("extra", extra));
        // Idling delivers the broadcast, so the receiver runs before the started activity is read.
        ShadowLooper.idleMainLooper();

        // The started activity is read from the application's record of started activities.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InternationalActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Appboy", opened.getStringExtra("source"));
        // The task list is faked so that the opened screen is the top activity when it is built.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = opened.getComponent();
        shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        InternationalActivity screen = Robolectric.buildActivity(InternationalActivity.class, opened).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.international_list).getVisibility());
    }
}
