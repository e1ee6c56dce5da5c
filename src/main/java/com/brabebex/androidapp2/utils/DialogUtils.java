package com.brabebex.androidapp2.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.brabebex.androidapp2.R;

/** The screens' plain dialogs: one around a view of their own, and a question with OK and Cancel. */
public class DialogUtils {

    /** A dialog that shows the view, shown at once; with cancelable false, only the view's own controls close it. */
    public static Dialog createDialog(Activity activity, View view, boolean cancelable) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        return dialog;
    }

    /** A question with OK, which runs the action, and Cancel, which only closes it; shown by the caller. */
    public static AlertDialog createConfirmDialog(Activity activity, String title, String message, Runnable onConfirm) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, which) -> onConfirm.run())
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
