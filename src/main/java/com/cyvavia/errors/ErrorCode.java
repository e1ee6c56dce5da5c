package com.cyvavia.errors;

/** The error codes that the screens tell apart in a ServiceError (the HTTP status of the answer). */
public enum ErrorCode {
    Unauthorized(401);

    private final long code;

    ErrorCode(long code) {
        this.code = code;
    }

    public long getCode() {
        return code;
    }
}
