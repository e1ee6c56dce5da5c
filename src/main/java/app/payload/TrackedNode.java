/*
 * Shared contract for session and view-tracker nodes: collecting active nodes, toggling activity,
 * JSON output, and access to settings and session classes.
 */
package app.payload;

import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public interface TrackedNode {

    void collectNodes(Set<TrackedNode> activeNodes);

    void setActive(boolean active, Set<TrackedNode> activeNodes);

    /**
     * Returns its tree as JSON.
     */
    JSONObject toJson() throws JSONException;

    Settings getSettings();

    List<SessionClass> getSessionClasses();
}
