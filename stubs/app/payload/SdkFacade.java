package app.payload;

import android.content.Context;

/**
 * Stand-in for the entry point of the Apptimize SDK whose renamed copy is app.payload (its main class is not in
 * the tree, and Apptimize is not served). Apptimize's experiments and their variants come from Apptimize's
 * servers, which can't be reached here: setup keeps the app key and starts no session, and a test, having no
 * variant assigned, runs its baseline, and every feature flag is off.
 */
public final class SdkFacade {
    private static String appKey;

    private SdkFacade() {
    }

    public static synchronized void setup(Context context, String key) {
        appKey = key;
    }

    /** Feature flags come from Apptimize's servers too; none has arrived, so each flag is off. */
    public static boolean isFeatureFlagOn(String name) {
        return false;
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
