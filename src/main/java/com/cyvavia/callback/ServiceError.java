package com.cyvavia.callback;

import com.cyvavia.network.responses.ErrorResponse;

/**
 * A failed service call: the HTTP status (or one of the codes below), the message to show, and the server's error
 * body when it sent one. It travels in Intent extras, so it stays an Exception.
 */
public class ServiceError extends Exception {

    /** No connection: the request never reached the server. */
    public static final long OFFLINE = 10000L;
    /** The caller cancelled the call. */
    public static final long CANCELLED = 10002L;

    private final long errorCode;
    private String errorMessage;
    private transient ErrorResponse errorResponse;

    public ServiceError(long errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public ServiceError(long errorCode, String errorMessage, ErrorResponse errorResponse) {
        this(errorCode, errorMessage);
        this.errorResponse = errorResponse;
    }

    public long getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }
}
