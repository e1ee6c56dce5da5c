package com.brabebex.androidapp2.callbacks;

import com.cyvavia.util.Logger;

/** What the screens do with a failed session check that they do not handle themselves. */
public class CallbackUtils {

    /** Logs the error of the callback's session check. */
    public static void handleError(AccountCallback callback, Exception error) {
        Logger.logException(error);
    }
}
