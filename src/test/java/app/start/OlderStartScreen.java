package app.start;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import com.brabebex.androidapp2.OlderProgramTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Started by {@link StartMain} with "older": the older program's manifest application (FlowersApp), then its launcher
 * HomeActivity, with the services it starts run, drawn to target/start-older/.
 */
@RunWith(OlderProgramTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OlderStartScreen {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName("com.brabebex.androidapp2.HomeActivity");
        server.LocalServer.start();
        StartScreen.online();
        Activity home = Robolectric.buildActivity(launcher).setup().get();
        runStartedServices();
        StartScreen.show(home, "target/start-older");
    }

    /** Runs each service that the program has started (the splash service's home-page load), as the system does; the
     * libraries' implicit ones have no service here. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() throws ClassNotFoundException {
        for (Intent started; (started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Class<?> service = started.getComponent() == null ? Object.class : Class.forName(started.getComponent().getClassName());
            if (IntentService.class.isAssignableFrom(service)) {
                Robolectric.buildIntentService((Class<? extends IntentService>) service, started).create().handleIntent();
            }
        }
    }
}
