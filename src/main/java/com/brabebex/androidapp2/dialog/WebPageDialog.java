/*
 * Lays out a full-screen, untitled vertical column in code: a bold heading, a WebView that loads
 * the given URL, and a close button. The privacy and terms dialogs supply the title and the
 * address.
 */
package com.brabebex.androidapp2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabebex.androidapp2.R;

/** A page of the shop's site under a heading, in a dialog that fills the screen, with a close button. */
class WebPageDialog extends Dialog {

    WebPageDialog(Context context, String title, String url) {
        super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 16 dp to pixels by the screen density and rounds the result, e.g. 32 px at a
        // density of 2.0.
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.WHITE);
        TextView heading = new TextView(context);
        heading.setText(title);
        heading.setTextColor(Color.BLACK);
        heading.setTypeface(Typeface.DEFAULT_BOLD);
        heading.setTextSize(18);
        heading.setPadding(padding, padding, padding, padding);
        page.addView(heading);
        WebView web = new WebView(context);
        // links stay in the dialog
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(url);
        // A height of 0 with weight 1 gives the page all the height left after the heading and the
        // button, which keeps the close button on screen.
        page.addView(web, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button close = new Button(context);
        close.setText(R.string.dialog_close);
        close.setOnClickListener(view -> dismiss());
        page.addView(close);
        setContentView(page);
    }
}
