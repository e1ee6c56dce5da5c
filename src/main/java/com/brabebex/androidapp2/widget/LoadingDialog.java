/*
 * Builds its progress box in code instead of from a layout: a horizontal white box holding a
 * spinning wheel and one line of text, padded by 24dp. The window behind the box is made
 * transparent. The text starts as the loading string, and a screen may replace it through
 * setLoadingText while the dialog is up.
 */
package com.brabebex.androidapp2.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brabebex.androidapp2.R;

/** The spinner that a screen shows while it waits for the server: a wheel and a short text in a white box. */
public class LoadingDialog extends Dialog {

    /**
     * This field is kept so that setLoadingText can change the text after construction.
     */
    private final TextView loadingText;

    public LoadingDialog(Context context) {
        super(context);
        // This must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This is 24dp in pixels: at density 2.0 it is 48, and at 1.5 it is 36.
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setPadding(padding, padding, padding, padding);
        box.setBackgroundColor(Color.WHITE);
        box.addView(new ProgressBar(context));
        loadingText = new TextView(context);
        loadingText.setText(R.string.loading);
        loadingText.setTextColor(Color.BLACK);
        // Left padding only, so that it spaces the text from the wheel.
        loadingText.setPadding(padding, 0, 0, 0);
        box.addView(loadingText);
        setContentView(box);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setLoadingText(String text) {
        loadingText.setText(text);
    }
}
