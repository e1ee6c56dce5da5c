/*
 * Syncer callback that writes the tracker's enrollment map to JSON and restores it on load,
 * reaching the tracker's private field through its static getter and setter.
 */
package app.payload;

import org.json.JSONException;
import org.json.JSONObject;

class EnrollmentTracker$1 extends Syncer.SyncCallback<JSONObject> {
    final EnrollmentTracker tracker;

    @Override
    public String key() {
        return "ENROLLMENT_INFO__ab825030-6304-11e3-949a-0800200c9a66";
    }

    public void load(JSONObject json) throws JSONException {
        // A null object means nothing has been stored yet, so the tracker keeps its empty default
        // map.
        if (json == null) {
            Logs.warn(EnrollmentTracker.getTag(), "This is the first time we've run; no previous EnrollmentInfo");
        } else {
            EnrollmentTracker.setEnrollments(tracker, EnrollmentMap.fromJson(json));
        }
    }

    public EnrollmentTracker$1(EnrollmentTracker tracker) {
        super();
        this.tracker = tracker;
    }

    public JSONObject toJson() throws JSONException {
        return EnrollmentTracker.getEnrollments(tracker).toJson();
    }
}
