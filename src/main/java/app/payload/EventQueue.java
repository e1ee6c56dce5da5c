package app.payload;

import java.util.List;

import org.json.JSONObject;

/**
 * Events are held as org.json JSONObjects. size counts events.
 */
public interface EventQueue {
    /**
     * @return number of events in the queue
     */
    int size();

    /**
     * Clear the queue contents
     */
    void clear();

    void flush();
    String getString(String key);
    List<JSONObject> getEvents();
    JSONObject getPayload();
}
