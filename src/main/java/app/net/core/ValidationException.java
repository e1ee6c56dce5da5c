/*
 * Checked exception that carries only a message, with no cause.
 */
package app.net.core;

public class ValidationException extends Exception {
  public ValidationException(String message) {
    super(message);
  }
}
