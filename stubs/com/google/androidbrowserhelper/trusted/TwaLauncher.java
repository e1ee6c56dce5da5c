package com.google.androidbrowserhelper.trusted;

import android.content.Context;

/**
 * Stand-in for the Trusted Web Activity launcher of Google's android-browser-helper, which Maven Central does not
 * serve: Auth0's web sign-in makes one beside its browser tab and destroys it when done. The app opens its sign-in in a
 * browser tab, never as a Trusted Web Activity, so nothing is launched or bound through it.
 */
public class TwaLauncher {
    public TwaLauncher(Context context) {
    }

    /** Nothing was bound, so nothing is released. */
    public void destroy() {
    }
}
