/*
 * Declares a sink that extends SinkBase with setters for single payload fields, such as event
 * name, session id, timestamp and user id, plus dictionaries of flags and options and a reset.
 * TrackingSession keeps one as its primary sink and returns it from getPayloadSink.
 */
package app.tracking2;

import app.config.RequestPayload;
import app.json.CounterBag;
import app.json.Dictionary;
import tracking.SessionSource;
import tracking2.ValueSource;

public interface PayloadSink extends SinkBase {
    void applyFlags(Dictionary dict);

    void applyOptions(Dictionary dict);

    void reset();

    void setAppVersion(String str);

    void setCampaign(String str);

    void setCounters(CounterBag counterBag);

    void setDevice(ValueSource valueSource);

    void setEventName(String str);

    void setLanguage(String str);

    void setListener(SessionSource sessionSource);

    void setReferrer(String str);

    void setRegion(String str);

    void setRequest(RequestPayload requestPayload);

    void setScreen(String str);

    void setSessionId(String str);

    void setSource(String str);

    void setTimestamp(long timestamp);

    void setUserId(String str);
}
