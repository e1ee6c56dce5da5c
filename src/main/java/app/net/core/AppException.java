/*
 * Checked exception that carries only a message, with no cause.
 */
package app.net.core;

public class AppException extends Exception {
    public AppException(String message) {
        super(message);
    }
}
