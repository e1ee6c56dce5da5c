package app.net.core;

/**
 * Receives the Result of a failed operation and the exception that caused it.
 */
public interface FailureCallback {
  /**
   * @param rslt the result
   * @param err  the exception
   */
  void onError(Result rslt, Exception err);
}
