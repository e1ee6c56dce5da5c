/*
 * Runs under Robolectric with a plain Application. The first test expects loading to finish
 * without the library loaded and with reporting suppressed. The second expects the initializer to
 * still store the application and notify listeners.
 */
package app.init;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;

/** The app starts without the protection layer's library: start-up goes on and no detection is reported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProtectionLayerOffTest {

    @Test
    public void startWithoutTheLibrarySuppressesReports() {
        // Loading must not throw when the library is not loaded; the two checks after it read the
        // resulting state.
        NativeLibraryLoader.load();
        assertFalse(NativeLibraryLoader.INSTANCE.isLoaded());
        assertTrue(NativeBridge.isReportingSuppressed());
    }

    @Test
    public void initializerHandsTheApplicationToWaitingListeners() {
        // A one-element array is used because the lambda can capture only effectively final locals
        // but may change an array element.
        final boolean[] heard = {false};
        Application app = RuntimeEnvironment.getApplication();
        // Registered before initialize, so the test checks that listeners already waiting are
        // called during it.
        AppContextHolder.addContextSetListener(() -> heard[0] = true);
        AppInitializer.initialize(app);
        assertTrue(heard[0]);
        assertSame(app, AppContextHolder.get());
    }
}
