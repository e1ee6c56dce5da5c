package tracker.events.bridge;

import app.api.HostEvent;
import app.api.HostEventsApi;
import java.util.Map;

/**
 * Stand-in for the entry point of the Kochava events module whose renamed copy is
 * src/main/java/tracker/events/bridge (that copy needs the SDK's tracker core, which the tree lacks, so it stays
 * out). Events go to Kochava's servers, which can't be reached here: nothing is queued or sent.
 */
public final class EventsModule implements HostEventsApi {
    private static final EventsModule INSTANCE = new EventsModule();

    private EventsModule() {
    }

    public static HostEventsApi getInstance() {
        return INSTANCE;
    }

    @Override
    public void sendEventWithParams(String eventName, Map<String, Object> payload) {
    }

    @Override
    public void sendEventWithJson(String eventName, String payload) {
    }

    @Override
    public void sendWithEvent(HostEvent data) {
    }
}
