package com.cyvavia.rootbeer;

import com.cyvavia.util.Logger;

/**
 * Class used to load and manage the native root-check library.
 */
public class RootBeerNative {
    /**
     * Written only by the static block; stays false when loading the library fails.
     */
    private static boolean loaded;

    public RootBeerNative() {
    }

    /**
     * Load the native library.
     */
    static {
        // Runs once, when the class loads. A failed load is logged rather than thrown, so callers
        // must check isLoaded() before calling the native methods.
        try {
            System.loadLibrary("tool-checker");
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            Logger.logError(e);
        }
    }

    /**
     * Test if the library is loaded.
     *
     * @return true if the native library is loaded
     */
    public boolean isLoaded() {
        return loaded;
    }

    public native int checkForRoot(Object[] pathArray);
    public native int setLogDebugMessages(boolean logDebugMessages);
}
