/*
 * Contract for a consent answer: serialization, report output, applicability and tracking
 * permission.
 */
package app.tracking;

import app.json.Dictionary;

public interface ConsentStatus {
    Dictionary toJson();
    boolean isTrackingAllowed();
    Dictionary toReportJson();
    boolean isApplicable();
    boolean isAnswered();
}
