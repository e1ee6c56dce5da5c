/*
 * Wraps SharedPreferences.getString so that two special keys return live values from the native
 * bridge, a score converted to text and a score state, instead of stored preferences. Every other
 * key, including null, falls through to the given preferences with def as the fallback.
 */
package app.broadcast;

import android.content.SharedPreferences;

import app.init.NativeBridge;
import app.strings.StringLookup;

public class PreferencesReader {
    private static final String APPDOME_SCORE_KEY = StringLookup.lookupStringFlagged("19434");
    private static final String APPDOME_SCORE_STATE_KEY = StringLookup.lookupStringFlagged("19435");

    public static String getString(SharedPreferences sp, String key, String def) {
        if (key != null) {
            if (key.equals(StringLookup.lookupStringFlagged("19436"))) {
                return Integer.toString(NativeBridge.getScore());
            }
            if (key.equals(StringLookup.lookupStringFlagged("19437"))) {
                return NativeBridge.getScoreState();
            }
        }
        return sp.getString(key, def);
    }
}
