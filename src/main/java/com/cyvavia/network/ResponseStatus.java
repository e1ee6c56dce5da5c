package com.cyvavia.network;

/** HTTP statuses that callers tell apart in a {@link com.cyvavia.callback.ServiceError}'s code. */
public enum ResponseStatus {
    Unauthorized(401L);

    private final long code;

    ResponseStatus(long code) {
        this.code = code;
    }

    public long getCode() {
        return code;
    }
}
