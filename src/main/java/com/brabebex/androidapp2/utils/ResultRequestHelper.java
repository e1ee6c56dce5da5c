package com.brabebex.androidapp2.utils;

/**
 * A screen's request that waits for another screen's result (such as signing in before checkout): its request
 * code, and whether it is still pending, so that a result is acted on once.
 */
public class ResultRequestHelper {

    public static final int REQUEST_CODE = 4301;

    private boolean pending;

    public int getRequestCode() {
        return REQUEST_CODE;
    }

    public boolean isRequestPending() {
        return pending;
    }

    public boolean isActive() {
        return isRequestPending();
    }

    public boolean shouldHandleResult() {
        return isRequestPending();
    }

    /** Drops the pending request, so that a later result is not acted on. */
    public void reset() {
        pending = false;
    }
}
