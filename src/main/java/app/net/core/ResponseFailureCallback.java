package app.net.core;

/**
 * Receives the response Payload of a failed operation and its exception.
 */
public interface ResponseFailureCallback {
  /**
   * @param rsp the payload
   * @param err the exception
   */
  void onFailure(Payload rsp, Exception err);
}
