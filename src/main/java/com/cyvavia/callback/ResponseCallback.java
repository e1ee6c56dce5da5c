package com.cyvavia.callback;

/**
 * What a service call hands its result to, on the main thread: the parsed response (a bean, a list or a screen
 * state, cast by the caller), or the error with the server's error body (its text, empty when there is none).
 */
public interface ResponseCallback {

    void handleOnSuccess(Object response);

    void handleOnFailure(ServiceError error, Object response);
}
