package com.brabebex.androidapp2.callbacks;

import com.cyvavia.util.Logger;

/** The answer to a session check (BaseActivity.checkSession): the session is ready, or it failed. */
public interface AccountCallback {

    void onSuccess();

    /** A failed check is logged unless the caller does more. */
    default void onError(Exception e) {
        Logger.logException(e);
    }
}
