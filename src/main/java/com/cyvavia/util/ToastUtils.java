/*
 * Shows short toasts from a string or a string resource id. Every method ends in the String
 * overload, which shows nothing when the context or the message is null.
 */
package com.cyvavia.util;

import android.content.Context;
import android.widget.Toast;

/** Short messages to the customer. */
public class ToastUtils {

    public static void showToast(Context context, String message) {
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With a null context the resource lookup is skipped, because context.getString would throw on
     * null.
     */
    public static void showToast(Context context, int messageId) {
        if (context != null) {
            showToast(context, context.getString(messageId));
        }
    }

    /**
     * show, showMessage, showMessageRes, showToastRes and showToastById only delegate to the two
     * showToast overloads.
     */
    public static void show(Context context, String message) {
        showToast(context, message);
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void showMessageRes(Context context, int messageId) {
        showToast(context, messageId);
    }

    public static void showToastRes(Context context, int messageId) {
        showToast(context, messageId);
    }

    public static void showToastById(Context context, int messageId) {
        showToast(context, messageId);
    }
}
