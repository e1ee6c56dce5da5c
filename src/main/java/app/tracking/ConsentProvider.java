/*
 * Declares what a consent source supplies: current, default and stored consent data as
 * dictionaries, a timed consent request with ad ids, and form display and validation.
 */
package app.tracking;

import android.content.Context;
import app.config.ConfigResult;
import app.json.Dictionary;
import app.tracking2.SessionView;

public interface ConsentProvider {
    Dictionary getData();
    Dictionary getDefaultJson();
    Dictionary getStoredJson();
    ConfigResult requestConsent(Context ctx, int timeoutInMs, long[] adIds);
    void showForm(Context ctx, SessionView sessionView);
    boolean validateForm(Context ctx, SessionView sessionView);
}
