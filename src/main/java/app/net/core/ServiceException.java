/*
 * Exception carrying only a message, handed unchanged to the BaseException constructor.
 */
package app.net.core;

public class ServiceException extends BaseException {
  public ServiceException (String message) {
    super(message);
  }
}
