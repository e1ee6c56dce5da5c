package com.cyvavia.rootbeer;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Whether the device is rooted (RootBaseActivity closes the app on one): a build signed with test keys, or an su
 * binary in one of the places where root tools put it.
 */
public class RootBeer {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su",
            "/system/bin/.ext/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su"};

    public RootBeer(Context context) {
    }

    /** Whether the device is rooted. */
    public boolean n() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
