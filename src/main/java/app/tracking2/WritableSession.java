/*
 * Extends the read-side SessionView with setters that replace the session's lists, flags and
 * consent status, and with getters for its payload sink and secondary sink. TrackingSession
 * implements it, and its create method returns one.
 */
package app.tracking2;

import java.util.List;

import app.tracking.ConsentPolicy;
import app.tracking.ConsentStatus;

public interface WritableSession extends SessionView {
    PayloadSink getPayloadSink();

    SecondarySinkApi getSecondaryHandler();

    @Override
    void recordEvent(TrackEvent trackEvent);

    void setAllowedIds(List<String> list);

    void setBlockedIds(List<String> list);

    void setBlockedTokens(List<String> list);

    void setConfig(ConsentStatus consentStatus);

    void setEnabled(boolean enabled);

    void setExcludedTypes(List<ConsentPolicy> list);

    void setHiddenTypes(List<ConsentPolicy> list);

    void setIgnoredIds(List<String> list);

    void setReady(boolean ready);

    void setRequiredIds(List<String> list, boolean restricted);

    void setSuppressedIds(List<String> list);
}
