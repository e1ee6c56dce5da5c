/*
 * Adds write operations to EventQueue: adding one or many LogEvents, setting a property, removing
 * by id, and bulk replacement.
 */
package app.payload;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public interface PersistentEventQueue extends EventQueue {
    void addEvent(LogEvent event) throws JSONException;
    void addEvents(List<LogEvent> events);
    void setProperty(String eventPayload, String key);
    void removeEvent(String id);
    void replaceEvents(List<JSONObject> events, int totalSizeInBytes);

}
