/*
 * Read side of a tracking session: callers query the consent status, the event timeline, and
 * whether ids, tokens or consent policies are allowed. They can also record events or have the
 * session populate its sinks.
 */
package app.tracking2;

import android.content.Context;

import app.json.Dictionary;
import app.tracking.ConsentPolicy;
import app.tracking.ConsentSettings;
import app.tracking.ConsentStatus;

public interface SessionView {
    ConsentStatus getConfig();

    String getTimelineString();

    boolean isDeliverable(ConsentPolicy consentPolicy, String str);

    boolean isNewId(String str);

    boolean isPermitted(String str);

    boolean isReadyState();

    boolean isTypeAllowed(ConsentPolicy consentPolicy);

    void recordEvent(TrackEvent trackEvent);

    void updateSinks(Context context, ConsentSettings consentSettings, boolean stripIds, Dictionary dictionary, Dictionary dictionary2);
}
