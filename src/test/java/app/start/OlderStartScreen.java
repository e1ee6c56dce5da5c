package app.start;

import android.app.Activity;
import com.brabebex.androidapp2.OlderProgramTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Started by {@link StartMain} with "older": the older program's manifest application (FlowersApp), then its launcher
 * HomeActivity, drawn to target/start-older/.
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
        StartScreen.show(Robolectric.buildActivity(launcher).setup().get(), "target/start-older");
    }
}
