package app.payload;

import android.content.Context;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the entry point of the Apptimize SDK whose renamed copy is app.payload (its main class is not in
 * the tree, and Apptimize is not served). Apptimize's experiments and their variants come from Apptimize's
 * servers, which can't be reached here: setup keeps the app key and starts no session, and a test, having no
 * variant assigned, runs its baseline. The feature flags, which Apptimize's servers configure, come from the
 * settings file beside this class (feature-flags.properties: each flag name with true or false), read at setup.
 */
public final class SdkFacade {
    private static final String FEATURE_FLAGS_FILE = "feature-flags.properties";
    private static final Map<String, Boolean> featureFlags = new ConcurrentHashMap<>();
    private static String appKey;

    private SdkFacade() {
    }

    public static synchronized void setup(Context context, String key) {
        appKey = key;
        Properties settings = new Properties();
        try (InputStream in = SdkFacade.class.getResourceAsStream(FEATURE_FLAGS_FILE)) {
            settings.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        featureFlags.clear();
        for (String name : settings.stringPropertyNames()) {
            featureFlags.put(name, Boolean.parseBoolean(settings.getProperty(name).trim()));
        }
    }

    /** A flag is on when the settings file sets it true; before setup, and for a name the file lacks, it is off. */
    public static boolean isFeatureFlagOn(String name) {
        return featureFlags.getOrDefault(name, false);
    }

    /** Sets one flag as Apptimize's dashboard would, for a test's own call; the next setup reads the file again. */
    public static void setFeatureFlag(String name, boolean on) {
        featureFlags.put(name, on);
    }

    public static void runTest(String testName, ApptimizeVariantCallbackBase codeBlock) {
        codeBlock.baseline();
    }

    /** Apptimize counts an event (with a value, if given) toward its experiments' results on its servers; here it is dropped. */
    public static void track(String eventName) {
    }

    public static void track(String eventName, double value) {
    }
}
