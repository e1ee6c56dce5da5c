/*
 * Checked exception carrying only a message about a view-tracking failure.
 */
package app.payload;

public class ViewTrackingException extends Exception {
    public ViewTrackingException(String message) {
        super(message);
    }
}
